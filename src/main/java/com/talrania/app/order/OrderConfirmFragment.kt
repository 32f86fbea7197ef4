/*
 * Builds the checkout confirmation for the cart item ids passed in, in normal or reserve mode, and
 * turns it into an order. initView wires the buttons and calls requestOrderData; its response
 * fills the supplier rows, picks the default address, stores the checkout number in mRandomNum and
 * computes the totals. When an address is picked or flagged for refresh, initAddress reloads it
 * from DataCache, fetches postage per supplier, writes it into mTotalSupplierList by position and
 * recomputes. doPay depends on mAddressDataId and mRandomNum from those steps: it fetches an
 * idempotency token, creates the order with the remarks from remarkViewList, and then navigates
 * according to the button used.
 */
package com.talrania.app.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.AuthEnterpriseActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.bean.Action
import com.talrania.app.bean.AddressData
import com.talrania.app.bean.MessageEvent
import com.talrania.app.bean.req.CartDelReq
import com.talrania.app.bean.req.CartPostageCalReq
import com.talrania.app.bean.req.OrderCreateReq
import com.talrania.app.consts.getTransFee
import com.talrania.app.dialog.CertificationDialog
import com.talrania.app.event.CartCountRefreshEvent
import com.talrania.app.ext.setFeePriceText
import com.talrania.app.ext.setPriceText
import com.talrania.app.ext.setTypePrice
import com.talrania.app.goods.GoodsPackageDetailActivity
import com.talrania.app.goods.WxGoodsDetailActivity
import com.talrania.app.home.cart.CartSkuActivityAdapter
import com.talrania.app.home.my.serv.AddressListActivity
import com.talrania.app.http.BaseJSONArray
import com.talrania.app.http.BaseJSONObject
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.remote.CartReduction
import com.talrania.app.model.remote.Coupon
import com.talrania.app.model.remote.ItemX
import com.talrania.app.model.remote.Package
import com.talrania.app.model.remote.Supplier
import com.talrania.app.pay.PayPatternActivity
import com.talrania.app.util.DataCache
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.dialog.RxDialogSureCancel
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.getCompactColor
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import com.melrovan.commonlib.http.exception.ApiException

import java.text.NumberFormat

import org.greenrobot.eventbus.EventBus

/**
 * Key name for the address refresh flag; onResume reads and clears a preference under the same
 * literal string.
 */
const val EXTRA_ADDR_REFRESH = "extraAddrRefresh"

class OrderConfirmFragment : BaseCommonFragment() {

    /**
     * Set in initView from isWeiShang(). When true, the pay-on-behalf button stays hidden and
     * initAddress skips the postage request.
     */
    private var isWechat = false

    /**
     * True only when the arguments carry Action.RESERVE under "action". It makes every request
     * here send "reserve" instead of "normal", and it decides which action buttons show.
     */
    private val isReserve by lazy {
        arguments?.getSerializable("action") == Action.RESERVE
    }

    /**
     * Cart item ids to check out. Because of the !!, a missing "ids" list throws on first access
     * in initView. An empty list makes initView show a toast and finish.
     */
    private val ids by lazy {
        arguments?.getStringArrayList("ids")!!
    }

    /**
     * Supplier data behind the footer totals and the postage shown on each row. It is replaced
     * from each checkout response and updated in place by initAddress, so index i must stay
     * aligned with adapter row i.
     */
    val mTotalSupplierList: MutableList<Supplier> = mutableListOf()

    /**
     * Remark fields registered as supplier rows bind, each tagged with its supplier id; getRemark
     * turns them into the remark JSON. The list is cleared on every checkout response so that
     * rebinding rows register again.
     */
    val remarkViewList: MutableList<EditText> = mutableListOf()

