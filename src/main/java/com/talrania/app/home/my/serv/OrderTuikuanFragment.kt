/*
 * Shows the user's refund requests as a refreshable list, with each row drawn as either a freight
 * refund card or an order refund card. The base refresh fragment calls initAdapter to wire up the
 * list, the empty view and the adapter, and calls netWorkRequest to load the rows, which it then
 * receives through bindResponseData. Tapping either kind of card opens TuikuanDetailActivity.
 * While a refund is under review, a card may also offer a cancel button, and the response to that
 * cancel request calls netWorkRequest again to reload the whole list.
 */
package com.talrania.app.home.my.serv

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.fragment.BaseCommonRefreshFragment
import com.talrania.app.model.findKey
import com.talrania.app.model.orderStateEnumEnum
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.remote.RefundDate
import com.talrania.app.order.TuikuanDetailActivity
import com.talrania.app.refresh.RefreshRecyclerView
import com.talrania.app.util.Utils
import com.talrania.app.widget.EmptyView
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.subscribeNext

class OrderTuikuanFragment : BaseCommonRefreshFragment<RefundDate>() {
    override fun initAdapter() {
        // The views are looked up in the fragment's inflated layout, so this must run after the
        // view exists, since requireView throws otherwise.
        mRefreshRecyclerView=requireView().findViewById<RefreshRecyclerView>(R.id.refresh)
        mEmptyView=requireView().findViewById<EmptyView>(R.id.empty)
        emptyText=Utils.getString(R.string.order_no_data)
        // One row layout holds both cards, and each bind shows one and hides the other, so a
        // recycled row never keeps the wrong card visible.
        mRefreshRecyclerAdapter=object : BaseAdapter<RefundDate>(R.layout.item_order_tuikuan) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: RefundDate) {
                var cc_order=helper.getView<ConstraintLayout>(R.id.cc_order)
                var cc_freight=helper.getView<ConstraintLayout>(R.id.cc_freight)
                // Any isOrderRefund value other than exactly N, including null or a lowercase n,
                // falls through to the order-refund branch.
                if (item.isOrderRefund == "N") {//运费退款
                    cc_order.visibility = View.GONE
                    cc_freight.visibility = View.VISIBLE

                    helper.setText(R.id.tv_ff_type, "售后类型:" + item.refundCauseDesc)
                            .setText(R.id.tv_ff_amount, "退款金额:" + item.refundMoney)
                            .setText(R.id.tvff_refund_state, item.refundStatusDesc)
                            .setText(R.id.order_tuikuan_time, "申请时间:" + item.refundCreateTime)
                    // The freight detail intent carries orderNum and type freight, which the order
                    // branch does not send. The listener is reset on each bind, so it always uses
                    // this row's item.
                    cc_freight.setOnClickListener {
                        val intent = Intent(activity, TuikuanDetailActivity::class.java)
                        intent.putExtra("refundId", item.refundId)
                        intent.putExtra("orderNum", item.orderNum)
                        intent.putExtra("type", "freight")
                        intent.putExtra("isExternalSupplier", item.isExternalSupplier)
                        startActivity(intent)
                    }

                    val tvff_refund_cancel=helper.getView<TextView>(R.id.tvff_refund_cancel1)
                    // The cancel button appears only when the status text equals 审批中 (under
                    // review) and isExternalSupplier is Y or y. For example, status 审批中 with
                    // supplier N hides it.
                    if (item.refundStatusDesc == "审批中") {
                        if(item.isExternalSupplier=="Y" || item.isExternalSupplier=="y"){
                            tvff_refund_cancel.visibility = View.VISIBLE
                            tvff_refund_cancel.setOnClickListener {
                               cancelFreightRefund(item.refundId)
                            }
                        }else{
                            tvff_refund_cancel.visibility = View.GONE
                        }
                    } else {
                        tvff_refund_cancel.visibility = View.GONE
                    }
                } else {
                    helper.getView<ConstraintLayout>(R.id.cc_order).visibility = View.VISIBLE
                    helper.getView<ConstraintLayout>(R.id.cc_freight).visibility = View.GONE

                    helper.setText(R.id.order_tuikuan_time, "申请时间:" + item.refundCreateTime)
                            .setText(R.id.order_tuikuan_num, item.orderNum)
                            .setText(R.id.order_item_name, item.itemName)
                            .setText(R.id.order_tui_zhuangtai, "售后类型：" + orderStateEnumEnum.findKey(item.refundStatus))
                            .setImageUrl(R.id.goods_zhuantai, item.skuPic)
                            .setText(R.id.tv_total_pricc, "共" + item.skuCount + "件 合计")
                            .setText(R.id.tv_orderStatus, item.refundStatusDesc)
                            .setText(R.id.tv_order_item_total, "￥" + item.refundMoney)
                            .setText(R.id.tv_order_item_no, item.orderNum)
                            .setText(R.id.transaction_fees, "交易手续费退款¥" + item.transactionFees)

                    val tv_cancel = helper.getView<TextView>(R.id.tv_cancel)
                    // This rule is the reverse of the freight card's: under review, the button is
                    // hidden only for N or n, so null or any other value, such as Y, shows it.
                    if (item.refundStatusDesc == "审批中") {
                        if (item.isExternalSupplier == "N" || item.isExternalSupplier == "n") {
                            tv_cancel.visibility = View.GONE
                        } else {
                            tv_cancel.visibility = View.VISIBLE
                            tv_cancel.setOnClickListener {
                                // The response calls netWorkRequest, so the list is fetched again
                                // and the cancelled refund's new status is shown.
                                dispatchTotal(NalaApi.cancelOrderRefund(mapOf("refundId" to item.refundId))).subscribeNext { netWorkRequest() }
                            }
                        }
                    } else {
                        tv_cancel.visibility = View.GONE
                    }

                    // The whole row, not only the order card, opens the detail screen, and no
                    // orderNum is sent for order refunds.
                    helper.convertView.setOnClickListener {
                        val intent = Intent(activity, TuikuanDetailActivity::class.java)
                        intent.putExtra("refundId", item.refundId)
                        intent.putExtra("type", "order")
                        intent.putExtra("isExternalSupplier", item.isExternalSupplier)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun netWorkRequest() {
        // Each result emitted by the refund list request is handed to the base class through
        // bindResponseData.
        dispatchDefault(NalaApi.getOrderRefundList()).subscribeNext {
            bindResponseData(it)
        }
    }
    /**
     * Cancels a freight refund by id with the same cancelOrderRefund call that order refunds use,
     * then reloads the list.
     */
    private fun cancelFreightRefund(refundId: String) {
        Log.e("wuuuuuuuuuuu","refundID=$refundId  ")
        dispatchTotal(NalaApi.cancelOrderRefund(mapOf("refundId" to refundId))).subscribeNext { netWorkRequest() }
    }


    /**
     * The layout for this fragment must contain the refresh and empty ids that initAdapter looks
     * up.
     */
    override val layoutId get() = R.layout.fragment_order_tuikuan
}
