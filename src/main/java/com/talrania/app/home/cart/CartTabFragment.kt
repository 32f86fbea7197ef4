/*
 * One cart tab, PURCHASE or RESERVE, that loads its cart, lets the user check items, and then
 * either checks them out or deletes them. Each load goes through setData. It rebuilds two
 * index-aligned copies of the server list: checkList holds the check flags plus ids that depend on
 * the edit mode, and submitList always holds cart detail ids. Every check change ends in
 * initCalculate, which sends the flags to the server and feeds the recalculated cart back into
 * setData. Toggling the edit mode reloads the cart, because checkList's ids depend on the mode.
 */
package com.talrania.app.home.cart

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.Action
import com.talrania.app.bean.req.CartCalculateReq
import com.talrania.app.bean.req.CartDelReq
import com.talrania.app.bean.req.CartIndexReq
import com.talrania.app.bean.req.Coupon
import com.talrania.app.bean.req.Package
import com.talrania.app.bean.req.SkuCart
import com.talrania.app.bean.req.Supplier
import com.talrania.app.consts.getTransFee
import com.talrania.app.dialog.CommonDialog
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.remote.CartListBean
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.getCompactColor
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.logD
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import kotlinx.android.synthetic.main.fragment_cart_tab.*

const val EDIT_MODE_COMMON = 0          // 正常编辑模式

const val EDIT_MODE_DELETE = 1          // 删除编辑模式

/**
 * Tag values for the empty view. setData marks it with the refresh tag, and onResume marks it with
 * the login tag when the user is signed out.
 */
const val EMPTY_ACTION_REFRESH = "1"    // 购物车没有商品，可以进行的操作

const val EMPTY_ACTION_LOGIN = "2"      // 如果没有登陆，点击登陆

class CartTabFragment : BaseCommonFragment() {
    /**
     * Changed only by onMenuClick. It decides whether the bottom button checks out or deletes, and
     * which ids setData puts into checkList.
     */
    private var editMode = EDIT_MODE_COMMON

    /**
     * Set by the hosting CartFragment. When it is null, the null-safe calls leave the titles and
     * menu untouched.
     */
    var parentCartFragment: CartFragment? = null

    /**
     * Read from the arguments that newInstance writes. The cast throws if the fragment was built
     * without them.
     */
    internal val mAction: Action by lazy { arguments?.getSerializable("KEY_ACTION") as Action }

    /**
     * Order type sent with every cart request: PURCHASE maps to "normal", and any other action
     * maps to "reserve".
     */
    internal val mOrderType: String by lazy {
        when (mAction) {
            Action.PURCHASE -> "normal"
            else -> "reserve"
        }
    }

    /**
     * Check state for each supplier, rebuilt on every setData and changed in place by the
     * select-all logic. Its coupon, package and sku positions line up with those in submitList.
     */
    internal val checkList = mutableListOf<Supplier>()

    // 起购量不足列表
    internal var notEnoughList: Array<String> = arrayOf()

    // 库存不足列表
    internal var notTotalEnoughList: Array<String> = arrayOf()

    /**
     * Same shape as checkList, but its sku ids are always cart detail ids. Checkout and price
     * calculation therefore read ids here and flags from checkList.
     */
    private val submitList = mutableListOf<Supplier>()
    /**
     * setData refills these for the clear-invalid button. One list holds the cart detail ids of
     * invalid items without a package, the other the package ids of invalid packaged items.
     */
    private val unableCartDetailList = mutableListOf<String>()
    /**
     * Reused buffer of checked cart detail ids for initCalculate, cleared before each fill.
     */
    private val checkedCartDetailIds = mutableListOf<String>()
    private val unablePackageList = mutableListOf<String>()

    internal val mSupplierAdapter: CartSupplierAdapter by lazy { CartSupplierAdapter(this) }
    private val mInvalidAdapter: CartInvalidAdapter by lazy { CartInvalidAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart_tab
    }

