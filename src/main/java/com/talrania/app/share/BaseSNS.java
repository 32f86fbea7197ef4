/*
 * Base for sign-in providers, each supplying an authorize URL and a redirect URI, with a shared
 * encoding name.
 */
package com.talrania.app.share;

public abstract class BaseSNS {

    public final String encoding = "utf-8";
    public abstract String getAuthorizeURL();
    public abstract String getRedirectURI();
}
