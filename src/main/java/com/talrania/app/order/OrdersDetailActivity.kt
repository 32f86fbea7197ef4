/*
 * Shows one purchase order, fetched by the order number from the launching intent, and lets the
 * user pay, cancel, delete, rebuy, confirm receipt, copy the number or reach customer service.
 * Each onResume calls initData, whose result goes to bindOrderView. That method fills the views,
 * sets the two action buttons' labels from the status text, starts the payment countdown when due,
 * and finally calls initOnclick to wire the buttons to that order. Button handlers pick their
 * action from the button's current label, so the labels in bindOrderView and the branches in
 * initOnclick must match. Requests sent through HttpRequestManager return to callback keyed by an
 * integer tag, while NalaApi calls handle their own results; every payment path ends by starting
 * PayPatternActivity.
 */
package com.talrania.app.order

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.loopj.android.http.RequestParams
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.OrdersDetailBean
import com.talrania.app.bean.UNPayDataBean
import com.talrania.app.bean.req.UNPayReq
import com.talrania.app.home.MainActivity
import com.talrania.app.home.my.qimokefu.MoorWebCenter
import com.talrania.app.home.my.qimokefu.OtherParams
import com.talrania.app.http.BaseJSONObject
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.msg.util.XLog
import com.talrania.app.pay.PayPatternActivity
import com.talrania.app.util.DataCache
import com.talrania.app.util.DateUtils
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Implements IRequestCallback so every HttpRequestManager request here can pass this activity and
 * be answered in callback with the tag it was sent with.
 */
class OrdersDetailActivity : BaseCommonActivity(), IRequestCallback {

    /**
     * Holds the running countdown so a rebind can cancel it before starting another and onDestroy
     * can cancel it; null until the first countdown starts.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read once, on first access, from the "orderNum" extra; it is sent to the server as
     * "orderId", and a missing extra becomes an empty string there.
     */
    private val mOrderNumStr by lazy { intent.getStringExtra("orderNum") }
    /**
     * Parcel list adapter, attached once in initView and refilled with the order's parcels on
     * every bind.
     */
    private val mAdapter by lazy { ParcelAdapter(this) }
    /**
     * isRebate, rebateAmount, type and isRefundApply copy fields of the most recently bound order;
     * a null rebate flag counts as false.
     */
    var isRebate = false
    /**
     * Falls back to 0.0 when the server sends no rebate amount.
     */
    var rebateAmount = 0.0;
    /**
     * lateinit, so reading it before the first bindOrderView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String
    /**
     * Stays -1 until an order is bound; the freight refund handler tests the order's own value
     * rather than this copy.
     */
    var isRefundApply = -1

    override fun getLayoutResID(): Int {
        return R.layout.activity_orders_detail
    }

