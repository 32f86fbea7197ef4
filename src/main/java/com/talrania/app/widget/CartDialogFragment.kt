/*
 * Full-screen, transparent dialog for choosing SKUs and adding a goods item to the cart.
 * setCartInfo has to come before the view is built, because initData reads detailData with !! and
 * builds two SkuFragment pages from its A and B SKU lists. A ViewPager switches between the pages
 * while two tab views mirror the selection. The add-to-cart button forwards to the current page's
 * addToCart. Page 0's money callback drives an estimated transaction-fee line that appears only
 * for external suppliers, and a tap above the goodsRule image closes the dialog.
 */
package com.talrania.app.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter
import com.talrania.app.bean.GoodsDetailData
import com.talrania.app.bean.req.ItemReq
import com.talrania.app.consts.TransactionFeesRate
import com.talrania.app.consts.getTransFee
import com.talrania.app.fragment.SkuFragment
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.util.ImageLoaderUtil

class CartDialogFragment : DialogFragment(), View.OnClickListener ,IRequestCallback, TotalMoneyCallBack {
    /**
     * ViewPager pages in tab order: index 0 is built from the A SKU list and index 1 from the B
     * list.
     */
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Bound in initView; onMoneyChange reads it, so that callback must not arrive before initView
     * has run or the lateinit access throws.
     */
    private lateinit var tvTransFee: TextView
    private var detailData: GoodsDetailData? = null
    /**
     * Stored by setOnConfirmClickListener and handed out by getmOnConfirmClickListener.
     */
    private var mOnConfirmClickListener: ((ItemReq, Boolean) -> Unit)? = null
    /**
     * The view returned from onCreateView, so requireView() and rootView refer to the same view
     * after creation.
     */
    private var rootView: View? = null

