/*
 * Lists orders page by page for one status tab or a search, and offers actions on each order.
 * getStatus turns the OrderType argument into a status code, extra_order_type selects normal or
 * reserve, and netWorkRequest fetches a page with the current search key. Row buttons send
 * HttpRequestManager tasks whose results return to callback by numeric tag. For tags 6 and 10,
 * code "1000" leads to doPay or prePay, which fetch the unpaid data; bindPayResponseData then
 * opens the payment screen. payingOrderNum and requestingOrderStatus carry the tapped order from
 * the click to that callback.
 */
package com.talrania.app.order

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.loopj.android.http.RequestParams
import com.talrania.app.R
import com.talrania.app.bean.Goods
import com.talrania.app.bean.OrderListBean
import com.talrania.app.bean.UNPayDataBean
import com.talrania.app.bean.req.OrderListReq
import com.talrania.app.bean.req.UNPayReq
import com.talrania.app.fragment.BaseCommonRefreshFragment
import com.talrania.app.home.MainActivity
import com.talrania.app.http.BaseJSONObject
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.pay.PayPatternActivity
import com.talrania.app.util.DataCache
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.component.VerticalImageSpan
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast

/**
 * Argument key; newInstance and orderType use the same literal string.
 */
const val EXTRA_ORDER_TYPE = "extra_order_type"

class OrderListFragment : BaseCommonRefreshFragment<OrderListBean>() {

    /**
     * Set when the pay button is tapped and read when the check result comes back. A later tap
     * overwrites it before an earlier result arrives.
     */
    private var payingOrderNum: String? = null
    private var requestingOrderStatus: String? = null
    /**
     * "normal" or "reserve" in the shown callers. It falls back to an empty string when the
     * argument is missing.
     */
    val orderType by lazy { arguments?.getString("extra_order_type") ?: "" }

    /**
     * Cast without a null check, so a fragment created without "order_type" throws on first use.
     */
    private val type by lazy { arguments?.getSerializable("order_type") as OrderType }

    /**
     * Empty until doSearch sets it. It is sent with every page request, so tab lists query with an
     * empty key.
     */
    private var searchKey: String = ""

