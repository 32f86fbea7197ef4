/*
 * Sends a report against an account to the server through the shared HTTP client and tells the
 * user how it went with a toast. Callers pass the reported account ID, the report text, an
 * optional group ID and the host activity. The request is fired only when HttpCall.getInstance
 * returns a client; otherwise the call does nothing.
 */
package com.talrania.app.msg.util

import android.app.Activity
import android.widget.Toast
import com.talrania.app.msg.http.HttpCall
import com.netease.nim.uikit.common.util.log.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object ReportUserUtil {

    /**
     * Builds the request map and hands it to accusationUser together with an observer that shows
     * the result.
     */
    fun toReport(accusationAccountId:String, content:String, groupId:String,activity: Activity ){
        HttpCall.getInstance(activity)?.let { apiHttp->
            val subscribe: Observer<Boolean> = object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    LogUtil.i("sss","xxxx")
                }

                override fun onError(e: Throwable) {
                    LogUtil.i("sss","xxxx")
                    // The error toast is posted with runOnUiThread, so the failure toast does not
                    // depend on which thread onError runs on.
                    activity.runOnUiThread {
                        Toast.makeText(activity, "举报失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onComplete() {
                    LogUtil.i("sss","xxxx")
                }

                override fun onNext(t: Boolean) {
                    LogUtil.i("sss","xxxx")
                    // Success is shown only on onNext; onError shows a failure toast and
                    // onComplete just logs.
                    XUtils.showSuccessToast("举报成功")
                }
            }

            val map:HashMap<String,Any> = HashMap()
            map.put("accusationAccountId",accusationAccountId)
            map.put("content",content)
            // groupId is optional: an empty string leaves the key out of the request rather than
            // sending a blank value.
            if(groupId.isNotEmpty()){
                map["groupId"] = groupId
            }
            apiHttp.accusationUser(map,subscribe)

        }
    }


}