    /**
     * Starts in the expanded look (gradient header, white title, no base line), the same state
     * switchHeadViewColor restores while the page is scrolled less than one toolbar height.
     */
    override fun initView() {
        postionView.background = getDrawable(R.drawable.orders_detail_head_bg)
        headTitle.setTextColor(resources.getColor(R.color.white))
        baseLine.visibility = View.GONE;
        mToolbar.background = getDrawable(R.drawable.orders_detail_head_bg)
        setToolbarCustomTheme(R.color.white)
        // The adapter is attached only here; later binds only replace its data.
        findViewById<RecyclerView>(R.id.parcel_recycler).bindAdapter(mAdapter)

        // View.OnScrollChangeListener on a plain view exists only from API 23, so on older devices
        // the header never changes with scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                switchHeadViewColor(scrollY)
            })
        }
    }

    /**
     * Must run after the order is bound, because every listener captures orderDetail; since it
     * runs on each bind, it replaces the previous listeners with ones for the fresh data.
     */
    private fun initOnclick(orderDetail: OrdersDetailBean) {
        //复制单号
        findViewById<TextView>(R.id.copy_order_num).setOnClickListener {
            // Copies the order number through the legacy text clipboard service taken from the
            // application context.
            val cmb = MzdkApplication.getContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = orderDetail.purchaseBatchOrderNum
            toast("复制成功")
        }
        //联系客服
        findViewById<RelativeLayout>(R.id.call_rel).setOnClickListener {
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without
            // placing the call.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:${"0571-00000000"}")))
        }
        // One red button serves several actions, chosen by the label bindOrderView gave it; a
        // label outside these three does nothing.
        findViewById<TextView>(R.id.action_red).setOnClickListener {
            val text = findViewById<TextView>(R.id.action_red).text.toString()
            when (text) {
                "去付款" -> {
                    // Reserve orders are paid through prePay and all other types through
                    // doFuKuanAction; both end in bindPayResponseData.
                    if (orderDetail.orderType == "reserve") {
                        prePay(orderDetail.purchaseBatchOrderNum)
                    } else {
                        doFuKuanAction(orderDetail.purchaseBatchOrderNum)
                    }
                }
                "重新购买" -> {
                    // Rebuy uses a different endpoint and tag for reserve orders (10) than for
                    // others (6); callback sends the two back to the cart slightly differently.
                    if (orderDetail.orderType == "reserve") {
                        val params = RequestParams()
                        params.put("id", orderDetail.purchaseBatchOrderNum)
                        HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/rebuy",
                                params,
                                false,
                                10, this
                        )
                    } else {
                        val params1 = RequestParams()
                        params1.put("id", orderDetail.purchaseBatchOrderNum)
                        HttpRequestManager.sendRequestTask("app/purchase/order/rebuy",
                                params1,
                                false,
                                6, this
                        )
                    }
                }
                "批量确认收货" -> {
                    // Gathers the sub-order id of each sku still marked "待收货" across all parcels;
                    // for example, parcels holding one and two such skus yield three ids.
                    var orderIds = listOf<String>()
                    for (parcel in orderDetail.parcel) {
                        parcel.skus.forEach {
                            if (it.statusDescription == "待收货") {
                                orderIds = orderIds.plus(it.purchaseSubOrderId)
                            }
                        }
                    }
                    // An empty list is possible only if statuses changed after the label was set,
                    // since bindOrderView shows this label only when more than one sku is pending.
                    if (orderIds.isNullOrEmpty()) {
                        toast("暂无可收货订单")
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("收货提示")
                        builder.setMessage("批量确认收货？")
                        // The request is sent only after the user confirms; reserveOrder reloads
                        // the order on success.
                        builder.setPositiveButton("确认") { dialog, which ->
                            reserveOrder(orderIds)
                        }
                        builder.setNegativeButton("取消", null)
                        builder.show()
                    }
                }
            }
        }



        // The gray button is dispatched by its label, like the red one.
        findViewById<TextView>(R.id.action_gray).setOnClickListener {
            val text = findViewById<TextView>(R.id.action_gray).text.toString()
            when (text) {
                "取消订单" -> {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("提示")
                    builder.setMessage("确认取消订单？")
                    // Shows the progress dialog before the cancel request; callback dismisses it
                    // when tag 2 returns and then reloads the order.
                    builder.setPositiveButton("确认") { dialog, which ->
                        startProgressDialog()
                        val params3 = RequestParams()
                        params3.put("id", orderDetail.purchaseBatchOrderNum) // 订单编号
                        HttpRequestManager.sendRequestTask("app/purchase/order/cancel",
                                params3, false, 2, this@OrdersDetailActivity)
                    }
                    builder.setNegativeButton("取消", null)
                    builder.show()
                }
                "删除订单" -> {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("删除提示")
                    builder.setMessage("确认删除订单？")
                    // Deletion shows no progress dialog; a successful tag 3 response closes this
                    // screen.
                    builder.setPositiveButton("确认") { dialog, which ->
                        val params4 = RequestParams()
                        params4.put("id", orderDetail.purchaseBatchOrderNum) // 订单编号
                        HttpRequestManager.sendRequestTask("app/purchase/order/delete",
                                params4, false, 3, this@OrdersDetailActivity)
                    }
                    builder.setNegativeButton("取消", null)
                    builder.show()
                }
                "申请售后" -> {
                    // After-sales reuses the customer service handler by simulating a click, so it
                    // opens the same chat with the same order card.
                    findViewById<RelativeLayout>(R.id.kefu_rel).performClick()

                }
            }
        }
        // Opens the support chat page with a card describing this order, serialized to JSON and
        // then URL-encoded into the "OpenUrl" extra.
        findViewById<RelativeLayout>(R.id.kefu_rel).setOnClickListener {
            val intent = Intent(this, MoorWebCenter::class.java)
            // The card carries the order number, status text and pay price; its first and last
            // fields are empty.
            val cardInfoBean = OtherParams.CardInfoBean("", "现货单编号：${orderDetail.purchaseBatchOrderNum}", "订单状态：${orderDetail.statusDescription}", "订单金额：¥${orderDetail.payPrice}", "")
            val otherParams = OtherParams()
            otherParams.cardInfo = cardInfoBean
            // The nickname is set only when a user is logged in, as shop name and user name joined
            // by two spaces.
            if (MzdkApplication.getInstance().usr != null) {
                otherParams.setNickName(MzdkApplication.getInstance().usr.shopName + "  " + MzdkApplication.getInstance().usr.userName)
            }
            try {
                intent.putExtra("OpenUrl", URLEncoder.encode(JSON.toJSONString(otherParams), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            startActivity(intent)
        }
        // When the order's isRefundApply is 1, this opens the freight refund form with the number,
        // status, creation time and postage; any other value falls back to customer service.
        findViewById<TextView>(R.id.tv_freight_apply).setOnClickListener {
            if (orderDetail.isRefundApply == 1) {
                val intent = Intent(this@OrdersDetailActivity, TuikuanApplyFreightActivity::class.java)
                intent.putExtra("orderNum", orderDetail.purchaseBatchOrderNum)
                intent.putExtra("orderStatus", orderDetail.statusDescription)
                intent.putExtra("orderCreateTime", orderDetail.orderCreateTime)
                intent.putExtra("orderFreight", orderDetail.postagePrice)
                startActivity(intent)
            } else {
                findViewById<RelativeLayout>(R.id.kefu_rel).performClick()
            }
        }
    }


    /**
     * prePay, PayWeiKuan and doFuKuanAction differ only in the order type and tail flag put into
     * UNPayReq and passed on to bindPayResponseData; prePay always uses "reserve" and false.
     */
    fun prePay(orderNum: String) {
        startProgressDialog()
        // Of the three callbacks, the first shows the returned message and dismisses the progress
        // dialog, the second only dismisses it, and the third hands the payment data to
        // bindPayResponseData.
        NalaApi.unPayData(UNPayReq(orderNum, "android", "reserve", false)).dispatchDefault().subscribeNext({
            Utils.showToast(it.message)
            stopProgressDialog()
        }, {
            stopProgressDialog()
        }, {
            bindPayResponseData(it, "reserve", false)
        })
    }

    /**
     * Turns the payment data into a PayPatternActivity launch carrying amount, order number, id,
     * order type and tail flag.
     */
    protected fun bindPayResponseData(bean: UNPayDataBean, orderType : String, isReserveOrderTail : Boolean) {
        val payMoney = bean.payMoney
        val orderNum = bean.orderNum
        val orderId = bean.orderId
        val intent = Intent(this, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)
        intent.putExtra("order_type", orderType)
        intent.putExtra("isReserveOrderTail", isReserveOrderTail)
        // Only reserve orders get "payInParamString": 2 when paying the tail, 1 otherwise; normal
        // orders get no such extra.
        if(orderType.equals("reserve")){
            if(isReserveOrderTail){
                intent.putExtra("payInParamString", 2)
            }else{
                intent.putExtra("payInParamString", 1)
            }
        }
        // The intent returned by Utils.putPayChannel is the one extended and started, so every
        // later extra goes on it.
        val workIntent = Utils.putPayChannel(intent, bean.supportChannels)
        val outLineAccount = bean.outLineAccount
        // The offline account and client info objects are serialized to JSON strings with fastjson
        // and added only when not null.
        if (outLineAccount != null) {
            workIntent.putExtra("extraOutLineAccount", JSONObject.toJSONString(outLineAccount))
        }
        val showOutlinePayInfo = bean.showOutlinePayInfo
        if (showOutlinePayInfo != null) {
            workIntent.putExtra("extraOutLineClientAccount", JSONObject.toJSONString(showOutlinePayInfo))
        }
        startActivity(workIntent)
    }

    /**
     * Pay path for any order type, with the caller choosing the type and whether this is the tail
     * payment.
     */
    fun PayWeiKuan(orderNum: String, orderType: String, isReserveOrderTail : Boolean) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNum, "android", orderType, isReserveOrderTail)).dispatchDefault().subscribeNext({
            Utils.showToast(it.message)
            stopProgressDialog()
        }, {
            stopProgressDialog()
        }, {
            bindPayResponseData(it, orderType, isReserveOrderTail)
        })
    }

    /**
     * Pays a normal order, never as a tail payment.
     */
    private fun doFuKuanAction(orderNums: String) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNums, "android", "normal", false)).dispatchDefault().subscribeNext({
            Utils.showToast(it.message)
            stopProgressDialog()
        }, {
            stopProgressDialog()
        }, {
            bindPayResponseData(it, "normal", false)
        })
    }

    //确认收货
    fun confirmShouhuo(skuId: String?) {
        // Confirms receipt of one item; the response comes back as tag 4, and callback then toasts
        // and reloads.
        val params = RequestParams()
        params.put("id", skuId)
        HttpRequestManager.sendRequestTask("app/purchase/order/receive", params, false, 4, this)
    }


    /**
     * Example: with a 150 px toolbar, scrollY 149 keeps the gradient header and white title, while
     * 150 or more switches to a white header, dark title, visible base line and black toolbar
     * tint.
     */
    private fun switchHeadViewColor(scrollY: Int) {
        if (scrollY < mToolbar.height) {
            postionView.background = getDrawable(R.drawable.orders_detail_head_bg)
            headTitle.setTextColor(resources.getColor(R.color.white))
            baseLine.visibility = View.GONE;
            mToolbar.background = getDrawable(R.drawable.orders_detail_head_bg)
            setToolbarCustomTheme(R.color.white)
        } else {
            postionView.background = getDrawable(R.drawable.white_bg)
            headTitle.setTextColor(resources.getColor(R.color.text_c4))
            baseLine.visibility = View.VISIBLE;
            mToolbar.background = getDrawable(R.drawable.white_bg)
            setToolbarCustomTheme(R.color.black)
        }
    }


    /**
     * Reloading here refreshes the order whenever the user returns, for example after paying or
     * applying for a refund on another screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    fun initData() {
        // The subscription is registered through addDispose, and its result goes straight to
        // bindOrderView.
        addDispose(
                NalaApi.orderDetail(hashMapOf("orderId" to (mOrderNumStr ?: ""))).dispatchDefault().subscribeNext {
                    bindOrderView(it)
                }
        )
    }

    /**
     * Batch receipt goes through NalaApi, not the tagged HttpRequestManager path; on success it
     * toasts and reloads the order.
     */
    private fun reserveOrder(orderIds: List<String>) {
        addDispose(
                NalaApi.orderReceive(hashMapOf("orderIds" to orderIds)).dispatchDefault().subscribeNext {
                    toast("批量确认收货成功！")
                    initData()
                }
        )
    }

    /**
     * Fills every view from one server result and decides which actions are offered; it ends with
     * initOnclick so the listeners match the data just shown.
     */
    private fun bindOrderView(orderDetail: OrdersDetailBean) {
        isRebate = orderDetail.isRebate == true
        rebateAmount = orderDetail.rebateAmount ?: 0.0
        type = orderDetail.orderType
        isRefundApply = orderDetail.isRefundApply
        findViewById<TextView>(R.id.buyerMemoTv).text = orderDetail.buyerMemo
        //1.状态
        findViewById<TextView>(R.id.status_text).text = orderDetail.statusDescription
        //2.收货人信息
        findViewById<TextView>(R.id.receiver_name).text = orderDetail.receiver + "     " + orderDetail.phone
        findViewById<TextView>(R.id.address).text = orderDetail.province + orderDetail.city + orderDetail.area + orderDetail.location
        //折扣
        if (orderDetail.isRebate == true) {
            findViewById<TextView>(R.id.title_discount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount).typeface = Typeface.createFromAsset(BaseApplication.getContext().assets, "fonts/DIN Alternate Bold.ttf")
            // The amount gets a "-¥ " prefix; when rebateAmount is null, the text ends after the
            // prefix.
            findViewById<TextView>(R.id.tv_discount).text = "-¥ ${orderDetail.rebateAmount ?: ""}"
        } else {
            findViewById<TextView>(R.id.title_discount).visibility = View.GONE
            findViewById<TextView>(R.id.tv_discount).visibility = View.GONE
        }
        //3.货款 运费 总价
        findViewById<TextView>(R.id.tv_total).setPrice(orderDetail.totalPrice)
        findViewById<TextView>(R.id.tv_logistics).setPrice(orderDetail.postagePrice)
        findViewById<TextView>(R.id.tv_total_price).setPrice(orderDetail.payPrice)
        findViewById<TextView>(R.id.tv_trans_info1).setPrice(orderDetail.transactionFees)
        // Only the value "Y" shows the freight refund entry.
        if (orderDetail.isPostageRefundApply == "Y") {
            findViewById<TextView>(R.id.tv_freight_apply).visibility = View.VISIBLE
            // This empty listener is replaced when initOnclick runs at the end of this method.
            findViewById<TextView>(R.id.tv_freight_apply).setOnClickListener {
            }
        } else {
            findViewById<TextView>(R.id.tv_freight_apply).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_trans_info2).text = "合计不含手续费，预估额外收取交易手续费 ￥" + orderDetail.transactionFees
        // "reserve" orders get the order-goods title and number prefix; every other type gets the
        // in-stock ones.
        if (orderDetail.orderType == "reserve") {
            headTitle.text = "订货单详情"
            findViewById<TextView>(R.id.order_num).text = "订货单编号：" + orderDetail.purchaseBatchOrderNum
        } else {
            headTitle.text = "现货单详情"
            findViewById<TextView>(R.id.order_num).text = "现货单编号：" + orderDetail.purchaseBatchOrderNum
        }

        // A new coupon adapter is created and attached on every bind.
        val couponAdapter = CouponAdapter()
        findViewById<RecyclerView>(R.id.rv_coupon).bindAdapter(couponAdapter)
        couponAdapter.setNewData(orderDetail.couponVoList)

        findViewById<TextView>(R.id.suppliers_name).text = "仓库：" + orderDetail.suppliersName
        findViewById<TextView>(R.id.create_time).text = "创建时间：" + orderDetail.orderCreateTime
        // Payment time and method are filled and shown only when payWay is not null.
        if (orderDetail.payWay != null) {
            findViewById<TextView>(R.id.pay_way).text = "支付时间：" + orderDetail.orderPayTime
            findViewById<TextView>(R.id.pay_time).text = "支付方式：" + orderDetail.payWay
            findViewById<TextView>(R.id.pay_time).isShow(true)
            findViewById<TextView>(R.id.pay_way).isShow(true)
        }
        // The adapter and the pending-sku count below both read this same parcel list.
        mAdapter.setNewData(orderDetail.parcel)
        XLog.e("kkkkkkkkkkkkkkkkkkk", "orderstatue  " + orderDetail.statusDescription)
        // Matches the server's status text exactly; a text not listed here leaves the buttons and
        // icon as they were.
        when (orderDetail.statusDescription) {
            "待付款" -> {
                //去付款
                findViewById<TextView>(R.id.action_red).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.order_status_wait)
                findViewById<ImageView>(R.id.status_iv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.action_red).text = "去付款"
                findViewById<TextView>(R.id.action_gray).text = "取消订单"
            }
            "待发货" -> {
                findViewById<ImageView>(R.id.status_iv).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
            }
            "已付款" -> {
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
            }
            "待收货" -> {
                findViewById<ImageView>(R.id.status_iv).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
                // Counts pending skus rather than collecting ids; the batch button appears only
                // for two or more, so a single pending sku hides the red button.
                var orderIds = 0
                for (parcel in orderDetail.parcel) {
                    parcel.skus.forEach {
                        if (it.statusDescription == "待收货") {
                            orderIds++
                        }
                    }
                }
                if (orderIds > 1) {
                    findViewById<TextView>(R.id.action_red).text = "批量确认收货"
                } else {
                    findViewById<TextView>(R.id.action_red).visibility = View.GONE
                }
            }
            "待审核" -> {
                findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.order_status_wait)
                findViewById<ImageView>(R.id.status_iv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).text = "取消订单"
            }
            "待付订金" -> {
                //去付款
                findViewById<TextView>(R.id.action_red).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.order_status_wait)
                findViewById<ImageView>(R.id.status_iv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.action_red).text = "去付款"
                findViewById<TextView>(R.id.action_gray).text = "取消订单"
            }
            "待付尾款" -> {
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
            }
            "已完成" -> {
                findViewById<ImageView>(R.id.status_iv).visibility = View.GONE
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
            }
            "已取消" -> {
                findViewById<ImageView>(R.id.status_iv).visibility = View.GONE
                findViewById<TextView>(R.id.action_red).text = "重新购买"
                findViewById<TextView>(R.id.action_gray).text = "删除订单"
            }
            "已售后" -> {
                findViewById<TextView>(R.id.action_red).visibility = View.GONE
                findViewById<TextView>(R.id.action_gray).visibility = View.GONE
            }
            "线下打款财审失败" -> {
                // An offline transfer that failed finance review offers paying again or
                // cancelling, under the failure icon.
                findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.order_status_defailt)
                findViewById<ImageView>(R.id.status_iv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.action_red).text = "去付款"
                findViewById<TextView>(R.id.action_gray).text = "取消订单"
            }
        }
        // Remaining payment time in milliseconds: an end time ten minutes after now gives 600000,
        // while a past or equal end time gives zero or less and no countdown.
        val millisLeft = DateUtils.strToDateLong(orderDetail.endTime) - DateUtils.getDateTimeLong()
        // A rejected offline payment counts only for non-reserve orders; an unpaid status counts
        // for every order type.
        var isXiaxian1 = if (orderDetail.status == "OFFLINEREJECTED") {
            if (orderDetail.orderType == "reserve") {
                false
            } else {
                true
            }
        } else {
            false
        }
        var isXiaxian2 = if (orderDetail.status == "UNPAYED") {
            true
        } else {
            false
        }
        // True when either condition holds.
        var isXiaxian = if (isXiaxian1 || isXiaxian2) {
            true
        } else {
            false
        }
        // Example: a normal order with status "UNPAYED", 600000 ms left and any description other
        // than "待审核" starts a 600000 ms countdown.
        if (millisLeft > 0 && isXiaxian && orderDetail.statusDescription != "待审核") {
            // Cancelling first keeps the repeated binds from each onResume from running two timers
            // at once.
            countDownTimer?.cancel()
            // The remaining time goes in a mutable long holder together with this activity, and
            // the started timer is stored so it can be cancelled.
            countDownTimer = OrderCountdownTimer(kotlin.jvm.internal.Ref.LongRef().also { it.element = millisLeft }, this).start()
        } else {
            // Without a countdown, the status message shows the audit notice for "待审核" and is
            // hidden otherwise.
            if (orderDetail.statusDescription == "待审核") {
                findViewById<TextView>(R.id.status_message).text = "请联系客服/销售确认商品预订货情况，并对订单进行审核后方可付款！"
                findViewById<TextView>(R.id.status_message).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.status_message).visibility = View.GONE
            }
        }
        initOnclick(orderDetail)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from firing after the screen is gone.
        countDownTimer?.cancel()
    }

    /**
     * Handles the tagged responses: 2 cancel, 3 delete, 4 receipt, 6 and 10 rebuy, 9 and 11
     * reserve payment, 5 payment data; other tags only dismiss the dialog.
     */
    override fun callback(data: ResponseData?, tag: Int) {
        // Responses that arrive once the activity is finishing are dropped before any UI work,
        // including dismissing the progress dialog.
        if (isFinishing) return
        stopProgressDialog()
        when (tag) {
            //删除订单
            3 -> {
                // Each branch checks isErrorCaught first and shows the server's message instead of
                // going on.
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                toast(R.string.order_delete_success)
                // A deleted order closes this screen, since nothing is left to show.
                finish()
            }
            //取消订单
            2 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                toast(R.string.order_cancel_success)
                initData()
            }
            //订单再次购买
            6 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                toast("已重新加入采购车")
                // Rebuy returns to the main screen with "from" set to "cart" and closes this one.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("from", "cart")
                startActivity(intent)
                finish()
            }
            //订货单重新购买
            10 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                toast("已重新加入采购车")
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("from", "cart")
                // Reserve rebuy also passes "orderPage" 1.
                intent.putExtra("orderPage", 1)
                startActivity(intent)
                finish()
            }
            9 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                val jj = data.jsonResult
                val jo = jj.optBaseJSONObject("model")
                // Tags 9 and 11 both pass the "model" object to gotoPay, where the tag decides the
                // payInParamString value.
                gotoPay(jo, tag)
            }
            11 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                val jj = data.jsonResult
                val jo = jj.optBaseJSONObject("model")
                gotoPay(jo, tag)
            }
            //确认收货
            4 -> {
                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }
                toast(R.string.order_confirm_shouhou_success)
                initData()
            }

            5 -> {

                if (data!!.isErrorCaught) {
                    toast(data.errorMessage)
                    return
                }

                // Builds the pay screen inline, like gotoPay but also passing walletBalance, with
                // no source extra and no cache entry.
                val jj: BaseJSONObject = data.jsonResult
                val jo = jj.optBaseJSONObject("model")
                val payMoney = jo.optString("payMoney")

                val orderNum = jo.optString("orderNum")
                val orderId = jo.optString("orderId")
                val walletBalance = jo.optString("walletBalance")
                val intent = Intent(this, PayPatternActivity::class.java)
                intent.putExtra("payMoney", payMoney)
                intent.putExtra("orderNum", orderNum)
                intent.putExtra("orderId", orderId)
                intent.putExtra("walletBalance", walletBalance)
                val workIntent = Utils.putPayChannel(intent, jo.optBaseJSONArray("supportChannels"))
                val optBaseJSONArray1 = jo.optBaseJSONArray("quickBanks")
                // Quick-bank and offline info arrays are added only when not empty, and the
                // account object only when present.
                if (optBaseJSONArray1 != null && optBaseJSONArray1.length() > 0) {
                    workIntent.putExtra("extraQuickBank", optBaseJSONArray1.toString())
                }
                val outLineAccount = jo.optJSONObject("outLineAccount")
                if (outLineAccount != null) {
                    workIntent.putExtra("extraOutLineAccount", outLineAccount.toString())
                }
                val optBaseJSONArray = jj.optBaseJSONArray("showOutlinePayInfo")
                if (optBaseJSONArray != null && optBaseJSONArray.length() > 0) {
                    workIntent.putExtra("extraOutLineClientAccount", optBaseJSONArray.toString())
                }
                startActivity(workIntent)
            }
        }
    }

    /**
     * Shared by tags 9 and 11: builds the PayPatternActivity intent from the "model" object and
     * marks the source as "reserve".
     */
    private fun gotoPay(jo : BaseJSONObject, tag : Int) {
        val payMoney = jo.optString("payMoney")

        val orderNum = jo.optString("orderNum")
        val orderId = jo.optString("orderId")
        val intent = Intent(this, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)
        intent.putExtra("source", "reserve")

        val workIntent = Utils.putPayChannel(intent, jo.optBaseJSONArray("supportChannels"))
        // Writes a shared DataCache entry before launching, so code reading
        // "activityFromClassName" sees that the payment started here.
        DataCache.newInstance().put("activityFromClassName", "activityFromReservePay")

        val outLineAccount = jo.optJSONObject("outLineAccount")
        if (outLineAccount != null) {
            workIntent.putExtra("extraOutLineAccount", outLineAccount.toString())
        }
        val optBaseJSONArray = jo.optBaseJSONArray("showOutlinePayInfo")
        if (optBaseJSONArray != null && optBaseJSONArray.length() > 0) {
            workIntent.putExtra("extraOutLineClientAccount", optBaseJSONArray.toString())
        }

        // Tag 9 gives payInParamString 1 and tag 11 gives 2, the same values bindPayResponseData
        // uses for the non-tail and tail cases.
        when (tag){
            9->{
                workIntent.putExtra("payInParamString", 1)
            }
            11->{
                workIntent.putExtra("payInParamString", 2)
            }
        }
        val optBaseJSONArray1 = jo.optBaseJSONArray("quickBanks")
        if (optBaseJSONArray1 != null && optBaseJSONArray1.length() > 0) {
            workIntent.putExtra("extraQuickBank", optBaseJSONArray1.toString())
        }
        startActivity(workIntent)
    }

}
