// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;

public class NosService {
    /** Files here are kept under their full URL, so a URL is its own origin. */
    public InvocationFuture<String> getOriginUrlFromShortUrl(String url) {
        return NimCore.done(url);
    }
}
