package com.talrania.app.receipt;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceModel;
import com.talrania.app.dialog.ReceiptDialog;
import com.talrania.app.home.my.commodity.ReceiptListActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Invoice application for the orders chosen in ReceiptListActivity ("extraList"). A personal
 * invoice is sent here; a company invoice goes on to EnterpriseReceiptConfirmActivity.
 */
public class ApplyReceiptActivity extends BaseActivity implements View.OnClickListener {

    private static final String[] RECEIPT_TYPES = {"普票个人", "普票企业", "专票企业"};
    private static final String[] TYPE_CODES = {"COMMONPERSON", "COMMONCOMPANY", "SPACIALCOMPANY"};

    private ArrayList<InvoiceEntity> invoiceList;
    private InvoiceModel invoiceModel;
    private int receiptType = 0; // 0 普票个人, 1 普票企业, 2 专票企业
    private String mProvince, mCity, mArea;
    double totalApplyMoney, totalMoney, totalRefundMoney;
    private EditText content3, content4, content5, content7, content8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_receipt);
        content3 = findViewById(R.id.content3);
        content4 = findViewById(R.id.content4);
        content5 = findViewById(R.id.content5);
        content7 = findViewById(R.id.content7);
        content8 = findViewById(R.id.content8);
        findViewById(R.id.apply_receipt_btn).setOnClickListener(this);
        findViewById(R.id.apply_type_layout).setOnClickListener(this);
        findViewById(R.id.layout6).setOnClickListener(this);
        ((TextView) findViewById(R.id.supplier_order_date)).setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date()));

        invoiceList = getIntent().getParcelableArrayListExtra("extraList");
        LinearLayout container = findViewById(R.id.suborder_container);
        for (int i = 0; i < invoiceList.size(); i++) {
            InvoiceEntity entity = invoiceList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_sub_order, container, false);
            ((TextView) itemView.findViewById(R.id.order_num)).setText(entity.getPurchaseBatchOrderNum());
            ((TextView) itemView.findViewById(R.id.order_price)).setText("￥" + entity.getCanInvoiceMoney());
            container.addView(itemView);
            totalApplyMoney += Double.parseDouble(entity.getCanInvoiceMoney());
            totalMoney += Double.parseDouble(entity.getTotalPrice());
            if (i == 0) ((TextView) findViewById(R.id.supplier_name)).setText(entity.getSuppliersName());
        }
        totalRefundMoney = totalMoney - totalApplyMoney;
        ((TextView) findViewById(R.id.receipt_total_money)).setText("￥" + Utils.formatMoney(totalApplyMoney));
        switchReceiptType(0);

        startProgressDialog();
        RequestParams rp = new RequestParams();
        rp.put("batchOrderNums", buildOrderNums());
        HttpRequestManager.sendRequestTask("app/invoice/detail", rp, 2, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.apply_receipt_btn) {
            if (receiptType == 0) sendApplyReceiptRequest();
            else gotoEnterpriseConfirm();
        } else if (id == R.id.apply_type_layout) {
            new AlertDialog.Builder(this).setItems(RECEIPT_TYPES, (d, which) -> switchReceiptType(which)).show();
        } else if (id == R.id.layout6) {
            startActivityForResult(new Intent(this, AddressAreaPickActivity.class), 1000);
        }
    }

    /** Titles and visible rows of the form for one invoice type. */
    private void switchReceiptType(int type) {
        receiptType = type;
        ((TextView) findViewById(R.id.receipt_type_tv)).setText(RECEIPT_TYPES[type]);
        boolean person = type == 0;
        ((TextView) findViewById(R.id.title3)).setText(person ? "发票抬头" : "公司名称");
        ((TextView) findViewById(R.id.title4)).setText(person ? "收票人" : "纳税人识别号");
        ((TextView) findViewById(R.id.title7)).setText(person ? "详细地址" : "公司地址");
        ((TextView) findViewById(R.id.title8)).setText(person ? "备注" : "公司电话");
        int personal = person ? View.VISIBLE : View.GONE, special = type != 1 ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.layout5, R.id.line5, R.id.layout6, R.id.line6, R.id.content5}) findViewById(id).setVisibility(personal);
        for (int id : new int[]{R.id.layout7, R.id.line7, R.id.layout8, R.id.line8, R.id.content7, R.id.content8}) findViewById(id).setVisibility(special);
        if (invoiceModel != null && TYPE_CODES[type].equals(invoiceModel.getInvoiceType())) {
            content3.setText(person ? invoiceModel.getUserName() : invoiceModel.getCompanyName());
            content4.setText(person ? invoiceModel.getReciver() : invoiceModel.getCompanyNum());
            content5.setText(invoiceModel.getMobile());
            content7.setText(person ? invoiceModel.getLocation() : invoiceModel.getCompanyAddress());
            if (type == 2) content8.setText(invoiceModel.getCompanyPhone());
            if (person && !TextUtils.isEmpty(invoiceModel.getProvince()))
                bindAddress(invoiceModel.getProvince(), invoiceModel.getCity(), invoiceModel.getArea());
        }
    }

    private void gotoEnterpriseConfirm() {
        String companyName = content3.getText().toString();
        String companyTaxNum = content4.getText().toString();
        String companyAddress = content7.getText().toString();
        String companyPhone = content8.getText().toString();
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyTaxNum)
                || (receiptType == 2 && (TextUtils.isEmpty(companyAddress) || TextUtils.isEmpty(companyPhone)))) {
            Utils.showToast("请完善公司信息");
            return;
        }
        Intent intent = new Intent(this, EnterpriseReceiptConfirmActivity.class);
        if (receiptType == 2) {
            intent.putExtra("companyAddress", companyAddress);
            intent.putExtra("companyPhone", companyPhone);
        }
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyTaxNum", companyTaxNum);
        intent.putParcelableArrayListExtra("extraList", invoiceList);
        intent.putExtra(EnterpriseReceiptConfirmActivity.EXTRA_TYPE, receiptType);
        intent.putExtra(EnterpriseReceiptConfirmActivity.EXTRA_DETAIL, invoiceModel != null ? invoiceModel : new Gson().fromJson("{}", InvoiceModel.class));
        startActivity(intent);
    }

    private void sendApplyReceiptRequest() {
        String userName = content3.getText().toString();
        String receiver = content4.getText().toString();
        String mobile = content5.getText().toString();
        String location = content7.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(receiver) || TextUtils.isEmpty(mobile)) {
            Utils.showToast("请完善个人信息");
        } else if (mobile.length() != 11 || !mobile.startsWith("1")) {
            Utils.showToast("手机号码输入错误");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(location)) {
            Utils.showToast("请完善地址信息");
        } else {
            RequestParams rp = new RequestParams();
            rp.put("batchOrderNums", buildOrderNums());
            rp.put("type", TYPE_CODES[0]);
            rp.put("userName", userName);
            rp.put("applyMoney", Utils.formatMoney(totalApplyMoney));
            rp.put("reciver", receiver);
            rp.put("mobile", mobile);
            rp.put("address", mProvince + ";" + mCity + ";" + mArea);
            rp.put("location", location);
            rp.put("invoiceContent", content8.getText().toString());
            rp.put("totalRefundMoney", Utils.formatMoney(totalRefundMoney));
            rp.put("totalMoney", Utils.formatMoney(totalMoney));
            ReceiptDialog dialog = new ReceiptDialog(this);
            dialog.setConfirmListener(v -> {
                startProgressDialog();
                HttpRequestManager.sendRequestTask("app/invoice/upload", rp, 1, this);
            });
            dialog.show();
        }
    }

    private String buildOrderNums() {
        StringBuilder sb = new StringBuilder();
        for (InvoiceEntity entity : invoiceList) {
            if (sb.length() > 0) sb.append(",");
            sb.append(entity.getPurchaseBatchOrderNum());
        }
        return sb.toString();
    }

    private void bindAddress(String province, String city, String area) {
        mProvince = province;
        mCity = city;
        mArea = area;
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            Utils.showToast(R.string.error_address_pick);
        } else {
            ((TextView) findViewById(R.id.address_textview)).setText(province + city + area);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            bindAddress(data.getStringExtra("province"), data.getStringExtra("city"), data.getStringExtra("area"));
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else if (tag == 1) {
            startActivity(new Intent(this, ReceiptListActivity.class));
            finish();
        } else {
            JSONObject vo = data.getJsonResult().optJSONObject("model");
            vo = vo == null ? null : vo.optJSONObject("invoiceResponseVo");
            if (vo != null) {
                invoiceModel = new Gson().fromJson(vo.toString(), InvoiceModel.class);
                int type = java.util.Arrays.asList(TYPE_CODES).indexOf(invoiceModel.getInvoiceType());
                switchReceiptType(Math.max(type, 0));
            }
        }
    }
}
