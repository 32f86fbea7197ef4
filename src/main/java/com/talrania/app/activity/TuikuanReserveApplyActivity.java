/*
 * Loads one reserve order by the order number passed in the intent, then lets the user pick a
 * reason, write a description and attach uploaded photos before submitting a refund request for
 * its sub-orders. Three requests go through HttpRequestManager with tags 0 (load the order), 1
 * (upload a photo) and 2 (submit), and callback dispatches every answer on that tag. The OrderType
 * from the intent picks between two sets of endpoints and adds one extra reason to the picker.
 * Each picked photo is uploaded on its own and then bound into PhotoUploadView with its returned
 * URL, and doSubmit reads that list back.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.OrderType;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.util.WheelViewDialog;
import com.talrania.app.widget.OrderItemView;
import com.talrania.app.widget.OrderSkuItemView;
import com.talrania.app.widget.PhotoUploadView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class TuikuanReserveApplyActivity extends BaseActivity implements PhotoUploadView.OnPhotoUploadListener, View.OnClickListener {

    private OrderItemView mOrderItemView;
    private PhotoUploadView mPhotoUploadView;
    private EditText mReasonDescription;
    private TextView mApplyReason;
    /**
     * Local path of the photo most recently sent for upload; the tag-1 answer only carries the
     * remote URL, and bindPhoto needs both.
     */
    private String mPhotoFile;
    /**
     * PLATFORM_TUIKUAN_RESERVE_APPLY switches both the load and the submit endpoint and adds a
     * fifth reason to the picker; any other value uses the plain endpoints.
     */
    private OrderType mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_apply);
        mOrderItemView = (OrderItemView) findViewById(R.id.order_item);
        mPhotoUploadView = (PhotoUploadView) findViewById(R.id.photo_upload);
        mPhotoUploadView.setPhotoUploadListener(this);
        mReasonDescription = (EditText) findViewById(R.id.reason_description);
        mApplyReason = (TextView) findViewById(R.id.apply_reason);
        mApplyReason.setOnClickListener(this);
        findViewById(R.id.action_submit).setOnClickListener(this);
        String orderNum = getIntent().getStringExtra("orderNum");
        mType = (OrderType) getIntent().getSerializableExtra("user_type");
        // Without a "user_type" extra the screen behaves as TUIKUAN_RESERVE_APPLY.
        if(mType==null){
            mType = OrderType.TUIKUAN_RESERVE_APPLY;
        }
        // A null or empty order number closes the screen before any request is sent.
        if(TextUtils.isEmpty(orderNum)){
            Utils.showToast(R.string.error_ordernum_empty);
            finish();
        }else{
            startProgressDialog();
            RequestParams rp = new RequestParams();
            rp.put("orderNum",orderNum);
            String url =(mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY)? "app/platform/purchase/reserveOrder/refund" : "app/purchase/reserveOrder/refundApply";
            // Tag 0. The answer either binds the order or closes the screen, so the form only
            // works once this returns.
            HttpRequestManager.sendRequestTask(url, rp, 0, this);
        }
    }

    @Override
    public void photoPick() {
        Intent intent = new Intent(this,PhotoPickActivity.class);
        intent.putExtra("isCropImage",true);
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with code 1000 starts an upload, a cancel does nothing, and any other result
        // code shows a failure toast.
        switch (resultCode){
            case RESULT_OK:
                if(requestCode==1000){
                    // The picker returns the image as a File under "imageResult".
                    File photo = (File) data.getSerializableExtra("imageResult");
                    mPhotoFile=photo.getPath();
                    startProgressDialog();
                    try {
                        RequestParams rp = new RequestParams();
                        // Putting a File into RequestParams throws FileNotFoundException when the
                        // file is absent, so the catch stops the dialog because no callback will
                        // come.
                        rp.put("Filedata",photo);
                        // Tag 1. The answer pairs mPhotoFile with the uploaded URL.
                        HttpRequestManager.sendRequestTask("uploadPic/picYunUpload",rp,1,this);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        stopProgressDialog();
                    }
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
                Utils.showToast(R.string.get_data_failed);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.action_submit){
            doSubmit();
        }else if(v.getId()==R.id.apply_reason){
            // The list is rebuilt on every tap and the wheel starts at index 0. The chosen text is
            // written into mApplyReason, which doSubmit reads back as the reason sent to the
            // server.
            ArrayList<String> wheelData = new ArrayList<>();
            wheelData.add("退货退款");
            wheelData.add("缺货退款");
            wheelData.add("退差价");
            wheelData.add("退运费");
            if(mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY){
                wheelData.add("退定金");
            }
            WheelViewDialog dialog = new WheelViewDialog(this,"申请理由", wheelData,0);
            dialog.setOnSelectListener(new WheelViewDialog.OnSelectListener() {
                @Override
                public void select(int position, String text) {
                    mApplyReason.setText(text);
                }
            });
            dialog.show();
        }
    }

    /**
     * Checks run in a fixed order: at least one sub-order id, a reason that is neither empty nor
     * the placeholder "请选择", a non-empty description, at least one photo, and an apply money for
     * every SKU. The first check that fails shows a toast and returns without sending anything.
     */
    private void doSubmit(){
        String orderIds = getChildOrderIds();
        if(TextUtils.isEmpty(orderIds)){
            Utils.showToast(getString(R.string.error_child_order_noenough,1));
            return;
        }
        String reason = mApplyReason.getText().toString();
        if(TextUtils.isEmpty(reason) || TextUtils.equals("请选择",reason)){
            Utils.showToast(R.string.error_apply_reason_empty);
            return;
        }
        String describe = mReasonDescription.getText().toString();
        if(TextUtils.isEmpty(describe)){
            Utils.showToast(R.string.error_reason_description_empty);
            return;
        }
        List<String> photoList = mPhotoUploadView.getPhotoList();
        if(photoList==null || photoList.size()==0){
            Utils.showToast(getString(R.string.error_upload_photo_noenough,1));
            return;
        }
        String applyMoney = getChildApplyMoney();
        // Null means getChildApplyMoney has already shown its own toast.
        if(applyMoney==null){
            return;
        }
        startProgressDialog();
        RequestParams rp = new RequestParams();
        // Photo entries are joined with ';', the same separator used for orderIds.
        rp.put("picFiles", getPhotoFiles(photoList));
        rp.put("orderIds",orderIds);
        rp.put("reason", reason);
        rp.put("describe",describe);
        rp.put("applyMoney", applyMoney);
        String url = (mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY)? "app/platform/purchase/order/refund/upload" : "app/purchase/order/refund/upload";
        // Tag 2. On success the callback sets RESULT_OK and closes the screen.
        HttpRequestManager.sendRequestTask(url,rp,2,this);
    }

    /**
     * Joins each SKU view's reserve sub-order number with ';'. Two items "A" and "B" give "A;B",
     * and no items give "", which doSubmit rejects.
     */
    private String getChildOrderIds(){
        List<OrderSkuItemView> skuItemViews = mOrderItemView.getSkuItemViews();
        StringBuffer orderIds = new StringBuffer();
        int index=0;
        for(OrderSkuItemView skuItemView : skuItemViews){
            if(index>0){
                orderIds.append(";");
            }
            orderIds.append(skuItemView.getOrderSkuData().getReserveSubOrderNum());
            index++;
        }
        return orderIds.toString();
    }
    /**
     * Builds a JSON array holding one getApplyMoney object per SKU view. At the first view whose
     * canApplyMoney is false it shows a toast and returns null, so a partial array is never sent.
     * No views give "[]".
     */
    private String getChildApplyMoney(){
        BaseJSONArray array = new BaseJSONArray();
        List<OrderSkuItemView> skuItemViews = mOrderItemView.getSkuItemViews();
        for(OrderSkuItemView skuItemView : skuItemViews){
            if(!skuItemView.canApplyMoney()){
                Utils.showToast(R.string.error_shouhou_apply_money);
                return null;
            }else{
                BaseJSONObject object = skuItemView.getApplyMoney();
                array.put(object);
            }
        }
        return array.toString();
    }

    /**
     * Joins the photo entries with ';'. For ["p1","p2"] the loop appends "p1", then ";p2", giving
     * "p1;p2".
     */
    private String getPhotoFiles(List<String> photoList){
        StringBuffer photoFiles = new StringBuffer();
        int index=0;
        for(String photoFile : photoList){
            if(index>0){
                photoFiles.append(";");
            }
            photoFiles.append(photoFile);
            index++;
        }
        return photoFiles.toString();
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // Answers that arrive while the screen is finishing are dropped.
        if(this!=null && !isFinishing()){
            super.callback(responseData, tag);
            switch (tag){
                case 0:
                    // If the order fails to load the screen closes, since there is nothing to
                    // refund.
                    if(responseData.isErrorCaught()){
                        Utils.showToast(responseData.getErrorMessage());
                        finish();
                    }else{
                        bindTuiKuanData(responseData.getJsonResult());
                    }
                    break;
                case 1:
                    if(responseData.isErrorCaught()){
                        Utils.showToast(responseData.getErrorMessage());
                    }else{
                        // The upload answer carries the remote photo URL in "model".
                        String photoUrl = responseData.getJsonResult().optString("model");
                        mPhotoUploadView.bindPhoto(mPhotoFile,photoUrl);
                    }
                    break;
                case 2:
                    if(responseData.isErrorCaught()){
                        Utils.showToast(responseData.getErrorMessage());
                    }else{
                        Utils.showToast(R.string.refund_upload_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        }
    }
    /**
     * Accepts only a response whose "orders" has exactly one order with exactly one SKU; any other
     * shape shows an error and closes. The order's purchase number and pay price are then replaced
     * with that SKU's reserve sub-order number and pay price before binding, so the view shows the
     * sub-order's figures.
     */
    private void bindTuiKuanData(BaseJSONObject object){
        BaseJSONArray orders = object.optBaseJSONObject("model").optBaseJSONArray("orders");
        if(orders!=null && orders.length()==1){
            OrderGoodData orderGoodData = new OrderGoodData(orders.getJSONObject(0));
            if(orderGoodData.getSkus()!=null && orderGoodData.getSkus().size()==1){
                OrderSkuData sku = orderGoodData.getSkus().get(0);
                orderGoodData.setPurchaseOrderNum(sku.getReserveSubOrderNum());
                orderGoodData.setPayPrice(sku.getPayPrice());
                mOrderItemView.bindOrderData(orderGoodData,mType);
            }else{
                Utils.showToast(R.string.error_response);
                finish();
            }
        }else{
            Utils.showToast(R.string.error_response);
            finish();
        }
    }
}
