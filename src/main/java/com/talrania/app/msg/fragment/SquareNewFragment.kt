/*
 * Hosts three SquareChildFragment tabs for the hot, recommended and new group types in a
 * ViewPager2 linked to a TabLayout. It also opens group search over the groups those tabs have
 * loaded. Each child is created lazily, once per parent instance, and the pager and the search
 * click use those same instances.
 */
package com.talrania.app.msg.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talrania.app.R
import com.talrania.app.msg.activity.GroupSearchActivity
import com.talrania.app.msg.bean.GroupSquareVo2

class SquareNewFragment : Fragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<SquareChildFragment> = mutableListOf()
    private lateinit var searchView: TextView

    private val hotFragment by lazy {
        // Each tab passes its ChatGroupType.type, which the child sends as recommendType.
        SquareChildFragment.newInstance(ChatGroupType.HOT.type)
    }
    private val recommandFragment by lazy {
        SquareChildFragment.newInstance(ChatGroupType.RECOMMEND.type)
    }
    private val newFragment by lazy {
        SquareChildFragment.newInstance(ChatGroupType.NEW.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_square_new, null).apply {
            initView(this)
        }
    }

    private fun initView(parentView: View) {
        tabLayout = parentView.findViewById(R.id.tab_layout)
        viewPager2 = parentView.findViewById(R.id.view_pager2)
        searchView = parentView.findViewById(R.id.search_view)

        searchView.setOnClickListener {
            // The three tabs' groupList values are joined in tab order, and a group that appears
            // in more than one tab is kept each time.
            val list = mutableListOf<GroupSquareVo2>()
            list.addAll(hotFragment.groupList)
            list.addAll(recommandFragment.groupList)
            list.addAll(newFragment.groupList)
            GroupSearchActivity.open(requireActivity(),list)
        }

        initPager()
    }

    private fun initPager() {
        // onCreateView can run again on this fragment, so both lists are cleared first. titles
        // must stay in the same order as fragments because the mediator looks up a title by page
        // position.
        titles.clear()
        titles.add("今日热聊")
        titles.add("官方推荐")
        titles.add("最新群聊")

        fragments.clear()
        fragments.add(hotFragment)
        fragments.add(recommandFragment)
        fragments.add(newFragment)

        // Swiping is off, so pages change only when a tab is tapped.
        viewPager2.isUserInputEnabled = false
        viewPager2.adapter = SquarePagerAdapter(childFragmentManager, lifecycle, fragments)

        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
