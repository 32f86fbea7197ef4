/*
 * Renders one goods line inside an order list and handles the actions a buyer can take on it.
 * bindOrderData fills the goods fields, stores the data on both action buttons as their tag, and
 * lets bindStatus choose which buttons, labels and status text fit the order status. A button tap
 * reads that button's current label and its tag and passes both to doAction. doAction matches the
 * label text to open the logistics or refund screen, start a chat, call the confirm listener, or
 * post a delayed toast. Tapping the goods area opens the goods detail screen.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.activity.wechat.WxTuikuanApplyActivity;
import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.WxOrderGoodData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

public class WxOrderItemView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private TextView mGoodName;
    private TextView mGoodMoney;
    private TextView mGoodCount;
    private TextView mGoodSpec;
    private ImageView mGoodImage;

    private ImageView tagView;
    private View actionContainer;
    private TextView actionLeft;
    private TextView actionRight;
    private TextView mGoodStatus;

    /**
     * Set by the owner through setConfirmShouhuoListener and may stay null.
     */
    private ConfirmShouhuoListener mConfirmShouhuoListener;

    private WxOrderGoodData mOrderGoodData;

    private OrderType mType;

    /**
     * Shows the reminder toast when message 1000 arrives; doAction queues that message with a
     * delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                Utils.showToast(R.string.order_remind_success);
            }
        }
    };

    public WxOrderItemView(Context context) {
        this(context, null);
    }

    public WxOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.wx_item_order, this);

        // This row has no selection, so the layout's checkbox is hidden.
        findViewById(R.id.item_good_container).setOnClickListener(this);
        findViewById(R.id.item_good_checkbox).setVisibility(View.GONE);
        mGoodImage = (ImageView) findViewById(R.id.item_good_image);
        mGoodName = (TextView) findViewById(R.id.item_good_name);
        mGoodMoney = (TextView) findViewById(R.id.item_good_money);
        mGoodCount = (TextView) findViewById(R.id.item_good_count);
        mGoodSpec = (TextView) findViewById(R.id.item_good_spec);

        actionContainer = findViewById(R.id.action_container);
        actionContainer.setVisibility(View.VISIBLE);
        tagView = (ImageView) findViewById(R.id.item_good_tag);
        actionLeft = (TextView) findViewById(R.id.action_left);
        actionRight = (TextView) findViewById(R.id.action_right);
        mGoodStatus = (TextView) findViewById(R.id.item_good_status);
        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);
    }

    public void bindOrderData(WxOrderGoodData data, OrderType type) {
        mOrderGoodData = data;
        mType = type;
        ImageLoaderUtil.displayImage(data.getItemPicUrl(), mGoodImage, -1);
        mGoodName.setText(data.getTitle());
        mGoodMoney.setText("¥" + data.getPrice());
        mGoodCount.setText("x" + data.getSkuCount());
        mGoodSpec.setText(data.getSpecification());

        // The buttons carry the bound data as their tag so onClick can pass it on without looking
        // it up again.
        actionLeft.setTag(mOrderGoodData);
        actionRight.setTag(mOrderGoodData);
        // bindStatus sets the button labels that doAction later matches, so it must run on every
        // bind. setGoodsName then replaces the plain title set above.
        bindStatus(data.getStatus(), data);
        setGoodsName(data.getTitle(), data.getIsDirectMail(), data.getIsVip());
    }

    private void setGoodsName(String goodsName, String isDirectMail, String isVip) {
        // Direct mail takes precedence over VIP. Both flags must be non-null because equals is
        // called on them.
        if (isDirectMail.equals("Y")) {
            tagView.setVisibility(VISIBLE);
            tagView.setImageResource(R.drawable.icon_tag_oversea);
            SpannableString spanStr = setTagSpan(goodsName);
            mGoodName.setText(spanStr);
        } else if (isVip.equals("Y")) {
            tagView.setVisibility(VISIBLE);
            tagView.setImageResource(R.drawable.icon_tag_vip);
            SpannableString spanStr = setTagSpan(goodsName);
            mGoodName.setText(spanStr);
        } else {
            tagView.setVisibility(GONE);
            mGoodName.setText(goodsName);
        }
    }

    // Indents the first line of the name to leave room for the tag icon
    public SpannableString setTagSpan(String goodsName) {
        SpannableString spanStr = new SpannableString(goodsName);
        final int firstLinePaddingLeft = Utils.dp2px(52.0F);
        // Only the first line gets the 52 dp margin, and the empty draw method leaves that gap for
        // tagView to sit over.
        spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
            @Override
            public int getLeadingMargin(boolean first) {
                return first ? firstLinePaddingLeft : 0;
            }

            @Override
            public int getLeadingMarginLineCount() {
                return 1;
            }

            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top,
                                          int baseline, int bottom, CharSequence text, int start, int end,
                                          boolean first, Layout layout) {
            }
        }, 0, spanStr.length(), 0);
        return spanStr;
    }

    private void bindStatus(String status, WxOrderGoodData data) {
        // A null status throws here, because a string switch dereferences its value. A status that
        // is not listed changes nothing, so the buttons and status text keep whatever an earlier
        // bind left on them.
        switch (status) {
            case "UNPAYED":
            case "LOCKED":
                mGoodStatus.setVisibility(GONE);
                actionContainer.setVisibility(GONE);
                break;

            case "UNRECEIVED":
                actionContainer.setVisibility(VISIBLE);
                // The logistics button appears only when getIsLogistics is exactly 1. Any other
                // value hides it and leaves the confirm button alone in the container.
                if (data.getIsLogistics() == 1) {
                    actionLeft.setVisibility(VISIBLE);
                    actionLeft.setText("查看物流");
                    actionLeft.setTextColor(ContextCompat.getColor(context, R.color.text_c10));
                    actionLeft.setBackgroundResource(R.drawable.gray_border2);
                } else {
                    actionLeft.setVisibility(GONE);
                }
                actionRight.setVisibility(VISIBLE);
                actionRight.setText("确认收货");
                actionRight.setTextColor(ContextCompat.getColor(context, R.color.colorPink));
                actionRight.setBackgroundResource(R.drawable.dark_pink_conner);
                mGoodStatus.setVisibility(GONE);
                break;

            // Every status from PAYED through RECEIVED offers only the action_apply_shouhou
            // button, styled with the gray border.
            case "PAYED":
            case "CHECK":
            case "PRT":
            case "PICKING":
            case "PACKLEFT":
            case "RECEIVED":
                actionContainer.setVisibility(VISIBLE);
                mGoodStatus.setVisibility(GONE);
                actionLeft.setVisibility(GONE);
                actionRight.setVisibility(VISIBLE);
                actionRight.setText(R.string.action_apply_shouhou);
                actionRight.setBackgroundResource(R.drawable.gray_border2);
                actionRight.setTextColor(ContextCompat.getColor(context, R.color.text_c10));
                break;

            // These statuses hide all actions and show fixed status text instead.
            case "CLOSED":
            case "FINISHED":
                actionContainer.setVisibility(GONE);
                mGoodStatus.setText("交易关闭");
                mGoodStatus.setVisibility(VISIBLE);
                break;

            case "CANCELED":
                mGoodStatus.setVisibility(GONE);
                actionContainer.setVisibility(GONE);
                break;

            case "REFUND":
                actionContainer.setVisibility(GONE);
                mGoodStatus.setText("售后中");
                mGoodStatus.setVisibility(VISIBLE);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_good_container:
                Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", mOrderGoodData.getItemNumId());
                getContext().startActivity(intent);
                break;

            case R.id.action_right:
            case R.id.action_left:
                // The action is chosen by the label text, not by the button id, so whichever side
                // shows a label gets that label's behaviour.
                String action = ((TextView) v).getText().toString();
                WxOrderGoodData orderGoodData = (WxOrderGoodData) v.getTag();
                doAction(action, orderGoodData);
                break;

            default:
                break;
        }
    }

    private void doAction(String action, WxOrderGoodData orderGoodData) {
        // Each branch compares against a literal label. A label set elsewhere, such as the
        // action_apply_shouhou string resource, triggers its branch only if its text equals the
        // literal exactly. A label that matches none of them does nothing.
        if (TextUtils.equals(action, "申请售后")) {
            // A getIsRefundApply of 1 opens the refund form for this sub-order; any other value
            // calls Utils.enterXiaonengChat instead.
            if (orderGoodData.getIsRefundApply() == 1) {
                gotoTuiKuanActivity(orderGoodData);
            } else {
                Utils.enterXiaonengChat(context);
            }
        } else if (TextUtils.equals(action, "提醒发货")) {
            // Removing any pending message first means repeated taps within 1.5 s restart the
            // delay. They yield a single toast, shown 1500 ms after the last tap.
            mHandler.removeMessages(1000);
            mHandler.sendEmptyMessageDelayed(1000, 1500);
        } else if (TextUtils.equals(action, "确认收货")) {
            // Without a registered listener the confirm tap is ignored.
            if (mConfirmShouhuoListener != null) {
                mConfirmShouhuoListener.confirmShouhuo(orderGoodData.getPurchaseSubOrderNum());
            }
        } else if (TextUtils.equals(action, "查看物流")) {
            String logisticsId = orderGoodData.getLogisticsId();
            gotoLogisticsActivity(logisticsId);
        }
    }

    private void gotoLogisticsActivity(String logisticsId) {
        Intent intent = new Intent(getContext(), WxLogisticsTrackActivity.class);
        // The company name is passed empty, and the single logistics id goes under the plural
        // logisticsIds key.
        intent.putExtra("logisticsCompanyName", "");
        intent.putExtra("logisticsIds", logisticsId);
        context.startActivity(intent);
    }

    private void gotoTuiKuanActivity(WxOrderGoodData orderGoodData) {
        Intent intent = new Intent(getContext(), WxTuikuanApplyActivity.class);
        intent.putExtra("orderNum", orderGoodData.getPurchaseSubOrderNum());
        intent.putExtra("user_type", OrderType.TUIKUAN_APPLY);
        context.startActivity(intent);
    }

    public void setOrderClickListener(OrderClickListener orderClickListener) {
        mOrderClickListener = orderClickListener;
    }

    public void setConfirmShouhuoListener(ConfirmShouhuoListener confirmShouhuoListener) {
        mConfirmShouhuoListener = confirmShouhuoListener;
    }

    /**
     * Returns the data from the most recent bindOrderData, or null before the first bind.
     */
    public WxOrderGoodData getOrderGoodData() {
        return mOrderGoodData;
    }

    private OrderClickListener mOrderClickListener;

    public interface OrderClickListener {
        void computeTotalMoney();
    }

    /**
     * Receives the sub-order number when the confirm label is tapped.
     */
    public interface ConfirmShouhuoListener {
        void confirmShouhuo(String subOrderNum);
    }
}
