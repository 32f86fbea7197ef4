/*
 * Binds each supplier row of the cart with a checkbox and three nested lists: packages, coupon
 * groups and plain SKUs. Checked flags live in fragment.checkList, indexed by the row's layout
 * position, not in Supplier. Toggling a supplier copies its value to every child, then asks the
 * fragment to recompute select-all. Package quantity changes from the buttons or typing set
 * fragment.isPackageEditCount, and a 500 ms debounced text watcher then sends a cartAdd request
 * with the new count. Each child adapter gets parentPos so its rows can index the matching
 * checkList entry.
 */
package com.talrania.app.home.cart

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talrania.app.R
import com.talrania.app.bean.req.CartAddReq
import com.talrania.app.bean.req.PackageReq
import com.talrania.app.ext.setPriceText
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.remote.Package
import com.talrania.app.model.remote.Supplier
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.subscribeNext
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CartSupplierAdapter(private val fragment: CartTabFragment) : BaseAdapter<Supplier>(R.layout.item_cart_tab) {

    override fun onBindViewHolder(helper: BaseViewHolder, item: Supplier) {
        //供应商选择按钮
        helper.getView<ImageView>(R.id.item_supplier_checkbox).apply {
            // The tag holds the current flag so the click handler can flip it without reading
            // checkList again.
            tag = fragment.checkList[helper.layoutPosition].supplierChecked
            isSelected = fragment.checkList[helper.layoutPosition].supplierChecked
            setOnClickListener {
                // Example: tag true gives check false, which unchecks the supplier and, below,
                // every child under it.
                val check = !(tag as Boolean)
                tag = check
                isSelected = check
                fragment.checkList[helper.layoutPosition].supplierChecked = check
                //刷新子页面
                fragment.checkList.get(helper.layoutPosition).packageList.forEach {
                    it.packageChecked = check
                }
                fragment.checkList.get(helper.layoutPosition).couponList.forEach {
                    it.skuList.forEach {
                        it.skuChecked = check
                    }
                }
                fragment.checkList.get(helper.layoutPosition).skuList.forEach {
                    it.skuChecked = check
                }
                // Runs only after all child flags are written, so the select-all check sees the
                // finished state.
                fragment.checkSelectAllState()
            }
        }
        val packageAdapter = object : BaseAdapter<Package>(R.layout.item_cart_package) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: Package) {
                helper.getView<ImageView>(R.id.item_good_checkbox).apply {
                    // This assumes checkList[parentPos].packageList lines up one-to-one with the
                    // supplier's packageList.
                    tag = fragment.checkList[parentPos].packageList[helper.layoutPosition].packageChecked
                    isSelected = fragment.checkList[parentPos].packageList[helper.layoutPosition].packageChecked
                    setOnClickListener {
                        val check = !(tag as Boolean)
                        tag = check
                        isSelected = check
                        fragment.checkList[parentPos].packageList[helper.layoutPosition].packageChecked = check
                        fragment.checkSelectAllState()
                    }
                }
                helper.apply {
                    // Hides the divider above the first package only.
                    helper.getView<View>(R.id.cart_title_line).isShow(helper.layoutPosition != 0)
                    setText(R.id.item_good_name, item.name)
                    setImageUrl(R.id.iv_package_img,item.picUrl)
                    setText(R.id.tv_package_count, item.packageCount.toString())
                    setPriceText(R.id.tv_package_price, item.packagePrice)
                    val editText = getView<EditText>(R.id.tv_package_count)
                    getView<ImageView>(R.id.iv_package_reduce).setOnClickListener {
                        //减
                        val count = editText.text.toString().toIntOrNull() ?: return@setOnClickListener
                        if (count > 1) {
                            editText.setText((count - 1).toString())
                            fragment.isPackageEditCount = true
                        }
                    }
                    getView<ImageView>(R.id.iv_package_add).setOnClickListener {
                        //加
                        val count = editText.text.toString().toIntOrNull() ?: return@setOnClickListener
                        // Caps the count at 99999, so a tap on "99999" changes nothing.
                        if (count < 99999) {
                            editText.setText((count + 1).toString())
                            fragment.isPackageEditCount = true
                            getView<ImageView>(R.id.iv_package_reduce).isEnabled = true
                        }
                    }
                    //添加手动输入监听
                    editText.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) fragment.isPackageEditCount = true
                    }
                    (editText.getTag(R.id.tv_package_count) as? Disposable)?.dispose()
                    // Debounce merges fast edits. Typing "1" then "12" within 500 ms sends one
                    // request, for 12. The flag is checked after the delay, so setting it just
                    // after setText still counts.
                    fragment.addDispose(RxTextView.textChanges(editText)
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                if (fragment.isPackageEditCount) {
                                    val count = editText.text.toString().toIntOrNull()
                                    if (count != null) {
                                        // The count is read from the field at send time, not from
                                        // item.packageCount.
                                        fragment.addDispose(NalaApi.cartAdd(CartAddReq(fragment.mOrderType, null, PackageReq(count, item.id)))
                                                .dispatchTotal()
                                                .subscribeNext(onComplete = ResetPackageEditCount(fragment), onError = CartErrorHandler(fragment)))
                                    }
                                }
                            }.also { editText.setTag(R.id.tv_package_count, it) })
                    val skuActivityAdapter = CartSkuActivityAdapter(R.mipmap.cart_package, item.skuList)
                    getView<RecyclerView>(R.id.rv_package_activity).bindAdapter(skuActivityAdapter)
                    // Each activity list shows only when it has entries.
                    getView<View>(R.id.rv_package_activity).isShow(item.skuList.isNotEmpty())
                    val giftSkuActivityAdapter = CartSkuActivityAdapter(R.mipmap.cart_gift, item.giftSkuList)
                    getView<RecyclerView>(R.id.rv_package_gift_activity).bindAdapter(giftSkuActivityAdapter)
                    getView<View>(R.id.rv_package_gift_activity).isShow(item.giftSkuList.isNotEmpty())
                }

            }
        }
        packageAdapter.setOnItemClickListener(CartPackageItemClickListener(packageAdapter,fragment))
        helper.getView<RecyclerView>(R.id.rv_package).bindAdapter(packageAdapter)
        // Hides the package list for suppliers that have no packages.
        helper.getView<RecyclerView>(R.id.rv_package).isShow(item.packageList.isNotEmpty())
        packageAdapter.setNewData(item.packageList)
        packageAdapter.parentPos = helper.layoutPosition

        val couponAdapter = CouponAdapter(fragment)
        helper.getView<RecyclerView>(R.id.rv_coupon).bindAdapter(couponAdapter)
        couponAdapter.setNewData(item.couponList)
        couponAdapter.parentPos = helper.layoutPosition

        // The plain SKU list follows the same pattern: a click listener, its data and parentPos
        // for checkList lookups.
        val adapter = CartItemAdapter(fragment)
        adapter.setOnItemClickListener(CartItemClickListener(adapter, fragment))
        helper.getView<RecyclerView>(R.id.rv_cart_item_list).bindAdapter(adapter)
        adapter.setNewData(item.skuList)
        adapter.parentPos = helper.layoutPosition
        helper.setText(R.id.shop_name, item.showName)
    }

}
