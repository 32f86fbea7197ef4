/*
 * Activity whose view setup fires two network requests, an advertisement query for the INDEX
 * position and an article list, and logs each emitted result serialized to JSON. Each subscription
 * is passed to addDispose, and dispatchDefault is applied before subscribing.
 */
package com.talrania.app

import com.google.gson.Gson
import com.talrania.app.bean.User
import com.talrania.app.bean.req.AppADVoReq
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.api.OldNalaApi
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.logD
import com.melrovan.commonlib.ext.subscribeNext

@Deprecated("例子")
class TestActivity : BaseCommonActivity() {

    override fun getLayoutResID(): Int = R.layout.act_web

    override fun initView() {
        logD(this, "执行了")
        val req = AppADVoReq()
        req.setPosition("INDEX")
        addDispose(
            NalaApi.getAppAdvertisement(req)
                .dispatchDefault()
                .subscribeNext {
                    logD(this, "okhttp+onNext" + Gson().toJson(it))
                }
        )

        val user = Gson().fromJson("", User::class.java)

        // Asks the older API for the first page with three articles per page.
        addDispose(
            OldNalaApi.articleList(hashMapOf("currentPage" to 1, "pageSize" to 3))
                .dispatchDefault()
                .subscribeNext {
                    logD(this, "okhttp+onNext" + Gson().toJson(it))
                }
        )
    }
}
