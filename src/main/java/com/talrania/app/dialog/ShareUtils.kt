/*
 * Builds a WeChat web-page message for a link, creating the WeChat API handle lazily.
 */
package com.talrania.app.dialog

import android.content.Context

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareUtils {
    private var api: IWXAPI? = null

    fun shareLink(context: Context, link:String){

        // The handle is created on the first call and reused by later calls on the same instance;
        // true asks the SDK to check the app signature.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        }
        api?.let {
            //1.初始化WXWebpageObject,填写网页的url地址
            val webpage = WXWebpageObject()
            webpage.webpageUrl = link
            //2.初始化WXMediaMessage,用刚才初始化的WXWebpageObject对象做为mediaObject的入参
            WXMediaMessage(webpage)

        }

    }
}
