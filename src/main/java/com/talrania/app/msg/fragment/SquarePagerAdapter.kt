package com.talrania.app.msg.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SquarePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val fragments:List<SquareChildFragment>) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the given instances in list order instead of creating new ones. Their item ids are the
     * instances' own, so after a configuration change or process restore the pager drops the child
     * fragments it restored (saved under the old instances' ids) and takes the given ones from here.
     */
    override fun createFragment(position: Int): SquareChildFragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
