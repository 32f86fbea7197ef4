/*
 * Shows one coupon's details and the goods it applies to, and lets the user claim and share the
 * coupon. onCreate wires the views and listeners, then calls initData, which fetches the coupon by
 * the code and template id from the intent and fills the binding, title, discount text and
 * adapter. The search key reruns the same fetch. A claim goes through RestClient.acquireCoupon
 * with a CouponAcquireObserver, whose completion makes the action view focusable again and calls
 * initData to reload. The share popup is built once from the loaded coupon and dims the window
 * while shown, and ShareDismissListener undoes the dimming.
 */
package com.talrania.app.goods;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.adapter.CouponActivityGoodsAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.bean.req.CouponReq;
import com.talrania.app.databinding.ActivityCouponBinding;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.SharePopup;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.melrovan.commonlib.widget.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ActivityCouponActivity extends AppCompatActivity {
    /**
     * Intent extra keys read in onCreate; the template id extra falls back to 0 when it is absent.
     */
    public static  String COUPON_CODE = "COUPON_CODE";
    public static  String COUPON_TEMPLATE_ID = "COUPON_TEMPLATE_ID";
    private ActivityCouponBinding mBinding;
    private TextView textView;
    private TextView headTitle;
    private ClearEditText mSearchView;
    private RecyclerView recyclerView;
    private CouponActivityGoodsAdapter activityGoodsAdapter;
    private String code;
    private int templateId;
    /**
     * Last coupon delivered by initData; it is null until the first response, and the share button
     * does nothing until then.
     */
    private ActivityCoupon coupon;
    private CouponReq req;
    TextView action;
    private SharePopup sharePopup;
    /**
     * Set when a claim request is sent; together with the action view's focusability it blocks
     * repeated taps.
     */
    private boolean claimPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        View statusBar = findViewById(R.id.status_bar_layout);
        Utils.adjustStatusBar(this, statusBar);
        Utils.setDarkMode(this, true, statusBar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        action = findViewById(R.id.coupon_status_action);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        headTitle = findViewById(R.id.toolbar_title);
        mSearchView = findViewById(R.id.search_view);
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and an unspecified action reload the coupon; returning false
                // lets the view's default editor-action handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    initData();
                }
                return false;
            }
        });
        // The same req instance is given to the binding and reused by every initData call, which
        // sets only its code and template id before sending.
        req = new CouponReq();
        mBinding.setCouponReq(req);
        code = getIntent().getStringExtra(COUPON_CODE);
        templateId = getIntent().getIntExtra(COUPON_TEMPLATE_ID, 0);
        textView = findViewById(R.id.coupon_discount);
        recyclerView = findViewById(R.id.coupon_goods_rv);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds an 8dp gap below every goods row.
                outRect.bottom = Utils.dp2px(8);
            }
        });
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        activityGoodsAdapter = new CouponActivityGoodsAdapter(R.layout.item_buy_gift_goods);
        activityGoodsAdapter.setContext(this);
        recyclerView.setAdapter(activityGoodsAdapter);
        action.setOnClickListener(v -> {
            // A tap is dropped only while a claim is pending and the view is unfocusable;
            // CouponAcquireObserver.onComplete restores focusability, which lets the next tap
            // through.
            if (claimPending && !action.isFocusable()) {
                return;
            }
            RestClient instanse = RestClient.getInstanse(ActivityCouponActivity.this);
            if (instanse != null) {
                claimPending = true;
                CouponAcquireObserver couponAcquireObserver = new CouponAcquireObserver(ActivityCouponActivity.this);
                Map<String, Object> data = new HashMap<>();
                data.put("couponTemplateId", templateId);
                instanse.acquireCoupon(data, couponAcquireObserver);
                // Made unfocusable after the request is sent, so the guard above ignores taps
                // until the observer finishes.
                action.setFocusable(false);
            }
        });

        findViewById(R.id.share_iv).setOnClickListener(
                v -> {
                    // The popup is built lazily from the loaded coupon and then reused; if there
                    // is no popup and no coupon yet, the tap does nothing.
                    if (sharePopup == null && coupon != null) {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareText(coupon.getName());
                        shareBean.setTitle(coupon.getName());
                        // The shared link points at the coupon detail page for this template id;
                        // for example, id 12 gives "/pages/coupondetail/index?id=12".
                        String path = "/pages/coupondetail/index?id=" + templateId;
                        shareBean.setShareUrl(path);
                        shareBean.setmImgUrl(coupon.getCouponSharePicUrl());
                        sharePopup = new SharePopup(ActivityCouponActivity.this, shareBean);
                        sharePopup.setOnDismissListener(new ShareDismissListener(ActivityCouponActivity.this));
                        // Window alpha drops to 0.4 while the popup shows, and the dismiss
                        // listener sets it back to 1.
                        darkenBackgroud(0.4f);
                        sharePopup.showAtLocation((View) findViewById(R.id.main_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else if (sharePopup != null) {
                        darkenBackgroud(0.4f);
                        sharePopup.showAtLocation((View) findViewById(R.id.main_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
        );

        initData();
    }

    /**
     * Applies the given alpha to the whole window and turns on dim-behind; it is called with 0.4
     * before the share popup shows and with 1 when it closes.
     */
    final void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = ActivityCouponActivity.this.getWindow().getAttributes();
        lp.alpha = bgcolor;
        ActivityCouponActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityCouponActivity.this.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when RestClient.getInstanse returns null. Each call fetches the coupon again,
     * and CouponAcquireObserver also calls it after a claim ends.
     */
    final void initData() {
        RestClient instanse = RestClient.getInstanse(this);
        if (instanse != null) {
            Observer<ActivityCoupon> observer = new Observer<ActivityCoupon>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ActivityCoupon activityCoupon) {
                    // Stores the coupon for sharing, pushes it into the layout binding and
                    // replaces the adapter's goods with its item list.
                    coupon = activityCoupon;
                    mBinding.setCoupon(activityCoupon);
                    activityGoodsAdapter.setNewData(activityCoupon.getCouponItemVo());
                    // The span covers only index 0 to 1, which is the yen sign. For a discount of
                    // 20, "¥20" shows its "¥" at 18dp and the digits at the view's own size.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("¥" + activityCoupon.getCouponDiscount());
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(Utils.dp2px(18));
                    spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                    headTitle.setText(activityCoupon.getName());
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            // Code and template id come from the intent and are written again on every call, just
            // before the request.
            req.setCouponCode(code);
            req.setCouponTemplateId(templateId);
            instanse.couponInfoData(
                    req, observer
            );
        }
    }

}
