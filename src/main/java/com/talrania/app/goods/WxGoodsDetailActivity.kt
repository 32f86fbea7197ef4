package com.talrania.app.goods

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.loopj.android.http.RequestParams
import com.talrania.app.MzdkApplication
import com.talrania.app.account.LoginActivity
import com.talrania.app.bean.GoodsDetailData
import com.talrania.app.bean.req.CartBuyReq
import com.talrania.app.bean.req.ItemReq
import com.talrania.app.bean.req.OrderCountsReq
import com.talrania.app.databinding.ActivityWxGoodsDetailBinding
import com.talrania.app.home.MainActivity
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.Utils
import com.talrania.app.widget.CartDialogFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import io.reactivex.disposables.CompositeDisposable

/**
 * Goods detail: loads app/item/detailV5 for the extra GOODS_ITEM_NUM_ID, shows title, prices,
 * minimum and stock, and opens the SKU picker (CartDialogFragment) whose confirm adds to the cart.
 */
class WxGoodsDetailActivity : AppCompatActivity(), IRequestCallback {

    /** Milliseconds of a day, an hour and a minute, for PromoCountDownTimer. */
    val nd = 1000L * 24 * 60 * 60
    val nh = 1000L * 60 * 60
    val nm = 1000L * 60

    private lateinit var binding: ActivityWxGoodsDetailBinding
    private val disposables = CompositeDisposable()
    private var itemNumId: String? = null
    private var detailData: GoodsDetailData? = null

    /** The cart badge: hidden at 0, "..." from 100. */
    var cartNum: Int = 0
        set(value) {
            field = value
            binding.cartNumber.visibility = if (value > 0) View.VISIBLE else View.GONE
            binding.cartNumber.text = if (value > 99) "..." else value.toString()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        itemNumId = intent.getStringExtra("GOODS_ITEM_NUM_ID")
        binding.close.setOnClickListener { finish() }
        binding.addCartBtn.setOnClickListener { showCartDialog() }
        binding.detailCart.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra("from", "cart"))
        }
        netWorkRequest()
    }

    override fun onResume() {
        super.onResume()
        if (MzdkApplication.getInstance().isLogin) {
            disposables.add(NalaApi.orderCounts(OrderCountsReq("cart")).dispatchDefault()
                    .subscribeNext(AddCartErrorHandler, {}, AddCartSuccessHandler(this)))
        }
    }

    private fun netWorkRequest() {
        val params = RequestParams()
        params.put("itemNumId", itemNumId)
        HttpRequestManager.sendRequestTask("app/item/detailV5", params, HTTP_TAG_DETAIL_INFO, this)
    }

    override fun callback(data: ResponseData, tag: Int) {
        if (isFinishing) return
        if (data.isErrorCaught || data.jsonResult == null) {
            Utils.showToast(data.errorMessage)
            return
        }
        val detail = GoodsDetailData(data.jsonResult.optBaseJSONObject("model"))
        detailData = detail
        val itemVO = detail.itemVO
        binding.detailTitle.text = itemVO.title
        binding.detailPrice.text = if (itemVO.maxPrice > itemVO.minPrice) Utils.formatMoney(itemVO.minPrice, itemVO.maxPrice)
                                   else Utils.formatMoney(itemVO.minPrice)
        binding.vipGoodsPriceLin.visibility = if (itemVO.minVipPrice > 0) View.VISIBLE else View.GONE
        binding.vipDetailPrice.text = if (itemVO.maxVipPrice > itemVO.minVipPrice) Utils.formatMoney(itemVO.minVipPrice, itemVO.maxVipPrice)
                                      else Utils.formatMoney(itemVO.minVipPrice)
        binding.detailMinimumTv.text = "起批量：${itemVO.mininum}件"
        binding.detailMixTv.visibility = if (itemVO.mix) View.VISIBLE else View.GONE
        binding.detailStorageTv.text = itemVO.storage
        detail.brandVO?.brand?.let { binding.brandName.text = it.name }
        ImageLoaderUtil.displayImage(itemVO.mainPicUrl, binding.titleIcon, -1)
    }

    private fun showCartDialog() {
        val detail = detailData ?: return
        if (!MzdkApplication.getInstance().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val cartPopupDialog = CartDialogFragment()
        cartPopupDialog.setCartInfo(detail)
        cartPopupDialog.setOnConfirmClickListener(CartConfirmHandler(cartPopupDialog, this))
        cartPopupDialog.show(supportFragmentManager, "skuFragment")
    }

    /** Adds the chosen SKUs to the "normal" or "reserve" cart, then refreshes the badge. */
    fun addCart(itemReq: ItemReq, orderType: String) {
        disposables.add(NalaApi.cartBuy(CartBuyReq(orderType, itemReq, null)).dispatchTotal().subscribeNext {
            Utils.showSuccessToast("已成功加入购物车")
            disposables.add(NalaApi.orderCounts(OrderCountsReq("cart")).dispatchDefault()
                    .subscribeNext(AddCartErrorHandler, {}, AddCartSuccessHandler(this)))
        })
    }

    /** Called by SkuFragment when the item has no reserve SKU; the page shows no indicator for it. */
    fun hideIndicator() {
    }

    fun showIndicator() {
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val HTTP_TAG_DETAIL_INFO = 1
    }
}
