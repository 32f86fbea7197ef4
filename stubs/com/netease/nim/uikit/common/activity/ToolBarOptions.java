// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId;
    public String titleString;
    public int navigateId;
    public boolean isNeedNavigate = true;
}
