/*
 * Renders coupon cards whose look and tap behaviour depend on two inputs: the coupon's numeric
 * status and the screen type chosen with setType. convert first applies any adapter-wide status
 * override. It then sets the common text, price and action-button styling, and lets the
 * type-specific branch restyle the card. Finally it wires the taps. Tapping the card or the action
 * button opens the coupon activity screen, except that the button on a status-1 coupon, outside
 * COUPON_DETAIL, sends a claim request and then posts a COUPON_REFRESH event. setContext must be
 * called before binding, because every listener starts activities with that context.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.ResponseModel;
import com.talrania.app.goods.ActivityCouponActivity;
import com.talrania.app.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ActivityCouponAdapter extends BaseQuickAdapter<ActivityCoupon, BaseViewHolder> {

    /**
     * The three screen types that convert compares against type; with any other type, including
     * null, only the common styling and listeners apply.
     */
    public static final String COUPON_DETAIL = "COUPON_DETAIL";
    public static final String COUPON_ACTIVITY = "COUPON_ACTIVITY";
    public static final String GOODS_DETAIL = "GOODS_DETAIL";

    private Context context;
    private String type;
    /**
     * When non-null, this overwrites the status of every bound item, so all later checks in
     * convert and its listeners see this value instead of the item's own.
     */
    private Integer status;

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ActivityCouponAdapter(int layoutResId, @Nullable List<ActivityCoupon> data) {
        super(layoutResId, data);
    }

    public ActivityCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityCoupon item) {

        // This mutates the item itself, so the override stays on the data object after binding.
        if (status != null) {
            item.setStatus(this.status);
        }

        // A fee rule of 100 shows "满100元可用", while 0 or less shows the no-threshold text; the icon
        // is coupon_geted only for status 2.
        helper.setText(R.id.coupon_title, item.getName())
                .setText(R.id.coupon_feerule, item.getFeeRule() > 0 ? "满" + item.getFeeRule() + "元可用" : "无门槛抵用券")
                .setImageResource(R.id.coupon_status_icon, item.getStatus() == 2 ? R.drawable.coupon_geted : R.drawable.coupon_dued);
        TextView couponDiscountTv = helper.getView(R.id.coupon_discount);
        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + item.getCouponDiscount());
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Utils.dp2px(18));
        // The span covers only index 0, so for a discount of 20 the text "¥20" has just the "¥"
        // drawn at 18dp and the digits keep the layout's size.
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponDiscountTv.setText(builder);
        couponDiscountTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());

        TextView statusActionTv = helper.getView(R.id.coupon_status_action);
        // Status 1 gets a filled button with white text and the claim label; every other status
        // gets an outlined "去使用" button, which is hidden (but keeps its space) from status 3
        // upward.
        statusActionTv.setBackgroundResource(item.getStatus() == 1 ? R.drawable.red_conner_r4 : R.drawable.red_border_shape_r4);
        statusActionTv.setText(item.getStatus() == 1 ? "一键领取" : "去使用");
        statusActionTv.setTextColor(item.getStatus() == 1 ? Color.WHITE : MzdkApplication.getInstance().getResources().getColor(R.color.text_c0));
        statusActionTv.setVisibility(item.getStatus() >= 3 ? View.INVISIBLE : View.VISIBLE);

        View layout = helper.getView(R.id.activity_coupon_layout);
        if (GOODS_DETAIL.equals(type)) { //商品详情页面
            // Here GONE replaces the INVISIBLE set above, so status 3 or higher collapses the
            // button, and the normal background is kept for statuses below 3.
            statusActionTv.setVisibility(item.getStatus() == 1 || item.getStatus() == 2 ? View.VISIBLE : View.GONE);
            layout.setBackgroundResource(item.getStatus() < 3 ? R.drawable.coupon_bg : R.drawable.coupon_unused_bg);
            helper.setText(R.id.date_tv, item.getTimeString());
            helper.getView(R.id.text).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            helper.setImageResource(R.id.coupon_status_icon, item.getStatus() == 2 ? R.drawable.coupon_geted : R.drawable.coupon_dued)
                    .setVisible(R.id.coupon_status_icon, item.getStatus() == 2 || item.getStatus() == 3);
        } else if (COUPON_DETAIL.equals(type)) {
            // On the coupon-detail screen only status 0 or 1 keeps the normal background, and the
            // button is forced to the "去使用" style regardless of status.
            layout.setBackgroundResource(item.getStatus() < 2 ? R.drawable.coupon_bg : R.drawable.coupon_unused_bg);
            helper.setText(R.id.date_tv, item.getTimeString());
            helper.getView(R.id.text).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            statusActionTv.setText("去使用");
            statusActionTv.setBackgroundResource(R.drawable.red_border_shape_r4);
            statusActionTv.setTextColor(MzdkApplication.getInstance().getResources().getColor(R.color.text_c0));
            // The button shows only for status 1, and the coupon_used icon only for status 2.
            statusActionTv.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            helper.setImageResource(R.id.coupon_status_icon, R.drawable.coupon_used);
            helper.setVisible(R.id.coupon_status_icon, item.getStatus() == 2);
        } else if (COUPON_ACTIVITY.equals(type)) {
            helper.setVisible(R.id.coupon_status_icon, item.getStatus() == 2 || item.getStatus() == 3);
            RecyclerView goodsList = helper.getView(R.id.coupon_goods_list);
            // Horizontal scrolling is turned off so the nested goods row never scrolls on its own.
            goodsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                }
            );
            CouponGoodsAdapter adapter = new CouponGoodsAdapter(R.layout.item_coupon_goods, item.getSkuInfoVoList());
            goodsList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up event opens the screen, and returning false leaves the
                    // touch unconsumed so the nested list still receives it.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Intent intent = new Intent(context, ActivityCouponActivity.class);
                        intent.putExtra(ActivityCouponActivity.COUPON_CODE, item.getCouponCode());
                        // The larger of the two ids is sent, so a coupon with template id 0 and
                        // coupon id 57 passes 57.
                        intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, Math.max(item.getCouponTemplateId(), item.getCouponId()));
                        context.startActivity(intent);
                    }
                    return false;
                }
            });
            goodsList.setAdapter(adapter);
        }

        helper.setOnClickListener(R.id.activity_coupon_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check reads the item's status, which the adapter-level status overrides when set.
                if (COUPON_DETAIL.equals(type) && item.getStatus() != 1) {
                    return;
                }
                Intent intent = new Intent(context, ActivityCouponActivity.class);
                intent.putExtra(ActivityCouponActivity.COUPON_CODE, item.getCouponCode());
                intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, Math.max(item.getCouponTemplateId(), item.getCouponId()));
                context.startActivity(intent);
            }
        });
        statusActionTv.setOnClickListener(v -> {
            // In COUPON_DETAIL even a status-1 coupon skips the claim and falls through to opening
            // the coupon screen.
            if (item.getStatus() == 1 && !COUPON_DETAIL.equals(type)) {
                RestClient client = RestClient.getInstanse(context);
                // If no client is returned, the tap does nothing and the button stays enabled.
                if (client != null) {
                    Observer<ResponseModel> observer = new Observer<ResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseModel obj) {
                            // A response that is not successful shows the server's message instead
                            // of the success toast.
                            if (obj.getSuccess()) {
                                Utils.showSuccessToast("领取成功！");
                            } else {
                                Utils.showToast(obj.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            statusActionTv.setEnabled(true);
                            Utils.showToast("领取失败");
                        }

                        @Override
                        public void onComplete() {
                            // The action is re-enabled here and in onError.
                            statusActionTv.setEnabled(true);
                            // The refresh event is posted only after a completed request, not
                            // after an error.
                            EventBus.getDefault().post(new MessageEvent("COUPON_REFRESH"));
                        }
                    };
                    Map<String, Object> params = new HashMap<>();
                    // The claim sends only the template id, not the larger-of-two id used when
                    // opening the screen.
                    params.put("couponTemplateId", item.getCouponTemplateId());
                    // Disabled before the request is sent and re-enabled in onComplete or onError.
                    statusActionTv.setEnabled(false);
                    client.acquireCoupon(params, observer);

                }
            } else {
                Intent intent = new Intent(context, ActivityCouponActivity.class);
                intent.putExtra(ActivityCouponActivity.COUPON_CODE, item.getCouponCode());
                intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, Math.max(item.getCouponTemplateId(), item.getCouponId()));
                context.startActivity(intent);
            }
        });
    }

}