    /**
     * Outer list with one row per supplier. Each row holds nested lists for reductions, packages,
     * coupon groups and plain items, and every nested adapter is created anew on each bind.
     */
    private val mSupplierAdapter by lazy {
        object:BaseAdapter<Supplier>(R.layout.item_order_check_supplier){
            override fun onBindViewHolder(helper: BaseViewHolder, item: Supplier) {
                val shopPrice = helper.getView<TextView>(R.id.cart_confirm_shop_price)
                // Postage is read from mTotalSupplierList at this row's position rather than from
                // item. That way values written by initAddress appear once notifyDataSetChanged
                // rebinds the rows.
                helper.setText(R.id.tv_shop_name,item.showName)
                    .setPriceText(R.id.cart_confirm_price_total,item.supplierTotalPrice)
                    .setFeePriceText(R.id.cart_confirm_price_postage, mTotalSupplierList[helper.layoutPosition].postagePrice)
                // Only suppliers flagged "Y" show an estimated transaction fee, computed by
                // getTransFee on their total; every other supplier shows zero. computeTotalMoney
                // sums the same flagged totals for the footer estimate.
                if(item.isExternalSupplier == "Y"){
                    shopPrice.text = "￥" + getTransFee(item.supplierTotalPrice.toDouble())
                }else{
                    shopPrice.text = "￥0.00"
                }
                // The supplier id kept as the view tag lets getRemark pair each remark with its
                // supplier.
                helper.getView<EditText>(R.id.order_comment).tag = item.id
                // Recycled rows hand back the same EditText, so the contains check keeps each view
                // from being registered twice.
                if (!remarkViewList.contains(helper.getView<EditText>(R.id.order_comment))) {
                    remarkViewList.add(helper.getView(R.id.order_comment))
                }
                // Reductions for this supplier, each shown in red as a negative amount formatted
                // by Utils.formatMoney.
                val couponDiscountAdapter = object:BaseAdapter<CartReduction>(R.layout.item_order_coupon){
                    override fun onBindViewHolder(helper: BaseViewHolder, item: CartReduction) {
                        helper.getView<TextView>(R.id.title_coupon).text = item.name
                        helper.getView<TextView>(R.id.title_coupon).setTextColor(getCompactColor(mContext, R.color.color_333))
                        helper.getView<TextView>(R.id.tv_coupon).text = "-￥ " + Utils.formatMoney(item.couponDiscount)
                        helper.getView<TextView>(R.id.tv_coupon).setTypePrice()
                        helper.getView<TextView>(R.id.tv_coupon).setTextColor(getCompactColor(mContext, R.color.theme_red))

                    }
                } .apply {
                    helper.getView<RecyclerView>(R.id.rv_coupon_price).bindAdapter(this)
                    setNewData(item.reductionList)
                }
                // The package list is hidden when empty, but its adapter is still bound and filled
                // below.
                helper.getView<RecyclerView>(R.id.rv_package).isShow(item.packageList.isNotEmpty())
                val packageListAdapter =
                    object : BaseAdapter<Package>(R.layout.item_order_check_package) {
                        override fun onBindViewHolder(helper: BaseViewHolder, item: Package) {
                            helper.setText(R.id.item_good_name, item.name)
                                .setImageUrl(R.id.item_order_check_image, item.picUrl)
                                .setPriceText(R.id.item_cart_price,item.packagePrice)
                                .setText(R.id.item_price_count, "x${item.packageCount}")
                                .setPriceText(R.id.item_price_total,item.packageTotalPrice)
                            val lintText = helper.getView<View>(R.id.cart_title_line)
                            // The divider is hidden on the first row, so a line appears only
                            // between rows; the item adapters below do the same.
                            lintText.isShow(helper.layoutPosition != 0)
                            // Package skus and package gifts each get their own icon. Each list is
                            // hidden when it is empty.
                            helper.getView<RecyclerView>(R.id.rv_package_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_package, item.skuList))
                            helper.getView<RecyclerView>(R.id.rv_package_activity).isShow(item.skuList.isNotEmpty())
                            helper.getView<RecyclerView>(R.id.rv_package_gift_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_gift, item.giftSkuList))
                            helper.getView<RecyclerView>(R.id.rv_package_gift_activity).isShow(item.giftSkuList.isNotEmpty())
                        }
                    }
                // Tapping a package opens its detail screen, keyed by the package numId.
                packageListAdapter.setOnItemClickListener { adapter, view, position ->
                    val it = packageListAdapter.data[position]
                    val intent = Intent(context, GoodsPackageDetailActivity::class.java)
                    intent.putExtra("packageNumId", it.numId)
                    startActivity(intent)
                }
                helper.getView<RecyclerView>(R.id.rv_package).bindAdapter(packageListAdapter)
                packageListAdapter.setNewData(item.packageList)

                val couponAdapter =
                        object : BaseAdapter<Coupon>(R.layout.item_order_check_coupon) {
                            override fun onBindViewHolder(helper: BaseViewHolder, item: Coupon) {
                                if (item.lackPrice.toDouble() > 0.0){
                                    helper.setText(R.id.coupon_title,"满"+ item.feeRule +"减" + item.couponDiscount + "，"+ "还差" + item.lackPrice +"元")
                                }else {
                                    helper.setText(R.id.coupon_title,"满"+ item.feeRule +"减" + item.couponDiscount + "，"+ "已享优惠")
                                }

                                val couponCartAdapter =
                                    object : BaseAdapter<ItemX>(R.layout.item_order_check_item) {
                                        override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
                                            // The leading space is a placeholder for the box icon
                                            // span set on index 0 to 1. The spanned text is used
                                            // only when isBox is true; otherwise the plain title
                                            // is shown, without the specification in this
                                            // coupon-group variant.
                                            val spanString = " " + item.title
                                            val imageSpan = SpannableStringBuilder(spanString)
                                            val vImageSpan = VerticalImageSpan(mContext, R.mipmap.cart_box)
                                            imageSpan.setSpan(
                                                vImageSpan,
                                                0,
                                                1,
                                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                            )
                                            helper.getView<TextView>(R.id.item_good_name).text =
                                                if (string2Boolean(item.isBox)) imageSpan else item.title
                                            // Shows the minimum batch count and appends the
                                            // mixed-batch note only when isMix is true.
                                            helper.setText(
                                                R.id.tv_good_mim_type,
                                                item.mininum.toString() + "件起批" + if (string2Boolean(
                                                        item.isMix
                                                    )
                                                ) "；可混批" else ""
                                            )
                                                .setImageUrl(R.id.item_order_check_image, item.skuPicUrl)
                                                .setPriceText(R.id.item_cart_price,item.price)
                                                .setText(R.id.item_price_count, "x${item.skuCount}")
                                                .setPriceText(R.id.item_price_total,item.skuTotalPrice)
                                            val lintText = helper.getView<View>(R.id.cart_title_line)
                                            lintText.isShow(helper.layoutPosition != 0)
                                            helper.getView<RecyclerView>(R.id.rv_good_activity)
                                                .bindAdapter(
                                                    CartSkuActivityAdapter(
                                                        R.mipmap.cart_gift,
                                                        item.giftSkuList
                                                    )
                                                )
                                            helper.getView<RecyclerView>(R.id.rv_good_buy_gift_activity)
                                                .bindAdapter(
                                                    CartSkuActivityAdapter(
                                                        R.mipmap.cart_buy_gift,
                                                        item.buyGiftSkuList
                                                    )
                                                )
                                            // The activity block is toggled on whether either the
                                            // gift list or the buy-gift list has entries.
                                            helper.setGone(
                                                R.id.ll_activity,
                                                item.giftSkuList.isNotEmpty() || item.buyGiftSkuList.isNotEmpty()
                                            )
                                        }
                                    }.apply {
                                        // Tapping an item opens the goods detail screen, keyed by
                                        // the item numId; the plain item list below does the same.
                                        setOnItemClickListener { adapter, view, position ->
                                            val it = data[position]
                                            val intent = Intent(context, WxGoodsDetailActivity::class.java)
                                            intent.putExtra("GOODS_ITEM_NUM_ID", it.numId)
                                            startActivity(intent)
                                        }
                                    }
                                helper.getView<RecyclerView>(R.id.rv_coupon_list)
                                    .bindAdapter(couponCartAdapter)
                                couponCartAdapter.setNewData(item.skuList)
                            }
                        }
                // Coupon groups come from couponList, each with its own skus. Items outside
                // coupons go to rv_cart_item_list from skuList.
                helper.getView<RecyclerView>(R.id.rv_coupon)
                        .bindAdapter(couponAdapter)
                couponAdapter.setNewData(item.couponList)

