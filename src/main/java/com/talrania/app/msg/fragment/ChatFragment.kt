/*
 * Builds the IM home screen: it wires a two-page ViewPager2 (sessions and group square) to a row
 * of tab labels made in code, and adds a contacts button and an XPopup bubble menu. The tab list's
 * index is the page index, so a tap sets currentItem and a page change recolors the tabs.
 */
package com.talrania.app.msg.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.talrania.app.R
import com.talrania.app.databinding.FragmentChatBinding
import com.talrania.app.msg.activity.ContactActivity
import com.talrania.app.msg.widget.ChatBubbleAttachPopup
import com.talrania.app.msg.widget.initChatSquar

/**
 * The IM host: the sessions and the group square in a pager under two tabs, the contacts button and the "+" bubble
 * (create a group).
 */
class ChatFragment : Fragment() {

    private lateinit var binding: FragmentChatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        // initChatSquar sets up the pager with this fragment as host and returns it; the tabs
        // below drive that pager.
        val pager = binding.vp2Fragmentchat.initChatSquar(this)
        val tabs = listOf(R.string.im_tab_session, R.string.im_tab_square).mapIndexed { index, title ->
            TextView(requireContext()).apply {
                setText(title)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { pager.currentItem = index }
                // Width 0 with weight 1 splits the row equally among the tabs; the padding of 24
                // is in pixels.
                binding.tabChatFragment.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the tab whose index equals the selected page gets color_333333; all others
                // get color_666.
                tabs.forEachIndexed { index, tab ->
                    tab.setTextColor(ContextCompat.getColor(requireContext(), if (index == position) R.color.color_333333 else R.color.color_666))
                }
            }
        })
        binding.ivContact.setOnClickListener { startActivity(Intent(context, ContactActivity::class.java)) }
        binding.ivSelect.setOnClickListener {
            // The popup anchors to ivSelect; the scan entry has an empty handler, so only
            // create-group does anything.
            XPopup.Builder(context).atView(binding.ivSelect).asCustom(
                ChatBubbleAttachPopup(requireContext(), onScan = {}, onCreateGroup = {
                    startActivity(Intent().setClassName(requireContext(), CREATE_GROUP))
                })
            ).show()
        }
        return binding.root
    }

    /**
     * Starting the activity by class name means a missing class shows up only at run time, as an
     * ActivityNotFoundException from startActivity.
     */
    companion object {
        /** The group form (msg.activity.CreateCroupActivity), named so the host builds without uCrop's classes. */
        private const val CREATE_GROUP = "com.talrania.app.msg.activity.CreateCroupActivity"
    }
}
