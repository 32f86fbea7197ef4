/*
 * Binds each CouponVo row of item_order_coupon, showing its title and its discount after a minus
 * sign and the yuan symbol.
 */
package com.talrania.app.order

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.bean.CouponVo
import com.melrovan.commonlib.base.BaseAdapter

class CouponAdapter : BaseAdapter<CouponVo>(R.layout.item_order_coupon) {
    override fun onBindViewHolder(helper: BaseViewHolder, item: CouponVo) {
        helper.setText(R.id.title_coupon, item.couponTitle)
            .setText(R.id.tv_coupon, "-￥${item.couponDiscount}")
    }
}
