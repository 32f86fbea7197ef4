/*
 * Shows a refreshable list of logistics tracking entries for the ids passed in the launching
 * intent. onCreate reads the extras, sets up the swipe-refresh view and starts the first request,
 * and requestLogisticsData fetches the entries, stops the spinner and installs a new
 * LogisticsAdapter holding them. The isRequesting flag makes a repeat call return early, and only
 * the pull-to-refresh listener clears it before asking again.
 */
package com.talrania.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrania.app.R
import com.talrania.app.adapter.LogisticsAdapter
import com.talrania.app.bean.req.LogisticReq
import com.talrania.app.model.api.NalaApi
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import kotlinx.android.synthetic.main.activity_wx_logistics.*

class WxLogisticsTrackActivity: BaseCommonActivity() {
    private var isRequesting: Boolean = false
    private var mLogisticsCompanyName: String? = null
    private lateinit var mLogisticsIds: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString() on a missing extra yields the text "null", so both fields hold a
        // non-null string afterwards.
        mLogisticsCompanyName = intent.getStringExtra("logisticsCompanyName").toString()
        mLogisticsIds = intent.getStringExtra("logisticsIds").toString()

        logistic_refresh.setColorSchemeResources(R.color.colorPink)
        // Posting defers showing the spinner until the view has been laid out.
        logistic_refresh.post {
            logistic_refresh.isRefreshing = true
        }
        logistic_refresh.setOnRefreshListener {
            isRequesting = false
            requestLogisticsData()
        }
        logistic_recyclerview.layoutManager = LinearLayoutManager(this)
        requestLogisticsData()
    }

    private fun requestLogisticsData() {
        if (isRequesting) return
        isRequesting = true
        val subscribe = NalaApi.getLogistics(LogisticReq(mLogisticsIds)).dispatchDefault()
                .subscribeNext {
                    logistic_refresh.isRefreshing = false

                    // An empty result stops the spinner but leaves any earlier adapter and rows in
                    // place.
                    if (it.isNotEmpty()) {
                        val adapter = LogisticsAdapter(R.layout.wx_item_logistics_track)
                        adapter.setContext(this)
                        logistic_recyclerview.adapter = adapter
                        adapter.setNewData(it)
                    }
                }
        addDispose(subscribe)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_wx_logistics
    }
}
