/*
 * Hosts a CartFragment, passing it the "orderPage" extra, and tells the fragment whenever the soft
 * keyboard appears or disappears. Keyboard state is inferred by comparing the root view's height
 * against the first positive height it measures.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talrania.app.R;
import com.talrania.app.home.cart.CartFragment;
import com.talrania.app.util.Utils;

public class CartActivity extends AppCompatActivity {

    private CartFragment cartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        View positionView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this,positionView);
        Utils.setDarkMode(this,true,positionView);
        cartFragment = new CartFragment();
        // The page defaults to 0 and goes to the fragment in a fresh bundle rather than the whole
        // intent.
        int currentPage = getIntent().getIntExtra("orderPage", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("orderPage", currentPage);
        cartFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.cart_container,cartFragment).commit();

        addKeyboardDetector();
    }

    // The root view shrinks below its first measured height while the soft keyboard is shown
    private void addKeyboardDetector(){
        final View baseRootView = findViewById(R.id.base_root);
        baseRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Baseline height; it stays 0 until a layout pass measures a positive height.
            int rootViewHeight = 0;
            // Starts at -1, so the first height change after the baseline is always reported.
            int lastProcessHeight = -1;

            @Override
            public void onGlobalLayout() {
                int thisProcessHeight = baseRootView.getHeight();
                if (rootViewHeight <= 0) {
                    rootViewHeight = thisProcessHeight;
                } else if (lastProcessHeight != thisProcessHeight) {
                    boolean shown = false;
                    // Example: with a 1800 px baseline, a height of 1100 reports shown = true;
                    // returning to 1800 differs from the last value of 1100 and reports false.
                    if (thisProcessHeight < rootViewHeight) {
                        shown = true;
                    }
                    if(cartFragment != null){
                        cartFragment.onKeyboardPopup(shown);
                    }
                    lastProcessHeight = thisProcessHeight;
                }
            }
        });
    }
}