    override fun initView() {
        when (mAction) {
            Action.PURCHASE -> tv_trans_fee.visibility = View.VISIBLE
            else -> tv_trans_fee.visibility = View.GONE
        }
        rv_supplier.bindAdapter(mSupplierAdapter)
        rv_invalid.bindAdapter(mInvalidAdapter)
        cart_swipe_refresh.setOnRefreshListener {
            refresh()
        }
        action_compute.setOnClickListener {
            // Counts the chosen items for the delete prompt, where a package counts as one item.
            var selectedCount = 0
            // Checkout mode reads the flags from checkList and the ids from the same slot in
            // submitList, so the server receives cart detail ids. A checked package adds the
            // cartDetailId of every sku in it.
            if (editMode == EDIT_MODE_COMMON) {
                val selected = mutableListOf<String>()
                checkList.indices.forEach { s ->
                    checkList[s].couponList.indices.forEach { c ->
                        checkList[s].couponList[c].skuList.indices.forEach { k ->
                            val checked = checkList[s].couponList[c].skuList[k].skuChecked
                            if (checked) selected.add(submitList[s].couponList[c].skuList[k].id)
                        }
                    }
                    checkList[s].skuList.indices.forEach { k ->
                        val checked = checkList[s].skuList[k].skuChecked
                        if (checked) selected.add(submitList[s].skuList[k].id)
                    }
                    checkList[s].packageList.indices.forEach { p ->
                        val checked = checkList[s].packageList[p].packageChecked
                        if (checked) {
                            checkList[s].packageList[p].skuList.indices.forEach { k ->
                                selected.add(submitList[s].packageList[p].skuList[k].cartDetailId)
                            }
                        }
                    }
                }
                if (selected.isEmpty()) {
                    toast("至少选择一种商品")
                    return@setOnClickListener
                }
                // On success, CartOrderConfirmHandler receives its own list of the selected ids.
                // On error, the server's message is shown as a toast.
                addDispose(
                    NalaApi.cartCheckout(CartDelReq(mOrderType, selected))
                        .dispatchDefault()
                        .subscribeNext({ toast(it.message) }, onNext = CartOrderConfirmHandler(this, ArrayList(selected)))
                )
            } else {
                // In delete mode checkList already holds cart detail ids, because setData filled
                // it from the submit copies. Packages are deleted by package id, kept in a
                // separate list.
                val selected = mutableListOf<String>()
                checkList.indices.forEach { s ->
                    checkList[s].couponList.indices.forEach { c ->
                        checkList[s].couponList[c].skuList.indices.forEach { k ->
                            val checked = checkList[s].couponList[c].skuList[k].skuChecked
                            if (checked) {
                                selected.add(checkList[s].couponList[c].skuList[k].id)
                                selectedCount++
                            }
                        }
                    }
                    checkList[s].skuList.indices.forEach { k ->
                        val checked = checkList[s].skuList[k].skuChecked
                        if (checked) {
                            selected.add(checkList[s].skuList[k].id)
                            selectedCount++
                        }
                    }
                }
                val packageList = mutableListOf<String>()
                checkList.indices.forEach { s ->
                    checkList[s].packageList.indices.forEach { p ->
                        val checked = checkList[s].packageList[p].packageChecked
                        if (checked) {
                            packageList.add(checkList[s].packageList[p].id)
                            selectedCount++
                        }
                    }
                }
                // For example, two checked skus and one checked package give a prompt count of 3.
                if (selectedCount > 0) {
                    val dialog = CommonDialog(activity)
                    dialog.setMessage("确认将这${selectedCount}个商品删除？")
                    // After deletion the cart is reloaded, so the lists and counts match the
                    // server again.
                    dialog.setConfirmButton({
                        addDispose(
                            NalaApi.cartDelete(CartDelReq(mOrderType, selected, packageList))
                                .dispatchTotal()
                                .subscribeNext { initDate() }
                        )
                    }, "删除")
                    dialog.show()
                } else {
                    toast(R.string.error_selected_none)
                }
            }
        }
        initDate()
    }

