/*
 * Hosts the cart's two CartTabFragment pages in a view pager, PURCHASE at index 0 and RESERVE at
 * index 1, under one toolbar and one tab strip. Both pages get a back-reference to this fragment.
 * Through it they set the tab titles with counts and the toolbar's edit-mode label. Menu clicks
 * and page changes go to whichever page is current, and hidden-state changes reach both pages.
 */
package com.talrania.app.home.cart

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrania.app.R
import com.talrania.app.bean.Action
import com.talrania.app.home.MainActivity
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_cart.*

/**
 *购物车
 */


class CartFragment : BaseCommonFragment() {

    // Resolved on first use, so it must not be read before initView inflates menu_cart. updateMenu
    // is its only reader.
    private val cartMenu: MenuItem by lazy {
        cart_toolbar.menu.findItem(R.id.cart_menu)
    }

    // Built lazily, so its first read in initView happens after both tabs are in fragments.
    private val viewPagerAdapter: ViewpagerFragmentAdapter by lazy {
        ViewpagerFragmentAdapter(childFragmentManager, fragments, titles)
    }

    private val fragments = arrayListOf<Fragment>()
    // Initial tab titles, in the same order as fragments. updateIndicator later sets titles with
    // counts through the adapter.
    private val titles = mutableListOf("现货", "订货")

    // Called by a host screen (activity/CartActivity) when the soft keyboard shows or hides.
    fun onKeyboardPopup(isShowing: Boolean) {}

    override fun initView() {
        StatusBarUtils.adjustStatusBar(activity, position_view)
        StatusBarUtils.setDarkMode(activity, true, position_view)
        cart_toolbar.title = ""
        // Edit/done menu clicks go to the tab that is showing, and that tab flips its own edit
        // mode.
        cart_toolbar.setOnMenuItemClickListener {
            (fragments[cart_viewpager.currentItem] as CartTabFragment).onMenuClick()
            return@setOnMenuItemClickListener true
        }
        // When hosted in MainActivity there is no back arrow. In any other activity the arrow
        // finishes that activity.
        if (activity is MainActivity) cart_toolbar.navigationIcon = null
        else cart_toolbar.setNavigationOnClickListener { activity!!.finish() }
        cart_toolbar.inflateMenu(R.menu.menu_cart)
        // After a recreate the pager shows the pages the manager restored, so those are the ones kept and set up here.
        val cartFragment = ViewpagerFragmentAdapter.restoredPage(childFragmentManager, R.id.cart_viewpager, 0) as? CartTabFragment ?: CartTabFragment.newInstance(Action.PURCHASE)
        val reserveFragment = ViewpagerFragmentAdapter.restoredPage(childFragmentManager, R.id.cart_viewpager, 1) as? CartTabFragment ?: CartTabFragment.newInstance(Action.RESERVE)
        cartFragment.parentCartFragment = this@CartFragment
        reserveFragment.parentCartFragment = this@CartFragment
        fragments.add(cartFragment)
        fragments.add(reserveFragment)
        cart_viewpager.adapter = viewPagerAdapter
        cart_tab.setTabTextSize(18, 20).setSlideIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_tab_line))
                .setTabTextColor(Color.parseColor("#666666"), Color.BLACK).setTabBottomMargin(1)
                .setTitleBold(true).setupWithViewPager(cart_viewpager)
        cart_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Relabels the shared menu to match the edit mode of the tab just shown.
            override fun onPageSelected(position: Int) {
                (fragments[cart_viewpager.currentItem] as CartTabFragment).refreshMenuIcon()
            }
        })
        // Opens the page given by the "orderPage" extra, defaulting to 0, the PURCHASE tab.
        cart_viewpager.currentItem= activity!!.intent.getIntExtra("orderPage",0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_cart

    fun updateMenu(textTitle: String) {
        cartMenu.title = textTitle
    }


    // Example: counts 2 and 3 give the titles 现货(2) and 订货(3), and, inside MainActivity, a
    // cartCount of 5.
    fun updateIndicator(cartCount: Int, reserveCartCount: Int) {
        viewPagerAdapter.setPageTitle(0, "现货($cartCount)")
        viewPagerAdapter.setPageTitle(1, "订货($reserveCartCount)")
        if (activity is MainActivity) (activity as MainActivity).cartCount = cartCount + reserveCartCount
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwarded to both tabs, and each reloads its cart when shown again.
        for (f in fragments) {
            f.onHiddenChanged(hidden)
        }
        if (!hidden)
            StatusBarUtils.setDarkMode(activity, true, position_view)
    }
}
