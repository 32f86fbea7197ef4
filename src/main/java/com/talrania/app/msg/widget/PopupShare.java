/*
 * Shows a bottom popup that sends either a mini-program card (when a ShareBean is given) or a
 * bitmap as an image message to a WeChat chat. Both constructors end in the bitmap one. It
 * inflates the layout, wires cancel to dismiss, and wires the WeChat button to shareToWeChat and
 * then dismiss. show dims the activity and sets a dismiss listener that restores it, so however
 * the popup closes, the dimming is undone.
 */
package com.talrania.app.msg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrania.app.R;
import com.talrania.app.constants.OAuthConstants;
import com.talrania.app.msg.bean.ShareBean;
import com.talrania.app.msg.util.XUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom popup that shares a group, an event (ShareBean: a WeChat mini-program card) or a picture (a QR code
 * bitmap) to a WeChat chat. The window behind is dimmed while it shows.
 */
public class PopupShare extends PopupWindow {

    private final Context context;
    private ShareBean bean;
    private Bitmap bitmap;

    /**
     * With a bean, the bitmap comes from the bean, and the bean is stored only after the delegated
     * constructor returns; the click handlers read it at tap time, so they still see it. A null
     * bean leaves both fields null, and the share falls back to an image of the launcher icon.
     */
    public PopupShare(Context context, ShareBean bean) {
        this(context, bean == null ? null : bean.getBitmap());
        this.bean = bean;
    }

    public PopupShare(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_popup, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.share_wechat).setOnClickListener(v -> {
            shareToWeChat();
            dismiss();
        });
    }

    /** Shows at the bottom of the anchor's window and dims the activity until dismissed. */
    public void show(View anchor, Activity activity) {
        // The listener is set again on each show and tied to the activity passed this time, so the
        // alpha is restored on that same activity.
        XUtils.changeWindowAlpha(0.7f, activity);
        setOnDismissListener(() -> XUtils.changeWindowAlpha(1f, activity));
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void shareToWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, OAuthConstants.WX_SHARE_APPID, true);
        api.registerApp(OAuthConstants.WX_SHARE_APPID);
        // When WeChat is missing only a toast appears, and the click handler still dismisses the
        // popup.
        if (!api.isWXAppInstalled()) {
            XUtils.showFailureToast(R.string.wx_not_installed);
            return;
        }
        // Without a bitmap, the launcher icon serves as the thumbnail and, on the image path, as
        // the shared picture.
        Bitmap thumb = bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        WXMediaMessage msg;
        if (bean != null) {
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = "https://www.shop.example";
            program.miniprogramType = 0;
            program.userName = "YOUR_MINI_PROGRAM_ID";
            program.path = bean.getShareUrl();
            msg = new WXMediaMessage(program);
            msg.title = bean.getTitle();
        } else {
            msg = new WXMediaMessage(new WXImageObject(thumb));
        }
        // The thumbnail is a filtered 120 by 120 copy of thumb, whatever the source's aspect
        // ratio.
        msg.thumbData = XUtils.bmpToByteArray(Bitmap.createScaledBitmap(thumb, 120, 120, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The target is a single chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
