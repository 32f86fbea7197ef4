/*
 * Shows the reserve-order lists as five swipeable tabs. Each tab is an OrderListFragment created
 * for ORDER_RESERVE with one status filter, and a search button opens OrderSearchActivity with the
 * same order kind. The titles list and the fragments list are matched by position, so their order
 * must stay in step.
 */
package com.talrania.app.order

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talrania.app.R
import com.talrania.app.util.Utils
import com.talrania.app.widget.PagerSlidingTabStrip
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter

class ReserveListsActivity : BaseCommonActivity() {
    /**
     * titles[i] labels fragments[i]; DAIFA has no tab in this screen.
     */
    private val titles: MutableList<String> = mutableListOf("全部", "待审核", "待付款", "待收货", "已完成")
    /**
     * This is read lazily because the intent is not available while the activity is being
     * constructed; without the extra it opens the first tab.
     */
    private val page: Int by lazy { intent.getIntExtra("orderPage", 0) }

    override fun initView() {
        findViewById<View>(R.id.base_line).visibility = View.INVISIBLE
        hiddenActionbar()
        Utils.adjustStatusBar(this, findViewById<View>(R.id.position_view))
        Utils.setDarkMode(this, true, findViewById<View>(R.id.position_view))
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "我的订货单"

        findViewById<ImageView>(R.id.iv_order_search).setOnClickListener{
            val intent = Intent(this, OrderSearchActivity::class.java)
            intent.putExtra("order_type", ORDER_RESERVE)
            startActivity(intent)
        }

        val fragments: MutableList<Fragment> = arrayListOf()

        fragments.add(OrderListFragment.newInstance(ORDER_RESERVE, OrderType.ALL))
        fragments.add(OrderListFragment.newInstance(ORDER_RESERVE, OrderType.WAIT_CHECK))
        fragments.add(OrderListFragment.newInstance(ORDER_RESERVE, OrderType.DAIFU))
        fragments.add(OrderListFragment.newInstance(ORDER_RESERVE, OrderType.DAISHOU))
        fragments.add(OrderListFragment.newInstance(ORDER_RESERVE, OrderType.RECEIVED))

        val adapter: ViewpagerFragmentAdapter =
            ViewpagerFragmentAdapter(supportFragmentManager, fragments, titles)
        // titles.size - 1 is 4, so all five fragments stay alive while swiping instead of being
        // rebuilt.
        findViewById<ViewPager>(R.id.order_pager).offscreenPageLimit = titles.size - 1
        findViewById<ViewPager>(R.id.order_pager).adapter = adapter
        findViewById<PagerSlidingTabStrip>(R.id.indicator)
            .setViewPager(findViewById<ViewPager>(R.id.order_pager))
        // This is set after the adapter because ViewPager ignores a current item while it has no
        // adapter. An out-of-range orderPage is clamped by ViewPager to the first or last tab.
        findViewById<ViewPager>(R.id.order_pager).currentItem = page
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_order_list
    }
}