    /**
     * A null here makes initData throw when the view is created, since every read of detailData
     * there uses !!.
     */
    fun setCartInfo(detailData: GoodsDetailData?) {
        this.detailData = detailData;
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: the window fills the screen, is anchored to the bottom and has a
        // transparent background, so only the inflated layout is visible.
        dialog!!.window?.also { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before any content is attached, because Android only accepts window features
        // before the content view exists.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with a null parent, so the root's XML layout params are dropped; the window
        // size set in onStart applies instead.
        rootView = LayoutInflater.from(activity).inflate(R.layout.cart_pop_up, null)
        Log.e("wwwwwwwwwww","dialog rate="+TransactionFeesRate.transactionFeesRate)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView binds tvTransFee and the click and page listeners before
        // initData creates the pages and sets the adapter.
        initView()
        initData()
        immerseStatusBar()
    }

    private fun immerseStatusBar() {
        // On Lollipop and above, the status bar becomes transparent and content is laid out behind
        // it. On KitKat, the translucent-status flag is used instead, and older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog!!.window?.statusBarColor = Color.TRANSPARENT
                dialog!!.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            } else {
                dialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }


    private fun initView() {
        // Keeps the tab styling in step with the page, whether the change comes from a tab click
        // or from setCurrentItem.
        requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val fragment =
                    (requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).adapter!! as FragmentPagerAdapter).getItem(position) as SkuFragment
                // Both pages write into the same total text view, so the newly selected page
                // redraws its own total.
                fragment.updateTotalTv()
                // Position 0 highlights the first tab (red text, white background, underline
                // shown) and greys the second; any other position does the reverse.
                if (position == 0) {
                    requireView().findViewById<TextView>(R.id.indicator_tv1).setTextColor(ContextCompat.getColor(context!!, R.color.deep_red))
                    requireView().findViewById<TextView>(R.id.indicator_tv1).setBackgroundColor(Color.WHITE)
                    requireView().findViewById<View>(R.id.indicator_line1).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.indicator_tv2_text).setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.text_c4
                        )
                    )
                    requireView().findViewById<LinearLayout>(R.id.indicator_tv2).setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.background)
                    )
                    requireView().findViewById<View>(R.id.indicator_line2).visibility = View.INVISIBLE

                } else {
                    requireView().findViewById<TextView>(R.id.indicator_tv2_text).setTextColor(ContextCompat.getColor(context!!, R.color.deep_red))
                    requireView().findViewById<LinearLayout>(R.id.indicator_tv2).setBackgroundColor(Color.WHITE)
                    requireView().findViewById<View>(R.id.indicator_line2).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.indicator_tv1).setTextColor(ContextCompat.getColor(context!!, R.color.text_c4))
                    requireView().findViewById<TextView>(R.id.indicator_tv1).setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.background)
                    )
                    requireView().findViewById<View>(R.id.indicator_line1).visibility = View.INVISIBLE
                }

            }
        })

        requireView().findViewById<TextView>(R.id.indicator_tv1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.indicator_tv2).setOnClickListener(this)
        tvTransFee = rootView!!.findViewById(R.id.tv_trans_fee)
        requireView().findViewById<TextView>(R.id.cart_popup_total_tv).typeface = (MzdkApplication.getInstance().priceTextType)
        rootView!!.findViewById<View>(R.id.cart_popup_close_iv).setOnClickListener(this)
        rootView!!.findViewById<View>(R.id.cart_popup_cart_tv).setOnClickListener(this)

        // Tap-outside dismissal: on ACTION_UP, a y above the top of goodsRule_imgId closes the
        // dialog. For example, with that top at 400px, a release at y=120 dismisses. Returning
        // true consumes every touch on the root.
        rootView!!.setOnTouchListener { _, event ->
            val goodsRuleTop: Int = rootView!!.findViewById<View>(R.id.goodsRule_imgId).top
            val y = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < goodsRuleTop) {
                    dismiss()
                }
            }
            true
        }
    }

    private fun initData() {
        val args = Bundle().apply {
            // Both pages receive this one bundle, which holds both SKU lists and the item string;
            // each page is told apart only by its constructor index.
            putString("skuInParam", SkuFragment.buildInParam(detailData!!.skuAVOList))
            putString("skuBInParam", SkuFragment.buildInParam(detailData!!.skuBVOList))
            putString("skuItemVoInfo", detailData!!.itemVOStr) }
        val skuFragment = SkuFragment(0).apply {
            // Only page 0 is registered as the TotalMoneyCallBack source for this dialog; page 1
            // gets no money callback.
            setTotalMoneyCallBack(this@CartDialogFragment)
            setParentFragment(this@CartDialogFragment)
            arguments = args
            setSkuTotalTv(this@CartDialogFragment.requireView().findViewById(R.id.cart_popup_total_tv))
        }
        val skuFragmentB = SkuFragment(1).apply {
            setParentFragment(this@CartDialogFragment)
            arguments = args
            setSkuTotalTv(this@CartDialogFragment.requireView().findViewById(R.id.cart_popup_total_tv))
        }
        fragmentList.add(skuFragment)
        fragmentList.add(skuFragmentB)

        val adapter = MzdkFragmentViewPagerAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).adapter = (adapter)
        ImageLoaderUtil.displayImage(detailData!!.itemVO.mainPicUrl, requireView().findViewById(R.id.good_image), -1)

        // Shows the item's minimum order quantity, rendered as HTML so the count appears in a
        // darker colour.
        requireView().findViewById<TextView>(R.id.good_price).text = Html.fromHtml("起批量：<font color='#333333'>${detailData!!.itemVO.mininum}件</font>")
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift between
        // mixable and non-mixable items.
        if (detailData!!.itemVO.mix) {
            requireView().findViewById<TextView>(R.id.goods_mix).visibility =View.VISIBLE
        } else
            {requireView().findViewById<TextView>(R.id.goods_mix).visibility =View.INVISIBLE}
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cart_popup_close_iv -> {
                dismiss()
            }
            R.id.cart_popup_cart_tv -> {
                //加入购物车
                val fragment =
                    (requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).adapter!! as FragmentPagerAdapter).getItem(requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).currentItem) as SkuFragment
                // addToCart is delegated to the page; this dialog does not dismiss itself
                // afterwards.
                fragment.addToCart()
            }
            R.id.indicator_tv1 -> {
                // Changing currentItem here fires onPageSelected, which restyles both tabs.
                if (requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).adapter != null) {
                    requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).currentItem = 0
                }
            }
            R.id.indicator_tv2 -> {
                if (requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).adapter != null) {
                    requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).currentItem = 1
                }
            }
        }
    }

    fun getmOnConfirmClickListener(): ((ItemReq, Boolean) -> Unit)? {
        return mOnConfirmClickListener
    }

    /**
     * Updates the fee hint from page 0's running total. It returns early unless isExternalSupplier
     * is exactly "Y", including when detailData or itemVO is null. It also returns early while
     * page 1 is current, leaving the line as it was.
     */
    override fun onMoneyChange(money: Double) {
        Log.e("wuuuuuuuuuuu","ziying "+detailData?.itemVO?.isExternalSupplier)
        if(detailData?.itemVO?.isExternalSupplier !="Y")
        {
            return
        }
        val currentItem = requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).currentItem
        if(currentItem == 1)
        {
            return
        }
        // Exact comparison: a total of 0.0 hides the line, and any other total shows it with
        // getTransFee(money). For example, money 250.0 shows the text built from
        // getTransFee(250.0).
        if(money == 0.00)
        {
            tvTransFee.visibility = View.GONE
        }else {
            tvTransFee.visibility = View.VISIBLE
            tvTransFee.text = "预估额外收取交易手续费￥" + getTransFee(money) + "，以支付时为准"
        }
    }

    /**
     * Only valid once the view exists, since requireView throws before that; the page change also
     * triggers onPageSelected styling.
     */
    fun setCurrentItem(pageIndex:Int)
    {
        requireView().findViewById<NoScrollViewPager>(R.id.cart_popup_viewpager).currentItem = pageIndex
    }

    fun setOnConfirmClickListener(OnConfirmClickListener: ((ItemReq, Boolean) -> Unit)) {
        mOnConfirmClickListener = OnConfirmClickListener
    }

    override fun callback(data: ResponseData, tag: Int) {

    }
}
