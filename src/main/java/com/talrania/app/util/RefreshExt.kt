/*
 * Extension helpers that set up SmartRefreshLayout pull-to-refresh and load-more with classic
 * header and footer views. A matching finish call closes whichever action is running and records
 * whether more pages remain. Callers set a listener once, then call finish each time a load
 * returns.
 */
package com.talrania.app.util

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 刷新
 */
inline fun SmartRefreshLayout.refreshListener(header: ClassicsHeader = ClassicsHeader(context), crossinline block: () -> Unit) {
    //刷新头
    setRefreshHeader(header)
    //刷新监听
    setOnRefreshListener {
        // Each new refresh clears the no-more-data flag, so load-more works again after an earlier
        // load reached the last page.
        this@refreshListener.setNoMoreData(false)
        block()
    }
}

/**
 * 刷新加载
 */
inline fun SmartRefreshLayout.refreshAndLoaderMore(crossinline block: (isRefresh: Boolean) -> Unit) {
    //刷新头
    setRefreshHeader(ClassicsHeader(context))
    //加载更多
    setRefreshFooter(ClassicsFooter(context))
    // One callback serves both gestures: block gets true for a pull-down refresh and false for
    // load-more, so a single loader can choose to reset or append.
    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            block(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            block(false)
        }
    })
}

/**
 * 加载更多
 */
inline fun SmartRefreshLayout.loadMoreListener(footer: ClassicsFooter = ClassicsFooter(context), crossinline block: () -> Unit) {
    //加载更多
    setRefreshFooter(footer)
    setOnLoadMoreListener {
        block()
    }
}

/**
 *  是否还有更多数据
 *  true 上拉加载更多,  false 没有更多数据
 */
fun SmartRefreshLayout.finish(hasMoreData: Boolean = true){
    // Refreshing is checked first; if neither action is running, only the no-more-data flag below
    // changes.
    if (this.isRefreshing){
        this.finishRefresh()
    }else if (this.isLoading){
        this.finishLoadMore()
    }
    // Example: finish(false) after the last page turns the footer's load-more off, while the
    // default true leaves it enabled.
    this.setNoMoreData(!hasMoreData)
}
