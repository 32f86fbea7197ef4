/*
 * Shows one invoice's details from an InvoiceEntity passed as a parcelable extra under
 * EXTRA_RECEIPT_DETAIL. onCreate sets the layout and calls initView, which fills the supplier,
 * date, batch number and three amount fields. It then picks the two amount titles from the postage
 * fields and inflates one row per order item into receipt_goods_container. Rows whose status is
 * CLOSED are drawn in the hint color.
 */
package com.talrania.app.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceOrderItem;
import com.talrania.app.util.Utils;

import java.util.List;

/**
 * 发票详情
 */

public class ReceiptDetailActivity extends BaseActivity {

    /**
     * Intent key for the InvoiceEntity. initView dereferences the extra directly, so the starting
     * intent must carry it.
     */
    public static final String EXTRA_RECEIPT_DETAIL = "extraReceiptDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
        initView();
    }

    private void initView() {
        TextView mSuppliersNameTv = findViewById(R.id.suppliers_title_tv);
        TextView mOrderCreateTimeTv = findViewById(R.id.order_create_time_tv);
        TextView mBatchOrderNumTv = findViewById(R.id.batch_order_num_tv);
        TextView mReceiptOrderNumsTv = findViewById(R.id.receipt_order_nums_tv);
        TextView mOrderPriceTv = findViewById(R.id.order_price);
        TextView mBillPriceTv = findViewById(R.id.bill_price_tv);
        TextView mReceiptAvailableTv = findViewById(R.id.receipt_available_tv);
        TextView mBillPriceTitleTv = findViewById(R.id.bill_price_title);
        TextView mBillPriceTitleTv2 = findViewById(R.id.bill_price_title2);

        Intent intent = getIntent();
        InvoiceEntity invoiceEntity = intent.getParcelableExtra(EXTRA_RECEIPT_DETAIL);
        mSuppliersNameTv.setText(invoiceEntity.getSuppliersName());
        mOrderCreateTimeTv.setText(invoiceEntity.getOrderCreateTime());
        mBatchOrderNumTv.setText(invoiceEntity.getPurchaseBatchOrderNum());
        // Amounts are shown as the entity's values prefixed with ¥, without further formatting.
        mOrderPriceTv.setText("¥" + invoiceEntity.getTotalPrice());
        mBillPriceTv.setText("¥" + invoiceEntity.getPayPrice());
        mReceiptAvailableTv.setText("¥" + invoiceEntity.getCanInvoiceMoney());


        // The transaction-amount title gets a grey suffix with the postage only when a postage
        // value is present.
        if (TextUtils.isEmpty(invoiceEntity.getPostagePrice())) {
            mBillPriceTitleTv.setText("交易金额");
        } else {
            mBillPriceTitleTv.setText(Html.fromHtml("交易金额" + "<font color='#999999'>" + "(含运费¥" +
                    invoiceEntity.getPostagePrice() + ")" + "</font>"));
        }

        // The invoicable-amount suffix needs both postage and refunded postage, and both strings
        // must parse as doubles, since Double.parseDouble otherwise throws NumberFormatException.
        // The suffix shows the net postage: postage 10 and refund 3 give 7, shown through
        // Utils.formatMoney, while 10 and 10 give 0 and the excluding-shipping text.
        if (TextUtils.isEmpty(invoiceEntity.getPostagePrice()) || TextUtils.isEmpty(invoiceEntity.getRefundPostagePrice())) {
            mBillPriceTitleTv2.setText("可开票金额");
        } else {
            double realPostage = Double.parseDouble(invoiceEntity.getPostagePrice()) - Double.parseDouble(invoiceEntity.getRefundPostagePrice());
            if (realPostage != 0) {
                mBillPriceTitleTv2.setText(Html.fromHtml("可开票金额" + "<font color='#999999'>" + "(含运费¥" +
                        Utils.formatMoney(realPostage) + ")" + "</font>"));
            } else {
                mBillPriceTitleTv2.setText(Html.fromHtml("可开票金额" + "<font color='#999999'>" + "(不含运费)" + "</font>"));
            }
        }
        LinearLayout linearLayout = findViewById(R.id.receipt_goods_container);
        final List<InvoiceOrderItem> orderList = invoiceEntity.getOrderList();
        final int listSize = orderList.size();
        final LayoutInflater inflater = LayoutInflater.from(ReceiptDetailActivity.this);
        for (int i = 0; i < listSize; i++) {
            InvoiceOrderItem invoiceOrderItem = orderList.get(i);
            // Inflating with a null parent ignores the row root's layout parameters, so the
            // container applies its defaults when the row is added.
            View orderItem = inflater.inflate(R.layout.item_receipt_detail, null);
            TextView goodsTitleTv = orderItem.findViewById(R.id.receipt_order_goods_title_tv);
            TextView goodsOrderTv = orderItem.findViewById(R.id.receipt_order_nums_tv);
            TextView goodsSkuTv = orderItem.findViewById(R.id.receipt_sku_count_tv);
            TextView goodsPrice = orderItem.findViewById(R.id.receipt_goods_price);
            goodsTitleTv.setText(invoiceOrderItem.getItemTitle());
            goodsOrderTv.setText(invoiceOrderItem.getPurchaseSubOrderNum());
            goodsSkuTv.setText(invoiceOrderItem.getSkuCount() + "件");
            goodsPrice.setText("¥" + invoiceOrderItem.getPayPrice());

            // Only the CLOSED status greys out the four text fields; other statuses keep the
            // layout's colors.
            if ("CLOSED".equals(invoiceOrderItem.getStatus())) {
                int color = ContextCompat.getColor(this, R.color.textHintColor);
                goodsTitleTv.setTextColor(color);
                goodsOrderTv.setTextColor(color);
                goodsSkuTv.setTextColor(color);
                goodsPrice.setTextColor(color);
            }

            linearLayout.addView(orderItem);
        }

    }
}
