/*
 * A single static, non-final message string that any code in the app can read.
 */
package com.talrania.app.tinker;

public class BaseBuildInfo {

    public static String TEST_MESSAGE = "I won't change with tinker patch!";

}
