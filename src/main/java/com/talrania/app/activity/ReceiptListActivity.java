/*
 * Shows a paged list of invoiceable orders for one supplier and an optional date range, lets the
 * user tick orders, and passes the ticked ones to the invoice application screen. Startup fetches
 * the supplier list (tag 1), selects the first supplier and fetches page one of its orders (tag
 * 2). Later pages are fetched when the last row is bound, until allLoaded is set. A new intent, a
 * supplier change or a date change resets paging and starts a fresh query, with requesting and
 * reloadPending keeping one page request in flight and replacing a stale reply. Totals are
 * recomputed from dataList after each page and each tick.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceOrderItem;
import com.talrania.app.bean.SupplierEntity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DateRangePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptListActivity extends BaseActivity implements View.OnClickListener, DateRangePicker.DateSelectListener {
    /**
     * Number of pages already appended to dataList; requests send currentPage + 1, so 0 means the
     * next request asks for page 1 and its reply replaces the list instead of extending it.
     */
    private int currentPage = 0;
    /**
     * DATE_FORMAT1 produces the dotted form shown in the range label, while DATE_FORMAT2 produces
     * the dashed form sent to the server.
     */
    private SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat("yyyy.MM.dd");
    private SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd");
    private RecyclerView.Adapter listAdapter;

    private List<SupplierEntity> supplierList = new ArrayList<SupplierEntity>();
    private List<InvoiceEntity> dataList = new ArrayList<InvoiceEntity>();
    /**
     * True once dataList holds every record the server reported, which stops the adapter from
     * asking for more pages.
     */
    private boolean allLoaded = false;
    /**
     * Guards requestReceiptList so only one page request is outstanding; it is cleared at the
     * start of the tag 2 reply handling.
     */
    private boolean requesting = false;
    /**
     * Set when a new query starts while a page request is in flight. That reply is then dropped
     * and the new query is sent.
     */
    private boolean reloadPending = false;
    /**
     * Null means no bound on that side; requestReceiptList then sends an empty string for the
     * matching parameter.
     */
    private String startDate;
    private String endDate;

    private PopupWindow dateRangeDialog;
    private PopupWindow supplierPopup;
    private View supplierListScrollView;
    private LinearLayout supplierListContainerLayout;

    private TextView dateRangeTv;
    private TextView supplierTv;
    private TextView totalTv1;
    private TextView totalTv2;

    /**
     * Currently selected supplier; stays null until the supplier list arrives, and
     * requestReceiptList does nothing while it is null.
     */
    private SupplierEntity supplierEntity;

    private RecyclerView recyclerView;
    private View.OnClickListener supplierListClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list);
        initView();
        // The progress dialog stays up across both requests, since the supplier reply goes
        // straight on to the first order request.
        startProgressDialog();
        requestSuppliersList();
    }

    private void requestSuppliersList() {
        RequestParams rp = new RequestParams();
        HttpRequestManager.sendRequestTask("app/invoice/suppliers", rp, 1, this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a supplier no order request can be sent, so the progress dialog is only shown
        // when one will actually go out.
        if(supplierEntity != null) {
            startProgressDialog();
        }
        allLoaded = false;
        currentPage = 0;
        // If a page request is already in flight, requestReceiptList below does nothing; the flag
        // makes the callback discard that reply and send this fresh page-1 query instead.
        reloadPending = requesting;
        requestReceiptList();
    }

    private void initView() {
        TextView menuTv;

        menuTv = findViewById(R.id.base_menu_tv);
        menuTv.setText("开票记录");
        menuTv.setVisibility(View.VISIBLE);
        menuTv.setOnClickListener(this);

        findViewById(R.id.receipt_time_select_layout).setOnClickListener(this);
        findViewById(R.id.receipt_supplier_layout).setOnClickListener(this);
        findViewById(R.id.total_receipt_tv2).setOnClickListener(this);

        dateRangeTv = findViewById(R.id.dateRangeTv);
        supplierTv = findViewById(R.id.supplierTv);
        totalTv1 = findViewById(R.id.total_receipt_tv1);
        totalTv2 = findViewById(R.id.total_receipt_tv2);

        recyclerView = findViewById(R.id.receipt_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recyclerView.setAdapter(listAdapter);
    }

    private void requestReceiptList() {
        // Both conditions must hold: a supplier is selected and no request is pending; otherwise
        // the call is a no-op and relies on reloadPending or a later bind to retry.
        if(supplierEntity != null && !requesting) {
            requesting = true;
            RequestParams paramMap = new RequestParams();
            // Whole days are sent as bounds: a start of yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00"
            // and the end gets " 23:59:59", so the end day is included in full.
            paramMap.put("dateStart", startDate == null ? "" : (startDate + " 00:00:00"));
            paramMap.put("dateEnd", endDate == null ? "" : (endDate + " 23:59:59"));
            paramMap.put("suppliersId", supplierEntity.getId());
            // The server pages from 1, so currentPage 0 is sent as "1", currentPage 2 as "3".
            paramMap.put("currentPage", String.valueOf(currentPage + 1));

            HttpRequestManager.sendRequestTask("app/invoice/order/index", paramMap, 2, this);
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        if(tag == 1) { //请求供应商列表
            if(data.isErrorCaught()) {
                stopProgressDialog();
                Utils.showToast(data.getErrorMessage());
            } else {
                SupplierEntity supplierEntity;
                // Rebuilt from scratch so a repeated supplier request does not duplicate entries.
                supplierList.clear();
                JSONArray jsonArray = data.getJsonArrayResult();
                int len = jsonArray.length();
                for(int i=0; i<len; i++) {
                    JSONObject itemObj = jsonArray.optJSONObject(i);
                    supplierEntity = new SupplierEntity(itemObj);
                    supplierList.add(supplierEntity);
                }

                // The first supplier becomes the default selection and its orders are queried at
                // once; an empty list leaves supplierEntity null, so no order query is possible.
                if(supplierList.size() > 0) {
                    this.supplierEntity = supplierList.get(0);
                    supplierTv.setText(this.supplierEntity.getName());
                    supplierTv.setTextColor(ContextCompat.getColor(ReceiptListActivity.this, R.color.text_c12));
                    requestReceiptList();
                } else {
                    stopProgressDialog();
                }
            }
        } else {
            super.callback(data, tag);
            requesting = false;
            // This reply belongs to a query whose supplier, dates or page reset has since changed,
            // so it is dropped and the current query is sent; currentPage was already reset to 0
            // by whoever set the flag.
            if(reloadPending) {
                reloadPending = false;
                requestReceiptList();
                return;
            }
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                // A page-1 reply replaces the list; later pages are appended.
                if(currentPage == 0) {
                    dataList.clear();
                }

                JSONArray modelArray = data.getJsonResult().optJSONArray("model");
                JSONObject itemObj;
                InvoiceEntity invoiceEntity;
                int len = modelArray.length();

                for(int i=0; i<len; i++) {
                    itemObj = modelArray.optJSONObject(i);
                    invoiceEntity = new InvoiceEntity(itemObj);
                    dataList.add(invoiceEntity);
                }

                // Paging ends when the server reports no records, or when the rows held reach the
                // reported total, e.g. totalRecord 25 with 25 rows in dataList sets allLoaded.
                int totalRecord = data.getJsonResult().optInt("totalRecord");
                if(totalRecord == 0) {
                    Utils.showToast("无可开票订单");
                    allLoaded = true;
                } else if(dataList.size() >= totalRecord) {
                    allLoaded = true;
                }

                listAdapter.notifyDataSetChanged();
                // Advanced only after a successful reply, so an error leaves currentPage unchanged
                // and the next bind of the last row asks for the same page again.
                currentPage ++;

                // Totals cover every loaded row, so they are recomputed after each page.
                calcTotal();
            }
        }
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        listAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(R.layout.item_receipt_record, parent, false);
                return new ReceiptViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ReceiptViewHolder castHolder = (ReceiptViewHolder) holder;
                ((ReceiptViewHolder) holder).bindPosition(position);

                // Binding the last row triggers loading the next page; repeated binds while a
                // request is pending are absorbed by the requesting guard in requestReceiptList.
                if(!allLoaded && position == dataList.size() - 1) {
                    requestReceiptList();
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.base_menu_tv: {
                intent = new Intent(this, ReceiptHistoryActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.receipt_supplier_layout: {
                // With no suppliers yet (the first fetch failed or returned nothing), the list is
                // fetched again; its reply selects the first supplier and queries orders.
                if(supplierList.size() == 0) {
                    startProgressDialog();
                    requestSuppliersList();
                } else {
                    displaySupplierSelectDialog();
                }
                break;
            }
            case R.id.receipt_time_select_layout: {
                displayDateRangePicker();
                break;
            }
            case R.id.total_receipt_tv2: {
                ArrayList<InvoiceEntity> selectedList = buildSelectedInvoiceList();
                if(selectedList.size() == 0) {
                    Utils.showToast("至少选择一个订单");
                } else {
                    intent = new Intent(this, ApplyReceiptActivity.class);
                    intent.putParcelableArrayListExtra("extraList", selectedList);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Collects ticked rows in list order from everything loaded so far, including rows scrolled
     * out of view.
     */
    private ArrayList<InvoiceEntity> buildSelectedInvoiceList() {
        ArrayList<InvoiceEntity> resultList = new ArrayList<InvoiceEntity>();
        InvoiceEntity itemData;
        int num = dataList.size();
        for(int i=0; i<num; i++) {
            itemData = dataList.get(i);
            if(itemData.isChecked()) {
                resultList.add(itemData);
            }
        }
        return resultList;
    }

    /**
     * 显示供应商选择
     */
    private void displaySupplierSelectDialog() {
        // The popup and its rows are built once from supplierList as it stands at that moment;
        // later calls only reshow it.
        if(supplierPopup == null) {
            View itemView;
            SupplierEntity itemData;
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            supplierListScrollView = layoutInflater.inflate(R.layout.bottom_list_pop_up, null);
            supplierListContainerLayout = supplierListScrollView.findViewById(R.id.pop_list_container);

            // Height is capped at 336dp when there are more than 7 suppliers; seven or fewer use
            // wrap-content.
            supplierPopup = new PopupWindow(supplierListScrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                    supplierList.size() > 7 ? Utils.dp2px(336) : LinearLayout.LayoutParams.WRAP_CONTENT, true);
            supplierPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            supplierPopup.setAnimationStyle(R.style.popup_anim_style);
            // Showing the popup dims the window to alpha 0.3, and dismissing it restores full
            // opacity.
            supplierPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });

            supplierListClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    supplierPopup.dismiss();
                    // Tags hold SupplierEntity objects from supplierList, so reference comparison
                    // detects whether a different supplier was picked; picking the current one
                    // only closes the popup.
                    if(v.getTag() != supplierEntity) {
                        supplierEntity = (SupplierEntity) v.getTag();
                        supplierTv.setText(supplierEntity.getName());
                        allLoaded = false;
                        currentPage = 0;
                        // Same reset as onNewIntent: a request in flight is marked stale, and the
                        // reload starts from page 1 for the new supplier.
                        reloadPending = requesting;
                        requestReceiptList();
                    }
                }
            };

            int num = supplierList.size();
            for (int i = 0; i < num; i++) {
                itemData = supplierList.get(i);
                itemView = layoutInflater.inflate(R.layout.popup_select_item, null);
                TextView nameTv = itemView.findViewById(R.id.popup_item_name);
                nameTv.setText(itemData.getName());
                itemView.setTag(itemData);
                itemView.setOnClickListener(supplierListClickListener);
                supplierListContainerLayout.addView(itemView);
                // The last row hides its divider line.
                if (i == num - 1) {
                    itemView.findViewById(R.id.popup_line).setVisibility(View.INVISIBLE);
                }
            }
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .3f;
        getWindow().setAttributes(lp);
        supplierPopup.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    public void displayDateRangePicker() {
        // Built once and reused; the picker keeps its own state between showings.
        if(dateRangeDialog == null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            final DateRangePicker pickerView = new DateRangePicker(this);
            pickerView.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateRangeDialog.dismiss();
                }
            });
            pickerView.setDateSelectListener(this);

            dateRangeDialog = new PopupWindow(pickerView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dateRangeDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dateRangeDialog.setAnimationStyle(R.style.popup_anim_style);
            dateRangeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal, whether from the close button or after a date is chosen, pauses
                    // the picker and undoes the dimming applied before showing.
                    pickerView.onPause();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .3f;
        getWindow().setAttributes(lp);
        dateRangeDialog.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSelectDate(List<Date> dateList) {
        // Expects at least two dates, with the first taken as the start and the second as the end
        // of the range.
        Date date1 = dateList.get(0);
        Date date2 = dateList.get(1);
        startDate = DATE_FORMAT2.format(date1);
        endDate = DATE_FORMAT2.format(date2);

        String tempDate1 = DATE_FORMAT1.format(date1);
        String tempDate2 = DATE_FORMAT1.format(date2);
        // The label joins both dotted dates with "-", while the request fields keep the dashed
        // form.
        dateRangeTv.setText(tempDate1 + "-" + tempDate2);
        dateRangeTv.setTextColor(ContextCompat.getColor(ReceiptListActivity.this, R.color.text_c12));

        dateRangeDialog.dismiss();
        allLoaded = false;
        currentPage = 0;
        // A changed range restarts paging from page 1; an in-flight reply is discarded through
        // reloadPending.
        reloadPending = requesting;
        requestReceiptList();
    }

    /**
     * Sums the invoiceable amount of every loaded row, and separately of the ticked rows; each
     * getCanInvoiceMoney value must parse as a double.
     */
    private void calcTotal() {
        double totalAvailableReceipt = 0;
        double selectedReceipt = 0;
        InvoiceEntity itemData;
        int num = dataList.size();

        for(int i=0; i<num; i++) {
            itemData = dataList.get(i);
            totalAvailableReceipt += Double.parseDouble(itemData.getCanInvoiceMoney());
            if(itemData.isChecked()) {
                selectedReceipt += Double.parseDouble(itemData.getCanInvoiceMoney());
            }
        }

        totalTv1.setText("可开票金额：￥" + Utils.formatMoney(totalAvailableReceipt));
        totalTv2.setText("申请开票(￥" + Utils.formatMoney(selectedReceipt) + ")");
    }

    /**
     * Holds one row's views and wires row clicks; bindPosition must run before any click, since
     * the listeners read the tags it sets.
     */
    class ReceiptViewHolder extends RecyclerView.ViewHolder {
        private TextView supplierNameTv;
        private TextView dateTv;
        private TextView orderNumTv;
        private TextView goodsNameTv;
        private TextView subOrderNumTv;
        private TextView orderPriceTv;
        private TextView billPriceTv;
        private TextView receiptAvailableTv;
        private View checkLayout;
        private ImageView checkBox;
        private TextView priceTitleTv;
        private TextView priceTitleTv2;
        private TextView moreBtn;

        private View detailView1;
        private View detailView2;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            supplierNameTv = itemView.findViewById(R.id.supplier_name);
            dateTv = itemView.findViewById(R.id.supplier_order_date);
            orderNumTv = itemView.findViewById(R.id.batch_order_num_tv);
            goodsNameTv = itemView.findViewById(R.id.receipt_order_goods_title_tv);
            subOrderNumTv = itemView.findViewById(R.id.receipt_order_nums_tv);
            orderPriceTv = itemView.findViewById(R.id.order_price);
            billPriceTv = itemView.findViewById(R.id.bill_price_tv);
            receiptAvailableTv = itemView.findViewById(R.id.receipt_available_tv);
            checkLayout = itemView.findViewById(R.id.receipt_check_layout);
            checkBox = itemView.findViewById(R.id.receipt_checkbox);
            priceTitleTv = itemView.findViewById(R.id.bill_price_title);
            priceTitleTv2 = itemView.findViewById(R.id.bill_price_title2);
            moreBtn = itemView.findViewById(R.id.more_btn);

            checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer row position stored by bindPosition, read back
                    // through its string form.
                    int position = Integer.parseInt(v.getTag().toString());
                    InvoiceEntity itemData = dataList.get(position);
                    itemData.setChecked(!itemData.isChecked());
                    // The checked state lives on the InvoiceEntity, so it survives view recycling
                    // and rebinding, and totals are refreshed right after.
                    ReceiptViewHolder.this.checkBox.setSelected(itemData.isChecked());

                    calcTotal();
                }
            });

            View.OnClickListener detailClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvoiceEntity itemData = (InvoiceEntity) v.getTag();
                    Intent intent = new Intent(ReceiptListActivity.this, ReceiptDetailActivity.class);
                    intent.putExtra("extraReceiptDetail", itemData);
                    startActivity(intent);
                }
            };

            // detailView1 is the same view as goodsNameTv; both it and the order-number layout
            // open the detail screen for the entity stored in their tags.
            detailView1 = itemView.findViewById(R.id.receipt_order_goods_title_tv);
            detailView2 = itemView.findViewById(R.id.receipt_order_nums_layout);
            detailView1.setOnClickListener(detailClickListener);
            detailView2.setOnClickListener(detailClickListener);
        }

        public void bindPosition(int position) {
            InvoiceEntity itemData = dataList.get(position);
            supplierNameTv.setText(itemData.getSuppliersName());
            dateTv.setText(itemData.getOrderCreateTime());
            orderNumTv.setText(itemData.getPurchaseBatchOrderNum());

            // Only the first order item is shown, so every entity must carry at least one item.
            InvoiceOrderItem firstGoodsOrder = itemData.getOrderList().get(0);
            goodsNameTv.setText(firstGoodsOrder.getItemTitle());
            subOrderNumTv.setText(firstGoodsOrder.getPurchaseSubOrderNum());

            orderPriceTv.setText(itemData.getTotalPrice());
            billPriceTv.setText(itemData.getPayPrice());
            receiptAvailableTv.setText(itemData.getCanInvoiceMoney());

            checkBox.setSelected(itemData.isChecked());
            // Tags are reset on every bind because recycled holders move between positions.
            checkLayout.setTag(position);
            detailView1.setTag(itemData);
            detailView2.setTag(itemData);

            if(TextUtils.isEmpty(itemData.getPostagePrice())) {
                priceTitleTv.setText("交易金额");
            } else {
                priceTitleTv.setText(Html.fromHtml("交易金额<font color='#999999'>(含运费￥" + itemData.getPostagePrice() + ")</font>"));
            }

            // The postage note on the invoiceable amount needs both postage and refunded postage.
            if(TextUtils.isEmpty(itemData.getPostagePrice())
                || TextUtils.isEmpty(itemData.getRefundPostagePrice())) {
                priceTitleTv2.setText("可开票金额");
            } else {
                // Net postage is postage minus refunded postage, e.g. 10 and 4 give 6, shown as
                // "含运费￥" with the formatMoney result; equal values give 0 and the "不含运费" note.
                double thisPostPrice = Double.parseDouble(itemData.getPostagePrice())- Double.parseDouble(itemData.getRefundPostagePrice());
                if(thisPostPrice != 0) {
                    priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(含运费￥" + Utils.formatMoney(thisPostPrice) + ")</font>"));
                } else {
                    priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(不含运费)</font>"));
                }
            }

            // The more button appears only when the entity has more than one order item.
            moreBtn.setVisibility(itemData.getOrderList().size() > 1 ? View.VISIBLE : View.GONE);
        }
    }
}
