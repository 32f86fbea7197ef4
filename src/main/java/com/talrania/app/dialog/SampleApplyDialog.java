/*
 * Tells the user whether they can apply for samples, based on a SampleApplyConditionModel.
 * setModel must be called before the dialog is first shown, because onCreate reads the model's
 * feedback and shoptype flags without a null check. Those two flags decide whether the first text
 * and button are shown and which text appears. The button opens SampleApplyListActivity, and the
 * second text and button are always hidden.
 */
package com.talrania.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrania.app.R;
import com.talrania.app.bean.SampleApplyConditionModel;
import com.talrania.app.home.my.serv.SampleApplyListActivity;

public class SampleApplyDialog extends AlertDialog {

    private Context context;
    private TextView textView1,botton1,textView2,botton2;
    private SampleApplyConditionModel model;
    /**
     * Held for callers through its getter and setter.
     */
    private String sampleId;

    public void setModel(SampleApplyConditionModel model) {
        this.model = model;
    }

    public SampleApplyDialog(Context context){
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sample_apply,null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_apply);
        initView();
        findViewById(R.id.cancel).setOnClickListener(v->{
            dismiss();
        });
        // Opens the list without dismissing, so the dialog is still there when the user comes
        // back.
        botton1.setOnClickListener(v->{
            Intent intent = new Intent(context, SampleApplyListActivity.class);
            context.startActivity(intent);
        });

        // Text is hidden only when feedback and shoptype are both true; the button shows only when
        // feedback is false and shoptype is true. For example, feedback=false and shoptype=true
        // shows the questionnaire prompt with the button, while shoptype=false shows the
        // ineligibility text without it.
        textView1.setVisibility(model.getFeedback()&&model.getShoptype()?View.GONE:View.VISIBLE);
        botton1.setVisibility(model.getFeedback()||!model.getShoptype()?View.GONE:View.VISIBLE);
        textView2.setVisibility(View.GONE);
        botton2.setVisibility(View.GONE);
        // The text depends only on shoptype; when both flags are true it is set but hidden.
        textView1.setText(model.getShoptype()?"填写已收货的样品反馈问卷":"您的经营类型不符合申请条件");
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    private void initView() {
        textView1 = findViewById(R.id.textView1);
        botton1 = findViewById(R.id.botton1);
        textView2 = findViewById(R.id.textView2);
        botton2 = findViewById(R.id.botton2);

    }

}
