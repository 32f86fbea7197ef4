/*
 * Builds the goods-list screen by inflating activity_good_list after BaseActivity's own creation
 * steps.
 */
package com.talrania.app.activity;

import android.os.Bundle;

import com.talrania.app.R;

public class GoodListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
    }
}
