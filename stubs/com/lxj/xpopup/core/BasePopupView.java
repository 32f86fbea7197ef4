// Stand-in for XPopup (com.lxj.xpopup): BasePopupView, a full-screen overlay shown in its own Dialog. On the first
// show() it inflates the subclass's layout (getInnerLayoutId / getImplLayoutId), runs onCreate(), then places the
// content (centre, bottom or by the anchor view); a touch outside the content or Back dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's whole layout, for popups that extend this class directly. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The layout shown inside the popup's container (centre, bottom, attach popups). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    /** The view holding the subclass's layout. */
    public View getPopupImplView() {
        return implView;
    }

    /** Builds the content view; subclasses without a layout file build theirs in code. */
    protected View createContent() {
        int layout = getInnerLayoutId() != 0 ? getInnerLayoutId() : getImplLayoutId();
        return LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    int backgroundColor() {
        return 0x80000000;
    }

    private void create() {
        implView = createContent();
        int width = getMaxWidth() > 0 ? getMaxWidth() : contentWidth();
        LayoutParams lp = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity());
        addView(implView, lp);
        setBackgroundColor(backgroundColor());
        created = true;
        onCreate();
        if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
    }

    public BasePopupView show() {
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return this;
        if (!created) create();
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(d -> onDismissed());
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onShown();
            if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        }
        return this;
    }

    /** Called after the dialog shows; attach popups place themselves here. */
    void onShown() {
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void onDismissed() {
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMaxHeight();
        if (implView != null && maxHeight > 0 && implView.getMeasuredHeight() > maxHeight) {
            implView.measure(MeasureSpec.makeMeasureSpec(implView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && implView != null) {
            Rect r = new Rect();
            implView.getHitRect(r);
            r.offset((int) implView.getTranslationX(), (int) implView.getTranslationY());
            if (!r.contains((int) event.getX(), (int) event.getY()) && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }
}
