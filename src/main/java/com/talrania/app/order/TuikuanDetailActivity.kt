/*
 * Shows the details of one refund, either for an order item or for freight, depending on the
 * "type" intent extra. initView checks refundId and calls requestOrderInfo or requestFreightInfo.
 * Each of those fetches the refund record and fills the same set of views, and getPhotoView builds
 * one row per refund picture. While the record's status text equals the compared value, a cancel
 * button can appear. Cancelling calls cancelOrderRefund and then re-runs the matching request so
 * the screen shows the new status.
 */
package com.talrania.app.order

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.talrania.app.R
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.loadUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import kotlinx.android.synthetic.main.activity_tuikuan_detail.*

class TuikuanDetailActivity : BaseCommonActivity() {

    private val refundId: String? by lazy {
        intent.getStringExtra("refundId")
    }

    private val orderNum by lazy {
        intent.getStringExtra("orderNum")
    }

    private val type by lazy {
        intent.getStringExtra("type")
    }

    // A missing extra becomes "N", which keeps the cancel button hidden in both request methods.
    private val isExternalSupplier by lazy { intent.getStringExtra("isExternalSupplier") ?: "N" }

    override fun getLayoutResID(): Int {
        return R.layout.activity_tuikuan_detail
    }

    override fun initView() {
        // Without a refund id neither request can be built, so the screen shows a toast and
        // closes; the return keeps the type branch from running after finish.
        if (refundId.isNullOrEmpty()) {
            toast(R.string.error_ordernum_empty)
            finish()
            return
        }

        // Any type other than "order" or "freight", including null, requests nothing and leaves
        // the layout unfilled.
        when (type) {
            "order" -> {
                requestOrderInfo()
            }
            "freight" -> {
                requestFreightInfo()
            }
        }
    }

    private fun requestOrderInfo() {
        val params = hashMapOf<String, Any>()
        // refundId was already checked non-empty in initView, so the empty fallback only satisfies
        // the non-null map value type.
        params["refundId"] = refundId ?: ""
        NalaApi.getOrderRefundInfo(params).dispatchDefault()
            .subscribeNext(onSuccess = {
                if (it.refundStatusDesc == "审批中") {
                    // Cancel is offered only when the status matches and isExternalSupplier is
                    // anything other than "N".
                    if ("N" == isExternalSupplier) {
                        tv_cancel.visibility = View.GONE
                    } else {
                        tv_cancel.visibility = View.VISIBLE
                        // The listener captures this response's record for its refundId; each
                        // reload sets a new listener over the old one.
                        tv_cancel.setOnClickListener { _ ->
                            startProgressDialog()
                            val param = mapOf("refundId" to it.refundId)
                            // Both onComplete and onSuccess stop the progress dialog. After
                            // success the request for the current type runs again so the status
                            // and the cancel button are refreshed.
                            NalaApi.cancelOrderRefund(param).dispatchTotal()
                                .subscribeNext(
                                    onComplete = { stopProgressDialog() },
                                    onSuccess = {
                                        stopProgressDialog()
                                        when (type) {
                                            "order" -> requestOrderInfo()
                                            "freight" -> requestFreightInfo()
                                        }
                                    },
                                )
                        }
                    }
                } else {
                    tv_cancel.visibility = View.GONE
                }

                if (type == "order") {
                    cc_order_info.visibility = View.VISIBLE
                    tv_refund_num.text = it.refundNum
                    tv_order_num.text = it.orderNum
                    // Name and specification are joined with no separator.
                    item_good_name.text = "${it.itemName}${it.specification}"
                    iv_good.loadUrl(it.skuPic)
                    item_refund_state.text = it.orderStatusDesc
                    tv_good_count.text = "x${it.skuCount}"
                    tv_good_refund_type.setPrice(it.price)
                    item_price.setPrice(it.payPrice)
                    tv_refund_type.text = it.refundCauseDesc
                    tv_refund_time.text = it.refundCreateTime
                    tv_refund_statue.text = it.refundStatusDesc
                    tv_refund_count.text = it.refundCount.toString()
                    // refundMoney is converted to Double for Utils.formatMoney and prefixed with
                    // the yuan sign.
                    tv_refund_money.text = "￥${Utils.formatMoney(it.refundMoney.toDouble())}"
                    tv_refund_remark.text = it.refundDescription
                    // A null transactionFees is shown as "￥0" and is not passed through
                    // formatMoney, unlike the refund amount.
                    tv_trans_fee.text = "￥${it.transactionFees ?: 0}"
                    // The container is cleared first so a reload after cancelling doesn't append a
                    // second set of photos. index runs 0, 1, 2… so that only the first photo hides
                    // its divider.
                    photo_container.removeAllViews()
                    var index = 0
                    it.refundPicUrlList.forEach {
                        val photoView = getPhotoView(it, index)
                        photo_container.addView(photoView)
                        index++
                    }
                }

            })
    }

