package com.talrania.app.activity;

import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.fragment.GoodHistoryFragment;

/**
 * Shell screen. The browsing-history list is a GoodHistoryFragment, added into history_frame on
 * first creation.
 */
public class GoodHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_history);

        if (savedInstanceState == null) {
            GoodHistoryFragment historyFragment = new GoodHistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.history_frame, historyFragment).commit();
        }
    }
}
