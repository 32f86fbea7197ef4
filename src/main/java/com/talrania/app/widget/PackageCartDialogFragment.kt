/*
 * Shows a full-screen dialog where the user picks a quantity of one package and adds it to the
 * cart. The quantity lives in the detail_sku_number field and in mCurrentNumber. The plus and
 * minus buttons go through processNubmerOnClick, which rewrites the field, and the field's
 * TextWatcher then caps the value at minStorage, updates the button icons and redraws the total.
 * Confirm reads mCurrentNumber, sends a cartBuy request, and on success posts a cart-count event
 * and calls the listener.
 */
package com.talrania.app.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.PackageInfoModel
import com.talrania.app.bean.req.CartBuyReq
import com.talrania.app.bean.req.PackageReq
import com.talrania.app.databinding.PackageCartPopUpBinding
import com.talrania.app.event.CartCountRefreshEvent
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.Utils
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext

import org.greenrobot.eventbus.EventBus

/**
 * Bottom sheet for adding one package to the cart. setCartInfo and setOnConfirmClickListener must
 * both be called before it is shown; without setCartInfo it closes at once, and without the
 * listener confirm throws.
 */
class PackageCartDialogFragment : DialogFragment() {
    protected lateinit var mBinding: PackageCartPopUpBinding
    private lateinit var detailData: PackageInfoModel
    protected lateinit var rootView: View
    /**
     * Quantity last written by the stepper or the TextWatcher, and the only value confirm reads;
     * while it is 0, confirm does nothing.
     */
    private var mCurrentNumber: Int = 0
    private lateinit var mOnConfirmClickListener: OnConfirmClickListener

    fun setCartInfo(detailData: PackageInfoModel) {
        this.detailData = detailData
    }

