/*
 * Popup that shares a mini-program card to a WeChat chat. The constructor inflates the layout,
 * wires the share and cancel buttons, registers the WeChat API and picks a thumbnail bitmap,
 * loading a remote image on a background thread when the bean has an image URL. A share click
 * builds the message from the bean, compresses the bitmap into thumbnail bytes on first use and
 * sends the request.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.talrania.app.R;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

/**
 * 分享到微信小程序pop
 */

public class SharePopup extends PopupWindow {

    private Context context;
    private ShareBean bean;
    //微信Api
    private IWXAPI api;
    private View view;
    /**
     * Compressed thumbnail bytes, made from bitmap on the first share at which bitmap is ready and
     * reused after that.
     */
    private byte[] bit;
    /**
     * Volatile because the loader thread writes it while share clicks read it on the main thread.
     */
    private volatile Bitmap bitmap ;

    public SharePopup(Context context, ShareBean bean) {
        super(context);
        this.bean = bean;
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.share_popup, null);
        setContentView(view);
        setHeight((int) context.getResources().getDimension(R.dimen.dp_218));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.take_photo_anim);
        view.findViewById(R.id.share_wechat).setOnClickListener((view1)-> {
            shareWXMiniProgram();
        });

        view.findViewById(R.id.cancel).setOnClickListener((v)->{ dismiss();});

        regToWx();

        // Thumbnail sources in order: the image URL loaded at 480x320, then the bean's own bitmap,
        // then the launcher icon.
        if(!StringUtils.isEmpty(bean.getmImgUrl())){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (bean.getmImgUrl() != null){
                            // Glide's submit().get() blocks until the image is loaded, which is
                            // why this runs on its own thread.
                            bitmap = Glide.with(context)
                                    .asBitmap()
                                    .load(bean.getmImgUrl())
                                    .submit(480, 320)
                                    .get();
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    // Also reached after an interrupted or failed load, and falls back to the same
                    // sources as the branches below.
                    if (bitmap == null) {
                        bitmap = bean.getBitmap() != null ? bean.getBitmap()
                                : BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                    }
                }
            }).start();

        }else if(bean.getBitmap() != null){
            bitmap = bean.getBitmap();
        }else{
            bitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
    }

    //微信注册
    private void regToWx() {
        // Created and registered at most once per popup.
        if(api == null){
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);

            //将应用的appId注册到微信
            api.registerApp("YOUR_WX_APP_ID");
        }

    }


    /**
     * 发送到微信小程序
     */
    private void shareWXMiniProgram(){
        // Shows a toast and sends nothing when WeChat is not installed.
        if(!isWxInstallOrSupported()){
            Utils.showToast(R.string.wx_not_installed);

        }else{
            //初始化一个WXMiniProgramObject，填写url
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            //小程序退出使用的链接，当小程序版本低于微信最低支持版本时，微信自动打开则使用的是webpageUrl
            miniProgramObj.webpageUrl = "https://www.shop.example";
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序id
            miniProgramObj.path = bean.getShareUrl();

            XLog.e("wwwwwwwwwww  path = "+bean.getShareUrl());
            //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = bean.getTitle();// 小程序消息title
            msg.description = bean.getShareText();// 小程序消息desc

            // A share tapped before the loader thread sets bitmap sends no thumbnail; bit stays
            // null, so a later share tries again.
            if(bit == null && bitmap != null)
                bit = ImageUtils.compressBitmap(bitmap, 128);

            if (bit != null)
                msg.thumbData = bit;// 小程序消息封面图片

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
            //调用api接口，发送数据到微信
            api.sendReq(req);

        }
    }

    //判断微信是否安装
    private boolean isWxInstallOrSupported(){
        return api.isWXAppInstalled();
    }
}
