package com.talrania.app.activity;

import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.fragment.GoodCollectFragment;

/**
 * Shell screen. The collected-goods list is a GoodCollectFragment, added into collect_frame when
 * the screen is first created.
 */
public class GoodCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_collect);

        if (savedInstanceState == null) {
            GoodCollectFragment collectFragment = new GoodCollectFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.collect_frame, collectFragment).commit();
        }
    }
}
