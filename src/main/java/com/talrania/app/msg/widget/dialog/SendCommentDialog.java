/*
 * A comment-entry dialog that docks full-width at the bottom of the screen and hands its input box
 * to a caller-supplied callback when send is tapped. The constructor inflates the layout, wires
 * the send button and gets the input method manager, so the setters work right after construction.
 * Each show() call styles the window, focuses the input box and, 200 ms later, toggles the soft
 * keyboard from a timer thread.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;

import java.util.Timer;
import java.util.TimerTask;

public class SendCommentDialog extends Dialog {
    private Context mContext;
    private View rootView;  //布局

    private EditText et_content;
    private TextView tv_send;
    private InputMethodManager imm;

    private SendDisCallBack sendDisCallBack;

    public SendCommentDialog(Context context) {
        super(context);
        // The cast means a Context that is not an Activity throws ClassCastException here, before
        // any view is built.
        this.mContext = (Activity) context;
        initView();

    }


    @Override
    public void show() {
        super.show();

        // Window sizing, gravity, background and animation are applied after super.show(), on
        // every show() call.
        setFullScreenWidth();
        et_content.requestFocus();

        //开启一个定时器，来处理弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                // Cancelling the Timer right after lets its background thread end once this single
                // run is done.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 200);
    }


    public void setFullScreenWidth() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);   //应用设置
        window.setGravity(Gravity.BOTTOM);//设置显示在底部
        window.setBackgroundDrawableResource(R.drawable.bg_white_r8_top);//设置圆角 以及与背景分离
        window.setWindowAnimations(R.style.take_photo_anim);	 // 设置动画
    }


    private void initView() {
        if (rootView == null) {
            //引入窗口配置文件
            rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_comment, null);
        }

        tv_send = rootView.findViewById(R.id.tv_send);
        et_content = rootView.findViewById(R.id.et_content);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setSendDisCallBack is called. The callback gets the
                // EditText itself, so it can read or clear the text.
                if (sendDisCallBack!=null){
                    sendDisCallBack.sendDiscuss(et_content);
                }

            }
        });


        //设置文件布局
        setContentView(rootView);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    public void setSendDisCallBack(SendDisCallBack sendDisCallBack) {
        this.sendDisCallBack = sendDisCallBack;
    }

    public void setContentHint(String str) {
        // Safe to call any time after construction, because the constructor has already bound
        // et_content.
        this.et_content.setHint(str);
    }


    public interface SendDisCallBack {
        void sendDiscuss(EditText editText);
    }
}
