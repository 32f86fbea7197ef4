// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.activity;

public class P2PMessageActivity extends BaseMessageActivity {
}
