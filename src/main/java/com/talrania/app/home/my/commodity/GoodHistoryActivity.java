/*
 * Hosts one GoodHistoryFragment in history_frame. It is added only when there is no saved state,
 * since a recreated activity gets its fragment restored by the fragment manager.
 */
package com.talrania.app.home.my.commodity;

import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;

public class GoodHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_history);

        if (savedInstanceState == null) {
            GoodHistoryFragment goodHistoryFragment = new GoodHistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.history_frame, goodHistoryFragment).commit();
        }
    }
}