    companion object {

        fun newInstance(orderType: String, type: OrderType): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putString("extra_order_type", orderType)
            bundle.putSerializable("order_type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Stores the key and reloads from the first page through onRefresh.
     */
    fun doSearch(key: String) {
        searchKey = key
        onRefresh()
    }

    fun refresh() {
        onRefresh()
    }

    /**
     * Maps the tab type to the server status code; for example, DAISHOU sends "3". ALL and every
     * unlisted type send "all".
     */
    private fun getStatus(): String {
        return when (type) {
            OrderType.WAIT_CHECK -> "0"
            OrderType.DAIFU -> "1"
            OrderType.DAIFA -> "2"
            OrderType.DAISHOU -> "3"
            OrderType.RECEIVED -> "5"
            else -> "all"
        }
    }

    /**
     * The refresh view, empty view and empty text are assigned before the adapter is created here.
     */
    override fun initAdapter() {
        super.initAdapter()
        mRefreshRecyclerView = view!!.findViewById(R.id.refresh)
        mEmptyView = view!!.findViewById(R.id.empty)
        emptyText = Utils.getString(R.string.order_no_data)

        mRefreshRecyclerAdapter = object : BaseAdapter<OrderListBean>(R.layout.item_order_list) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: OrderListBean) {
                // Tapping anywhere on the row opens the order detail with the order id and this
                // tab's OrderType.
                helper.convertView.setOnClickListener {
                    val intent =
                        Intent(activity, OrdersDetailActivity::class.java)
                    intent.putExtra("orderNum", item.id)
                    intent.putExtra("order_type", type)
                    startActivity(intent)
                }
                // The pay button is hidden only while statusDescription equals the pending-review
                // text.
                helper.setGone(R.id.action_fukuan, item.statusDescription != "待审核")
                val tvFukuan = helper.getView<TextView>(R.id.action_fukuan)
                tvFukuan.setOnClickListener {
                    // The pay flow runs for a non-negative total or a LOCKED order. It first
                    // remembers the order number and status for callback, then sends a check:
                    // reserve orders use tag 10 with an extra "id", normal orders use tag 6.
                    if (item.totalPrice.toDouble() >= 0 || "LOCKED" == item.status) {
                        val params = RequestParams()
                        params.put("orderNum", item.purchaseBatchOrderNum)
                        requestingOrderStatus = item.status
                        payingOrderNum = item.purchaseBatchOrderNum
                        if (orderType == "reserve") {
                            params.put("id", item.purchaseBatchOrderNum)
                            HttpRequestManager.sendRequestTask(
                                "app/purchase/reserveOrder/check", params, 10, this@OrderListFragment
                            )
                        } else {
                            //查询订单信息
                            HttpRequestManager.sendRequestTask(
                                "app/purchase/order/check", params, 6, this@OrderListFragment
                            )
                        }
                    }
                }
                // Rebuy sends tag 11 for reserve orders and tag 8 otherwise; both pass the batch
                // order number as "id".
                val tvRepay = helper.getView<TextView>(R.id.action_rebuy)
                tvRepay.setOnClickListener {
                    if (this@OrderListFragment.orderType == "reserve") {
                        val params = RequestParams()
                        params.put("id", item.purchaseBatchOrderNum)
                        HttpRequestManager.sendRequestTask(
                            "app/purchase/reserveOrder/rebuy", params, 11, this@OrderListFragment
                        )
                    } else {
                        val params = RequestParams()
                        params.put("id", item.purchaseBatchOrderNum)
                        HttpRequestManager.sendRequestTask(
                            "app/purchase/order/rebuy", params, 8, this@OrderListFragment
                        )
                    }
                }

                // Deletion runs only after the user confirms, and its result returns as tag 7.
                val tvDelete = helper.getView<TextView>(R.id.action_del)
                tvDelete.setOnClickListener {
                    AlertDialog.Builder(activity).apply {
                        setTitle("删除提示")
                        setMessage("确认删除订单？")
                        setPositiveButton("确认") { _, _ ->
                            val params = RequestParams()
                            params.put("id", item.purchaseBatchOrderNum)
                            HttpRequestManager.sendRequestTask(
                                "app/purchase/order/delete", params, 7, this@OrderListFragment
                            )
                        }
                        setNegativeButton("取消", null)
                    }.show()
                }
                // Cancel also asks for confirmation and uses the same cancel path for both order
                // kinds, returning as tag 2.
                val tvCancel = helper.getView<TextView>(R.id.action_cancel)
                tvCancel.setOnClickListener {
                    AlertDialog.Builder(activity).apply {
                        setTitle("提示")
                        setMessage("确认取消订单？")
                        setPositiveButton("确认") { _, _ ->
                            val params = RequestParams()
                            params.put("id", item.purchaseBatchOrderNum)
                            HttpRequestManager.sendRequestTask(
                                "app/purchase/order/cancel", params, 2, this@OrderListFragment
                            )
                        }
                        setNegativeButton("取消", null)
                    }.show()
                }
                // A null isRebate counts as no discount. The flag switches the goods rows between
                // plain prices and before/after-discount prices.
                val usedDiscount = item.isRebate ?: false
                helper.setText(R.id.tv_suppliers, item.suppliersName)
                    .setText(R.id.order_time, item.orderCreateTime)
                    .setText(R.id.header_order_time, item.orderCreateTime)
                    .setText(R.id.order_total, "共" + item.count.toString() + "种商品 合计：")
                    .setVisible(R.id.order_status, orderType != "reserve")
                    .setVisible(R.id.header_order_time, orderType == "reserve")
                    .setText(R.id.order_status, item.statusDescription)
                    .setText(R.id.order_total_fee, "含交易手续费￥ " + item.transactionFees?.toString())
                helper.getView<TextView>(R.id.order_total_money).setPrice(item.totalPrice)
                // The waiting-for-payment block shows for UNPAYED, LOCKED, CHECKFINISH and
                // OFFLINEREJECTED, and the cancel block only for CANCELED.
                helper.getView<View>(R.id.cl_wait_pay)
                    .isShow("UNPAYED" == item.status || "LOCKED" == item.status || "CHECKFINISH" == item.status || "OFFLINEREJECTED" == item.status)
                helper.getView<View>(R.id.cl_order_cancel).isShow("CANCELED" == item.status)
                val goodsAdapter = object : BaseAdapter<Goods>(R.layout.item_order_goods) {
                    override fun onBindViewHolder(helper: BaseViewHolder, item: Goods) {
                        // Sets the base visibility for every goods row. Reserve orders show the
                        // item state and one total view, normal orders show the other, and the
                        // small sku image starts hidden.
                        helper.setImageUrl(2131362940, item.skuPic)
                            .setVisible(R.id.item_goods_state, orderType == "reserve")
                            .setVisible(R.id.good_total_price2, orderType != "reserve")
                            .setVisible(R.id.good_total_price, orderType == "reserve")
                            .setVisible(R.id.tv_pay_price_with_discount, usedDiscount)
                            .setVisible(
                                R.id.tv_discount_refund_info,
                                (item.refundRebateAmount ?: 0.0) > 0.0
                            )
                            .setVisible(R.id.good_item_discount_before_price, usedDiscount)
                            .setText(R.id.item_goods_state, item.statusDescription + "")
                            .setText(R.id.good_item_count, "x" + item.skuCount.toString())
                            .setGone(R.id.iv_good_sku, false)
                            .getView<TextView>(R.id.good_total_price).setPrice(item.payPrice)
                        helper.getView<TextView>(R.id.good_total_price2).setPrice(item.payPrice)
                        // Without a discount, the unit price shows in the normal color. With one,
                        // the discounted price, both totals and the payable amount turn red, and
                        // the pre-discount price is shown struck through.
                        if (!usedDiscount) {
                            helper.getView<TextView>(R.id.good_item_price).apply {
                                setPrice(item.price)
                                setTextColor(context.resources.getColor(R.color.text_c10))
                            }
                        } else {
                            helper.getView<TextView>(R.id.good_item_price).apply {
                                text = "折后 ¥${item.price}"
                                setTextColor(context.resources.getColor(R.color.red1))
                            }
                            // Repeats the image and visibility calls made above, unchanged, for
                            // discounted rows.
                            helper.setImageUrl(2131362940, item.skuPic)
                                .setVisible(R.id.item_goods_state, orderType == "reserve")
                                .setVisible(R.id.good_total_price2, orderType != "reserve")
                                .setVisible(R.id.good_total_price, orderType == "reserve")
                            helper.getView<TextView>(R.id.good_total_price2).apply {
                                setTextColor(context.resources.getColor(R.color.red1))
                            }
                            helper.getView<TextView>(R.id.good_total_price).apply {
                                setTextColor(context.resources.getColor(R.color.red1))
                            }
                            helper.getView<TextView>(R.id.tv_pay_price_with_discount)
                                .setPrice(item.totalPayablePrice)
                            helper.getView<TextView>(R.id.good_item_discount_before_price)
                                .apply {
                                    text = "折前 ¥" + item.originPrice.toString()
                                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                }
                        }

                        // The two-space prefix leaves index 0 free for an icon span covering 0 to
                        // 1. The plain name is the fallback when no icon applies.
                        val builder = SpannableStringBuilder("  " + item.spuTitle)
                            .append("  " + item.specification)
                        var name: CharSequence = item.spuTitle + " " + item.specification
                        val goodsName = helper.getView<TextView>(R.id.good_item_name)
                        // The title icon depends on item type. PACKAGE rows also switch the main
                        // image to packagePic, show the sku image in the small view, and reuse
                        // good_item_price for the sku title and specification in a normal 14sp
                        // font.
                        when (item.type) {
                            "GIFT" -> {
                                builder.setSpan(
                                    VerticalImageSpan(
                                        mContext,
                                        R.mipmap.cart_gift
                                    ), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                name = builder
                            }
                            "BUYGIFT" -> {
                                builder.setSpan(
                                    VerticalImageSpan(
                                        mContext,
                                        R.mipmap.cart_buy_gift
                                    ), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                name = builder
                            }
                            "PACKAGE" -> {
                                val builderPackages = SpannableStringBuilder("  " + item.packageTitle)
                                    .append("  " + item.specification)
                                builderPackages.setSpan(
                                    VerticalImageSpan(
                                        mContext,
                                        R.mipmap.cart_package
                                    ), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                name = builderPackages
                                helper.setImageUrl(2131362940, item.packagePic)
                                ImageLoaderUtil.displayImage(
                                    item.skuPic,
                                    helper.getView<ImageView>(R.id.iv_good_sku),
                                    R.mipmap.img_profile_default
                                )
                                helper.setText(
                                    R.id.good_item_price,
                                    item.spuTitle + " " + item.specification
                                )
                                    .setGone(R.id.iv_good_sku, true)
                                helper.getView<TextView>(R.id.good_item_price)
                                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))//设置字体
                                helper.getView<TextView>(R.id.good_item_price)
                                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            }
                            else -> {
                                // Outside the listed types, the box icon is used only when boxBuy
                                // is true.
                                if (item.boxBuy) {
                                    // 整盒购买
                                    builder.setSpan(VerticalImageSpan(mContext, R.mipmap.cart_box), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                    name = builder
                                } else {
                                    // 散购
                                    name = item.spuTitle + " " + item.specification
                                }
                            }
                        }
                        goodsName.text = name
                    }
                }
                // Each bind creates a fresh layout manager and adapter for the nested goods list.
                val rvGoods = helper.getView<RecyclerView>(R.id.rv_goods)
                rvGoods.layoutManager = LinearLayoutManager(activity)
                rvGoods.adapter = goodsAdapter
                // Forward touches on the goods list to the order item
                rvGoods.setOnTouchListener { _, event ->
                    helper.convertView.onTouchEvent(event)
                }
                goodsAdapter.setNewData(item.goodsList)
            }
        }
    }

    /**
     * Requests page mPage with the tab's status, the order kind and the search key. An error ends
     * the refresh animation, and completion closes the progress dialog and clears the pull-refresh
     * flag. Data goes to bindResponseData.
     */
    override fun netWorkRequest() {
        NalaApi.orderList(OrderListReq(mPage, getStatus(), orderType, searchKey)).dispatchDefault()
            .subscribeNext({ mRefreshRecyclerView!!.refreshComplete() }, { stopProgressDialog(); isPullRefresh = false }) { data ->
                bindResponseData(data)
            }
    }


    override val layoutId: Int
        get() = R.layout.fragment_order_list

    /**
     * Copies the unpaid-order fields into the payment intent. payInParamString is added only for
     * reserve orders: 2 for the tail payment, 1 for the full payment. Offline account data is
     * added as fastjson JSON only when present.
     */
    protected fun bindPayResponseData(bean: UNPayDataBean, orderType: String, isReserveOrderTail: Boolean) {
        val payMoney = bean.payMoney
        val orderNum = bean.orderNum
        val orderId: String? = bean.orderId
        val postagePrice = bean.postagePrice
        val transactionFees = bean.transactionFees
        val itemPrice = bean.itemPrice

        val intent = Intent(activity, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)
        intent.putExtra("order_type", orderType)
        intent.putExtra("isReserveOrderTail", isReserveOrderTail)
        intent.putExtra("itemPrice", itemPrice)
        intent.putExtra("freight", postagePrice)
        intent.putExtra("transactionFees", transactionFees)

        if (orderType == "reserve") {
            if (isReserveOrderTail) {// 代尾款
                intent.putExtra("payInParamString", 2)
            } else {// 全款
                intent.putExtra("payInParamString", 1)
            }
        }
        val payIntent = Utils.putPayChannel(intent, bean.supportChannels)
        if (bean.outLineAccount != null) {
            payIntent.putExtra("extraOutLineAccount", JSONObject.toJSONString(bean.outLineAccount))
        }
        if (bean.showOutlinePayInfo != null) {
            payIntent.putExtra("extraOutLineClientAccount", JSONObject.toJSONString(bean.showOutlinePayInfo))
        }
        startActivity(payIntent)
    }

    /**
     * Fetches unpaid data for a normal order. On error it ends the refresh, shows the message and
     * closes the progress dialog.
     */
    private fun doPay(orderNum: String?) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNum, "android", "normal", false))
            .dispatchDefault()
            .subscribeNext({ mRefreshRecyclerView!!.refreshComplete();Utils.showToast(it.message);stopProgressDialog() }, { stopProgressDialog(); isPullRefresh = false }) {
                bindPayResponseData(it, "normal", false)
            }
    }

    /**
     * Reserve variant of doPay. Its error path does not end the pull refresh.
     */
    private fun prePay(orderNum: String?) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNum, "android", "reserve", false))
            .dispatchDefault()
            .subscribeNext({ Utils.showToast(it.message);stopProgressDialog() }, { stopProgressDialog() }) {
                bindPayResponseData(it, "reserve", false)
            }
    }

    /**
     * Opens payment from a raw JSON model, always as a full reserve payment. Offline client info
     * and quick banks are passed only when their arrays are non-empty, and the origin is recorded
     * in DataCache first.
     */
    private fun gotoPay(jsonResult: BaseJSONObject, tag: Int) {
        val payMoney = jsonResult.optString("payMoney")
        val orderNum = jsonResult.optString("orderNum")
        val orderId = jsonResult.optString("orderId")

        val intent = Intent(activity, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)
        intent.putExtra("order_type", "reserve")
        intent.putExtra("isReserveOrderTail", false)
        intent.putExtra("payInParamString", 1)
        val supportChannels = jsonResult.optBaseJSONArray("supportChannels")
        val intent7 = Utils.putPayChannel(intent, supportChannels)

        DataCache.newInstance().put("activityFromClassName", "activityFromReservePay")

        val extraOutLineAccount = jsonResult.optJSONObject("outLineAccount")
        if (extraOutLineAccount != null) {
            intent7.putExtra(
                "extraOutLineAccount",
                extraOutLineAccount.toString()
            )
        }

        val extraOutLineClientAccount = jsonResult.optBaseJSONArray("showOutlinePayInfo")
        if (extraOutLineClientAccount != null && extraOutLineClientAccount.length() > 0) {
            intent7.putExtra(
                "extraOutLineClientAccount",
                extraOutLineClientAccount.toString()
            )
        }

        intent7.putExtra("payInParamString", 1)
        val extraQuickBank = jsonResult.optBaseJSONArray("quickBanks")
        if (extraQuickBank != null && extraQuickBank.length() > 0) {
            intent7.putExtra("extraQuickBank", extraQuickBank.toString())
        }

        startActivity(intent7)
    }

    /**
     * Results that arrive after the activity is gone or finishing are dropped before
     * super.callback runs. Every other result is dispatched on the request tag set where it was
     * sent.
     */
    override fun callback(data: ResponseData, tag: Int) {
        if (activity == null || activity!!.isFinishing) return

        super.callback(data, tag)
        when (tag) {
            // Tag 2, cancel: shows the error, or shows success and reloads the list.
            2 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                Utils.showToast(R.string.order_cancel_success)
                onRefresh()
            }
            // Tag 5 shows the error only when "success" is missing or false.
            5 -> if (!data.jsonResult.optBoolean("success", false)) {
                Utils.showToast(data.errorMessage)
            }
            // Tag 6, normal order check. Code "1000" proceeds to doPay. Otherwise a LOCKED order
            // always gets the contact-sales message, whatever the code. Codes 5002 and 5004 show
            // the stock warning, 5012 and 5013 offer to continue paying, and anything else shows
            // the server error.
            6 -> {
                val code = data.jsonResult.optString("code")
                // Attached to the cancel buttons below; it dismisses the dialog and reloads the
                // current page.
                val positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    netWorkRequest()
                }
                if ("1000" == code) {
                    doPay(payingOrderNum)
                } else if ("LOCKED" == requestingOrderStatus) {
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单商品信息发生变化，请联系销售处理")
                        .setNegativeButton("确定", null)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else if ("5002" == code || "5004" == code) {// 您的部分商品下架或者库存不足，请核实订单！
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单部分商品下架或者库存不足，请核实订单！")
                        .setNegativeButton(R.string.cancel, positiveClickListener)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else if ("5012" == code || "5013" == code) {
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单商品价格已经变动，请核实订单!")
                        .setPositiveButton(
                            "继续支付"
                        ) { dialog, _ ->
                            doPay(payingOrderNum)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel, positiveClickListener)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else {
                    val dialog = AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage(data.errorMessage)
                        .setPositiveButton("确定", null)
                        .create()
                    //点击按钮弹出的对话框可以取消显示
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
            }
            7 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                Utils.showToast(R.string.order_delete_success)
                onRefresh()
            }
            // Tag 8, rebuy: opens MainActivity on the cart and finishes the host activity.
            8 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                Utils.showToast("已重新加入采购车")
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("from", "cart")
                startActivity(intent)
                activity?.finish()
            }
            // Tag 9 passes the "model" object to gotoPay.
            9 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                val jsonResult: BaseJSONObject = data.jsonResult.optBaseJSONObject("model")
                gotoPay(jsonResult, tag)
            }
            // Tag 10 mirrors tag 6 for reserve orders, with prePay in place of doPay.
            10 -> {
                val code10 = data.jsonResult.optString("code")
                val positiveClickListener10 = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    netWorkRequest()
                }
                if ("1000" == code10) {
                    prePay(payingOrderNum)
                } else if ("LOCKED" == requestingOrderStatus) {
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单商品信息发生变化，请联系销售处理")
                        .setNegativeButton("确定", null)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else if ("5002" == code10 || "5004" == code10) {// 您的部分商品下架或者库存不足，请核实订单！
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单部分商品下架或者库存不足，请核实订单！")
                        .setNegativeButton(R.string.cancel, positiveClickListener10)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else if ("5012" == code10 || "5013" == code10) {
                    AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage("您的订单商品价格已经变动，请核实订单!")
                        .setPositiveButton(
                            "继续支付"
                        ) { dialog, _ ->
                            prePay(payingOrderNum)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel, positiveClickListener10)
                        .create().run {
                            //点击按钮弹出的对话框可以取消显示
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                } else {
                    val dialog = AppCompatAlertDialog.Builder(activity!!)
                        .setTitle("提示")
                        .setMessage(data.errorMessage)
                        .setPositiveButton("确定", null)
                        .create()
                    //点击按钮弹出的对话框可以取消显示
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
            }
            // Tag 11, reserve rebuy: opens the cart with orderPage 1 but leaves the host activity
            // open.
            11 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                toast("已重新加入采购车")
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("from", "cart")
                intent.putExtra("orderPage", 1)
                startActivity(intent)
            }
        }
    }
}
