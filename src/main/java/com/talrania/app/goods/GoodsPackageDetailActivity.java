/*
 * Shows one product package's detail page. onCreate binds an empty placeholder bean so the layout
 * has something to bind, reads the package id from the intent and wires the views, then initData
 * fetches "app/package/packageDetail". The callback replaces packageInfoModel, rebinds the layout,
 * installs the SKU list adapter and builds the picture pager. The cart, share and add-to-cart
 * handlers all read that shared field, so they act on whatever the last response supplied. The
 * cart badge is refreshed from the stored cart count in onResume and again after the cart dialog
 * confirms.
 */
package com.talrania.app.goods;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.adapter.PackageDetailSkuAdapter;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.databinding.ActivityGoodsPackageDetailBinding;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.PackageCartDialogFragment;
import com.talrania.app.widget.SharePopup;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsPackageDetailActivity extends AppCompatActivity {
    private IdeaScrollView scrollView;
    private TextView mTitle;    //滑动时显示的标题
    private ViewPager picViewPager;
    private WechatCirclePageIndicatorView indicatorView;
    protected CustomProgressDialog mProgressDialog;
    private ActivityGoodsPackageDetailBinding mBinding;
    /**
     * Package id taken from the "packageNumId" intent extra; it is the only request parameter sent
     * by initData.
     */
    private String numId;
    private PackageDetailSkuAdapter packageDetailSkuAdapter;
    private RecyclerView recyclerView;
    /**
     * Starts as a placeholder holding an empty ActivityPackageInfoBean and is replaced wholesale
     * by each parsed response.
     */
    private PackageInfoModel packageInfoModel;
    private TextView mCartNumber;
    private LinearLayout mDetailCart;
    /**
     * Built on the first share tap that has package data and reused on later taps, so its text,
     * link and image keep the values from that first build.
     */
    private SharePopup sharePopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The placeholder bean is bound before any network call so the layout's binding
        // expressions start from a non-null object.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_package_detail);
        packageInfoModel = new PackageInfoModel();
        packageInfoModel.setActivityPackageInfo(new PackageInfoModel.ActivityPackageInfoBean());
        mBinding.setPackageDetailInfo(packageInfoModel.getActivityPackageInfo());
        // numId must be set before initData, and initView must run first because the response
        // callback writes into recyclerView and picViewPager.
        numId = getIntent().getStringExtra("packageNumId");
        initView();
        initData();
    }

    private void initData() {
        // Shown here and dismissed at the top of the response callback, whether or not the request
        // succeeded.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("packageNumId", numId);
        HttpRequestManager.sendRequestTask("app/package/packageDetail", params,
                1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData responseData, int tag) {
                        mProgressDialog.dismiss();
                        // The error branch covers both a caught error and a missing JSON body.
                        if (responseData.isErrorCaught() || responseData.getJsonResult() == null) {
                            // A result code of 2008 finishes the activity, but with no return
                            // after it the toast below still shows and any model still gets
                            // rendered.
                            if (responseData.getResultCode() == 2008) {
                                finish();
                            }
                            Utils.showToast(responseData.getErrorMessage());
                            // Even on an error, a JSON body that is present is parsed and rendered
                            // like a success, as long as it yields a non-null model.
                            if (responseData.getJsonResult() != null) {
                                packageInfoModel = JSON.parseObject(responseData.getJsonResult().optString("model"), PackageInfoModel.class);
                                if (null != packageInfoModel) {
                                    mBinding.setPackageDetailInfo(packageInfoModel.getActivityPackageInfo());
                                    packageDetailSkuAdapter = new PackageDetailSkuAdapter(R.layout.item_package_sku, packageInfoModel.getPackageDetailSkuList());
                                    packageDetailSkuAdapter.setContext(GoodsPackageDetailActivity.this);
                                    recyclerView.setAdapter(packageDetailSkuAdapter);
                                    fillPicViewPager();
                                }
                            }
                            // Keeps the error branch from reaching the unconditional parse below,
                            // which would read a JSON result that may be null.
                            return;
                        }
                        packageInfoModel = JSON.parseObject(responseData.getJsonResult().optString("model"), PackageInfoModel.class);

                        mBinding.setPackageDetailInfo(packageInfoModel.getActivityPackageInfo());
                        packageDetailSkuAdapter = new PackageDetailSkuAdapter(R.layout.item_package_sku, packageInfoModel.getPackageDetailSkuList());
                        packageDetailSkuAdapter.setContext(GoodsPackageDetailActivity.this);
                        recyclerView.setAdapter(packageDetailSkuAdapter);
                        fillPicViewPager();
                    }
                });
    }

    private void initView() {
        Utils.setDarkMode(GoodsPackageDetailActivity.this, true, null);

        RelativeLayout titlebar = findViewById(R.id.title_relativeLayout);
        // mutate() gives this background its own drawable state, so alpha 0 makes only this title
        // bar transparent and leaves other users of the same drawable as they are.
        titlebar.getBackground().mutate().setAlpha(0);
        scrollView = findViewById(R.id.scrollview);
        scrollView.setToolbar(titlebar);
        picViewPager = findViewById(R.id.detail_pic_viewpager);
        // Posted so it runs after layout; before the first layout pass getHeight() returns 0.
        titlebar.post(() -> scrollView.setViewPager(picViewPager, titlebar.getHeight()));
        scrollView.setOnSelectedIndicateChangedListener(selected -> {
        });
        mTitle = findViewById(R.id.title);

        indicatorView = findViewById(R.id.indicator);
        indicatorView.setGrayDotColor(ContextCompat.getColor(this, R.color.point_color_dark));

        // View.OnScrollChangeListener exists only from API 23, so on older devices the title never
        // toggles with scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrollChange(scrollY);
                }
            });
        }

        //初始化recycleview
        recyclerView = findViewById(R.id.package_sku_recycler);
        // Vertical list of the package's SKUs, with 4dp added below each row by
        // SpacesItemDecoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(Utils.dp2px(4));
        recyclerView.addItemDecoration(itemDecoration);

        mDetailCart = findViewById(R.id.detail_cart);
        mCartNumber = findViewById(R.id.cart_number);

        // Both price text views get the application's shared price typeface.
        TextView kt = findViewById(R.id.textView4);
        kt.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        kt = findViewById(R.id.textView6);
        kt.setTypeface(MzdkApplication.getInstance().getPriceTextType());

        //底部购物车
        mDetailCart.setOnClickListener(view -> {
            // Opens MainActivity with the extra "from" set to "cart".
            Intent intent = new Intent(GoodsPackageDetailActivity.this, MainActivity.class);
            intent.putExtra("from", "cart");
            startActivity(intent);
        });

        //加入购物车
        findViewById(R.id.purchase_process).setOnClickListener(view -> {
            // The cart dialog opens only while the package status equals "RUNNING". In any other
            // status, or before data arrives, the tap does nothing.
            if (packageInfoModel != null && StringUtils.equals("RUNNING", packageInfoModel.getActivityPackageInfo().getActivityStatusEnum())) {
                showPopupwindow();
            }
        });

        //返回
        findViewById(R.id.back).setOnClickListener(view -> finish());

        //分享
        findViewById(R.id.share_lin).setOnClickListener(v -> {
            // Three cases: a popup that already exists is reused, a tap with no package data does
            // nothing, and otherwise a popup is built from the current package info.
            if (sharePopup != null || packageInfoModel == null || packageInfoModel.getActivityPackageInfo() == null){
                if (sharePopup != null) {
                    darkenBackgroud(0.4f);
                    sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                return;
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setShareText(packageInfoModel.getActivityPackageInfo().getName());
            shareBean.setTitle(packageInfoModel.getActivityPackageInfo().getName());
            shareBean.setShareUrl("/pages/package/index?packageId=" + packageInfoModel.getActivityPackageInfo().getId());
            shareBean.setmImgUrl(packageInfoModel.getActivityPackageInfo().getPicUrl());
            sharePopup = new SharePopup(this, shareBean);
            // Restores full window alpha when the popup closes, undoing the 0.4 set before showing
            // it.
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackgroud(1f);
                }
            });
            darkenBackgroud(0.4f);
            sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    /**
     * 变暗
     * {@link #sharePopup}
     *
     * @param bgAlpha value
     */
    final void darkenBackgroud(Float bgAlpha) {
        // Changes the alpha of the whole activity window. Callers pass 0.4 while a popup is open
        // and 1 when it closes. FLAG_DIM_BEHIND is added on every call and is never cleared.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 判断标题是否需要显示
     *
     * @param distance 滚动距离
     */
    private void scrollChange(int distance) {
        //滚动超过图片高度的1/3时显示标题
        int headerHeight = picViewPager.getHeight();
        // Example: with a 600px pager the threshold is 600 / 3 = 200 (integer division). A scrollY
        // of 201 shows the title and 200 hides it. INVISIBLE keeps the title's layout space.
        if (distance > headerHeight / 3) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one fit-center ImageView per picture URL and installs a fresh adapter on each call.
     * The indicator is bound only after the adapter is in place.
     */
    private void fillPicViewPager() {

        List<View> viewList = new ArrayList<>();
        List<String> imageUrls = packageInfoModel.getActivityPackageInfo().getPicList();

        ImageView image;
        for (int i = 0; i < imageUrls.size(); i++) {
            image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtil.displayImage(imageUrls.get(i), image, -1);
            viewList.add(image);
        }

        PicViewPagerAdapter picViewPagerAdapter = new PicViewPagerAdapter(viewList);
        picViewPager.setAdapter(picViewPagerAdapter);

        indicatorView.setViewPager(picViewPager);
    }

    //item底部间距
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels placed under each RecyclerView item. Only the bottom offset is set.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }

    //adapter
    class PicViewPagerAdapter extends PagerAdapter {

        /**
         * Pages are the pre-built ImageViews. Each page's key object is the view itself, which is
         * why isViewFromObject compares by identity.
         */
        private List<View> list;

        public PicViewPagerAdapter(List<View> list) {
            super();
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages.
            if (null != list && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the pre-built view for this position to the pager. destroyItem removes the same
            // instance, so each view has at most one parent at a time.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager to treat every page as gone, so a notifyDataSetChanged
            // call rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //popupwindow
    private void showPopupwindow() {
        // Shows a dialog fragment rather than a PopupWindow, filled with the current package
        // model. On confirm, the badge is reloaded from the cart count kept in preferences.
        PackageCartDialogFragment fragment = new PackageCartDialogFragment();
        fragment.setCartInfo(packageInfoModel);
        fragment.setOnConfirmClickListener(new PackageCartDialogFragment.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                int cartNumber = PreferenceUtils.getCartNumber();
                setCartNum(cartNumber);
            }
        });
        fragment.show(getSupportFragmentManager(), "skuFragment");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the page returns to the foreground, for example after
        // coming back from the cart.
        setCartNum(PreferenceUtils.getCartNumber());
    }

    /**
     * Examples: 0 or a negative count hides the badge, 7 shows "7", and 100 or more shows "...".
     */
    public void setCartNum(int num) {
        if (num > 0) {
            if (num < 100) {
                mCartNumber.setText(num + "");
            } else {
                mCartNumber.setText("...");
            }
            mCartNumber.setVisibility(View.VISIBLE);
        } else {
            mCartNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the dialog once and reuses it. It does nothing while the activity is finishing and
     * never calls show() on a dialog that is already showing.
     */
    public void startProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
}
