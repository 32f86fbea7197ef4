/*
 * Binds one sample-application record per row. The pair statusEnum and status picks the action
 * button, the hint texts and whether the tracking link shows. The awaiting-receipt test (PASS with
 * UNRECEIVED) is repeated for the layout, the click handling, the hint text and the link
 * visibility, so these checks must change together. Confirming receipt goes to the server through
 * confirmShouhuo. The context from setContext is used for every resource, image load and activity
 * start, so it must be set before any row is bound.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.SampleApplyModel;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class SampleApplyAdapter extends BaseQuickAdapter<SampleApplyModel,BaseViewHolder> {

    private Context context;
    public Context getContext() {
        return context;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public SampleApplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SampleApplyModel item) {
        final String logisticsId = item.getLogisticsId();
        final TextView button = helper.getView(R.id.button);
        final TextView wuliu = helper.getView(R.id.wuliu);
        wuliu.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WxLogisticsTrackActivity.class);
            intent.putExtra("logisticsCompanyName", item.getLogisticsCompany());
            intent.putExtra("logisticsIds", logisticsId);
            context.startActivity(intent);
        });
        button.setOnClickListener(v -> {
            // Mirrors the layout test below: in the awaiting-receipt state the button confirms
            // receipt, and in any other state it opens the item's feedback URL in WebViewActivity.
            if (StringUtils.equals(item.getStatusEnum(),"PASS")&&StringUtils.equals(item.getStatus(),"UNRECEIVED")) {
                confirmShouhuo(item.getPurchaseSubOrderNum());
            }else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url",item.getFeedbackUrl());
                intent.putExtra("name","试用反馈");
                context.startActivity(intent);
            }
        });
        // Reset because a recycled row may still show the label from its previous item, and only
        // two of the branches below set it again.
        helper.setText(R.id.done,"");
        // Checked in order: PASS with UNRECEIVED gets the outlined confirm button, and PASS with
        // RECEIVED gets the filled feedback button. PASS with any other status shows the
        // waiting-for-shipment label and hides the bottom bar. Every other statusEnum also hides
        // it and is labelled only when it is FINISH.
        if (StringUtils.equals(item.getStatusEnum(),"PASS")&&StringUtils.equals(item.getStatus(),"UNRECEIVED")){
            button.setBackground(context.getDrawable(R.drawable.red_border_shape_r4));
            button.setText("确认收货");
            button.setTextColor(context.getResources().getColor(R.color.text_c0));
            helper.setVisible(R.id.bottomView,true).setVisible(R.id.wuliu,true);
        }else if(StringUtils.equals(item.getStatusEnum(),"PASS")&&StringUtils.equals(item.getStatus(),"RECEIVED")){
            button.setBackground(context.getDrawable(R.drawable.red_conner_r4));
            button.setText("填写反馈");
            button.setTextColor(context.getResources().getColor(R.color.white));
            helper.setVisible(R.id.bottomView,true).setVisible(R.id.wuliu,true);
        }else if(StringUtils.equals(item.getStatusEnum(),"PASS")&& !StringUtils.equals(item.getStatus(),"RECEIVED")
            &&!StringUtils.equals(item.getStatus(),"UNRECEIVED")){
            helper.setText(R.id.done,"等待发货");
            helper.getView(R.id.bottomView).setVisibility(View.GONE);
            helper.getView(R.id.wuliu).setVisibility(View.GONE);
        }else {
            if (StringUtils.equals(item.getStatusEnum(),"FINISH")){
                helper.setText(R.id.done,"填写完成");
            }
            helper.getView(R.id.bottomView).setVisibility(View.GONE);
            helper.getView(R.id.wuliu).setVisibility(View.GONE);
        }
        ImageView image = helper.getView(R.id.item_good_image);
        ImageView image_flag = helper.getView(R.id.image_flag);
        // The badge image name is built from statusEnum, so each status value maps to its own
        // image file.
        String flag = "https://img.cdn.example/images/b2b/2019/sample-status-"+item.getStatusEnum()+".png";
        GlideUtil.setImage(context, flag, image_flag);
        // Clearing the image instead of skipping the load keeps a recycled row from showing the
        // previous item's picture.
        if (StringUtils.isEmpty(item.getPicUrl())){
            image.setImageBitmap(null);
        }else {
            GlideUtil.setImage(context,item.getPicUrl(),image);
        }
        // For order_text, WAIT shows the review-time estimate. Otherwise a batch order number such
        // as B1 is shown, unless it is empty or statusEnum is NOT_PASS, which gives an empty text.
        // The date line appears only when receivedTime is set.
        helper.setText(R.id.title,item.getName())
                .setText(R.id.order_text, StringUtils.equals(item.getStatusEnum(),"WAIT")?"预计1-3个工作日内完成审核":(!StringUtils.isEmpty(item.getPurchaseBatchOrderNum())&&!StringUtils.equals(item.getStatusEnum(),"NOT_PASS")?item.getPurchaseBatchOrderNum():""))
                .setText(R.id.date,StringUtils.isEmpty(item.getReceivedTime())?"":"确认收货时间:"+item.getReceivedTime())
                .setText(R.id.hint,StringUtils.equals(item.getStatusEnum(),"PASS")&&StringUtils.equals(item.getStatus(),"UNRECEIVED")?"确认收货后即可填写反馈":"请尽量在2周内填写反馈，超出将影响下次申领");
        // Runs last and overrides the branches above, so the tracking link is hidden again for
        // PASS with RECEIVED and shows only while receipt is awaited.
        if (StringUtils.equals(item.getStatusEnum(),"PASS")&&StringUtils.equals(item.getStatus(),"UNRECEIVED")){
            wuliu.setVisibility(View.VISIBLE);
        }else {
            wuliu.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the sub-order number as "id" with request code 4, which the callback ignores. An error
     * toasts the server's message. Success toasts a fixed string and posts an ApplyListNotify
     * MessageEvent on the default EventBus, so any refresh is left to its subscribers.
     */
    private void confirmShouhuo(String purchaseOrderNum) {
        RequestParams params = new RequestParams();
        params.put("id", purchaseOrderNum);
        HttpRequestManager.sendRequestTask("app/purchase/order/receive", params, 4, new IRequestCallback() {

            @Override
            public void callback(ResponseData data, int requestCode) {
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.order_confirm_shouhou_success);
                    EventBus.getDefault().post(new MessageEvent("ApplyListNotify"));
                }
            }
        });
    }
}
