/*
 * Binds one order line item (OrderSkuBean) per row of an order list. It sets the status label and
 * buttons, the prices, the title with a type icon, and the click actions. The constructor flags
 * are fixed for the adapter's life, so useDiscount picks the same price layout for every row and
 * isRefundApply picks the same after-sales route for every row. onBindViewHolder sets visibility
 * from status first, then fills prices, then wires the receive, row and after-sales clicks, and
 * builds the title last; the package case there overwrites the price view filled earlier. The
 * receive, final-payment and customer-service actions act only when the host Context is an
 * OrdersDetailActivity.
 */
package com.talrania.app.order

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.bean.OrderSkuBean
import com.talrania.app.goods.GoodsPackageDetailActivity
import com.talrania.app.goods.WxGoodsDetailActivity
import com.talrania.app.util.ImageLoaderUtil
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.setPrice

class OrderSkuAdapter(
    private val context: Context,
    private val isRefundApply: Int,
    private val useDiscount: Boolean,
    private val rebateAmount: Double = 0.0,
    data: MutableList<OrderSkuBean>
) : BaseAdapter<OrderSkuBean>(R.layout.item_order_list_sku, data) {
    private var type: String? = null
    fun setType(orderType: String) {
        this.type = orderType
    }

    /**
     * Rows are recycled and later steps here overwrite earlier ones for the same view, so the
     * order of steps matters. showAfterSale is false for agent items, items with an unfinished
     * refund, status CHECKFINISH, or a realPrice of 0 or less; otherwise it is true only for a
     * status in the list. For example, PAYED with realPrice 12.5 gives true, and PAYED with
     * realPrice 0 gives false.
     */
    override fun onBindViewHolder(helper: BaseViewHolder, item: OrderSkuBean) {
        // After-sales entry is shown only for these statuses
        val showAfterSale =
            !(item.isAgent || item.hasUnFinishRefund || item.status == "CHECKFINISH" || item.realPrice <= 0) && listOf(
                "DEPOSITPAYED",
                "PAYED",
                "WAITDELIVERY",
                "CHECK",
                "PRT",
                "PICKING",
                "PACKLEFT",
                "UNRECEIVED",
                "RECEIVED"
            ).contains(item.status)
        // The same three status descriptions drive the state label and both amount views, but the
        // price branch below sets the amount views' visibility again, and that branch decides
        // their final state. A null refundRebateAmount counts as 0, so the refund-rebate line
        // shows only for a positive amount.
        helper.setImageUrl(R.id.item_goods_img, item.skuPic)
            .setText(R.id.item_goods_state, item.statusDescription)
            .setText(R.id.item_goods_num, "x" + item.skuCount)
            .setGone(R.id.iv_good_sku, false)
            .setGone(
                R.id.item_goods_amount2,
                item.statusDescription == "待付款" || item.statusDescription == "待审核" || item.statusDescription == "线下打款财审失败"
            )
            .setGone(
                R.id.item_goods_amount,
                !(item.statusDescription == "待付款" || item.statusDescription == "待审核" || item.statusDescription == "线下打款财审失败")
            )
            .setGone(
                R.id.action_receive,
                item.statusDescription == "待收货" || item.statusDescription == "待付尾款"
            )
            .setGone(
                R.id.item_goods_state,
                !(item.statusDescription == "待付款" || item.statusDescription == "待审核" || item.statusDescription == "线下打款财审失败")
            )
            .setGone(R.id.action_aftermarket, showAfterSale)
            .setVisible(R.id.tv_price_before_discount, useDiscount)
            .setVisible(R.id.tv_discount_pay_price, useDiscount)
            .setVisible(R.id.tv_discount_total_price, useDiscount)
            .setVisible(R.id.tv_discount_refund_info, (item.refundRebateAmount ?: 0.0) > 0)

        // useDiscount is constant per adapter, so recycled rows never switch branch; without a
        // discount the unit price goes through setPrice and the paid amount shows only in
        // item_goods_amount.
        if (!useDiscount) {
            helper.getView<TextView>(R.id.item_goods_price).apply {
                setPrice(this, item.price)
                setTextColor(context.resources.getColor(R.color.text_c10))
            }
            helper.getView<TextView>(R.id.item_goods_amount).apply {
                setPrice(this, item.payPrice)
                visibility = View.VISIBLE
            }
            helper.getView<TextView>(R.id.item_goods_amount2).apply {
                setPrice(this, item.payPrice)
                visibility = View.GONE
            }
        } else {
            helper.getView<TextView>(R.id.item_goods_amount).visibility = View.GONE
            helper.getView<TextView>(R.id.item_goods_amount2).visibility = View.GONE
            // With a discount both amount views are hidden and the paid and total prices go to the
            // discount views. Prices are written raw into the text, so a price of 9.9 shows as 折后
            // ¥9.9.
            helper.getView<TextView>(R.id.item_goods_price).apply {
                text = "折后 ¥${item.price}"
                setTextColor(context.resources.getColor(R.color.red1))
            }
            helper.getView<TextView>(R.id.tv_price_before_discount).apply {
                text = "折前 ¥${item.originPrice}"
                // The OR keeps any flags already on the paint and only adds the strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            helper.getView<TextView>(R.id.tv_discount_pay_price).text = "¥${item.payPrice}"
            helper.getView<TextView>(R.id.tv_discount_total_price).text =
                "¥${item.totalPayablePrice}"
        }



        // The label and listener are reset on every bind because a recycled view may still carry
        // the final-payment label and listener from another item.
        helper.setText(R.id.action_receive, "确认收货")
        helper.getView<TextView>(R.id.action_receive).setOnClickListener {
            if (context is OrdersDetailActivity) {
                val builder = AlertDialog.Builder(context)
                builder.apply {
                    setTitle("收货提示")
                    setMessage("确认收货？")
                    // Inside builder.apply a bare context would resolve to the builder's own
                    // context, so the adapter's context is named explicitly. The check above
                    // smart-casts it to OrdersDetailActivity.
                    setPositiveButton("确认") { _, _ ->
                        this@OrderSkuAdapter.context.confirmShouhuo(item.purchaseSubOrderNum)

                    }
                    setNegativeButton("取消", null)
                    show()
                }
            }
        }
        // This replaces the confirm-receipt listener and label set above, so a final-payment item
        // opens payment instead of the dialog. Outside OrdersDetailActivity the button keeps the
        // confirm-receipt label and its click does nothing.
        if (item.statusDescription == "待付尾款" && context is OrdersDetailActivity) {
            helper.setText(R.id.action_receive, "去付尾款")
            helper.getView<View>(R.id.action_receive).setOnClickListener {
                context.PayWeiKuan(item.purchaseSubOrderNum, "reserve", true)

            }
        }

        // jumpLinkParam is passed under a different extra key per target: packageNumId for
        // packages and GOODS_ITEM_NUM_ID for everything else.
        helper.getView<View>(R.id.rootview).setOnClickListener {
            if (item.type == "PACKAGE") {
                val intent = Intent(context, GoodsPackageDetailActivity::class.java)
                intent.putExtra("packageNumId", item.jumpLinkParam)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, WxGoodsDetailActivity::class.java)
                intent.putExtra("GOODS_ITEM_NUM_ID", item.jumpLinkParam)
                context.startActivity(intent)
            }
        }
        // Received items, or every item when isRefundApply is 1, open the refund form keyed by
        // purchaseSubOrderId. Other items press the host's customer-service view, and nothing
        // happens outside OrdersDetailActivity.
        helper.getView<TextView>(R.id.action_aftermarket).setOnClickListener {
            if (item.statusDescription == "已收货" || isRefundApply == 1) {
                val int = Intent(context, TuikuanApplyActivity::class.java)
                int.putExtra("orderNum", item.purchaseSubOrderId)
                context.startActivity(int)
            } else {
                if (context is OrdersDetailActivity) {
                    context.findViewById<RelativeLayout>(R.id.kefu_rel)
                        .performClick()
                }
            }

        }
        // Each title part starts with two spaces. The span covers only index 0 to 1, the first
        // space, so the second space is left as a gap between the icon and the text.
        var strBuilder =
            SpannableStringBuilder("  ${item.spuTitle}").append("  ${item.specification}")
        when (item.type) {
            "GIFT" -> strBuilder.apply {
                setSpan(
                    VerticalImageSpan(mContext, R.mipmap.cart_gift),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.getView<TextView>(R.id.item_goods_name).text = strBuilder
            }

            "BUYGIFT" -> strBuilder.apply {
                setSpan(
                    VerticalImageSpan(mContext, R.mipmap.cart_buy_gift),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.getView<TextView>(R.id.item_goods_name).text = strBuilder
            }

            "PACKAGE" -> {
                // Packages rebuild the title from packageTitle, so the icon span is applied to the
                // new builder.
                strBuilder = SpannableStringBuilder("  ${item.packageTitle}").append(
                    "  ${item.specification}"
                )
                strBuilder.apply {
                    setSpan(
                        VerticalImageSpan(mContext, R.mipmap.cart_package),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The main image shows the package picture and iv_good_sku shows the SKU
                    // picture. item_goods_price is reused for the SKU name at normal weight and
                    // 14sp, overwriting the price written by the branch above.
                    helper.setImageUrl(R.id.item_goods_img, item.packagePic)
                    ImageLoaderUtil.displayImage(
                        item.skuPic,
                        helper.getView<ImageView>(R.id.iv_good_sku),
                        R.mipmap.img_profile_default
                    )
                    helper.setGone(R.id.iv_good_sku, true)
                        .setText(R.id.item_goods_price, item.spuTitle + ' ' + item.specification)
                    helper.getView<TextView>(R.id.item_goods_price).typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    helper.getView<TextView>(R.id.item_goods_price)
                        .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                    helper.getView<TextView>(R.id.item_goods_name).text = strBuilder
                }
            }

            else -> {
                // Only box purchases get an icon; plain items get a String with single spaces and
                // no leading gap.
                if (item.boxBuy) {
                    strBuilder.apply {
                        setSpan(
                            VerticalImageSpan(mContext, R.mipmap.cart_box),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        helper.getView<TextView>(R.id.item_goods_name).text = strBuilder
                    }
                } else {
                    helper.getView<TextView>(R.id.item_goods_name).text =
                        item.spuTitle + ' ' + item.specification

                }

            }

        }


    }
}
