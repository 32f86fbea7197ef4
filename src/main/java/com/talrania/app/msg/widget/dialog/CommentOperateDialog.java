/*
 * Bottom action sheet for a single comment, offering reply, delete-or-report, and cancel. updateUI
 * must run before the sheet is used: it checks whether the comment belongs to the current user and
 * attaches the click listeners. Each of the two overloads takes a different comment type. The
 * CircleCommentVo overload deletes through HttpCall and reports success to OnDeleteListener. The
 * other overload hands deletion to NoteDetailActivity. Reply and report always go to the host
 * activity, so it must be a NoteDetailActivity.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrania.app.R;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.NoteDetailActivity;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.bean.ImCircleCommentVOListDTO;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.util.rxbus.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentOperateDialog extends Dialog {
    private Activity mContext;
    private View rootView;
    private TextView tv_cancel;
    private TextView tv_reply;
    private TextView tv_accusation;
    private View line1;
    private OnDeleteListener onDeleteListener;
    /**
     * Set by updateUI and read again when the delete-or-report view is tapped.
     */
    private boolean isMyAccount;

    public CommentOperateDialog(@NonNull Context context) {
        super(context);
        mContext = (Activity) context;
        initViews();
    }

    @Override
    public void show() {
        // The window is styled after super.show() so the width, gravity, background and animation
        // apply to the live window.
        super.show();
        //重新设置弹框的宽和高
        setFullScreenWidth();
    }

    public void setFullScreenWidth() {
        Window window = getWindow();
        // 去掉对话框默认 Padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置属性
        window.setAttributes(lp);
        // 设置对话框在底部
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.bg_white_r8_top);
        // 设置对话框动画
        window.setWindowAnimations(R.style.take_photo_anim);
    }

    public void updateUI(CircleCommentVo.ImCircleCommentVOListDTO bean) {
        // For the user's own comment the second action becomes a red delete; for anyone else's it
        // becomes report.
        isMyAccount = UserInfoManager.getInstance().isMyAccount(bean.getAccountId());
        if (isMyAccount) {
            tv_accusation.setText("删除");
            tv_accusation.setTextColor(mContext.getResources().getColor(R.color.red1));
        } else {
            tv_accusation.setText("举报");
            tv_accusation.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                NoteDetailActivity activity = (NoteDetailActivity) mContext;
                // A level-1 comment is its own parent, so its id is passed twice; for a level-2
                // reply B under A, the call is showSendComment(account, B, A).
                if (bean.getCommentLevel() == 1) {
                    activity.showSendComment(bean.getAccountId(), bean.getCommentId(), bean.getCommentId());
                } else {
                    activity.showSendComment(bean.getAccountId(), bean.getCommentId(), bean.getParentCommentId());
                }
            }
        });
        tv_accusation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing does not clear onDeleteListener, so the later network result still
                // reaches it.
                dismiss();
                NoteDetailActivity activity = (NoteDetailActivity) mContext;
                if (isMyAccount) {
                    delComment(bean);
                } else {
                    activity.showDialog("举报", bean.getAccountId(), bean.getCommentId(), "3");
                }
            }
        });
    }

    private void delComment(CircleCommentVo.ImCircleCommentVOListDTO bean) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        // With no HttpCall instance the delete is silently skipped.
        if (httpCall != null) {
            Observer listener = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    XLog.i("sss", "xxxx");
                    // Only a true result shows the toast and notifies the listener; false or an
                    // error is only logged and leaves the caller's list unchanged.
                    if (aBoolean) {
                        XUtils.showSuccessToast("删除成功");
                        if (onDeleteListener != null) {
                            onDeleteListener.onDelete(bean);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                }
            };
            httpCall.delComment(bean.getCommentId(), listener);
        }
    }

    /**
     * Unlike the other overload, reply always uses the comment's parentCommentId, whatever its
     * level, and delete goes through the activity without calling onDeleteListener.
     */
    public void updateUI(ImCircleCommentVOListDTO bean) {
        isMyAccount = UserInfoManager.getInstance().isMyAccount(bean.getAccountId());
        if (isMyAccount) {
            tv_accusation.setText("删除");
            tv_accusation.setTextColor(mContext.getResources().getColor(R.color.red1));
        } else {
            tv_accusation.setText("举报");
            tv_accusation.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((NoteDetailActivity) mContext).showSendComment(bean.getAccountId(), bean.getCommentId(), bean.getParentCommentId());
            }
        });
        tv_accusation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                NoteDetailActivity activity = (NoteDetailActivity) mContext;
                if (isMyAccount) {
                    activity.delComment(bean.getCommentId());
                } else {
                    activity.showDialog("举报", bean.getAccountId(), bean.getCommentId(), "3");
                }
            }
        });
    }

    private void initViews() {
        if (rootView==null)
        {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_operate, null);
        }
        line1 = (View) rootView.findViewById(R.id.line1);
        tv_reply = (TextView) rootView.findViewById(R.id.tv_reply);
        tv_accusation = (TextView) rootView.findViewById(R.id.tv_accusation);
        // The cancel view is looked up with an id from the xpopupext library's R class, so the
        // inflated layout must contain a view with that id.
        tv_cancel = (TextView) rootView.findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(rootView);
    }

    /**
     * Read only when a delete from the CircleCommentVo overload succeeds, so setting it after
     * show() still works.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(CircleCommentVo.ImCircleCommentVOListDTO bean);
    }
}
