/*
 * Helper activity for sharing to WeChat, QQ, Qzone and Weibo. onCreate registers the WeChat API
 * object and creates the QQ Tencent instance, and the share methods rely on both. The WeChat
 * methods build a SendMessageToWX.Req, send it, and then call the sendSuccess hook. The QQ methods
 * fill a Bundle and report through BaseIUiListener, which toasts and finishes the screen on
 * completion or error. It extends AppCompatActivity directly, so it sets up the status bar itself.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talrania.app.R;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

public class BaseShareActivity extends AppCompatActivity {
    /**qq分享依赖**/
    /** Tencent是腾讯开放API，登录和调用SDK的各api都以该对象为基础。
     */
    public Tencent mTencent = null;
    /**
     * Rebuilt from scratch on every QQ or Qzone share, so no keys carry over between calls.
     */
    private Bundle params = null;
    /** 微信分享依赖**/
    private IWXAPI api;
    public int whatShare = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before any WeChat share, because isWxInstallOrSupported calls api
        // directly.
        regToWx();

        //其中APP_ID是分配给第三方应用的appid，类型为String。
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext());

        //设置状态栏字体颜色为黑色  状态栏颜色为白色
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true,0.2f).init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 closes this screen, whatever resultCode is.
        if (requestCode == 100) {
                finish();

        } else if (requestCode == 100) {
                finish();

        }
    }

    /**
     * 检查微信是否支持分享或是否安装
     */
    private boolean isWxInstallOrSupported() {
        //检测微信是否安装，用于验证是否支持分享
        return api.isWXAppInstalled();
    }

    private void regToWx() {
        // The null check means the API object is created and registered at most once per activity
        // instance.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
            // 将应用的appId注册到微信
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }

    /**
     * 构造一个用于请求的唯一标示
     *
     * @param type 分享的内容类型
     * @return 唯一字符串
     */
    protected String buildTransaction(final String type) {
        // A timestamp suffix makes the id unique per millisecond. If currentTimeMillis is 12345,
        // "weixin" gives "weixin12345" and null gives "12345". Two calls in the same millisecond
        // with the same type collide.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * wx
     * @param toTimeline : true 分享到朋友圈； false 分享到会话
     */
    public void shareByWx(boolean toTimeline, String password, String wechatDesc, Bitmap bitmap, String shareUrl) {
        // When WeChat is not installed, only a toast is shown and sendSuccess is not called.
        if (!this.isWxInstallOrSupported()) {
            Utils.showToast(R.string.wx_not_installed);
        } else {
            //构造微信message对象
            SendMessageToWX.Req req = createWXMesReq(toTimeline, password, wechatDesc, bitmap, shareUrl);
            api.sendReq(req);
            // sendSuccess runs as soon as sendReq returns, before WeChat reports whether the user
            // actually shared.
            sendSuccess();
        }
    }

    /**
     * 通过微信分享图片
     * @param toTimeline true 分享到朋友圈； false 分享到聊天
     * @param bitmap 图片
     */
    public void shareImgByWx(boolean toTimeline, Bitmap bitmap){
        if (!this.isWxInstallOrSupported()) {
            Utils.showToast(R.string.wx_not_installed);
        } else {
            //构造微信message对象
            SendMessageToWX.Req req = createWXMesImgReq(toTimeline, bitmap);
            api.sendReq(req);
            sendSuccess();
        }
    }

    //创建微信分享的（链接）请求数据
    private SendMessageToWX.Req createWXMesReq(boolean toTimeline,  String password, String wechatDesc, Bitmap bitmap, String shareUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        // The password argument becomes the card title and wechatDesc its description.
        msg.title = password;
        msg.description = wechatDesc;
        //将获取到的bitmap图片进行压缩
        try {
            // The thumbnail is forced to 80x80. Any exception, such as from a null bitmap, is
            // swallowed, and the link is sent without a thumbnail.
            Bitmap Zoombitmap = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
            msg.thumbData = ImageUtils.bitmapToByte(Zoombitmap, true);
        } catch (Exception e) {
        }
        //构造Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("weixin");
        req.message = msg;
        //设置此次分享的是到朋友圈还是会话列表（微信好友列表）
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    //创建微信分享图片请求数据
    private SendMessageToWX.Req createWXMesImgReq(boolean toTimeline, Bitmap bitmap) {
        // The image object is built from the full bitmap before that bitmap is recycled below.
        // After this call, the caller's bitmap must not be drawn again.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is a third of each side using integer division, so 900x600 becomes
        // 300x200. That scaled copy is what gets compressed into thumbData.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, true);
        bitmap.recycle();
        msg.thumbData = ImageUtils.compressBitmap(newBitmap, 30f);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
    /**
     * QQ好友分享
     *
     * @param title 分享的标题
     * @param summary   分享的摘要
     * @param targetUrl 这条分享消息被好友点击后的跳转URL。
     * @param imageUrl  分享图片的URL或者本地路径。
     */
    /** Sina Weibo share of a text: handed to the Weibo app when it is installed, else nothing is shared. */
    public void shareByWeiBo(String content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo")
                .putExtra(Intent.EXTRA_TEXT, content);
        if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
    }

    public void sendShareQQFriend(String title, String summary, String targetUrl, String imageUrl) {
        //分享类型
        params = new Bundle();
        // imageUrl is stored as a single String here, unlike the list that sendShareQQZone uses.
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", summary);//选填
        params.putString("targetUrl", targetUrl);//必填
        params.putString("imageUrl", imageUrl);
        params.putString("appName", this.getResources().getString(R.string.app_name));//选填

        // The outcome arrives through BaseIUiListener, which closes this screen on success or
        // error.
        mTencent.shareToQQ(BaseShareActivity.this, params, new BaseIUiListener());
    }

    /**
     * QQ空间分享<br>
     * 注意：目标分享平台为QZone时imageUrl字段以ArrayList<String>类型传入
     *
     * @param title 分享的标题
     * @param summary 分享的消息摘要
     * @param targetUrl  这条分享消息被好友点击后的跳转URL。
     * @param imageUrl  分享图片的URL或者本地路径。
     */
    public void sendShareQQZone(String title, String summary , String targetUrl, String imageUrl){
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", summary);//选填
        params.putString("targetUrl", targetUrl);//必填
        ArrayList<String> imgUrls = new ArrayList<>();
        // Qzone takes the image as a list; a null imageUrl still yields a one-element list holding
        // null.
        imgUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imgUrls);

        params.putString("appName", this.getResources().getString(R.string.app_name));//选填

        mTencent.shareToQzone(this, params, new BaseIUiListener());
    }

    /**
     * 需要重写的父类接口提供方法
     * Description: 需要添加分享成功后要执行的方法
     */
    public void sendSuccess(){

    }
    /**
     * Shared by both QQ share calls. Completion and error each toast and finish the activity,
     * while cancel does nothing, so the screen stays open.
     */
    class BaseIUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Utils.showToast("分享成功");
            finish();
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            // Both the SDK's error detail and error code go into the toast text.
            Utils.showToast("分享失败：" + e.errorDetail + "  " + e.errorCode);
            finish();
        }

        @Override
        public void onCancel() {
        }
    }

}
