/*
 * Full-width, focusable popup that lists strings in a RecyclerView, one row per string, and
 * forwards row taps to a caller-supplied click listener. The constructor stores the list and
 * inflates the layout. Each row tags its root view with its position and hides its divider only on
 * the last row. StringList and the adapter data must stay the same list, so setData updates both
 * together.
 */
package com.talrania.app.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.melrovan.commonlib.base.BaseAdapter

class StringListPopup(ctx: Context, strings: List<String>) : PopupWindow(ctx) {

    private lateinit var rootView: View
    private lateinit var stringRecycler: RecyclerView

    private val mAdapter by lazy {
        object : BaseAdapter<String>(R.layout.item_string) {
            /**
             * The row position is stored as the root view's tag so the shared itemClick listener
             * can find which item was tapped.
             */
            override fun onBindViewHolder(helper: BaseViewHolder, item: String?) {
                helper
                    .setText(R.id.text, item)
                    .setTag(R.id.root_view, helper.layoutPosition)
                    .setVisible(R.id.divider, helper.layoutPosition != StringList.size - 1)
                helper.getView<View>(R.id.root_view).run {
                    // Reading itemClick here throws if onItemClick was never called, so callers
                    // must set it before the list is laid out.
                    setOnClickListener(itemClick)
                }
            }

        }
    }

    lateinit var itemClick: View.OnClickListener

    /**
     * The init block below always replaces this empty default, because property initializers and
     * init blocks run in declaration order.
     */
    var StringList: List<String> = arrayListOf()

    init {
        StringList = strings
        init(ctx)
    }

    fun init(ctx: Context) {
        rootView = LayoutInflater.from(ctx)
            .inflate(R.layout.pop_string_list, null)
        contentView = rootView
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.take_photo_anim


        stringRecycler = rootView.findViewById<RecyclerView>(R.id.string_recycler).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(ctx)
        }

        // mAdapter is created lazily on this first access, after StringList already holds the
        // constructor's list.
        mAdapter.setNewData(StringList)
    }

    fun onItemClick(itemClick: View.OnClickListener) {
        this.itemClick = itemClick
    }

    /**
     * Updating StringList first keeps the last-row divider check in step with the new data.
     */
    fun setData(strings: List<String>){
        StringList = strings
        mAdapter.setNewData(strings)
    }


}
