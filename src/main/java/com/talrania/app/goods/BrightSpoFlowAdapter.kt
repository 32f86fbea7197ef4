/*
 * Flow-layout adapter that inflates item_bright_spo_view for every string and puts that string
 * into the suggest_text view. Tapping an item does nothing.
 */
package com.talrania.app.goods

import com.talrania.app.R
import com.talrania.app.adapter.FlowLayoutAdapter

/**
 *流式标签适配器
 */

class BrightSpoFlowAdapter(private val list: List<String>) : FlowLayoutAdapter<String>(list) {
    override fun getItemLayoutID(position: Int, bean: String): Int {
        return R.layout.item_bright_spo_view
    }

    override fun bindDataToView(holder: ViewHolder, position: Int, bean: String) {
        holder.setText(R.id.suggest_text, bean)
    }

    override fun onItemClick(position: Int, bean: String) {
    }
}
