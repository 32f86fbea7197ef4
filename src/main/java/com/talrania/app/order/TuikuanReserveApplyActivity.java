package com.talrania.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.PhotoPickActivity;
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

/**
 * Refund application screen for a reserve order. It needs the "orderNum" extra; the optional
 * "order_type" extra picks the platform or normal endpoints. It returns RESULT_OK only after a
 * successful submit.
 */
public class TuikuanReserveApplyActivity extends BaseActivity implements PhotoUploadView.OnPhotoUploadListener, View.OnClickListener{

    private OrderItemView mOrderItemView;
    private PhotoUploadView mPhotoUploadView;
    private EditText mReasonDescription;
    private TextView mApplyReason;
    private OrderType mType;
    private String mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_apply);

        mOrderItemView = (OrderItemView)findViewById(R.id.order_item);
        mPhotoUploadView = (PhotoUploadView)findViewById(R.id.photo_upload);
        mPhotoUploadView.setPhotoUploadListener(this);
        mReasonDescription = (EditText)findViewById(R.id.reason_description);
        mApplyReason = (TextView)findViewById(R.id.apply_reason);
        mApplyReason.setOnClickListener(this);
        findViewById(R.id.pay_button).setOnClickListener(this);

        String orderNum = getIntent().getStringExtra("orderNum");
        mType = (OrderType)getIntent().getSerializableExtra("order_type");
        if(mType == null)
            mType = OrderType.TUIKUAN_RESERVE_APPLY;
        
        // With no order number there is nothing to load, so the screen closes before any request
        // is sent.
        if(TextUtils.isEmpty(orderNum)){
            Utils.showToast(R.string.error_ordernum_empty);
            finish();
            return;
        }

        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("orderNum", orderNum);

        String url = "app/purchase/reserveOrder/refundApply";
        if(mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY)
            url = "app/platform/purchase/reserveOrder/refund";

        // Request codes are 0 to load the order, 1 to upload a photo and 2 to submit; callback
        // dispatches on these values.
        HttpRequestManager.sendRequestTask(url, params, 0, this);
    }

    @Override
    public void photoPick() {
        Intent in = new Intent(this, PhotoPickActivity.class);
        in.putExtra("isCropImage", false);
        // 1000 must match the request code checked in onActivityResult.
        startActivityForResult(in, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns silently; any other non-OK result shows a failure toast.
        if(resultCode == RESULT_CANCELED)
            return;

        if(resultCode != RESULT_OK){
            Utils.showToast(R.string.get_data_failed);
            return;
        }

        if(requestCode == 1000){//从相册选择返回的时候，进行上传处理
            File imageFile = (File)data.getSerializableExtra("imageResult");
            // The local path is kept so that callback code 1 can pair it with the uploaded URL. A
            // second pick before the first upload answers overwrites it.
            mPhotoFile = imageFile.getPath();
            startProgressDialog();
            try {
                RequestParams params = new RequestParams();
                params.put("Filedata", imageFile);
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, 1, this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // No request was sent, so no callback will close the dialog.
                stopProgressDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.pay_button)//处理申请退款信息
            doSubmit();
        else if(v.getId() == R.id.apply_reason){
            ArrayList<String> reasonList = new ArrayList<String>();
            reasonList.add("退货退款");
            reasonList.add("缺货退款");
            reasonList.add("退差价");
            reasonList.add("退运费");
            // The platform flow offers one extra reason. The wheel starts at position 0.
            if(mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY)
                reasonList.add("退定金");

            WheelViewDialog wheelViewDialog = new WheelViewDialog(this, "申请理由", reasonList, 0);
            wheelViewDialog.setOnSelectListener(new WheelViewDialog.OnSelectListener() {
                @Override
                public void select(int position, String item) {
                    mApplyReason.setText(item);
                }
            });
            wheelViewDialog.show();
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: at least one sub-order,
     * a chosen reason, a non-empty description, at least one photo, and a valid amount on every
     * item. The progress dialog starts only after all of them pass.
     */
    private void doSubmit(){
        String childOrderIds = getChildOrderIds();
        if(TextUtils.isEmpty(childOrderIds)){
            Utils.showToast(getString(R.string.error_child_order_noenough, 1));
            return;
        }

        String applyReason = mApplyReason.getText().toString();
        // The label "请选择" counts the same as no reason chosen.
        if(TextUtils.isEmpty(applyReason) || TextUtils.equals("请选择", applyReason)){
            Utils.showToast(R.string.error_apply_reason_empty);
            return;
        }

        String reasonDescription = mReasonDescription.getText().toString();
        if(TextUtils.isEmpty(reasonDescription)){
            Utils.showToast(R.string.error_reason_description_empty);
            return;
        }

        List<String> photoList = mPhotoUploadView.getPhotoList();
        if(photoList == null || photoList.size() <= 0){
            Utils.showToast(getString(R.string.error_upload_photo_noenough, 1));
            return;
        }

        String childApplyMoney = getChildApplyMoney();
        if(childApplyMoney == null)
            return;

        startProgressDialog();

        RequestParams params = new RequestParams();
        params.put("picFiles", getPhotoFiles(photoList));
        params.put("orderIds", childOrderIds);
        // Maps the reason label to a numeric code. Labels that match no case, such as the
        // platform-only reason, stay 0.
        int type = 0;
        switch (applyReason){
            case "缺货退款":
                type = 2;
                break;
            case "退运费":
                type = 4;
                break;
            case "退差价":
                type = 3;
                break;
            case "退货退款":
                type = 1;
            default:
                break;
        }
        params.put("reason", ""+type);
        params.put("reason", applyReason);
        params.put("describe", reasonDescription);
        params.put("applyMoney", childApplyMoney);
        String url = "app/purchase/order/refund/upload";
        if(mType == OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY)
            url = "app/platform/purchase/order/refund/upload";

        HttpRequestManager.sendRequestTask(url, params, 2, this);
    }

    /**
     * Joins each item's reserve sub-order number with ";", e.g. "A1;B2". With no items it returns
     * "", which doSubmit rejects.
     */
    private String getChildOrderIds(){
        List<OrderSkuItemView> skuItemViewList = mOrderItemView.getSkuItemViews();
        StringBuffer result = new StringBuffer();
        int index = 0;
        for(OrderSkuItemView item : skuItemViewList){
            if(index > 0)
                result.append(";");
            OrderSkuData skuData = item.getOrderSkuData();
            result.append(skuData.getReserveSubOrderNum());
            index++;
        }
        return result.toString();
    }

    private String getChildApplyMoney(){
        BaseJSONArray array = new BaseJSONArray();
        List<OrderSkuItemView> skuItemViewList = mOrderItemView.getSkuItemViews();
        for(OrderSkuItemView item : skuItemViewList){
            // One item without a valid amount aborts the whole submit. The null return tells
            // doSubmit to stop.
            if(!item.canApplyMoney()){//没填写数量的话，现在就提示用户
                Utils.showToast(R.string.error_shouhou_apply_money);
                return null;
            }

            // Amounts are added in the same item order as the ids from getChildOrderIds.
            array.put(item.getApplyMoney());
        }

        return array.toString();
    }

    /**
     * Joins the photo entries with ";", e.g. "a.jpg;b.jpg".
     */
    private String getPhotoFiles(List<String> fileList){
        StringBuffer result = new StringBuffer();
        int index = 0;
        for(String item : fileList){
            if(index > 0)
                result.append(";");
            result.append(item);
            index++;
        }
        return result.toString();
    }

    @Override
    public void callback(ResponseData rspData, int requestCode) {
        // Responses that arrive while the screen is closing are dropped, so they don't toast or
        // bind views.
        if (isFinishing())
            return;

        super.callback(rspData, requestCode);
        switch (requestCode){
            case 0://主要是获取订单数据
                // If the order can't be loaded there is nothing to refund, so the screen closes.
                if(rspData.isErrorCaught()){
                    Utils.showToast(rspData.getErrorMessage());
                    finish();
                }else{
                    BaseJSONObject data = rspData.getJsonResult();
                    bindTuiKuanData(data);
                }
                break;
            case 2:
                if(rspData.isErrorCaught()){
                    Utils.showToast(rspData.getErrorMessage());
                }else{
                    Utils.showToast(R.string.refund_upload_success);
                    // RESULT_OK tells the caller that the refund was filed.
                    setResult(RESULT_OK);
                    finish();
                }

                break;
            case 1:
                if(rspData.isErrorCaught()){
                    Utils.showToast(rspData.getErrorMessage());
                }else{
                    BaseJSONObject data = rspData.getJsonResult();
                    String uploadPhotoUrl = data.optString("model");
                    mPhotoUploadView.bindPhoto(mPhotoFile, uploadPhotoUrl);
                }
        }
    }

    private void bindTuiKuanData(BaseJSONObject data){
        BaseJSONArray orderArray = data.optBaseJSONObject("model")
                .optBaseJSONArray("orders");
        // Only exactly one order holding exactly one SKU is accepted. Anything else shows a toast
        // and closes the screen.
        if(orderArray == null || orderArray.length() != 1){
            Utils.showToast(R.string.error_response);
            finish();
        }else{
            OrderGoodData orderGoodData = new OrderGoodData(orderArray.getJSONObject(0));
            if(orderGoodData.getSkus() == null || orderGoodData.getSkus().size() != 1){
                Utils.showToast(R.string.error_response);
                finish();
            }else{
                OrderSkuData skuData = (OrderSkuData) orderGoodData.getSkus().get(0);
                // The order view shows the sub-order's number and pay price instead of the parent
                // order's.
                orderGoodData.setPurchaseOrderNum(skuData.getReserveSubOrderNum());
                orderGoodData.setPayPrice(skuData.getPayPrice());
                mOrderItemView.bindOrderData(orderGoodData, mType);
            }
        }
    }
}
