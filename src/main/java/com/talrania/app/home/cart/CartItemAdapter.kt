/*
 * Binds one cart SKU row: a checkbox whose state lives in the fragment's checkList, the product
 * name, minimum-order text, picture, price, a quantity stepper and two gift lists. Quantity
 * changes from the +/- buttons or from typing set fragment.isCartEditCount. A 500 ms debounced
 * text watcher then sends the new count with NalaApi.cartAdd, and on success calls
 * fragment.initCalculate to refresh totals. All shared state (check flags, error lists, edit flag,
 * disposables) is held by the fragment.
 */
package com.talrania.app.home.cart

import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.talrania.app.model.api.NalaApi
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

class CartItemAdapter(private val fragment: CartTabFragment) :
    BaseAdapter<ItemX>(R.layout.item_cart_item) {

    override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
        val box = helper.getView<ImageView>(R.id.item_good_checkbox)
        // The tag keeps the current Boolean, so the click handler toggles from it instead of
        // rereading checkList.
        box.tag = fragment.checkList[parentPos].skuList[helper.layoutPosition].skuChecked
        box.isSelected = fragment.checkList[parentPos].skuList[helper.layoutPosition].skuChecked
        box.setOnClickListener {
            // Each click flips the tag. The result is written back to checkList, and
            // checkSelectAllState then re-evaluates the select-all box.
            val isSel = !(box.tag as Boolean)
            it.tag = isSel
            it.isSelected = isSel
            fragment.checkList[parentPos].skuList[helper.layoutPosition].skuChecked =
                isSel
            fragment.checkSelectAllState()
        }
        // The divider shows on every row except the first.
        helper.getView<View>(R.id.cart_title_line).isShow(helper.layoutPosition != 0)
        // The leading space is a placeholder. The span over index 0 to 1 draws the cart_box icon
        // in its place, and this text is used only when isBox is true.
        val layout = SpannableStringBuilder().append(" " + item.title + item.specification)
            .apply {
                setSpan(
                    VerticalImageSpan(mContext, R.mipmap.cart_box),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        helper.getView<TextView>(R.id.tv_good_name)
            .text = if (item.isBox.string2Boolean()) layout else "${item.title}${item.specification}"
        // For example, mininum 10 with isMix true gives "10件起批；可混批".
        helper.setText(
            R.id.tv_good_mim_type,
            "${item.mininum}件起批${if (item.isMix.string2Boolean()) "；可混批" else ""}"
        )
            .setImageUrl(R.id.iv_good_pic, item.skuPicUrl)
            .setPriceText(
                R.id.tv_good_price,item.price
            )
            .setText(R.id.shoppingEdit, item.skuCount.toString())
        val tvCountTip = helper.getView<TextView>(R.id.tv_count_tip)
        val shoppingEdit = helper.getView<EditText>(R.id.shoppingEdit)
        // The row is flagged as an error when its cartDetailId is in either fragment list.
        val isErrorCount =
            item.cartDetailId in fragment.notEnoughList
                    || item.cartDetailId in fragment.notTotalEnoughList
        fragment.checkCount(tvCountTip, shoppingEdit, isErrorCount)
        helper.getView<ImageView>(R.id.shoppingSub)
            .setOnClickListener {
                // Non-numeric or empty text makes the click do nothing.
                val temp = shoppingEdit.text.toString().toIntOrNull() ?: return@setOnClickListener
                // The count never goes below 1. The flag marks counts under the minimum: with temp
                // 10 and mininum 10, the new value 9 is below 10, so the flag is true.
                if (temp > 1) {
                    shoppingEdit.setText((temp - 1).toString())
                    // Setting this flag lets the debounced watcher upload the changed text.
                    fragment.isCartEditCount = true
                    fragment.checkCount(tvCountTip, shoppingEdit, temp - 1 < item.mininum)
                }
            }
        // Focus marks typed input as a user edit, so typed counts are uploaded too.
        shoppingEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fragment.isCartEditCount = true
            }
        }
        helper.getView<ImageView>(R.id.shoppingAdd)
            .setOnClickListener {
                val temp = shoppingEdit.text.toString().toIntOrNull() ?: return@setOnClickListener
                // The count is capped at 99999.
                if (temp < 99999) {
                    shoppingEdit.setText((temp + 1).toString())
                    fragment.isCartEditCount = true
                    helper.getView<ImageView>(R.id.shoppingSub).isEnabled = true
                    fragment.checkCount(tvCountTip, shoppingEdit, temp + 1 < item.mininum)
                }
            }
        (shoppingEdit.getTag(R.id.shoppingEdit) as? Disposable)?.dispose()
        // The debounce collapses rapid clicks into one request carrying the final value. The
        // isCartEditCount gate stops text set during binding from being sent.
        fragment.addDispose(RxTextView.textChanges(shoppingEdit)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (fragment.isCartEditCount) {
                    val skuNum = shoppingEdit.text.toString().toIntOrNull() ?: return@subscribe
                    // On success the totals are recalculated. On completion the flag is cleared,
                    // so later text set in code is not uploaded.
                    fragment.addDispose(
                        NalaApi.cartAdd(
                            CartAddReq(
                                fragment.mOrderType,
                                CartDetailReq(
                                    skuNum,
                                    item.cartDetailId
                                ),
                                null
                            )
                        ).dispatchTotal().subscribeNext(
                            onComplete = { fragment.isCartEditCount = false }
                        ) {
                            fragment.initCalculate()
                        }
                    )
                }
            }.also { shoppingEdit.setTag(R.id.shoppingEdit, it) })
        // Each bind creates fresh adapters from the current item's lists.
        helper.getView<RecyclerView>(R.id.rv_good_activity).bindAdapter(
            CartSkuActivityAdapter(R.mipmap.cart_gift, item.giftSkuList)
        )
        helper.getView<RecyclerView>(R.id.rv_good_buy_gift_activity).bindAdapter(
            CartSkuActivityAdapter(R.mipmap.cart_buy_gift, item.buyGiftSkuList)
        )
        // The activity section is hidden when both gift lists are empty.
        helper.setGone(
            R.id.ll_activity,
            item.giftSkuList.isNotEmpty() || item.buyGiftSkuList.isNotEmpty()
        )
    }

}
