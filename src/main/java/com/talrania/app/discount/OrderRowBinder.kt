/*
 * Binds rows of a discount balance list, picking by view type between main entries
 * (BalanceDetailRsp) and sub entries (SubBalanceRsp), with "--" for missing values. Sub rows read
 * the previous model in the activity's list to choose a divider. They blank order details unless
 * the entry is self-operated.
 */
package com.talrania.app.discount

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.talrania.app.R
import com.talrania.app.databinding.ItemDiscountBinding
import com.talrania.app.databinding.ItemSubDiscountBinding
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible

/**
 * Passed as a function value and called once for each bound holder; it reads the activity's list
 * binding to find neighbouring rows.
 */
class OrderRowBinder(
    private val activity: DisCountActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        when (holder.itemViewType) {
            R.layout.item_discount -> {
                val model = holder.getModel<BalanceDetailRsp>()
                val binding = holder.getBinding<ItemDiscountBinding>()
                binding.tvType.text = model.changeTypeStr ?: "--"
                binding.tvTime.text = "有效时间：${model.effectiveTime ?: "--"}"
                binding.relaOrder.text = "关联单据：${model.relationOrderNo ?: "--"}"
                binding.tvOrderNo.text = "订单编号：${model.orderNum ?: "--"}"
                binding.tvChangeTime.text = "变动时间：${model.changeTime ?: "--"}"
                binding.tvUsableAmount.text = model.balance ?: "--"
                binding.tvExchangeAmount.text = model.changeAmount ?: "--"
            }

            R.layout.item_sub_discount -> {
                val model = holder.getModel<SubBalanceRsp>()
                val binding = holder.getBinding<ItemSubDiscountBinding>()
                // layoutPosition indexes the same models list, so position - 1 is the row drawn
                // just above.
                val position = holder.layoutPosition
                val mData = activity.mBinding.rvList.models
                // Divider style depends on whether the previous row is a main or a sub entry
                if (position > 0 && position < (mData?.size ?: 0)) {
                    val commonModel = mData?.get(position - 1)
                    if (commonModel is BalanceDetailRsp) {
                        binding.lineDivider.visible()
                        binding.dotDivider.gone()
                    } else if (commonModel is SubBalanceRsp) {
                        binding.lineDivider.gone()
                        binding.dotDivider.visible()
                    }
                }
                // A null selfOperated counts as false, so the related document, order number and
                // change amount show "--" and tvOthers stays visible.
                val showOther = model.selfOperated == true
                binding.tvType.text = model.changeTypeStr
                binding.relaOrder.text = "关联单据：${if (showOther) model.relationOrderNo ?: "--" else "--"}"
                binding.tvOrderNo.text = "订单编号：${if (showOther) model.orderNum ?: "--" else "--"}"
                // Change time and balance are shown whatever selfOperated is.
                binding.tvChangeTime.text = "变动时间：${ model.changeTime ?: "--"}"
                binding.tvUsableAmount.text = model.balance ?: "--"
                binding.tvExchangeAmount.text = if (showOther) model.changeAmount ?: "--" else "--"
                binding.tvOthers.goneIf {
                    showOther
                }
            }
        }
    }

}
