/*
 * Screen for submitting a refund or after-sales request on one purchase sub-order, identified by
 * the "orderNum" intent extra. initView wires the photo uploader and the submit button, then
 * starts netWorkRequest, which loads a RefundApplyInfoBean. Its success callback fills the order
 * views and attaches the reason picker, the quantity stepper and the refund-amount clamps, all of
 * which keep using that same response. Photos go from photoPick through PhotoPickActivity to
 * onActivityResult, which uploads the file; callback with tag 1 then binds the returned value to
 * the stored local path. Submit works only after the load has set purchaseSubOrderId.
 */
package com.talrania.app.order

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.loopj.android.http.RequestParams
import com.talrania.app.R
import com.talrania.app.activity.PhotoPickActivity
import com.talrania.app.bean.RefundApplyInfoBean
import com.talrania.app.bean.req.RefundApplyReq
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.OnSoftKeyBoardChangeListener
import com.talrania.app.util.SoftKeyBoardListener
import com.talrania.app.util.Utils
import com.talrania.app.util.WheelViewDialog
import com.talrania.app.widget.PhotoUploadView
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import java.io.File
import java.io.FileNotFoundException

/**
 * Implements OnPhotoUploadListener so PhotoUploadView can call photoPick, and IRequestCallback so
 * the picture upload reports back through callback.
 */
class TuikuanApplyActivity : BaseCommonActivity(), PhotoUploadView.OnPhotoUploadListener, IRequestCallback {
    /**
     * Local path of the most recently picked image, held from onActivityResult until callback
     * pairs it with the upload result; a second pick before the first response overwrites it.
     */
    private var mPhotoFile: String? = null
    /**
     * Stays null until refundApply succeeds, so a tap on submit during loading only shows a toast;
     * the !! on the request below depends on this check.
     */
    private var purchaseSubOrderId: String? = null
    override fun initView() {
        findViewById<PhotoUploadView>(R.id.photo_upload).setPhotoUploadListener(this)
        findViewById<TextView>(R.id.action_submit).setOnClickListener {
            if (TextUtils.isEmpty(purchaseSubOrderId)) {
                toast(getString(R.string.error_child_order_noenough, 1))
                return@setOnClickListener
            }
            val apply_reason = findViewById<TextView>(R.id.apply_reason).text.toString()
            // The placeholder text "请选择" on the reason view counts as no choice made.
            if (TextUtils.isEmpty(apply_reason) || TextUtils.equals("请选择", apply_reason)) {
                toast("请选择售后类型")
                return@setOnClickListener
            }
            val sale_reason = findViewById<EditText>(R.id.ed_shouhou_desc).text.toString()
            if (TextUtils.isEmpty(sale_reason)) {
                toast("请输入售后说明")
                return@setOnClickListener
            }
            val refund_money = findViewById<EditText>(R.id.fl_refund_money).text.toString()
            if (TextUtils.isEmpty(refund_money)) {
                toast("请输入售后金额")
                return@setOnClickListener
            }
            val refund_number = findViewById<EditText>(R.id.item_sku_number).text.toString()
            if (TextUtils.isEmpty(refund_number)) {
                toast("请输入售后数量")
                return@setOnClickListener
            }
            // Submit needs at least one uploaded photo; null and empty lists are both rejected.
            val mPhotoList = findViewById<PhotoUploadView>(R.id.photo_upload).photoList
            if (mPhotoList == null || mPhotoList.size <= 0) {
                toast(getString(R.string.error_upload_photo_noenough, 1))
                return@setOnClickListener
            }
            // Maps the chosen reason text to the request's type code, e.g. "退差价" gives 3; no
            // branch produces 4, and any other text leaves 0.
            var type = 0
            when(apply_reason){
                "未发货退款"->{
                    type=1
                }
                "退货退款"->{
                    type=2
                }
                "退差价"->{
                    type=3
                }

                "特殊问题退款"->{
                    type=5
                }
            }

            // getPhotoFiles joins the photo list into one ";"-separated string; on success the
            // screen closes after a toast.
            NalaApi.applyOrderRefund(RefundApplyReq(sale_reason,getPhotoFiles(mPhotoList),refund_number,refund_money,type,purchaseSubOrderId!!)).dispatchDefault().subscribeNext(success = {
                toast(R.string.refund_upload_success)
                finish()
            })
        }
        // The order data loads as soon as the views are wired; the picker and stepper handlers
        // exist only after this request succeeds.
        netWorkRequest()
    }


