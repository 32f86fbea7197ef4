/*
 * Static build metadata: a debug flag, the version name and code, a message, a client version
 * string and a target platform.
 */
package com.talrania.app.tinker;

public class BuildInfo {

    public static boolean DEBUG = false;

    public static String VERSION_NAME = "4.1.2";

    public static int VERSION_CODE = 412;

    public static String MESSAGE = "I am the base apk";

    public static String CLIENTVERSION = "cdbe1681";

    public static String PLATFORM = "all";

}
