/*
 * A form screen for asking a refund of one order's freight. It shows order details taken from
 * intent extras, takes an amount, a description and photos, and then submits the request. A photo
 * goes through three steps: photoPick opens the picker with request code 999, onActivityResult
 * uploads the chosen file with tag 1, and callback attaches the returned url to the upload view
 * together with mPhotoFile. The amount field is capped at the freight whenever it loses focus or
 * the keyboard hides.
 */
package com.talrania.app.order

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.loopj.android.http.RequestParams
import com.talrania.app.R
import com.talrania.app.activity.PhotoPickActivity
import com.talrania.app.bean.req.RefundApplyFreightReq
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.OnSoftKeyBoardChangeListener
import com.talrania.app.util.SoftKeyBoardListener
import com.talrania.app.widget.PhotoUploadView
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import kotlinx.android.synthetic.main.activity_tuikuan_freight_apply.*
import java.io.File
import java.io.FileNotFoundException

class TuikuanApplyFreightActivity :
    BaseCommonActivity(),
    PhotoUploadView.OnPhotoUploadListener,
    IRequestCallback {

    /**
     * Local path of the most recently picked image. It is set in onActivityResult before the
     * upload starts and read in callback to bind the uploaded url to that image.
     */
    private var mPhotoFile: String? = null

    private val orderNum by lazy { intent.getStringExtra("orderNum") }

    private val orderStatus by lazy { intent.getStringExtra("orderStatus") }

    private val orderCreateTime by lazy { intent.getStringExtra("orderCreateTime") }

    /**
     * Falls back to "0.00" when the extra is absent, so the hint and both cap checks always have a
     * number string.
     */
    private val orderFreight by lazy { intent.getStringExtra("orderFreight") ?: "0.00" }

    override fun initView() {
        photo_upload.setPhotoUploadListener(this)
        tv_order_num.text = orderNum
        tv_order_status.text = orderStatus
        tv_order_create_time.text = "下单时间:" + orderCreateTime
        tv_order_freight.text = "运费 ￥" + orderFreight
        fl_refund_money.hint = "必填，请输入，不超过¥" + orderFreight

        fl_refund_money.setOnFocusChangeListener { _, b ->
            if (!b) {
                try {
                    if ((orderFreight ?: "0").toDouble() - fl_refund_money.text.toString().toDouble() < 0) {
                        fl_refund_money.setText(orderFreight)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Applies the same cap when the keyboard is dismissed, which covers the case where the
        // field keeps its focus.
        SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardChangeListener {
            override fun keyBoardShow() {}

            override fun keyBoardHide() {
                try {
                    if (orderFreight.toDouble() - fl_refund_money.text.toString().toDouble() < 0) {
                        fl_refund_money.setText(orderFreight)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Submit checks only that the amount and description are non-empty. The upper bound on the
        // amount depends on the caps above.
        action_submit.setOnClickListener {
            val money = fl_refund_money.text.toString()
            if (TextUtils.isEmpty(money)) {
                toast("请输入售后金额")
                return@setOnClickListener
            }

            val desc = ed_shouhou_desc.text.toString()
            if (TextUtils.isEmpty(desc)) {
                toast("请输入售后说明")
                return@setOnClickListener
            }

            //图片
            val photoFiles = getPhotoFiles(photo_upload.photoList)
            // A missing order number is sent as an empty string.
            val param = RefundApplyFreightReq(orderNum ?: "", money, desc, photoFiles)
            startProgressDialog()
            // The progress dialog is stopped on each of the error, completion and success paths,
            // so it cannot stay open after the request ends.
            NalaApi.applyFreightRefund(param).dispatchDefault()
                .subscribeNext(onError = {
                    stopProgressDialog()
                    toast("操作失败，请稍后重试")
                }, onCompleted = {
                    stopProgressDialog()
                }) {
                    stopProgressDialog()
                    toast(R.string.refund_upload_success)
                    finish()
                }
        }
    }

    /**
     * Receives HttpRequestManager responses. Only tag 1, the photo upload started in
     * onActivityResult, is handled. Responses that arrive after the activity begins finishing are
     * ignored.
     */
    override fun callback(data: ResponseData, tag: Int) {
        stopProgressDialog()
        if (isFinishing) {// 防止在销毁时使用 context
            return
        }
        when (tag) {
            1 -> {// 上传图片
                if (data.isErrorCaught) {
                    toast(data.errorMessage)
                } else {
                    // The uploaded image's url is read from the "model" field of the JSON result.
                    val url =data.jsonResult.optString("model")
                    photo_upload.bindPhoto(mPhotoFile,url)
                }
            }
        }
    }

    /**
     * Joins the entries with ";" between them. For example, ["a","b","c"] gives "a;b;c", and an
     * empty list gives "".
     */
    private fun getPhotoFiles(photoList: List<String>): String {

        if (photoList.isEmpty())
            return ""

        val sb = StringBuffer()
        photoList.forEachIndexed { index, s ->
            sb.apply {
                if (index > 0) {
                    append(";")
                }
                append(s)
            }
        }

        return sb.toString()
    }

    override fun photoPick() {
        val intent = Intent(this@TuikuanApplyFreightActivity, PhotoPickActivity::class.java)
        intent.putExtra("isCropImage", false)// 传入false，不裁剪
        // The code 999 must match the check in onActivityResult.
        startActivityForResult(intent, 999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns silently. Any other result that is not OK shows the failure
        // toast.
        if (resultCode == Activity.RESULT_CANCELED)
            return
        if (resultCode != Activity.RESULT_OK) {
            toast(R.string.get_data_failed)
            return
        }
        if (requestCode == 999) {
            // The picker returns the chosen image as a serialized File under "imageResult".
            val imageResult = data!!.getSerializableExtra("imageResult") as File
            mPhotoFile = imageResult.path
            startProgressDialog()
            try {
                val params = RequestParams()
                params.put("Filedata", imageResult)
                // Tag 1 sends the response to the upload branch of callback.
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, false, 1, this)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // No callback follows a failed put, so the dialog is closed here.
                stopProgressDialog()
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_tuikuan_freight_apply
    }
}
