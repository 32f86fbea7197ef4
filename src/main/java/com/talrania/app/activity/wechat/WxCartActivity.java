/*
 * Hosts WechatCartFragment in the cart_container view and adds it with a fragment transaction each
 * time the activity is created.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.talrania.app.R;
import com.talrania.app.fragment.wechat.WechatCartFragment;

public class WxCartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_cart);

        WechatCartFragment cartFragment = new WechatCartFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.cart_container, cartFragment).commit();
    }
}
