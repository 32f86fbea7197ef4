package com.talrania.app.b;

import com.talrania.app.g.LoginPlatform;

/**
 * The third-party sign-in chosen before the OAuth screens start.
 */
public class LoginManager {

    public static LoginPlatform currentPlatform;
}
