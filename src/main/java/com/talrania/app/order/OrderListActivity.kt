/*
 * Shows normal orders in five status tabs, each an OrderListFragment on a ViewPager linked to a
 * tab strip. It opens on the tab index passed as orderPage. Fragments the fragment manager
 * restores are reused instead of creating new ones, and the visible tab reloads on every resume.
 */
package com.talrania.app.order

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrania.app.R
import com.talrania.app.util.Utils
import com.talrania.app.widget.PagerSlidingTabStrip
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter

class OrderListActivity : BaseCommonActivity() {

    /**
     * Kept in the same order as titles, since position i in both must describe the same tab.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = listOf("全部", "待付款", "待发货", "待收货", "已完成")
    private val page by lazy {
        intent.getIntExtra("orderPage", 0)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_order_list
    }

    override fun initView() {
        findViewById<View>(R.id.base_line).visibility = View.INVISIBLE
        hiddenActionbar()
        Utils.adjustStatusBar(this, findViewById<View>(R.id.position_view))
        Utils.setDarkMode(this, true, findViewById<View>(R.id.position_view))
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_order_search).setOnClickListener {
            val orderSearchIntent = Intent(this, OrderSearchActivity::class.java)
            orderSearchIntent.putExtra("order_type", "normal")
            startActivity(orderSearchIntent)
        }

        // Index i is both the pager position and the title index. A fragment is created for a
        // position only when no restored OrderListFragment is found there.
        listOf(OrderType.ALL, OrderType.DAIFU, OrderType.DAIFA, OrderType.DAISHOU, OrderType.RECEIVED).forEachIndexed { i, type ->
            fragments.add(ViewpagerFragmentAdapter.restoredPage(supportFragmentManager, R.id.order_pager, i) as? OrderListFragment ?: OrderListFragment.newInstance("normal", type))
        }

        val adapter = ViewpagerFragmentAdapter(supportFragmentManager, fragments, titles)
        // A limit of titles.size-1, which is 4 for five tabs, keeps every tab fragment alive while
        // paging.
        findViewById<ViewPager>(R.id.order_pager).offscreenPageLimit = titles.size-1
        findViewById<ViewPager>(R.id.order_pager).adapter = adapter
        findViewById<PagerSlidingTabStrip>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.order_pager))
        findViewById<ViewPager>(R.id.order_pager).currentItem = page
    }

    override fun onResume() {
        super.onResume()
        // The current item indexes fragments directly, so the pager's page count must match the
        // size of fragments.
        if (fragments.isNotEmpty()) {
            val fragment = fragments[findViewById<ViewPager>(R.id.order_pager).currentItem];
            (fragment as OrderListFragment).refresh();
        }
    }
}
