/*
 * Binds each Parcel on the order detail screen. A row holds a numbered label, a nested list of its
 * SKUs and a logistics panel with the latest tracking entry. The nested OrderSkuAdapter gets its
 * refund, rebate and rebate amount values from the activity. Tapping the panel opens
 * WxLogisticsTrackActivity with the carrier name, logistics id and icon as extras.
 */
package com.talrania.app.order

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.activity.WxLogisticsTrackActivity
import com.talrania.app.bean.Parcel
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.isShow

class ParcelAdapter(
    private val activity: OrdersDetailActivity
) : BaseAdapter<Parcel>(R.layout.item_order_parcel) {
    override fun onBindViewHolder(helper: BaseViewHolder, item: Parcel) {
        helper.getView<TextView>(R.id.parcel_index).apply {
            // layoutPosition is zero-based, so the first parcel reads 包裹1. The label shows only
            // when there are several parcels and this one has logistics.
            text = "包裹${helper.layoutPosition + 1}"
            isShow(data.size > 1 && item.logistics != null)
        }
        helper.getView<View>(R.id.parcel_divider).run { this.isShow(data.size > 1) }
        helper.getView<RecyclerView>(R.id.sku_recycler).bindAdapter(
            OrderSkuAdapter(activity, activity.isRefundApply, activity.isRebate, activity.rebateAmount, item.skus.toMutableList())
        )
        val logistics = item.logistics
        if (logistics != null) {
            helper.getView<View>(R.id.logistics_bg).visibility = View.VISIBLE
            // Only the first tracking entry is shown. A null or empty list falls back to
            // placeholder text and the logistics updateTime.
            if (logistics.logistics != null && logistics.logistics.isNotEmpty()) {
                helper.setText(R.id.logistics_message, logistics.logistics[0].content)
                helper.setText(R.id.logistics_time, logistics.logistics[0].time)
            } else {
                helper.setText(R.id.logistics_message, "暂无物流信息")
                helper.setText(R.id.logistics_time, logistics.updateTime)
            }
            helper.getView<View>(R.id.logistics_bg).setOnClickListener {
                val intent = Intent(MzdkApplication.getContext(), WxLogisticsTrackActivity::class.java)
                intent.putExtra("logisticsCompanyName", logistics.logisticsCompany)
                intent.putExtra("logisticsIds", logistics.logisticsId)
                intent.putExtra("logisticsIcon", logistics.companyIcon)
                activity.startActivity(intent)
            }
        } else {
            helper.getView<View>(R.id.logistics_bg).visibility = View.GONE
            // Clearing the listener stops a recycled row from opening the tracking screen of a
            // parcel that was bound there earlier.
            helper.getView<View>(R.id.logistics_bg).setOnClickListener(null)
        }
    }
}
