// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
