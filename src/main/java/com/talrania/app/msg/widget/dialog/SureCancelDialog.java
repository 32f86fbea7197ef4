/*
 * A centred confirm dialog with a title, a message and two buttons, built from one layout in the
 * constructor. Each setter writes straight to its view. The dialog adds no dismiss behaviour, so
 * the click listeners passed in decide what a tap does. show() fixes the width at 300 dp and
 * clears the window background.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.msg.util.XUtils;

public class SureCancelDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_content, tv_reject, tv_accept;

    private View rootView;  //布局

    private Context mContext;


    public SureCancelDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        getWindow().setGravity(Gravity.CENTER);
        initViews();

    }


    private void initViews() {
        if (rootView == null)
            //引入窗口配置文件
            rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_sure_cancel, null);
        // This id comes from another package's R class, so the title is found only if the layout
        // uses that id name.
        tv_title = rootView.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_content = rootView.findViewById(R.id.tv_content);
        tv_reject = rootView.findViewById(R.id.tv_reject);
        tv_accept = rootView.findViewById(R.id.tv_accept);


        //设置文件布局
        setContentView(rootView);

    }

    public void show() {
        super.show();
        //宽度设为300dp对应的像素值
        getWindow().getAttributes().width = XUtils.dp2px(300f);
        getWindow().setAttributes(getWindow().getAttributes());
        //透明背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * This is an overload of Dialog.setTitle, not an override: String arguments land here and set
     * the layout's title TextView, not the window title.
     */
    public void setTitle(String title) {
        this.tv_title.setText(title);
    }


    public void setTv_accept(String msg) {
        tv_accept.setText(msg);
    }

    public void setTv_reject(String msg) {
        tv_reject.setText(msg);
    }

    public void setContent(String msg) {
        tv_content.setText(msg);
    }

    public void setRejectListener(View.OnClickListener onClickListener) {
        tv_reject.setOnClickListener(onClickListener);
    }

    public void setAcceptListener(View.OnClickListener onClickListener) {
        tv_accept.setOnClickListener(onClickListener);
    }


    public TextView getTv_content() {
        return tv_content;
    }

    public  TextView getTv_title() {
        return tv_title;
    }
}
