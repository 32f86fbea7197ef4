/*
 * Shows a two-column staggered grid of goods for the category named by the "type" intent extra,
 * under a header image and a title that appear or change as the page scrolls. initView wires the
 * scroll view, toolbar and grid, then makes the first getData call; pull-to-refresh resets the
 * paging state and calls getData again. getData sends the shared req, fills or extends the
 * adapter, and advances req.currentPage. needAdd and req.currentPage must be reset together before
 * reloading from the top.
 */
package com.talrania.app.activity

import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrania.app.R
import com.talrania.app.adapter.HomeGoodItemAdapter
import com.talrania.app.bean.req.GoodsListReq
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.GlideUtil
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager
import com.talrania.app.widget.StaggeredDividerItemDecoration
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import com.melrovan.commonlib.helper.StatusBarUtils
import kotlinx.android.synthetic.main.activity_goods_inventory.*

class GoodsInventoryActivity : BaseCommonActivity() {
    private lateinit var homeGoodItemAdapter: HomeGoodItemAdapter
    // Reused across calls, so its currentPage carries the next page to fetch from one request to
    // the next.
    private lateinit var req: GoodsListReq
    // Turns false once the adapter holds as many items as the server's total, which stops getData
    // from requesting more.
    private var needAdd = true

    override fun getLayoutResID(): Int {
        return R.layout.activity_goods_inventory
    }

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar).isShow(false)
        findViewById<Toolbar>(R.id.position_view).isShow(false)
        // Only the two known type values get a title; any other or missing type leaves the title
        // empty.
        head_title.text = when (intent.getStringExtra("type")) {
            "highProfit" -> "高利爆品"
            "brandAuthorize" -> "可授权馆"
            else -> ""
        }
        StatusBarUtils.setDarkMode(this, true, tool_bar)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar_behavior.setPadding(0, statusBarHeight, 0, 0)
        close.setOnClickListener {
            finish()
        }
        toolbar_behavior.background.alpha = 0
        scroll_view.setToolbar(toolbar_behavior)
        scroll_view.setEndOffset(250)
        // View.setOnScrollChangeListener only exists from API 23, so older devices skip this
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_view.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
                head_title.isShow(scrollY > 200)
            }
        }
        scroll_view.setHeadLin(toolbar_behavior)
        val layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler_view.layoutManager = layoutManager
        recycler_view.addItemDecoration(StaggeredDividerItemDecoration(this, 7))
        homeGoodItemAdapter = HomeGoodItemAdapter(R.layout.home_good_grid_item)
        recycler_view.adapter = homeGoodItemAdapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_view.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
                scrollChange(scrollY)
            }
        }
        req = GoodsListReq(20, 0)
        // Paging restarts from page 0 with needAdd true, so the next response replaces the list
        // and no "bottom reached" toast is shown.
        refreshscrollview.setOnRefreshListener {
            req.currentPage = 0
            needAdd = true
            // A missing "type" extra is sent as an empty string.
            getData(intent.getStringExtra("type") ?: "")
        }
        getData(intent.getStringExtra("type") ?: "")
    }

    // Past 100 px of scroll the title shows and the dark back icon is used; at 100 or less the
    // title is hidden but keeps its space, and the white icon returns.
    private fun scrollChange(scrollY: Int) {
        // 滚动超过 100 时显示标题并换成深色返回图标
        if (scrollY > 100) {
            head_title.visibility = View.VISIBLE
            close.setImageResource(R.drawable.back_normal)
        } else {
            head_title.visibility = View.INVISIBLE
            close.setImageResource(R.drawable.back_white)
        }
    }

    private fun getData(s: String) {
        if (!needAdd) {
            toast("已到底部")
            return
        }
        NalaApi.getGoodsListByType(s, req)
                .dispatchDefault()
                .subscribeNext {
                    // Ends the refresh indicator on every successful response, including the first
                    // load.
                    refreshscrollview.finishRefresh(true)
                    // Page 0 replaces the grid's items; any later page appends to them.
                    if (req.currentPage == 0) {
                        homeGoodItemAdapter.setNewData(it.itemListVOList)
                    } else {
                        homeGoodItemAdapter.addData(it.itemListVOList)
                    }
                    // For example, with a total of 45, the loop stops on the response that brings
                    // the adapter to exactly 45 items.
                    if (homeGoodItemAdapter.data.size == it.total) {
                        needAdd = false
                    }
                    // Incremented only after a successful response, so a failed request leaves the
                    // same page to be fetched again.
                    req.currentPage++
                    GlideUtil.setImageViewResource(head_img, it.productManagerVo.appImgAddress)
                }.let { addDispose(it) }
    }
}