    /**
     * Builds the reason choices from the sub-order status and shows them in a wheel dialog.
     */
    private fun initWheelDialog(bean: RefundApplyInfoBean) {


        val reasons = mutableListOf<String>()

        // E.g. status "待收货" offers 退货退款, 退差价 and 特殊问题退款; a status matching no branch offers only
        // 退差价 and 特殊问题退款.
        when (bean.subOrderStatus) {
            "待发货", "已付款" -> {
                reasons.clear()
                reasons.add("退差价")
                reasons.add("特殊问题退款")
                reasons.add("未发货退款")
            }

            "待收货", "已完成" -> {
                reasons.clear()
                reasons.add("退货退款")
                reasons.add("退差价")
                reasons.add("特殊问题退款")
            }

            else -> {
                reasons.add("退差价")
                reasons.add("特殊问题退款")
            }
        }


        // A new dialog is built on every tap, starting at index 0.
        val select = WheelViewDialog(this, "申请理由", ArrayList(reasons), 0)
        select.setOnSelectListener({ which, item ->
            findViewById<TextView>(R.id.apply_reason).text = item
            // Picking a reason hides the cover and calls hasRefundType with needToast left true,
            // so choosing 特殊问题退款 here resets the quantity to 0.
            if (item != "请选择") {
                findViewById<View>(R.id.cover).visibility = View.GONE
                hasRefundType(bean)
            }
        })
        select.show()
    }

    /**
     * 根据所选售后类型设置数量的可修改状态，未选择类型时显示遮罩并提示。
     * 退货退款、特殊问题退款：数量可修改（特殊问题退款在 needToast 为 true 时数量重置为0）
     * 退差价：数量固定为0，不可修改
     * 未发货退款：数量固定为可退数量，不可修改
     */
    private fun hasRefundType(bean: RefundApplyInfoBean, needToast: Boolean = true): Boolean {
        // The return value is what the stepper buttons check: true lets them change the quantity,
        // false leaves it unchanged.
        val tvApplyReason = findViewById<TextView>(R.id.apply_reason)
        val apply_reason = tvApplyReason.text
        if (apply_reason == "请选择" || apply_reason == "") {
            findViewById<View>(R.id.cover).visibility = View.VISIBLE
            Utils.showToast("请先选择售后类型")
            return false
        } else {
            when (apply_reason) {
                "退货退款" -> {
                    findViewById<ImageView>(R.id.item_sku_number_down).isClickable = true
                    findViewById<ImageView>(R.id.item_sku_number_up).isClickable = true
                    findViewById<View>(R.id.cover).visibility = View.GONE
                    return true
                }
                "退差价" -> {
                    findViewById<View>(R.id.cover).visibility = View.GONE
                    findViewById<ImageView>(R.id.item_sku_number_down).isClickable = false
                    findViewById<ImageView>(R.id.item_sku_number_up).isClickable = false
                    // For 退差价 the quantity is forced to 0 and the result is false, so the stepper
                    // handlers make no change.
                    findViewById<EditText>(R.id.item_sku_number).setText("0")
                    return false
                }
                "特殊问题退款" -> {
                    findViewById<ImageView>(R.id.item_sku_number_down).isClickable = true
                    findViewById<ImageView>(R.id.item_sku_number_up).isClickable = true
                    if(needToast){
                        findViewById<EditText>(R.id.item_sku_number).setText("0")
                    }

                    findViewById<View>(R.id.cover).visibility = View.GONE
                    return true
                }
                "未发货退款" -> {
                    findViewById<ImageView>(R.id.item_sku_number_down).isClickable = false
                    findViewById<ImageView>(R.id.item_sku_number_up).isClickable = false
                    // For 未发货退款 the quantity is pinned to the full refundable count and cannot be
                    // stepped.
                    findViewById<EditText>(R.id.item_sku_number).setText("${bean.realCount}")
                    findViewById<View>(R.id.cover).visibility = View.GONE
                    return false
                }
            }
        }
        // Reached only when the reason text matches none of the four cases; stepping is then
        // allowed.
        return true
    }

