/*
 * Static Application and Context holders, both null until assigned.
 */
package com.talrania.app.tinker;

import android.app.Application;
import android.content.Context;

public class MzdkApplicationContext {
    public static Application application = null;
    public static Context context = null;
}
