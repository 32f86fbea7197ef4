/*
 * Loads a group's details from the server and opens the shared-group detail page with them. An
 * empty group ID is rejected at once with a failure toast. Otherwise the request is made only when
 * HttpCall.getInstance returns a client. On success the response is turned into JSON and passed on
 * together with the invitation code.
 */
package com.talrania.app.msg.util

import android.content.Context
import com.talrania.app.msg.activity.ShareGroupDetailActivity
import com.talrania.app.msg.http.HttpCall
import com.alnolio.app.bean.ImGroupDetailVo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object ShareGroupUtil {

    fun getGroupInfo(groupId:String,context: Context,invitationCode:String){
        // Stops before any network call, so an empty ID never reaches getImplGroupDetail's
        // request.
        if(groupId.isEmpty()){
            XUtils.showFailureToast("群信息无效")
            return
        }
        HttpCall.getInstance(context)?.let { apiHttp->
            val subscribe: Observer<ImGroupDetailVo> = object : Observer<ImGroupDetailVo> {
                override fun onSubscribe(d: Disposable) {

                }

                // Failures are printed and shown to the user as a toast; the detail page does
                // not open.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    XUtils.showFailureToast("获取群信息失败")
                }

                override fun onComplete() {

                }

                override fun onNext(t: ImGroupDetailVo) {
                    // The detail page receives the group as a JSON string built by GsonUtil rather
                    // than as the object itself, alongside the original groupId and
                    // invitationCode.
                    val groupJson = GsonUtil.Object2Json2(t)
                    ShareGroupDetailActivity.start(context,groupId,0,groupJson,invitationCode)
                }
            }

            // The request body holds only the group ID.
            val map = HashMap<String, Any>()
            map["groupId"] = groupId
            apiHttp.getImGroupDetail(map,subscribe)
        }
    }
}