                // Uses the same layout as the coupon-group items, but the title adds the
                // specification in both the spanned and the plain form.
                val orderItemAdapter =
                        object : BaseAdapter<ItemX>(R.layout.item_order_check_item) {
                            override fun onBindViewHolder(helper: BaseViewHolder, item: ItemX) {
                                val spanString = " " + item.title + item.specification
                                val imageSpan = SpannableStringBuilder(spanString)
                                val vImageSpan = VerticalImageSpan(mContext, R.mipmap.cart_box)
                                imageSpan.setSpan(
                                        vImageSpan,
                                        0,
                                        1,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                helper.getView<TextView>(R.id.item_good_name).text =
                                    if (string2Boolean(item.isBox)) imageSpan else item.title + item.specification
                                helper.setText(
                                        R.id.tv_good_mim_type,
                                        item.mininum.toString() + "件起批" + if(string2Boolean(item.isMix))"；可混批" else ""
                                )
                                        .setImageUrl(R.id.item_order_check_image, item.skuPicUrl)
                                        .setPriceText(R.id.item_cart_price,item.price)
                                        .setText(R.id.item_price_count, "x${item.skuCount}")
                                        .setPriceText(R.id.item_price_total,item.skuTotalPrice)
                                val lintText = helper.getView<View>(R.id.cart_title_line)
                                lintText.isShow(helper.layoutPosition !=0)
                                helper.getView<RecyclerView>(R.id.rv_good_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_gift, item.giftSkuList))
                                helper.getView<RecyclerView>(R.id.rv_good_buy_gift_activity).bindAdapter(CartSkuActivityAdapter(R.mipmap.cart_buy_gift,item.buyGiftSkuList))
                                helper.setGone(R.id.ll_activity,item.giftSkuList.isNotEmpty() || item.buyGiftSkuList.isNotEmpty())
                            }
                        }.apply {
                            setOnItemClickListener { adapter, view, position ->
                                val it = data[position]
                                val intent = Intent(context, WxGoodsDetailActivity::class.java)
                                intent.putExtra("GOODS_ITEM_NUM_ID", it.numId)
                                startActivity(intent)
                            }
                        }
                    helper.getView<RecyclerView>(R.id.rv_cart_item_list)
                            .bindAdapter(orderItemAdapter)
                orderItemAdapter.setNewData(item.skuList)
            }
        }
    }

    /**
     * Created on first use. doPay shows it when order creation fails with code 5019.
     */
    private val certDialog by lazy {
        CertificationDialog(activity)
    }


    companion object {
        /**
         * Copies every extra into a fresh Bundle, so the fragment's arguments are a Bundle object
         * separate from the intent extras.
         */
        fun newInstance(bundle: Bundle): OrderConfirmFragment {
            val fragment = OrderConfirmFragment()
            val args = Bundle()
            args.putAll(bundle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until an address is known, and doPay opens the address picker instead of ordering
     * while it is null. It is set from the default address in the checkout response or from the
     * cached pick in initAddress.
     */
    private var mAddressDataId: String? = null

    /**
     * Checkout number from the latest checkout response. It is sent with the postage calculation
     * and with order creation, and stays empty until the first response.
     */
    private var mRandomNum = ""

    override fun getLayoutId(): Int = R.layout.fragment_order_confirm

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, .2f).init()
        // With nothing to check out, the screen shows a toast and closes before any view wiring or
        // request.
        if (ids.isEmpty()) {
            toast(this, R.string.order_confirm_no_data)
            activity?.finish()
            return
        }
        // In WeiShang mode the pay-on-behalf button is hidden here and again by the isShow call
        // below.
        if(MzdkApplication.getInstance().isWeiShang()){
            isWechat = true
            view!!.findViewById<TextView>(R.id.action_daifu).visibility = View.GONE
        }else{
            isWechat = false
        }
        // All three buttons go through doPay; the tag only changes the navigation after the order
        // is created.
        view!!.findViewById<TextView>(R.id.action_daifu).setOnClickListener { doPay(0) }
        view!!.findViewById<TextView>(R.id.action_pay).setOnClickListener { doPay(1) }

        view!!.findViewById<TextView>(R.id.action_reserve).setOnClickListener { doPay(2) }

        // Opens the address picker with request code 1000 and passes the current address id when
        // one is set. The result is handled in onActivityResult.
        view!!.findViewById<ConstraintLayout>(R.id.location_container).setOnClickListener {
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra("action", Action.PICK)
            mAddressDataId?.apply {
                intent.putExtra("addressId", this)
            }
            startActivityForResult(intent, 1000)
        }

        // Reserve mode shows only the reserve button. Normal mode shows pay-on-behalf (not for
        // WeiShang) and pay-now.
        val isDf = !isReserve
        view!!.findViewById<TextView>(R.id.action_daifu).isShow(isDf && !isWechat)
        view!!.findViewById<TextView>(R.id.action_pay).isShow(isDf)
        view!!.findViewById<TextView>(R.id.action_reserve).isShow(!isDf)
        requestOrderData()
        view!!.findViewById<RecyclerView>(R.id.rv_supplier).bindAdapter(mSupplierAdapter)
    }

    /**
     * Reads the address chosen in the picker from DataCache under "addressResult"; with nothing
     * cached it does nothing. It fills the labels from phone and street, while requestOrderData
     * uses mobile and location from the checkout address.
     */
    private fun initAddress() {
        val data = DataCache.newInstance().get("addressResult") as AddressData?
        data?.apply {
            view!!.findViewById<TextView>(R.id.location_user).text =
                this.receiver.plus(" ").plus(this.phone)
            view!!.findViewById<TextView>(R.id.location_address).text =
                this.province.plus(this.city).plus(this.area).plus(this.street)
            mAddressDataId = this.id
            // Postage is recalculated only outside WeiShang mode and only with an address id. The
            // request sends the mode and the checkout number, so requestOrderData must have filled
            // mRandomNum first.
            if (!isWechat&&mAddressDataId != null) {
                addDispose(NalaApi.cartGetPostagePrice(
                    CartPostageCalReq(
                        mAddressDataId!!,
                        if (isReserve) "reserve" else "normal",
                        mRandomNum
                    )
                )
                    .dispatchDefault()
                    .subscribeNext({ toast("无法获取物流费用，请检查网络") }, onNext = {
                        for (i in 0 until it.size) {
                            // Entry i of the postage response is written to supplier i. The totals
                            // are then recomputed and every row rebinds to show its new postage.
                            mTotalSupplierList[i].postagePrice = it[i].postagePrice
                        }
                        computeTotalMoney()
                        mSupplierAdapter.notifyDataSetChanged()
                    }))
            }
        }
    }

    /**
     * The refresh flag is read and then always reset. initAddress therefore runs at most once per
     * set flag, on the next resume.
     */
    override fun onResume() {
        super.onResume()
        val extraAddrRefresh = PreferenceUtils.getBoolean("extraAddrRefresh", false)
        if (extraAddrRefresh) {
            initAddress()
        }
        PreferenceUtils.saveBoolean("extraAddrRefresh", false)
    }

    private fun requestOrderData() {
        // Requests checkout for ids in the current mode. On success the handler resets
        // remarkViewList and mRandomNum, rebinds the supplier rows and handles the address. Only
        // at the end does it replace mTotalSupplierList and recompute the totals.
        addDispose(NalaApi.cartCheckout(
                CartDelReq(
                        if (isReserve) "reserve" else "normal",
                        ids
                )
        ).dispatchDefault()
                .subscribeNext({
                    // Code 5102 opens the certification prompt from showStateDialog. Any other API
                    // error, or any non-API error, shows its message as a toast.
                    when (it) {
                        is ApiException -> {
                            when (it.code) {
                                5102 -> {
                                    showStateDialog()
                                }
                                else -> {
                                    toast(it.message!!)
                                }
                            }
                        }
                        else -> {
                            toast(it.message!!)
                        }
                    }
                }, onNext = {
                    remarkViewList.clear()
                    mRandomNum = it.randomNum
                    postagePriceList.clear()
                    for (supplier in it.supplierList) {
                        postagePriceList.add(supplier.postagePrice)
                    }
                    mSupplierAdapter.setNewData(it.supplierList)
                    if (it.addressList.isNotEmpty()) {
                        // Takes the first address flagged as default. If none is flagged, the
                        // labels and mAddressDataId keep their earlier values.
                        val addressInfo =
                                it.addressList.firstOrNull { string2Boolean(it?.isDefault) }
                        addressInfo?.apply {
                            view!!.findViewById<TextView>(R.id.location_user).text =
                                    this.receiver.plus(" ").plus(this.mobile)
                            view!!.findViewById<TextView>(R.id.location_address).text =
                                    this.province.plus(this.city).plus(this.area)
                                            .plus(this.location)
                            mAddressDataId = this.id
                        }
                    } else {
                        // With no saved address at all, a dialog offers to add one. Its confirm
                        // button opens the picker with address_first set and the same request code
                        // 1000, so the result reaches initAddress through onActivityResult.
                        val dialog = RxDialogSureCancel(activity)
                        dialog.setSureListener {
                            dialog.cancel()
                            val intent = Intent(activity, AddressListActivity::class.java)
                            intent.putExtra("action", Action.PICK)
                            intent.putExtra("address_first", true)
                            startActivityForResult(intent, 1000)
                        }
                                .setTitle("您还没有收货地址，赶快添加一个吧！")
                                .setContent("")
                                .setSure("去添加")
                                .show()
                    }

                    mTotalSupplierList.clear()
                    mTotalSupplierList.addAll(it.supplierList)
                    computeTotalMoney()
                }))
    }

    /**
     * Canceled results and results without data are ignored. An OK result for request 1000 reloads
     * the address through initAddress, which reads the pick from DataCache rather than from the
     * returned Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            return
        }
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            initAddress()
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            toast(this, R.string.get_data_failed)
            return
        }
    }

    /**
     * Without an address it shows a toast and simulates a tap on the address row to open the
     * picker. Otherwise it chains two calls: it fetches an idempotency token for the create path,
     * then calls orderCreate with that token, the address, the checkout number, the remarks JSON,
     * the mode and a true flag.
     */
    private fun doPay(tag: Int) {
        if (mAddressDataId == null) {
            toast(this, R.string.error_order_no_address)
            view!!.findViewById<ConstraintLayout>(R.id.location_container).performClick()
            return
        }
        addDispose(NalaApi.orderCreateToken("/api/order/create").dispatchDefault()
                .subscribeNext(onNext = {
                    NalaApi.orderCreate(
                            it.idempotentToken, OrderCreateReq(
                            mAddressDataId!!,
                            mRandomNum,
                            getRemark(),
                            if (isReserve) "reserve" else "normal",
                            true
                    )
                    )
                            .dispatchDefault()
                            .subscribeNext({
                                // Code 5019 shows the certification dialog, and 5102 shows the
                                // state prompt. Every other failure shows its message as a toast.
                                when (it) {
                                    is ApiException -> {
                                        when (it.code) {
                                            5019 ->                                              certDialog.show()
                                            5102 -> {
                                                showStateDialog()
                                            }
                                            else -> {
                                                toast(it.message!!)
                                            }
                                        }
                                    }
                                    else -> {
                                        toast(it.message!!)
                                    }
                                }
                            }, onNext = {
                                if (isReserve){
                                    // A statistics MessageEvent carrying the new order numbers is
                                    // posted on EventBus, tagged RESERVE_ORDER or ORDER by mode,
                                    // before any navigation.
                                    EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS","RESERVE_ORDER", it.orderNums))
                                } else {
                                    EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS","ORDER", it.orderNums))
                                }
                                val extraOrderNums = it.orderNums
                                // 0: pay on behalf, 1: pay now, 2: reserve
                                when (tag) {
                                    0 -> {
                                        EventBus.getDefault()
                                                .post(CartCountRefreshEvent("PackageCartDialogFragment"))
                                        // Several orders come back in one string joined by ';'.
                                        // For example, "A1;A2" opens OrderListActivity, while "A1"
                                        // opens OrdersDetailActivity with orderNum set from
                                        // orderIds. Either way the cart count refresh is posted
                                        // first and this screen finishes.
                                        val intent = if (extraOrderNums.contains(";")) Intent(
                                            activity,
                                            OrderListActivity::class.java
                                        ) else Intent(activity, OrdersDetailActivity::class.java).apply {
                                            putExtra("orderNum", it.orderIds)
                                        }
                                        startActivity(intent)
                                        requireActivity().finish()
                                    }
                                    1 -> {
                                        EventBus.getDefault()
                                            .post(CartCountRefreshEvent("PackageCartDialogFragment"))
                                        // Records "activityFromOrderConfirm" under
                                        // "activityFromClassName" in DataCache before the payment
                                        // screen opens.
                                        DataCache.newInstance().put(
                                            "activityFromClassName",
                                            "activityFromOrderConfirm"
                                        )
                                        // The payment screen receives the amounts, fees, order
                                        // numbers and ids exactly as returned by order creation.
                                        val intent = Intent(activity, PayPatternActivity::class.java)
                                        intent.putExtra("payMoney", it.payMoney)
                                        intent.putExtra("freight", it.postagePrice)
                                        intent.putExtra("transactionFees", it.transactionFees)
                                        intent.putExtra("orderNum", it.orderNums)
                                        intent.putExtra("itemPrice", it.itemPrice)
                                        intent.putExtra("orderId", it.orderIds)
                                        //支付参数
                                        if (isReserve) {
                                            // Reserve orders also get payInParamString 1, the same
                                            // value OrderListFragment uses for a full reserve
                                            // payment.
                                            intent.putExtra("order_type", "reserve")
                                            intent.putExtra("payInParamString", 1)
                                        } else {
                                            intent.putExtra("order_type", "normal")
                                        }
                                        intent.putExtra("isReserveOrderTail", false)
                                        // putPayChannel returns the intent that is actually
                                        // started. The offline account details are added as Gson
                                        // JSON only when the response contains them.
                                        val payIntent = Utils.putPayChannel(intent, it.supportChannels)
                                        if (it.outLineAccount != null) {
                                            payIntent.putExtra("extraOutLineAccount", Gson().toJson(it.outLineAccount))
                                        }
                                        if (it.showOutlinePayInfo != null ){
                                            payIntent.putExtra("extraOutLineClientAccount", Gson().toJson(it.showOutlinePayInfo))
                                        }
                                        startActivity(payIntent)
                                        requireActivity().finish()
                                    }
                                    2 -> {
                                        val intent = if (extraOrderNums.contains(";")) Intent(activity,
                                            ReserveListsActivity::class.java
                                        ) else Intent(activity, OrdersDetailActivity::class.java).apply {
                                            // Uses the same split as tag 0, but multiple orders
                                            // open ReserveListsActivity, and the detail screen
                                            // receives orderNums instead of orderIds.
                                            putExtra("orderNum", it.orderNums)
                                        }
                                        requireActivity().startActivity(intent)
                                        requireActivity().finish()
                                    }
                                }
                            })

                }))
    }


    /**
     * Builds one JSON object per registered remark field, with suppliersId from the view tag and
     * content from the field's current text. For example, two bound supplier rows give a
     * two-element array. The result is "[]" when no row has bound yet.
     */
    private fun getRemark(): String {
        val jSONArray = BaseJSONArray()
        for (editext in remarkViewList) {
            val jSONobject = BaseJSONObject()
            jSONobject.put("suppliersId", editext.tag)
            jSONobject.put("content", editext.text)
            jSONArray.put(jSONobject)
        }
        return jSONArray.toString()
    }


    private val postagePriceList: MutableList<String> = mutableListOf()
    private fun computeTotalMoney() {
        /** 合计处理   */
        var totalCount = 0
        var totalType = 0
        var totalPrice = 0.0
        var postagePrice = 0.0
        var reductionPrice = 0.0
        var notMallPriceTotal = 0.0
        for (supplier in mTotalSupplierList) {
            totalType += supplier.supplierTotalType
            totalCount += supplier.supplierTotalCount
            totalPrice += supplier.supplierTotalPrice.toDouble()
            postagePrice += supplier.postagePrice.toDouble()
            reductionPrice += supplier.supplierTotalReductionPrice
            if(supplier.isExternalSupplier == "Y")
            notMallPriceTotal += supplier.supplierTotalPrice.toDouble()
        }
        val total = totalPrice + postagePrice - reductionPrice
        view!!.findViewById<TextView>(R.id.tv_total_money).setPrice(total)
        view!!.findViewById<TextView>(R.id.order_total_count).text = "${totalType}种${totalCount}件"
        view!!.findViewById<TextView>(R.id.tv_trans_fee).text =
            "合计不含手续费，预估额外收取交易手续费 ￥${getTransFee(notMallPriceTotal)}"
    }


    /**
     * The confirm button branches on isRealPass(). When it is false, the stored userRealStatus
     * picks the target: REGISTERED_NO_COMMOIT opens enterprise certification, DISABLED shows a
     * toast, WAIT_AUDIT or NOT_PASS opens account verification, and anything else, including the
     * "PASS" default, opens login. When it is true, enterprise certification opens and only that
     * branch cancels the dialog. The title formats trialMoney with the default locale's number
     * format.
     */
    private fun showStateDialog() {
        val dialog = RxDialogSureCancel(activity)
        dialog.setSureListener {
            if (!MzdkApplication.getInstance().isRealPass()) {
                val state = PreferenceUtils.getString("userRealStatus", "PASS")
                if ("REGISTERED_NO_COMMOIT" == state) {
                    //注册
                    val intent = Intent(activity, AuthEnterpriseActivity::class.java)
                    intent.putExtra("action", Action.ADD)
                    startActivity(intent)
                } else if ("DISABLED" == state) {
                    //禁用
                    Utils.showToast("您的账号已被禁用")
                } else if ("WAIT_AUDIT" == state || "NOT_PASS" == state) {
                    //待审核
                    startActivity(
                        Intent(
                            context,
                            AccountVerifyActivity::class.java
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            } else {
                val intent = Intent(activity, AuthEnterpriseActivity::class.java)
                intent.putExtra("action", Action.ADD)
                startActivity(intent)
                dialog.cancel()
            }
        }.setIcon(R.mipmap.ic_warn)
                .setTitle("已超过试用期限额￥" + NumberFormat.getNumberInstance().format(MzdkApplication.getInstance().getUsr().trialMoney.toDouble())).setHead("即将创建的订单").setContent("申请审核认证，通过后可无限额采购")
                .setSure("提交审核").setCancel("我再看看")
                .show()
    }
}
