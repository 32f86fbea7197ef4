/*
 * Binds one coupon row of the cart: a title with the threshold, discount and any shortfall, a link
 * to the coupon's activity screen, and a nested list of that coupon's SKUs. Each SKU row reads and
 * writes its checked state in cartFragment.checkList through three indices: deepParentPos,
 * parentPos and the row's own position. Quantity edits from the minus and plus buttons or typing
 * set cartFragment.isCouponEditCount. A debounced text watcher then sends the new count with
 * NalaApi.cartAdd and recalculates totals through the fragment.
 */
package com.talrania.app.home.cart

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talrania.app.R
import com.talrania.app.bean.req.CartAddReq
import com.talrania.app.bean.req.CartDetailReq
import com.talrania.app.ext.setPriceText
import com.talrania.app.goods.ActivityCouponActivity
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.remote.Coupon
import com.talrania.app.model.remote.ItemX
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 优惠劵适配器
 */
class CouponAdapter(private val cartFragment: CartTabFragment) :
        BaseAdapter<Coupon>(R.layout.item_cart_coupon) {
    override fun onBindViewHolder(helper: BaseViewHolder, item: Coupon) {
        // A positive shortfall shows how much is still missing and an add-more action. For
        // example, lackPrice "20" gives "还差20元" with "去凑单 >". Zero or less shows the discount as
        // already applied.
        if (item.lackPrice.toDouble() > 0) {
            helper.setText(R.id.coupon_title, "满${item.feeRule}减${item.couponDiscount}，还差${item.lackPrice}元")
                    .setText(R.id.tv_coupon_action, "去凑单 >")
        } else {
            helper.setText(R.id.coupon_title, "满${item.feeRule}减${item.couponDiscount}，已享优惠")
                    .setText(R.id.tv_coupon_action, "去逛逛 >")
        }

        helper.getView<TextView>(R.id.tv_coupon_action).setOnClickListener {
            val intent = Intent(mContext, ActivityCouponActivity::class.java)
            // The coupon id is converted to Int and passed as the template id extra.
            intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, item.id.toInt())
            mContext.startActivity(intent)
        }

        // A new nested adapter is created on every bind of a coupon row.
        val adapter = object : BaseAdapter<ItemX>(R.layout.item_cart_item) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
                val checkBox = helper.getView<ImageView>(R.id.item_good_checkbox)
                val parentPos = deepParentPos
                // The tag mirrors the model's skuChecked value, so the click handler can flip it
                // without reading the model again. The local parentPos is the outer group index,
                // while this.parentPos is this coupon's index.
                checkBox.tag = cartFragment.checkList[parentPos].couponList[this.parentPos].skuList[helper.layoutPosition].skuChecked
                checkBox.isSelected = cartFragment.checkList[parentPos].couponList[this.parentPos].skuList[helper.layoutPosition].skuChecked

                checkBox.setOnClickListener { v ->
                    val b = !(checkBox.tag as Boolean)

                    // The flipped value goes to the view and back into checkList, then the
                    // select-all state is recomputed from it.
                    v.tag = b
                    v.isSelected = b
                    val parentPos = deepParentPos
                    cartFragment.checkList[parentPos].couponList[this.parentPos].skuList[helper.layoutPosition].skuChecked = b

                    //更新全选状态
                    cartFragment.checkSelectAllState()
                }
                // The divider is hidden only on the first SKU row.
                helper.getView<View>(R.id.cart_title_line).isShow(helper.layoutPosition != 0)
                // The leading space is a placeholder that the box icon span replaces at range 0 to
                // 1. The span is shown only when isBox is true.
                val builder = SpannableStringBuilder(" ${item.title}")
                builder.setSpan(VerticalImageSpan(mContext, R.mipmap.cart_box), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                helper.getView<TextView>(R.id.tv_good_title).text = if (item.isBox.string2Boolean()) {
                    builder
                } else {
                    item.title
                }

                // Shows the minimum order quantity, with the mix note added only when isMix is
                // true.
                helper.setText(R.id.tv_good_mim_type, "${item.mininum}件起批${if (item.isMix.string2Boolean()) "；可混批" else ""}")
                        .setImageUrl(R.id.iv_good_pic, item.skuPicUrl)
                        .setPriceText(R.id.tv_price, item.price)

                        .setText(R.id.et_sku_number, item.skuCount.toString())

                val etSkuNumber = helper.getView<EditText>(R.id.et_sku_number)
                val tvCountTip = helper.getView<TextView>(R.id.tv_count_tip)
                // The count warning is raised when this cart detail id is in either of the
                // fragment's not-enough lists.
                cartFragment.checkCount(tvCountTip, etSkuNumber, cartFragment.notEnoughList.contains(item.cartDetailId)
                        || cartFragment.notTotalEnoughList.contains(item.cartDetailId))
                val ivSubtract = helper.getView<ImageView>(R.id.iv_sub)
                ivSubtract.setOnClickListener {
                    // Non-numeric text in the field makes the click do nothing.
                    var temNumber = etSkuNumber.text.toString().toIntOrNull() ?: return@setOnClickListener

                    // The count never goes below 1. For example, 2 becomes 1, and at 1 the click
                    // is ignored.
                    if (temNumber > 1) {
                        temNumber--
                        etSkuNumber.setText("$temNumber")
                        // Setting the flag lets the debounced watcher send this change. The
                        // setText done during binding leaves it unset, so it doesn't trigger a
                        // request.
                        cartFragment.isCouponEditCount = true
                        cartFragment.checkCount(tvCountTip, etSkuNumber, temNumber < item.mininum)
                    }
                }

                val ivPlus = helper.getView<ImageView>(R.id.iv_plus)
                ivPlus.setOnClickListener {
                    var temNumber = etSkuNumber.text.toString().toIntOrNull() ?: return@setOnClickListener
                    // The count is capped at 99999, so 99999 stays unchanged.
                    if (temNumber < 99999) {
                        temNumber++
                        etSkuNumber.setText("$temNumber")
                        cartFragment.isCouponEditCount = true
                        helper.getView<ImageView>(R.id.iv_sub).isEnabled = true
                        cartFragment.checkCount(tvCountTip, etSkuNumber, temNumber < item.mininum)
                    }
                }
                // Gaining focus marks typed input as a user edit that should be synced.
                etSkuNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        cartFragment.isCouponEditCount = true
                    }
                }

                (etSkuNumber.getTag(R.id.et_sku_number) as? Disposable)?.dispose()
                // A subscription left on this recycled view from an earlier bind is disposed
                // first, so only the current item reacts to edits. Debouncing by 500 ms merges
                // quick clicks: 3→4→5 within that window sends a single request with 5.
                val disposable = RxTextView.textChanges(etSkuNumber)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            if (cartFragment.isCouponEditCount) {
                                val count = etSkuNumber.text.toString().toIntOrNull() ?: return@subscribe
                                // On each emitted response the totals are recalculated. On
                                // completion the edit flag is cleared, so later programmatic text
                                // changes are not sent.
                                cartFragment.addDispose(NalaApi.cartAdd(CartAddReq(cartFragment.mOrderType, CartDetailReq(count, item.cartDetailId), null)).dispatchTotal().subscribeNext(onComplete = { cartFragment.isCouponEditCount = false }, onNext = { cartFragment.initCalculate() }))
                            }
                        }

                // The fragment keeps the subscription for disposal, and the view tag keeps it for
                // the next rebind.
                cartFragment.addDispose(disposable)
                etSkuNumber.setTag(R.id.et_sku_number, disposable)

                helper.getView<RecyclerView>(R.id.rv_good_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_gift, item.giftSkuList))

                helper.getView<RecyclerView>(R.id.rv_good_buy_gift_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_buy_gift, item.buyGiftSkuList))

                // The activity section is visible only when at least one gift list is non-empty.
                helper.setGone(R.id.ll_activity, item.giftSkuList.isNotEmpty() || item.buyGiftSkuList.isNotEmpty())


            }
        }
        // Row clicks are handled with both this nested adapter and the fragment.
        adapter.onItemClickListener = GoodsItemClickListener(adapter, cartFragment)
        helper.getView<RecyclerView>(R.id.rv_coupon_list).bindAdapter(adapter)
        adapter.setNewData(item.skuList)
        // The nested bind uses parentPos as the coupon index and deepParentPos as the group index
        // into cartFragment.checkList.
        adapter.parentPos = helper.layoutPosition
        adapter.deepParentPos = this.parentPos
    }
}
