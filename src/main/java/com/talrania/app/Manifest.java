/*
 * Holds permission name strings as constants in a nested permission class, each under the app's
 * permission prefix.
 */
package com.talrania.app;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.talrania.app.permission.RECEIVE_MSG";

    public static final String MIPUSH_RECEIVE = "com.talrania.app.permission.MIPUSH_RECEIVE";
  }
}