    private fun netWorkRequest() {
        // With no order number there is nothing to load, so the screen closes at once.
        if (TextUtils.isEmpty(orderNum)) {
            toast(R.string.error_ordernum_empty)
            finish()
            return
        }
        // The server-side purchaseSubOrderId from the response, not orderNum itself, is what
        // submit later sends.
        NalaApi.refundApply(hashMapOf( "purchaseSubOrderId" to (orderNum?:""))).dispatchDefault().subscribeNext(success = { response ->
            purchaseSubOrderId = response.purchaseSubOrderId
            val tvGoodName = findViewById<TextView>(R.id.item_good_name)
            tvGoodName.text = "${response.itemTitle}${response.specification}"
            val imageView = findViewById<ImageView>(R.id.iv_good)

            imageView.loadUrl(response.picUrl)
            val tvGoodCount = findViewById<TextView>(R.id.tv_good_count)
            tvGoodCount.text = "x" + response.skuCount
            val tvGoodRefundType = findViewById<TextView>(R.id.tv_good_refund_type)
            tvGoodRefundType.setPrice(response.price)
            val tvItemPrice = findViewById<TextView>(R.id.item_price)
            tvItemPrice.setPrice(response.totalPrice)
            val flRefundMoney = findViewById<EditText>(R.id.fl_refund_money)
            flRefundMoney.hint = "请输入，不超过¥" + Utils.formatMoney(response.realPrice.toDouble())
            val itemSkuNumber = findViewById<EditText>(R.id.item_sku_number)
            itemSkuNumber.hint = "请输入，不超过¥" + response.realCount
            findViewById<TextView>(R.id.tv_order_num).text = response.purchaseSubOrderNum
            findViewById<TextView>(R.id.tv_order_status).text = response.subOrderStatus
            findViewById<TextView>(R.id.tv_order_create_time).text = "下单时间:${response.createTime}"
            val apply_type = findViewById<TextView>(R.id.apply_reason)

            apply_type.setOnClickListener {
                // Every tap builds the picker from the same loaded response.
                initWheelDialog(response)
            }
            when (response.subOrderStatus) {
                "待发货" -> {
                    // For these statuses the quantity starts at realCount, and TYPE_NULL keeps the
                    // keyboard from editing it.
                    itemSkuNumber.setText(response.realCount.toString())
                    itemSkuNumber.setInputType(InputType.TYPE_NULL);
                }
                "已付款" -> {
                    itemSkuNumber.setText(response.realCount.toString())
                    itemSkuNumber.setInputType(InputType.TYPE_NULL);
                }
                "已完成" -> {
                    findViewById<EditText>(R.id.fl_refund_money).hint = "请输入，不超过¥" + Utils.formatMoney(response.realPrice.toDouble())
                    val itemSkuNumber1 = findViewById<EditText>(R.id.item_sku_number)
                    itemSkuNumber1.hint = "请输入，不超过¥" + response.realCount
                }
                "待收货" -> {
                    findViewById<EditText>(R.id.fl_refund_money).hint = "请输入，不超过¥" + Utils.formatMoney(response.realPrice.toDouble())
                    val itemSkuNumber1 = findViewById<EditText>(R.id.item_sku_number)
                    itemSkuNumber1.hint = "请输入，不超过¥" + response.realCount
                }

            }



                val down = findViewById<ImageView>(R.id.item_sku_number_down)
                down.setOnClickListener { x ->
                    if(hasRefundType(response,false)){
                        // An empty or non-numeric quantity reads as 0; the decrement stops at 0,
                        // so the value never goes negative.
                        val number = findViewById<EditText>(R.id.item_sku_number).text.toString().toIntOrNull() ?: 0
                        if (number >= 1) {
                            findViewById<EditText>(R.id.item_sku_number).setText((number - 1).toString())
                        }
                    }
                }
                val up = findViewById<ImageView>(R.id.item_sku_number_up)
                up.setOnClickListener { x ->
                    if (hasRefundType(response,false)) {
                        val number = findViewById<EditText>(R.id.item_sku_number).text.toString().toIntOrNull() ?: 0
                        // The increment stops at realCount, e.g. with realCount 3 a value of 3
                        // stays 3.
                        if (number < response.realCount) {
                            findViewById<EditText>(R.id.item_sku_number).setText((number + 1).toString())
                            findViewById<ImageView>(R.id.item_sku_number_down).setEnabled(true)
                        }
                    }
                }
                itemSkuNumber.setOnClickListener { hasRefundType(response) }
                findViewById<View>(R.id.cover).setOnClickListener { hasRefundType(response) }
                findViewById<EditText>(R.id.fl_refund_money).onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                    if(!b){
                        // On focus loss an amount above realPrice is replaced, e.g. realPrice "50"
                        // with input "80" gives 50 − 80 < 0, so the field becomes
                        // formatMoney(50.0); non-numeric input throws, is caught and printed, and
                        // stays as typed.
                        try {
                            if ((response.realPrice.toDouble() - findViewById<EditText>(R.id.fl_refund_money).text.toString().toDouble()) < 0) {
                                findViewById<EditText>(R.id.fl_refund_money).setText(Utils.formatMoney(response.realPrice.toDouble()))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                SoftKeyBoardListener.setListener(this , object : OnSoftKeyBoardChangeListener{
                    override fun keyBoardShow() {
                    }

                    override fun keyBoardHide() {
                        try {
                            // Applies the same clamp as the focus listener, triggered instead by
                            // the soft keyboard hiding.
                            if ((response.realPrice.toDouble() - findViewById<EditText>(R.id.fl_refund_money).text.toString().toDouble()) < 0) {
                                findViewById<EditText>(R.id.fl_refund_money).setText(Utils.formatMoney(response.realPrice.toDouble()))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
            }

        )


    }

    /**
     * Read from the intent only on first access.
     */
    private val orderNum: String? by lazy { intent.getStringExtra("orderNum") }
    override fun getLayoutResID(): Int = R.layout.activity_tuikuan_apply

    /**
     * Called by PhotoUploadView; request code 1000 is the one matched in onActivityResult.
     */
    override fun photoPick() {
        val intent = Intent(this, PhotoPickActivity::class.java)
        intent.putExtra("isCropImage", false)
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 0 is RESULT_CANCELED, so a cancelled pick returns quietly; any other non-OK
        // code shows an error.
        if (resultCode == 0) {
            return
        } else if (resultCode != RESULT_OK) {
            toast(R.string.get_data_failed)
            return
        }
        if (requestCode == 1000) {
            // Expects a File serialized under "imageResult"; the cast fails if the extra is
            // missing.
            val file = data!!.getSerializableExtra("imageResult") as File
            mPhotoFile = file.path
            // The progress dialog is closed either in callback or when the file cannot be opened.
            startProgressDialog()
            try {
                val params = RequestParams()
                params.put("Filedata", file)
                // Tag 1 is what callback uses to route this upload's response; RequestParams.put
                // throws FileNotFoundException when the file is missing.
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, false, 1, this)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                stopProgressDialog()
            }

        }
    }

    /**
     * Joins paths with ";", e.g. ["a", "b"] gives "a;b"; an empty list gives an empty string.
     */
    private fun getPhotoFiles(photoList: List<String>): String {
        val sb = StringBuffer()
        var i = 0
        for (file in photoList) {
            if (i > 0) {
                sb.append(";")
            }
            sb.append(file)
            i++
        }
        return sb.toString()
    }

    override fun callback(data: ResponseData, tag: Int) {
        // The dialog is stopped before the isFinishing check, so it closes even when the screen is
        // going away.
        stopProgressDialog()
        if (isFinishing) {
            return
        }
        if (tag == 1) {
            if (data.isErrorCaught) {
                toast(data.errorMessage)
            } else {
                    // optString returns an empty string when "model" is absent; that value is
                    // bound together with the local path kept in mPhotoFile.
                    val object1 = data.jsonResult.optString("model")
                    findViewById<PhotoUploadView>(R.id.photo_upload).bindPhoto(mPhotoFile, object1)
            }
        }
    }
}