    /**
     * The layout fills the whole window on a transparent background, so pop_layout covers the
     * screen and a tap on it dismisses the dialog.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Made again by the system (rotation, process restore) without setCartInfo: it closes.
        if (!::detailData.isInitialized) {
            dismiss()
            return null
        }
        // This runs before the view is attached as the dialog's content, which
        // requestWindowFeature requires.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = DataBindingUtil.inflate<PackageCartPopUpBinding>(inflater, R.layout.package_cart_pop_up, container, false)
        mBinding.packageDetailInfo = detailData.activityPackageInfo
        rootView = mBinding.root

        // Only the first picture is shown; a null or empty list leaves good_image unset.
        if (detailData.activityPackageInfo.picList?.isNotEmpty() == true) {
            val url = detailData.activityPackageInfo.picList[0]
            ImageLoaderUtil.displayImage(url,
                    rootView.findViewById<View>(R.id.good_image) as ImageView, -1)
        }

        (rootView.findViewById<View>(R.id.package_pop_price) as TextView).typeface = MzdkApplication.getInstance().priceTextType
        (rootView.findViewById<View>(R.id.package_pop_province) as TextView).typeface = MzdkApplication.getInstance().priceTextType

        // The summary starts at zero items and a zero total, matching mCurrentNumber's initial 0.
        val text = "共<font color='#ef2635'>0</font>件，总额：<font color='#ef2635'>¥" + Utils.formatMoney(0.0) + "</font>"
        (rootView.findViewById<View>(R.id.cart_popup_total_tv) as TextView).text = Html.fromHtml(text)

        rootView.findViewById<View>(R.id.detail_sku_number_down).setOnClickListener { processNubmerOnClick(TYPE_SUB) }
        rootView.findViewById<View>(R.id.pop_layout).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<View>(R.id.detail_sku_number_up).setOnClickListener { processNubmerOnClick(TYPE_ADD) }

        (rootView.findViewById<View>(R.id.detail_sku_number) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // This fires for typed input and for every setText, including the one in
            // processNubmerOnClick and its own cap below. The cap re-enters it once, and the
            // second pass sees number equal to minStorage, so it does not loop. Example:
            // minStorage 5 and the user types 8, so a toast shows and the text becomes 5. The
            // nested pass sets the normal up icon, then the outer pass sets the invalid one, so
            // the invalid icon remains.
            override fun afterTextChanged(s: Editable) {
                var number = 0
                if ((rootView.findViewById<View>(R.id.detail_sku_number) as EditText).text.toString().isNotEmpty()) {
                    number = (rootView.findViewById<View>(R.id.detail_sku_number) as EditText).text.toString().toInt()
                }

                if (number > detailData.activityPackageInfo.minStorage) {
                    number = detailData.activityPackageInfo.minStorage
                    Utils.showToast("库存不足")
                    (rootView.findViewById<View>(R.id.detail_sku_number) as EditText).setText("" + number)
                    (rootView.findViewById<View>(R.id.detail_sku_number_up) as ImageView).setImageResource(
                            R.drawable.cart_number_up_invalid)
                } else {
                    (rootView.findViewById<View>(R.id.detail_sku_number_up) as ImageView)
                            .setImageResource(R.drawable.cart_number_up)
                }

                // At 0 the minus icon shows as invalid, though the minus button stays clickable
                // and processNubmerOnClick floors the value at 0.
                if (number > 0) {
                    (rootView.findViewById<View>(R.id.detail_sku_number_down) as ImageView).setImageResource(R.drawable.cart_number_down)

                } else {
                    (rootView.findViewById<View>(R.id.detail_sku_number_down) as ImageView).setImageResource(R.drawable.cart_number_down_invalid)
                }

                mCurrentNumber = number

                // Example: totalPrice 1999 and number 3 give 1999 / 100 * 3 = 59.97, which is
                // passed to Utils.formatMoney.
                val text = "共<font color='#ef2635'>" + number + "</font>件，总额：<font color='#ef2635'>¥" + Utils.formatMoney(
                        detailData.activityPackageInfo.totalPrice.toDouble() / 100 * number) + "</font>"
                (rootView.findViewById<View>(R.id.cart_popup_total_tv) as TextView).text = Html.fromHtml(text)
            }
        })

       (rootView.findViewById<View>(R.id.action_confirm) as TextView).setOnClickListener {
           // A zero quantity makes confirm a no-op, with no request and no feedback.
           if (mCurrentNumber > 0) {
               // Only the success callback reacts, and the dialog is not dismissed here. Any
               // closing is left to the listener, which must be set or this line throws.
               NalaApi.cartBuy(CartBuyReq("normal", null, PackageReq(mCurrentNumber, detailData.activityPackageInfo.id))).dispatchTotal().subscribeNext {
                   EventBus.getDefault().post(CartCountRefreshEvent("PackageCartDialogFragment"))
                   Utils.showSuccessToast("已成功加入采购车")
                   mOnConfirmClickListener.onConfirmClick()
               }
           }
       }

        immerseStatusBar()

        return rootView
    }

    /**
     * On Lollipop and above, content is laid out under a transparent status bar. On KitKat the
     * translucent-status flag is used instead. Below KitKat nothing changes.
     */
    private fun immerseStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val decorView = dialog?.window?.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                dialog?.window?.statusBarColor = Color.TRANSPARENT
                decorView?.systemUiVisibility = option
            } else {
                dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * Computes the new quantity from the field's current text, not from mCurrentNumber. Adding is
     * allowed only while the value is below minStorage. Example: minStorage 2 and text "2", so add
     * shows a toast and the value stays 2.
     */
    private fun processNubmerOnClick(type: Int) {
        val view: EditText = rootView.findViewById<View>(R.id.detail_sku_number) as EditText
        val textView = view.text.toString()
        var number: Int = 0
        if (textView.isNotEmpty()) {
            number = textView.toInt()
        }

        when (type) {
            TYPE_ADD -> {
                if (detailData.activityPackageInfo.minStorage > number) {
                    number += 1
                } else {
                    Utils.showToast("库存不足")
                }
            }
            // Subtracting from 0 gives -1, which the next line raises back to 0.
            TYPE_SUB -> number -= 1
        }
        number = if (number >= 0) number else 0


        val sView: EditText = rootView.findViewById<View>(R.id.detail_sku_number) as EditText
        // This setText also triggers the TextWatcher, which runs the cap, icons and total again on
        // the same value.
        sView.setText("" + number)

        mCurrentNumber = number

        val text = "共<font color='#ef2635'>" + number + "</font>件，总额：<font color='#ef2635'>¥" + Utils.formatMoney(
                detailData.activityPackageInfo.totalPrice.toDouble() / 100 * number) + "</font>"
        (rootView.findViewById<View>(R.id.cart_popup_total_tv) as TextView).text = Html.fromHtml(text)
    }

    /**
     * Must be called before the user can confirm, because the lateinit field is read in the
     * success callback.
     */
    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }

    companion object {
        /**
         * Private codes passed to processNubmerOnClick to choose between adding and subtracting.
         */
        private val TYPE_ADD = 1
        private val TYPE_SUB = 2
    }
}
