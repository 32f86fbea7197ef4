/*
 * Update prompt dialog with a title, two text areas and three buttons whose views are looked up
 * when onCreate runs initView. Until Dialog runs onCreate on show or create, those view fields are
 * null, so the setters and set*Listener methods should be called after that. The set*Listener
 * methods attach caller listeners straight to the buttons, and ICallback receives update() from
 * the confirm branch of onClick.
 */
package com.talrania.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talrania.app.R;

/**
 * 自定义更新dialog
 */
public class UpdateProgressDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when it is null the confirm branch does nothing.
     */
    private ICallback callBack;
    private TextView titleTextView, addContentTv, contentTv, jumpUpdate, doneBtn,nextUpdate;

    public UpdateProgressDialog(Context context) {
        super(context);
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature request fails once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.updateprogressdialog);
        initView();
    }

    public void setCallBack(ICallback callBack) {
        this.callBack = callBack;
    }

    private void initView() {
        titleTextView = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.content_textView);
        addContentTv = (TextView) findViewById(R.id.content_add);
        jumpUpdate = (TextView)findViewById(R.id.jump_update);
        doneBtn = (TextView)findViewById(R.id.ensure_button);
        nextUpdate = findViewById(R.id.next_update);
    }

    /**
     * Hides both the skip and the later button, leaving confirm as the only button shown.
     */
    public void cancelGone(){
        jumpUpdate.setVisibility(View.GONE);
        nextUpdate.setVisibility(View.GONE);
    }

    public void setContent(String content) {

        contentTv.setText(content);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setAddContent(String context) {
        addContentTv.setText(context);
    }


    @Override
    public void onClick(View v) {
        // Skip and later just dismiss; confirm only calls the callback and leaves the dialog open.
        switch (v.getId()) {
            case R.id.jump_update:
                dismiss();
                break;
            case R.id.ensure_button:
                if (this.callBack != null) {
                    this.callBack.update();
                }
                break;
            case R.id.next_update:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener on the button, so the caller's listener has to dismiss the
     * dialog itself if needed.
     */
    public void setNextListener(View.OnClickListener onClickListener){
        nextUpdate.setOnClickListener(onClickListener);
    }

    public void setJumpListener(View.OnClickListener onClickListener){
        jumpUpdate.setOnClickListener(onClickListener);
    }

    public void setConfirmListener(View.OnClickListener onClickListener){
        doneBtn.setOnClickListener(onClickListener);
    }

    /**
     * Implemented by callers to start the update when onClick handles confirm.
     */
    public static interface ICallback {
        public void update();
    }

}
