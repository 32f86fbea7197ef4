/*
 * Hosts one GoodCollectFragment in collect_frame. It is added only on first creation, since after
 * recreation the fragment manager restores the existing one, which would otherwise be duplicated.
 */
package com.talrania.app.home.my.commodity;

import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;

public class GoodCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_collect);

        if (savedInstanceState == null) {
            GoodCollectFragment goodCollectFragment = new GoodCollectFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.collect_frame, goodCollectFragment).commit();
        }
    }
}
