/*
 * Shows one SKU row of an order and, depending on the OrderType given to bindOrderData, its price,
 * logistics line, status, activity tags, a refund checkbox with an amount field, and buttons for
 * confirming receipt or applying for after-sale. bindOrderData must run before any click or
 * getter, since they all read the stored OrderSkuData. The checked flag lives in that data object
 * and the checkbox icon only mirrors it. Taps go either to the OrderClickListener from the
 * enclosing order view or to WxLogisticsTrackActivity. The parent reads the entered refund back
 * through canApplyMoney and getApplyMoney.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.OrderType;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.util.StringUtils;

public class OrderSkuItemView extends FrameLayout implements View.OnClickListener {

    private ImageView mCheckbox;
    private TextView mName;
    private TextView mTotal;
    private TextView mStatus;
    private TextView mTag;
    private TextView boxBuy;
    private TextView mConfirmShouhuo;
    private TextView mConfirmsqsh;
    private TextView mLogisticse;

    /**
     * Null until bindOrderData runs; onClick, the logistics string builders, the checked accessors
     * and getApplyMoney all dereference it.
     */
    private OrderSkuData mOrderSkuData;
    private OrderType mType;

    /**
     * Optional; every callback checks it for null, so with no listener the checkbox still toggles
     * but no total is recomputed.
     */
    private OrderItemView.OrderClickListener mOrderClickListener;
    private EditText mTuikuanApplyMoney;
    private TextView mTuikuanMoney;
    private TextView mTuikuanTotalMoney;
    private View mTuikuanContainer;

    public OrderSkuItemView(Context context) {
        this(context, null);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout as children of this FrameLayout, so
        // the findViewById calls below search this row only.
        inflate(context, R.layout.item_order_sku, this);
        mCheckbox = (ImageView) findViewById(R.id.item_sku_checkbox);
        mCheckbox.setOnClickListener(this);
        mName = (TextView) findViewById(R.id.item_sku_name);
        mTotal = (TextView) findViewById(R.id.item_sku_total);
        mLogisticse = (TextView) findViewById(R.id.item_sku_logisticse);
        mLogisticse.setOnClickListener(this);
        mStatus = (TextView) findViewById(R.id.item_sku_status);
        mConfirmShouhuo = (TextView) findViewById(R.id.item_sku_confirm_shouhou);
        mConfirmsqsh = (TextView) findViewById(R.id.item_sku_confirm_sqsh);
        mTag = (TextView) findViewById(R.id.tag);
        boxBuy = (TextView) findViewById(R.id.box_buy);
        mConfirmsqsh.setOnClickListener(this);
        mConfirmShouhuo.setOnClickListener(this);

        mTuikuanContainer = findViewById(R.id.item_sku_tuikuan_container);
        mTuikuanTotalMoney = (TextView) findViewById(R.id.item_sku_tuikuan_total_money);
        mTuikuanMoney = (TextView) findViewById(R.id.item_sku_tuikuan_money);
        mTuikuanApplyMoney = (EditText) findViewById(R.id.item_sku_tuikuan_apply_money);
    }

    public void bindOrderData(OrderSkuData data, OrderType type) {
        this.mOrderSkuData = data;
        mType = type;
        mName.setText(data.getSpecification());
        // A non-empty packageId hides the unit price and shows only the count; otherwise price
        // 12.50 and count 3 give a red "¥12.50" followed by "× 3".
        if(StringUtils.isEmpty(data.getPackageId())){
            mTotal.setText(Html.fromHtml("<font color='#ef2635'>¥" + data.getPrice() + "</font> × " + data.getSkuCount()));
        }else {
            mTotal.setText("× " + data.getSkuCount());
        }

        // Three cases: logistics records give the company name plus the comma-joined codes; no
        // records but shouldContainLogisticses gives a fixed "none yet" text; otherwise the line
        // is hidden.
        if(data.getLogisticses() != null && data.getLogisticses().size() > 0) {
            mLogisticse.setText(Html.fromHtml("物流信息：<font color='#284799'>" + data.getLogisticsCommpanyName() + getLogisticseCodes() + "</font>"));
            mLogisticse.setVisibility(View.VISIBLE);
        } else if(data.shouldContainLogisticses()) {
            mLogisticse.setText("物流信息：暂无");
            mLogisticse.setVisibility(View.VISIBLE);
        } else {
            mLogisticse.setVisibility(View.GONE);
        }

        // Both reserve-refund types show the reserve status text instead of the ordinary status
        // text.
        if(mType == OrderType.TUIKUAN_RESERVE_APPLY || mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY) {
            mStatus.setText(data.getReserveStatusText());
        } else {
            mStatus.setText(data.getStatusText());
        }

        // The tag shows only for GIFT, BUYGIFT and COUPON; the label picks BUYGIFT, then GIFT, and
        // falls back to the coupon label, which is the one shown for COUPON.
        mTag.setVisibility(StringUtils.equals("GIFT", data.getOrderActivityType())||StringUtils.equals("BUYGIFT", data.getOrderActivityType())||StringUtils.equals("COUPON", data.getOrderActivityType()) ? View.VISIBLE : View.GONE);
        mTag.setText(StringUtils.equals("BUYGIFT", data.getOrderActivityType())?"买送":StringUtils.equals("GIFT",data.getOrderActivityType())?"赠品":"优惠券");

        boxBuy.setVisibility(StringUtils.equals("BOX", data.getOrderActivityType())?View.VISIBLE:View.GONE);
        // Checkbox and refund block are reset to hidden on every bind and re-shown below only for
        // the two refund types.
        mCheckbox.setVisibility(View.GONE);
        mTuikuanContainer.setVisibility(View.GONE);

        // Holds the SKU's general status from getStatus, which decides the receipt and after-sale
        // buttons below.
        String refundStatus = mOrderSkuData.getStatus();

        // TUIKUAN_APPLY shows the checkbox with the stored flag and an editable amount;
        // TUIKUAN_ORDER_DETAIL shows the read-only applied amount instead.
        if (mType == OrderType.TUIKUAN_APPLY) {
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setSelected(isDataChecked());

            mTuikuanApplyMoney.setVisibility(View.VISIBLE);
            mTuikuanMoney.setVisibility(View.GONE);
            mTuikuanContainer.setVisibility(View.VISIBLE);
        } else if (mType == OrderType.TUIKUAN_ORDER_DETAIL) {
            mTuikuanContainer.setVisibility(View.VISIBLE);
            mTuikuanApplyMoney.setVisibility(View.GONE);
            mTuikuanMoney.setVisibility(View.VISIBLE);
        }

        /* 如果是套餐, 不填入实付金额 */
        if(StringUtils.isEmpty(data.getPackageId())) {
            // For package SKUs the amount field is not prefilled and keeps whatever text it
            // already holds.
            mTuikuanApplyMoney.setText(data.getPayPrice());
        }

        if(!TextUtils.isEmpty(data.getPayPrice())) {
            // Moves the cursor after the prefilled amount so typing continues at the end.
            mTuikuanApplyMoney.setSelection(mTuikuanApplyMoney.getText().length());
        }
        // The applied amount is formatted into a string resource, so the resource sets the wording
        // around the number.
        mTuikuanMoney.setText(getResources().getString(R.string.shouhou_apply_money, data.getApplyMoney()));

        // INVISIBLE keeps the total's space in the layout while never showing it.
        mTuikuanTotalMoney.setVisibility(View.INVISIBLE);

        /** 订单详情未收货时可以确认收货*/
        if (mType == OrderType.ORDER_DETAIL && TextUtils.equals("UNRECEIVED", refundStatus)) {
            mConfirmShouhuo.setVisibility(View.VISIBLE);
            mStatus.setVisibility(View.GONE);
        }else if (TextUtils.equals("CANCELED", refundStatus) || TextUtils.equals("UNPAYED", refundStatus)) {
            mStatus.setVisibility(View.GONE);
            mConfirmShouhuo.setVisibility(View.GONE);
        } else {
            mStatus.setVisibility(View.VISIBLE);
            mConfirmShouhuo.setVisibility(View.GONE);
        }

        /** 订单详情中未收货或已收货的套餐才显示申请售后*/
        if (mType == OrderType.ORDER_DETAIL && (TextUtils.equals("UNRECEIVED", refundStatus) || TextUtils.equals("RECEIVED", refundStatus))) {
            if(!StringUtils.isEmpty(data.getPackageId())) {
                mConfirmsqsh.setVisibility(View.VISIBLE);
            }else {
                mConfirmsqsh.setVisibility(View.GONE);
            }
        }else {
            mConfirmsqsh.setVisibility(View.GONE);
        }
    }

    public OrderSkuData getOrderSkuData() {
        return mOrderSkuData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_sku_checkbox:
                // The stored flag and icon are flipped before computeTotalMoney runs, so the
                // recomputed total already sees this row's new state.
                setChecked(!isDataChecked());
                if(mOrderClickListener != null) {
                    mOrderClickListener.computeTotalMoney();
                }
                break;
            case R.id.item_sku_logisticse:
                // Empty when there are no logistics records, in which case the tap does nothing.
                String lids = getLogisticseIds();
                if(!TextUtils.isEmpty(lids)) {
                    Intent intent = new Intent(getContext(), WxLogisticsTrackActivity.class);
                    intent.putExtra("logisticsCompanyName", mOrderSkuData.getLogisticsCommpanyName());
                    intent.putExtra("logisticsIds", lids);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.item_sku_confirm_shouhou:
                if (mOrderClickListener != null) {
                    mOrderClickListener.confirmShouhuo(mOrderSkuData.getPurchaseSubOrderNum());
                }
                break;
            case R.id.item_sku_confirm_sqsh:
                if (mOrderClickListener != null) {
                    // Passes the parent purchase order number, while confirming receipt passes the
                    // sub-order number.
                    mOrderClickListener.confirmSqsh(mOrderSkuData.getIsRefundApply(), mOrderSkuData.getPurchaseOrderNum());
                }
                break;
        }
    }

    public void hideBottomLine() {
        // INVISIBLE keeps the divider's height, so rows keep the same size with or without it.
        findViewById(R.id.divider).setVisibility(View.INVISIBLE);
    }

    /**
     * Joins the logistics ids with ";" for the tracking screen, e.g. ids A and B give "A;B"; a
     * null list gives "".
     */
    public String getLogisticseIds() {
        StringBuffer buffer = new StringBuffer();

        if(mOrderSkuData.getLogisticses() != null) {
            for(int i=0; i < mOrderSkuData.getLogisticses().size(); i++) {
                if(i != 0) {
                    buffer.append(";");
                }
                buffer.append(mOrderSkuData.getLogisticses().get(i).getLogisticsId());
            }
        }
        return buffer.toString();
    }

    /**
     * Same walk as getLogisticseIds but joins the codes with "," for display, e.g. "C1,C2".
     */
    public String getLogisticseCodes() {
        StringBuffer buffer = new StringBuffer();

        if(mOrderSkuData.getLogisticses() != null) {
            for(int i=0; i < mOrderSkuData.getLogisticses().size(); i++) {
                if(i != 0) {
                    buffer.append(",");
                }
                buffer.append(mOrderSkuData.getLogisticses().get(i).getLogisticsCode());
            }
        }
        return buffer.toString();
    }

    public boolean isChecked() {
        return isDataChecked();
    }

    /**
     * Writes the flag into the data object as well as the icon, so a later bindOrderData restores
     * the same selection.
     */
    public void setChecked(boolean checked) {
        setDataChecked(checked);
        mCheckbox.setSelected(checked);
    }

    private void setDataChecked(boolean checked) {
        mOrderSkuData.setChecked(checked);
    }
    private boolean isDataChecked() {
        return mOrderSkuData.isChecked();
    }

    public void setOrderClickListener(OrderItemView.OrderClickListener listener) {
        mOrderClickListener = listener;
    }

    /**
     * The amount is the field's raw text, sent as a string next to the sub-order number and the
     * SKU count.
     */
    public BaseJSONObject getApplyMoney() {
        String  applyMoney= mTuikuanApplyMoney.getText().toString();
        BaseJSONObject object = new BaseJSONObject();

        object.put("orderNum", mOrderSkuData.getPurchaseSubOrderNum());
        object.put("applyMoney", applyMoney);
        object.put("skuCount", mOrderSkuData.getSkuCount());

        return object;
    }

    /**
     * Empty text gives false; otherwise true when the entered amount does not exceed the pay
     * price, e.g. pay "10.00" with entry "10" gives true and "10.01" gives false.
     */
    public boolean canApplyMoney() {
        String applyMoney = mTuikuanApplyMoney.getText().toString();
        if(TextUtils.isEmpty(applyMoney)) {
            return false;
        }
        String payMoney = mOrderSkuData.getPayPrice();
        boolean result = Double.parseDouble(applyMoney) > Double.parseDouble(payMoney);

        return !result;
    }

    public void showBottomLine() {
        findViewById(R.id.divider).setVisibility(View.VISIBLE);
    }
}