    /**
     * All three flags are reset to false on every setData.
     */
    internal var isPackageEditCount = false
    internal var isCouponEditCount = false
    internal var isCartEditCount = false
    /**
     * Recomputes each supplier's flag and the select-all box from the item flags. A supplier stays
     * checked only if all its packages, coupon skus and plain skus are checked, so a supplier with
     * no items counts as checked. Ends with a redraw and a server recalculation.
     */
    fun checkSelectAllState() {
        var selectAllState = true
        checkList.indices.forEach { s ->
            checkList[s].supplierChecked = true
            checkList[s].packageList.forEach {
                if (!it.packageChecked) {
                    checkList[s].supplierChecked = false
                    selectAllState = false
                }
            }
            checkList[s].couponList.forEach {
                it.skuList.forEach { sku ->
                    if (!sku.skuChecked) {
                        checkList[s].supplierChecked = false
                        selectAllState = false
                    }
                }
            }
            checkList[s].skuList.indices.forEach { k ->
                if (!checkList[s].skuList[k].skuChecked) {
                    checkList[s].supplierChecked = false
                    selectAllState = false
                }
            }
        }
        cart_all_checkbox.isSelected = selectAllState
        mSupplierAdapter.notifyDataSetChanged()
        initCalculate()
    }

    /**
     * Turns the count field red with a red outline, or restores dark text with no background. The
     * minimum-quantity message takes priority. The stock message appears only when notEnoughList
     * is empty, and when both lists are empty the tip text is left unchanged.
     */
    fun checkCount(tipView: TextView, etCount: EditText, isRed: Boolean) {
        isShow(tipView, isRed)
        val length = notEnoughList.size
        if (length != 0) tipView.text = "起批量不足"
        else if (notTotalEnoughList.isNotEmpty()) tipView.text = "库存不足"
        if (isRed) {
            etCount.setTextColor(getCompactColor(mContext, R.color.theme_red))
            etCount.background = mContext.getDrawable(R.drawable.bg_red_stroke)
        } else {
            etCount.setTextColor(getCompactColor(mContext, R.color.color_333))
            etCount.background = null
        }
    }

    /**
     * Used for pull-to-refresh and on resume: hides the empty view and shows the spinner before
     * reloading.
     */
    private fun refresh() {
        empty.visibility = View.GONE
        cart_swipe_refresh.isRefreshing = true
        initDate()
    }

    /**
     * Clears both shortfall lists, then loads this tab's cart. Either outcome stops the spinner:
     * success goes to setData, and failure shows the message as a toast.
     */
    fun initDate() {
        notEnoughList = arrayOf()
        notTotalEnoughList = arrayOf()
        addDispose(
            NalaApi.cartIndex(CartIndexReq(mOrderType))
                .dispatchDefault()
                .subscribeNext({
                    cart_swipe_refresh.isRefreshing = false
                    toast(it.message)
                }) {
                    cart_swipe_refresh.isRefreshing = false
                    setData(it)
                }
        )
    }

