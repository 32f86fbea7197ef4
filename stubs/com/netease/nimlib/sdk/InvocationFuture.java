// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
