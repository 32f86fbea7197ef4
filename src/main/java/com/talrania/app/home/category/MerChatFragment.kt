/*
 * Shows a paged, refreshable list of merchants. initAdapter hands the base refresh class its list
 * view, empty view and an adapter that binds each Model row. netWorkRequest loads page mPage with
 * PAGE_SIZE rows and passes the result to bindResponseData; on error it ends the refresh and shows
 * the message.
 */
package com.talrania.app.home.category

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.bean.Model
import com.talrania.app.fragment.BaseCommonRefreshFragment
import com.talrania.app.merchat.MerChatDetailActivity
import com.talrania.app.model.api.OldNalaApi
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import kotlinx.android.synthetic.main.fragment_merchat.*

class MerChatFragment : BaseCommonRefreshFragment<Model>() {


    companion object {
        /**
         * Rows asked for in each page request.
         */
        const val PAGE_SIZE = 10
    }

    override fun initAdapter() {
        super.initAdapter()
        // The base refresh class works through these fields, so they are assigned before any
        // request runs.
        mRefreshRecyclerView = refresh
        mEmptyView = empty
        mRefreshRecyclerAdapter = object : BaseAdapter<Model>(R.layout.item_merchat) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: Model) {
                // For skuCount 12, brandCount 3 and orderCount 40 this builds the three counts on
                // one line, separated by single spaces.
                val salesInfo =
                    "上架商品:" + item.skuCount + " 品牌数:" + item.brandCount + " 订单数量:" + item.orderCount
                // Categories are joined by spaces, so ["a","b"] gives "a b" and an empty list
                // gives an empty string.
                val products =
                    item.categoryList.joinToString(" ") { it }
                val brands =
                    item.brandList.map { it.chName }
                helper.setText(R.id.tv_title, item.showName)
                    .setText(R.id.tv_sales_info, salesInfo)
                    .setText(R.id.tv_products, products)
                // Set on every bind so that a recycled row opens the detail page for the item it
                // currently shows.
                helper.itemView.setOnClickListener {
                    MerChatDetailActivity.open(context!!, item.id)
                }
            }
        }
    }

    override fun netWorkRequest() {
        val map = mapOf("pageSize" to PAGE_SIZE, "currentPage" to mPage)
        // On error the refresh animation stops and the progress dialog closes; completion clears
        // isPullRefresh.
        OldNalaApi.getMerChatList(map).dispatchDefault().subscribeNext(
            errorBlock = {
                mRefreshRecyclerView!!.refreshComplete()
                Utils.showToast(it.message)

                stopProgressDialog()
            }, completeBlock = { isPullRefresh = false },
            nextBlock = {
                bindResponseData(it)
            })
    }


    override val layoutId: Int
        get() = R.layout.fragment_merchat
}