    /**
     * Rebuilds all local state from a server cart. It is reached from both initDate and
     * initCalculate.
     */
    private fun setData(result: CartListBean) {
        isCartEditCount = false
        isPackageEditCount = false
        isCouponEditCount = false
        checkList.clear()
        submitList.clear()
        // For each supplier, two parallel copies are built in the same order, one keyed by skuId
        // and one by cartDetailId. checkList takes the skuId copy in checkout mode and the
        // cartDetailId copy in delete mode. submitList always takes the cartDetailId copy, and the
        // same packageList is passed to both.
        result.supplierList.forEach { supplier ->
            val couponList1 = mutableListOf<Coupon>()
            val submitCouponList = mutableListOf<Coupon>()
            val packageList = mutableListOf<Package>()
            val skuList1 = mutableListOf<SkuCart>()
            val submitSkuList = mutableListOf<SkuCart>()
            supplier.couponList.forEach { item ->
                val couponSkuList = mutableListOf<SkuCart>()
                val submitCouponSkuList = mutableListOf<SkuCart>()
                item.skuList.forEach {
                    couponSkuList.add(SkuCart(it.skuId, it.skuChecked))
                    submitCouponSkuList.add(SkuCart(it.cartDetailId, it.skuChecked))
                }
                couponList1.add(Coupon(item.id, couponSkuList))
                submitCouponList.add(Coupon(item.id, submitCouponSkuList))
            }
            supplier.packageList.forEach {
                packageList.add(Package(it.id, it.packageChecked, it.skuList))
            }
            supplier.skuList.forEach {
                skuList1.add(SkuCart(it.skuId, it.skuChecked))
                submitSkuList.add(SkuCart(it.cartDetailId, it.skuChecked))
            }
            val checkSupplier = Supplier(
                supplier.id,
                if (editMode == EDIT_MODE_COMMON) couponList1 else submitCouponList,
                packageList,
                if (editMode == EDIT_MODE_COMMON) skuList1 else submitSkuList,
                supplier.supplierChecked
            )
            checkList.add(checkSupplier)

            val submitSupplier = Supplier(
                supplier.id,
                submitCouponList,
                packageList,
                submitSkuList,
                supplier.supplierChecked
            )
            submitList.add(submitSupplier)
        }

        mSupplierAdapter.setNewData(result.supplierList)
        logD("init end")

        // Updates the parent's tab titles and, when hosted in MainActivity, its cartCount.
        parentCartFragment?.updateIndicator(result.cartCount, result.reserveCartCount)
        // The empty view shows only when there are neither valid suppliers nor invalid items.
        isShow(
            empty,
            result.supplierList.isEmpty() && result.unableCartDetailList.isNullOrEmpty()
        )
        empty.tag = "1"

        // 失效商品
        unableCartDetailList.clear()
        unablePackageList.clear()
        // Invalid items that have a packageId are cleared by package, and the rest by cart detail
        // id.
        result.unableCartDetailList?.forEach {
            if (it.packageId.isNullOrEmpty()) unableCartDetailList.add(it.cartDetailId)
            else unablePackageList.add(it.packageId)
        }
        mInvalidAdapter.setNewData(result.unableCartDetailList)
        isShow(ll_invalid, !result.unableCartDetailList.isNullOrEmpty())
        // The listener reads the member lists when clicked, so it clears the latest invalid set
        // and then reloads.
        tv_clear_invalid.setOnClickListener {
            addDispose(
                NalaApi.cartDelete(
                    CartDelReq(
                        mOrderType,
                        unableCartDetailList,
                        unablePackageList
                    )
                )
                    .dispatchTotal()
                    .subscribeNext { initDate() }
            )
        }

        // The select-all box starts from the server's allChecked, and each click inverts its
        // current state.
        cart_all_checkbox.isSelected = result.allChecked
        cart_all_checkbox.setOnClickListener { changeAllSelect(!cart_all_checkbox.isSelected) }
        showTotalPrice(result)
    }

    /**
     * Sets every supplier, package and sku flag to the new state, then redraws and asks the server
     * to recalculate.
     */
    private fun changeAllSelect(newSelectAllState: Boolean) {
        cart_all_checkbox.isSelected = newSelectAllState
        checkList.indices.forEach { s ->
            checkList[s].supplierChecked = newSelectAllState
            checkList[s].packageList.indices.forEach { i ->
                checkList[s].packageList[i].packageChecked = newSelectAllState
            }
            checkList[s].couponList.indices.forEach { i ->
                checkList[s].couponList[i].skuList.indices.forEach { k ->
                    checkList[s].couponList[i].skuList[k].skuChecked = newSelectAllState
                }
            }
            checkList[s].skuList.indices.forEach {
                checkList[s].skuList[it].skuChecked = newSelectAllState
            }
        }
        mSupplierAdapter.notifyDataSetChanged()
        initCalculate()
    }

