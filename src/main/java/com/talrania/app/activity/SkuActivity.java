/*
 * Presents two SkuFragment pages, indexes 0 and 1, in a pager with a tab strip above a shared
 * bottom bar that holds the count, price and add-to-cart button. Both fragments get the launch
 * extras and the same total-count view. The add button and the page listener act on the fragment
 * at the pager's current index. The toolbar toggle switches every fragment between A and B through
 * showA, and hideIndicator or showIndicator lock or unlock the pager on its first page.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.fragment.SkuFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.NoScrollViewPager;
import com.talrania.app.widget.PagerSlidingTabStrip;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkuActivity extends AppCompatActivity
implements View.OnClickListener{
    private View bottomLayout;
    private NoScrollViewPager viewpager;
    /**
     * List index equals pager position, and the casts throughout assume every entry is a
     * SkuFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PagerSlidingTabStrip indicator;
    private FrameLayout frameLayout;
    private TextView skuTotalTv, totalPriceTv;
    private Button addCartBtn;
    private View mSkuAB;
    private ImageView mSkuABImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);

        Utils.adjustStatusBar(this, findViewById(R.id.position_view));
        Utils.setDarkMode(this, true, findViewById(R.id.position_view));

        initView();
        initActionBar();
    }

    private void initActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.sku_toolbar);
        setSupportActionBar(toolbar);

        setTitle("规格选择");

        mSkuAB = findViewById(R.id.sku_ab);
        mSkuAB.setOnClickListener(this);
        mSkuABImage = (ImageView) findViewById(R.id.sku_ab_image);
        // skuShowAB defaults to false, which hides the A/B toggle unless the caller asks for it.
        boolean showAB = getIntent().getBooleanExtra("skuShowAB", false);
        mSkuAB.setVisibility(showAB ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        skuTotalTv = (TextView) findViewById(R.id.sku_total_count);
        totalPriceTv = (TextView) findViewById(R.id.sku_total_money);
        addCartBtn = (Button) findViewById(R.id.add_cart_btn);
        bottomLayout = findViewById(R.id.sku_bottom_layout);
        viewpager = (NoScrollViewPager) findViewById(R.id.activity_sku_viewpager);
        indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        frameLayout = (FrameLayout) findViewById(R.id.activity_sku_framelayout);

        addCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the add action to whichever page is visible, so page 0 and page 1 each
                // handle their own cart.
                SkuFragment skuFragment = (SkuFragment) fragmentList.get(viewpager.getCurrentItem());
                skuFragment.addToCart();
            }
        });

        // Launch extras are gathered into one Bundle, which stays empty when there are none, and
        // both fragments receive it. The constructor index 0 or 1 is what tells them apart.
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        SkuFragment skuFragment0 = new SkuFragment(0);

        skuFragment0.setArguments(bundle);
        // Both fragments write to this one count view, so onPageSelected calls updateTotalTv to
        // redraw it for the newly shown page.
        skuFragment0.setSkuTotalTv(skuTotalTv);

        SkuFragment skuFragment1 = new SkuFragment(1);

        skuFragment1.setArguments(bundle);
        skuFragment1.setSkuTotalTv(skuTotalTv);

        fragmentList.add(skuFragment0);
        fragmentList.add(skuFragment1);

        MzdkFragmentViewPagerAdapter adapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);

        indicator.setViewPager(viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SkuFragment skuFragment = (SkuFragment) fragmentList.get(viewpager.getCurrentItem());
                skuFragment.updateTotalTv();

                // The bottom bar hides when the selected fragment reports isEmpty. The button
                // label then changes to match page 0 or page 1.
                if (skuFragment.isEmpty()) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                if (position == 0) {
                    addCartBtn.setText("加入购物车");
                } else {
                    addCartBtn.setText("加入订货购物车");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_ab:
                // The current warehouse mode lives in the toggle's content description. "A仓"
                // switches everything to B with showA(false), and any other value switches to A.
                // The starting description comes from the layout.
                if ("A仓".equalsIgnoreCase(mSkuAB.getContentDescription().toString())) {
                    mSkuAB.setContentDescription("B仓");
                    mSkuABImage.setImageResource(R.drawable.icon_sku_b);
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((SkuFragment) fragmentList.get(i)).showA(false);
                    }
                } else {
                    mSkuAB.setContentDescription("A仓");
                    mSkuABImage.setImageResource(R.drawable.icon_sku_a);
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((SkuFragment) fragmentList.get(i)).showA(true);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            // The up arrow finishes the activity and then returns whatever super reports for the
            // item.
            case android.R.id.home:
                finish();
                result = super.onOptionsItemSelected(item);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Hiding the tab strip also disables paging and forces page 0, so only the first fragment can
     * be reached. showIndicator re-enables paging but leaves the current page unchanged.
     */
    public void hideIndicator() {
        frameLayout.setVisibility(View.GONE);
        viewpager.setNoScroll(true);
        viewpager.setCurrentItem(0);
    }

    public void showIndicator() {
        frameLayout.setVisibility(View.VISIBLE);
        viewpager.setNoScroll(false);
    }
}
