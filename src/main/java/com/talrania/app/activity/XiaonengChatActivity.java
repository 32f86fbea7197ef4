/*
 * Opens the Xiaoneng library chat screen, then, once its layout exists, adjusts the status bar
 * space around the position view and turns on dark mode.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.xiaoneng.activity.ChatActivity;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

public class XiaonengChatActivity extends ChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义代码
        View positionView = findViewById(R.id.xiaoneng_position_view);
        Utils.adjustStatusBar(this, positionView);
        Utils.setDarkMode(this, true, positionView);
    }

}
