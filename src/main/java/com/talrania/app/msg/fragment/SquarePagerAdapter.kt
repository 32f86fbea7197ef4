package com.talrania.app.msg.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SquarePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val fragments:List<SquareChildFragment>) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the given instances in list order instead of creating new ones.
     */
    override fun createFragment(position: Int): SquareChildFragment = fragments[position]
}
