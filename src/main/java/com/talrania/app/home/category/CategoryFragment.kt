/*
 * Shows two swipeable tabs, a category list and a merchant finder, under a custom tab strip, with
 * a search icon that opens SearchActivity. initView fills the fragment list before the lazy
 * adapter is first read, then links the strip to the pager. The index field carries a tab request
 * made before the view exists, and initView applies it last.
 */
package com.talrania.app.home.category

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.talrania.app.R
import com.talrania.app.activity.SearchActivity
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : BaseCommonFragment() {

    // Built on first access at the adapter assignment in initView, so it receives the fragments
    // list after both pages are added.
    private val viewPagerAdapter: ViewpagerFragmentAdapter by lazy {
        ViewpagerFragmentAdapter(childFragmentManager, fragments, titles)
    }
    private val fragments: ArrayList<Fragment> = ArrayList()
    // Positions pair with the fragments list: title 0 belongs to CategoryLeftFragment and title 1
    // to MerChatFragment.
    private val titles = mutableListOf("分类", "找商家")
    // Pending tab position, 0 by default, written by setCurrentTab only while the pager view is
    // null.
    private var index = 0

    override fun initView() {
        ImmersionBar.with(requireActivity()).fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        fragments.add(CategoryLeftFragment())
        fragments.add(MerChatFragment())
        category_viewpager.adapter = viewPagerAdapter
        category_tab.setTabTextSize(18, 20).setSlideIcon(
            BitmapFactory.decodeResource(
                this.resources,
                R.mipmap.ic_tab_line
            )
        ).setTabTextColor(Color.parseColor("#666666"), Color.BLACK).setTabBottomMargin(1)
            .setTitleBold(true)
            .setupWithViewPager(category_viewpager)
        iv_category_search.setOnClickListener {
            iv_category_search.context.startActivity(
                Intent(
                    iv_category_search.context,
                    SearchActivity::class.java
                )
            )
        }
        // The hidden-state callback fires only on show or hide changes, so it is called here once
        // to apply the dark status bar on first display.
        onHiddenChanged(false)
        // For example, setCurrentTab(1) before the view existed stores 1, and this line then opens
        // the merchant tab.
        category_viewpager.currentItem = index
    }

    override fun getLayoutId(): Int = R.layout.fragment_category

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setDarkMode(
                activity,
                true,
                position_view
            )
        }
    }

    /**
     * 切换到指定 tab；视图尚未创建时先记下，在 initView 中应用
     */
    fun setCurrentTab(index: Int) {
        // A synthetic view reference in a fragment is null before the view is created, and that
        // case is used here to defer the switch.
        if (category_viewpager != null) {
            category_viewpager.currentItem = index
        } else {
            this.index = index
        }
    }
}