    /**
     * With no suppliers and no invalid items, the bottom bar is hidden and disabled. With no
     * suppliers but some invalid items, it keeps its previous state. With suppliers, it is shown
     * along with the fee line.
     */
    private fun showTotalPrice(result: CartListBean) {
        if (result.supplierList.isNullOrEmpty()) {
            if (result.unableCartDetailList.isNullOrEmpty()) {
                cart_bottom_shadow.visibility = View.INVISIBLE
                bottom_layout.visibility = View.INVISIBLE
                bottom_layout.isEnabled = false
                tv_trans_fee.visibility = View.GONE
            }
        } else {
            cart_bottom_shadow.visibility = View.VISIBLE
            bottom_layout.visibility = View.VISIBLE
            bottom_layout.isEnabled = true
            tv_trans_fee.visibility = View.VISIBLE
        }
        cart_total_money.setPrice(result.totalPrice)

        // 交易手续费
        if (result.totalPrice.toDouble() != 0.0 && tv_trans_fee.visibility == View.VISIBLE) {
            // The fee is shown only when the total is non-zero and the line is still visible. It
            // sums supplierTotalPrice over suppliers whose isExternalSupplier is "Y": for example,
            // 100.00 and 50.50 give 150.5, which getTransFee turns into the shown fee.
            var amountExternalSupplier = 0.00
            result.supplierList.filter {
                it.isExternalSupplier == "Y"
            }.map {
                it.supplierTotalPrice.toDouble()
            }.forEach {
                amountExternalSupplier += it
            }
            tv_trans_fee.text =
                "      合计不含手续费，预估额外收取交易手续费 ￥${getTransFee(amountExternalSupplier)}"
        } else tv_trans_fee.visibility = View.GONE

        // 总件数
        val countStr = if (result.totalReductionPrice.toFloat() > 0) {
            "${result.totalType}种${result.totalCount}件     已减¥${result.totalReductionPrice}"
        } else "${result.totalType}种${result.totalCount}件"
        // For example, 3 kinds and 5 pieces read 3种5件. The saved amount is appended only when
        // totalReductionPrice is above 0.
        cart_total_count.text = countStr
    }


    // 获取选中商品结算金额
    fun initCalculate() {
        // Runs only in checkout mode. It collects the cart detail ids of checked coupon skus and
        // plain skus, while packages travel only as flags inside checkList. It sends these with
        // the select-all state and checkList, and passes the recalculated cart to setData, which
        // rebuilds everything and resets the box.
        if (editMode == EDIT_MODE_COMMON) {
            checkedCartDetailIds.clear()
            checkList.indices.forEach { s ->
                checkList[s].couponList.indices.forEach { c ->
                    checkList[s].couponList[c].skuList.indices.forEach { k ->
                        if (checkList[s].couponList[c].skuList[k].skuChecked) checkedCartDetailIds.add(
                            submitList[s].couponList[c].skuList[k].id
                        )
                    }
                }
                checkList[s].skuList.indices.forEach { k ->
                    if (checkList[s].skuList[k].skuChecked) checkedCartDetailIds.add(submitList[s].skuList[k].id)
                }
            }
            addDispose(
                NalaApi.cartCalculate(
                    CartCalculateReq(
                        mOrderType, cart_all_checkbox.isSelected, checkList, checkedCartDetailIds
                    )
                )
                    .dispatchDefault()
                    .subscribeNext { setData(it) })
        }
    }

    /**
     * Ignored when the user is signed out. Flips between checkout and delete mode, relabels the
     * parent's menu and the bottom button, and hides the count in delete mode. It then reloads,
     * because checkList's ids depend on the mode.
     */
    fun onMenuClick() {
        if (!MzdkApplication.getInstance().isLogin()) return
        if (editMode == EDIT_MODE_COMMON) {
            editMode = EDIT_MODE_DELETE
            parentCartFragment?.updateMenu("完成")
            action_compute.text = "删除"
            cart_count_layout.visibility = View.GONE
        } else {
            editMode = EDIT_MODE_COMMON
            parentCartFragment?.updateMenu("编辑")
            action_compute.text = "结算"
            cart_count_layout.visibility = View.VISIBLE
        }
        initDate()
    }

    /**
     * Called when this page becomes the pager's current page, so the shared menu shows this tab's
     * mode.
     */
    fun refreshMenuIcon() {
        if (editMode == EDIT_MODE_COMMON) parentCartFragment?.updateMenu("编辑")
        else parentCartFragment?.updateMenu("完成")
    }

    /**
     * When signed out, it tags the empty view for login, shows it and clears the list. When signed
     * in, it does a full refresh.
     */
    override fun onResume() {
        super.onResume()
        (if (!MzdkApplication.getInstance().isLogin()) {
            empty.tag = "2"
            empty.visibility = View.VISIBLE
            mSupplierAdapter.setNewData(emptyList())
        } else refresh())
    }

    /**
     * Reloads when CartFragment forwards that this tab is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) initDate()
    }

    companion object {
        /**
         * The only supported way to build a tab, because mAction reads its action from these
         * arguments.
         */
        fun newInstance(action: Action): CartTabFragment {
            val fragment = CartTabFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("KEY_ACTION", action)
            }
            return fragment
        }
    }
}
