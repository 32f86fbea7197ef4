/*
 * Shows the online sales ranking as a vertical list of goods, with a banner image taken from the
 * same response. initView starts one "onlineTop" request, then attaches the adapter in top-list
 * mode to a linear layout manager. The share button builds a SharePopup on its first tap and keeps
 * it, so later taps show the same popup. The background is dimmed while the popup is shown and
 * restored when it is dismissed.
 */
package com.talrania.app.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.talrania.app.R
import com.talrania.app.adapter.HomeGoodItemAdapter
import com.talrania.app.bean.ShareBean
import com.talrania.app.bean.req.GoodsListReq
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.GlideUtil
import com.talrania.app.util.ImageUtils
import com.talrania.app.widget.SharePopup
import com.talrania.app.widget.WrapLinearLayoutManager
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext

class GoodsTopActivity : BaseCommonActivity() {
    companion object {
        var TOP_TYPE = "TOP_TYPE"
    }

    private var homeGoodItemAdapter: HomeGoodItemAdapter? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var req: GoodsListReq
    private var sharePopup: SharePopup? = null
    /**
     * Set in initView before the share listener can run, which the non-null assertion in the share
     * URL depends on.
     */
    private var title: String? = null
    override fun getLayoutResID(): Int {
        return R.layout.activity_goods_top
    }

    override fun initView() {
        val onlineImg = findViewById<ImageView>(R.id.online_img)
        val topText = findViewById<TextView>(R.id.top_text)

        title = "线上销售排行榜"

        topText.text = "线上销售排行榜"
        setTitle(title)
        findViewById<View>(R.id.rootView)
        recyclerView = findViewById(R.id.top_recycler)
        homeGoodItemAdapter = HomeGoodItemAdapter(R.layout.item_home_good_list)
        req = GoodsListReq(20, 0)
        NalaApi.getGoodsListByType("onlineTop", req)
                .dispatchDefault()
                .subscribeNext {
                    // Loads a single batch from the first page; this screen has no refresh or
                    // paging.
                    homeGoodItemAdapter!!.setNewData(it.itemListVOList)
                    GlideUtil.setImageViewResource(onlineImg, it.productManagerVo.appImgAddress)
                }
        homeGoodItemAdapter!!.type = HomeGoodItemAdapter.HOME_TOP_TYPE
        recyclerView!!.adapter = homeGoodItemAdapter
        val wrapLinearLayoutManager = WrapLinearLayoutManager(this)
        wrapLinearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = wrapLinearLayoutManager


        setShareOnClickListener {
            // The screenshot and share data are captured only on the first tap; later taps reuse
            // them even if the list has changed since.
            if (sharePopup == null) {
                val shareBean = ShareBean()

                shareBean.shareText = title
                shareBean.title = title
                // The type parameter is OFFLINE only when the title contains the offline marker;
                // the fixed title set above gives ONLINE.
                shareBean.shareUrl = "/pages/rank/index?type=${ if (title!!.contains("线下")) "OFFLINE" else "ONLINE"}"

                // The bitmap is a capture of the whole swipe_target scroll view, not just the
                // visible screen.
                shareBean.bitmap = ImageUtils.scrollViewScreenShot(findViewById<NestedScrollView>(R.id.swipe_target), true)

                sharePopup = SharePopup(this, shareBean)
                // Restores full brightness whenever the popup closes, matching the 0.4 dimming
                // applied before each show.
                sharePopup!!.setOnDismissListener { darkenBackgroud(1f) }

                darkenBackgroud(0.4f)
                sharePopup!!.showAtLocation(findViewById<View>(R.id.swipe_target), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            } else {
                darkenBackgroud(0.4f)
                sharePopup!!.showAtLocation(findViewById<View>(R.id.swipe_target), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
    }
}
