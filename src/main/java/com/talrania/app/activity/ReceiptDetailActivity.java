/*
 * Shows one order batch, passed in as an InvoiceEntity parcelable under EXTRA_RECEIPT_DETAIL.
 * onCreate calls initView once. It fills the header fields, builds two price titles whose grey
 * suffix depends on the postage strings, and inflates one row per sub-order into a container.
 * Nothing is fetched or refreshed after that.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceOrderItem;
import com.talrania.app.util.Utils;

import java.util.List;

public class ReceiptDetailActivity extends BaseActivity {
    /**
     * Intent key read by initView. The extra must be present, because the entity is dereferenced
     * right away.
     */
    public static final String EXTRA_RECEIPT_DETAIL = "extraReceiptDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
        initView();
    }

    private void initView() {
        TextView supplierNameTv = findViewById(R.id.supplier_name);
        TextView dateTv = findViewById(R.id.supplier_order_date);
        TextView orderNumTv = findViewById(R.id.batch_order_num_tv);
        TextView receiptOrderNumsTv = findViewById(R.id.receipt_order_nums_tv);
        TextView orderPriceTv = findViewById(R.id.order_price);
        TextView billPriceTv = findViewById(R.id.bill_price_tv);
        TextView receiptAvailableTv = findViewById(R.id.receipt_available_tv);
        TextView priceTitleTv = findViewById(R.id.bill_price_title);
        TextView priceTitleTv2 = findViewById(R.id.bill_price_title2);

        // Precondition: the launching intent carries an InvoiceEntity under this key. If it is
        // missing, itemData is null and the next line throws.
        InvoiceEntity itemData = getIntent().getParcelableExtra(EXTRA_RECEIPT_DETAIL);

        supplierNameTv.setText(itemData.getSuppliersName());
        dateTv.setText(itemData.getOrderCreateTime());
        orderNumTv.setText(itemData.getPurchaseBatchOrderNum());
        orderPriceTv.setText(itemData.getTotalPrice());
        billPriceTv.setText(itemData.getPayPrice());
        receiptAvailableTv.setText(itemData.getCanInvoiceMoney());

        // With no postage string, the first title is plain text. Otherwise the postage amount is
        // appended in grey #999999 through Html.fromHtml.
        if (TextUtils.isEmpty(itemData.getPostagePrice())) {
            priceTitleTv.setText("交易金额");
        } else {
            priceTitleTv.setText(Html.fromHtml("交易金额<font color='#999999'>(含运费￥" + itemData.getPostagePrice() + ")</font>"));
        }
        // The second title needs both the postage and the refunded postage. If either string is
        // empty, the plain title is shown.
        if (TextUtils.isEmpty(itemData.getPostagePrice()) || TextUtils.isEmpty(itemData.getRefundPostagePrice())) {
            priceTitleTv2.setText("可开票金额");
        } else {
            // Remaining postage is postage minus refunded postage. For example, "12.00" and "5.00"
            // give 7.0, which Utils.formatMoney formats into the suffix; "12" and "12" give 0.
            // Both strings must parse as doubles, or parseDouble throws NumberFormatException.
            double thisPostPrice = Double.parseDouble(itemData.getPostagePrice()) - Double.parseDouble(itemData.getRefundPostagePrice());
            // An exact zero difference selects the fixed suffix with no amount; any other value,
            // including a negative one, shows the amount.
            if (thisPostPrice != 0) {
                priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(含运费￥" +
                        Utils.formatMoney(thisPostPrice) + ")</font>"));
            } else {
                priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(不含运费)</font>"));
            }
        }


        LinearLayout containerLayout = findViewById(R.id.receipt_goods_container);
        List<InvoiceOrderItem> subOrderList = itemData.getOrderList();
        // getOrderList must return a non-null list. An empty list simply adds no rows.
        int len = subOrderList.size();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < len; i++) {
            InvoiceOrderItem itemOrder = subOrderList.get(i);
            // Inflated with no parent, so addView below attaches each row to the container in list
            // order.
            View itemView = inflater.inflate(R.layout.item_receipt_detail, null);
            TextView textView1 = itemView.findViewById(R.id.receipt_order_goods_title_tv);
            TextView textView2 = itemView.findViewById(R.id.receipt_order_nums_tv);
            TextView textView3 = itemView.findViewById(R.id.receipt_sku_count_tv);
            TextView textView4 = itemView.findViewById(R.id.receipt_goods_price);
            textView1.setText(itemOrder.getItemTitle());
            textView2.setText(itemOrder.getPurchaseSubOrderNum());
            textView3.setText(itemOrder.getSkuCount() + "件");
            textView4.setText("￥" + itemOrder.getPayPrice());
            // Sub-orders whose status is "CLOSED" are still listed, but all four texts are greyed
            // with textHintColor.
            if ("CLOSED".equals(itemOrder.getStatus())) {
                int invalidColor = ContextCompat.getColor(this, R.color.textHintColor);
                textView1.setTextColor(invalidColor);
                textView2.setTextColor(invalidColor);
                textView3.setTextColor(invalidColor);
                textView4.setTextColor(invalidColor);
            }
            containerLayout.addView(itemView);
        }
    }
}