    private fun requestFreightInfo() {
        Log.e(
            "wuuuuuuuuuuu",
            "refundID=" + refundId + "  orderNum = " + orderNum + " "
        )

        val params = hashMapOf<String, Any>()
        params["refundId"] = refundId ?: ""
        // The freight lookup also sends orderNum as batchOrderNum, or "" when that extra is
        // absent.
        params["batchOrderNum"] = orderNum ?: ""

        NalaApi.getFreightRefundInfo(params).dispatchDefault()
            .subscribeNext(onSuccess = {
                if (it.refundStatusDesc == "审批中") {
                    if ("N" == isExternalSupplier) {
                        tv_cancel.visibility = View.GONE
                    } else {
                        tv_cancel.visibility = View.VISIBLE
                        tv_cancel.setOnClickListener { _ ->
                            startProgressDialog()
                            val param = mapOf("refundId" to it.refundId)
                            NalaApi.cancelOrderRefund(param).dispatchTotal()
                                .subscribeNext(
                                    onComplete = { stopProgressDialog() },
                                    onSuccess = {
                                        stopProgressDialog()
                                        when (type) {
                                            "order" -> requestOrderInfo()
                                            "freight" -> requestFreightInfo()
                                        }
                                    },
                                )
                        }
                    }
                } else {
                    tv_cancel.visibility = View.GONE
                }

                if (type == "freight") {
                    // Freight refunds have no goods line, so the item block and the count row are
                    // hidden and only the shared refund fields are filled.
                    cc_order_info.visibility = View.GONE
                    tv_refund_num.text = it.refundNum
                    tv_order_num.text = it.orderNum
                    tv_refund_type.text = it.refundCauseDesc
                    tv_refund_time.text = it.refundCreateTime
                    tv_refund_statue.text = it.refundStatusDesc
                    ll_count.visibility = View.GONE
                    tv_refund_money.text = "￥${Utils.formatMoney(it.refundMoney.toDouble())}"
                    tv_refund_remark.text = it.refundDescription
                    tv_trans_fee.text = "￥${it.transactionFees ?: 0}"
                    photo_container.removeAllViews()
                    var index = 0
                    it.refundPicUrlList.forEach {
                        val photoView = getPhotoView(it, index)
                        photo_container.addView(photoView)
                        index++
                    }
                }

            })
    }

    // position decides the divider: for three URLs, views 0, 1 and 2 are built, and the divider is
    // hidden only on view 0 so nothing sits above the first photo.
    private fun getPhotoView(picUrl: String, position: Int): View {
        // The view is inflated with a null parent; photo_container.addView later attaches it with
        // the container's default layout params.
        val photoView = LayoutInflater.from(this).inflate(R.layout.layout_tuikuan_photo, null)
        with(photoView) {
            val divider: View = findViewById(R.id.divider)
            val photo: ImageView = findViewById(R.id.photo)
            divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            // img_default_icon is passed to ImageLoaderUtil as the default image for the photo
            // view.
            ImageLoaderUtil.displayImage(picUrl, photo, R.drawable.img_default_icon)
        }
        return photoView
    }
}
