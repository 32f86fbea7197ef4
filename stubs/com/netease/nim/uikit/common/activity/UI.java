// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class UI extends AppCompatActivity {
    /** Title and back button on the layout's Toolbar with that id. */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = navigation(toolBarId, options);
        if (toolbar != null) toolbar.setTitle(title(options));
    }

    /** As setToolBar, the title going to the Toolbar's first TextView child. */
    public void setToolBarWithTextView(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = navigation(toolBarId, options);
        if (toolbar == null) return;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(title(options));
                return;
            }
        }
        toolbar.setTitle(title(options));
    }

    private String title(ToolBarOptions options) {
        return options.titleString != null ? options.titleString : options.titleId != 0 ? getString(options.titleId) : "";
    }

    private Toolbar navigation(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = findViewById(toolBarId);
        if (toolbar != null && options.isNeedNavigate) {
            if (options.navigateId != 0) toolbar.setNavigationIcon(options.navigateId);
            toolbar.setNavigationOnClickListener(v -> onNavigateUpClicked());
        }
        return toolbar;
    }

    public void onNavigateUpClicked() {
        onBackPressed();
    }

    protected void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm == null || focus == null) return;
        if (show) imm.showSoftInput(focus, 0);
        else imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
