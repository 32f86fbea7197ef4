/*
 * Shows one supplier's detail screen: a header with name, price range, brand tags and categories,
 * and below it a two-column paged grid of that supplier's goods. The activity is started through
 * open, which passes the supplier id as an intent extra that every request reads. onCreate builds
 * the views first and then fires the detail request and the first page request together. The
 * detail response fills the header through bindView, while page responses flow through setData
 * into the shared mData list behind the adapter. Pull-to-refresh resets to page one, and load-more
 * advances pageNo, which the first callback of the page request moves back.
 */
package com.talrania.app.merchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrania.app.R
import com.talrania.app.adapter.FlowLayoutAdapter
import com.talrania.app.bean.MerChatDetailModel
import com.talrania.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.talrania.app.bean.MessageEvent
import com.talrania.app.model.api.OldNalaApi
import com.talrania.app.util.GlideUtil
import com.talrania.app.util.Utils
import com.talrania.app.widget.FlowLayout
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager
import com.talrania.app.widget.StaggeredDividerItemDecoration
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

class MerChatDetailActivity : AppCompatActivity() {
    companion object {
        /**
         * Starts the screen for one supplier, putting the id under the same "supplierId" key that
         * the supplierId field reads back.
         */
        fun open(context: Context, supplierId: String) {
            val intent = Intent(context, MerChatDetailActivity::class.java).apply {
                putExtra("supplierId", supplierId)
            }
            context.startActivity(intent)
        }
    }

    private var loading: BasePopupView? = null
    /**
     * Falls back to an empty id when the extra is absent, so both requests still run, with an
     * empty supplierId.
     */
    private val supplierId: String by lazy { intent.getStringExtra("supplierId") ?: "" }
    private val tvName: TextView by lazy { findViewById(R.id.tv_name) }
    private val tvPriceInfo: TextView by lazy { findViewById(R.id.tv_price_area) }
    private val brandList: FlowLayout by lazy { findViewById(R.id.list_brand) }
    private val tvBrandKinds: TextView by lazy { findViewById(R.id.tv_product_kind) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }
    private val ivFinish: ImageView by lazy {findViewById(R.id.iv_finish)}
    private val smartRefresh:SmartRefreshLayout by lazy { findViewById(R.id.smart_refresh) }
    /**
     * Holds the last page asked for, starting at 1; refresh sets it back to 1 and load-more
     * increments it before the request.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * Backing list that grows across pages; setData mutates it in place and hands the same
     * instance to the adapter each time.
     */
    private val mData:MutableList<MerChatDetailSuppliersItemInfoVOS> = mutableListOf()
    /**
     * Binds one goods card per item and posts a GOODSDETAIL MessageEvent carrying the item's numId
     * when the card is tapped.
     */
    val adapter:BaseAdapter<MerChatDetailSuppliersItemInfoVOS> = object : BaseAdapter<MerChatDetailSuppliersItemInfoVOS>(R.layout.item_goods_in_merchat) {
        override fun onBindViewHolder(helper: BaseViewHolder, item: MerChatDetailSuppliersItemInfoVOS) {
            val image = helper.getView<ImageView>(R.id.image)
            val retailView = helper.getView<TextView>(R.id.retail_tv)
            GlideUtil.loadImage(this@MerChatDetailActivity,item.picUrl,image)
            helper.setText(R.id.good_name, item.title)
                .setText(R.id.good_price, "¥ "+Utils.formatMoney(item.minPrice))
                .setText(R.id.goods_sale,"已售"+item.salesCount)
                .setText(R.id.shangjia_name,item.supplierShowName)

            // Prices at or below 0.001 count as no retail price, so the suggested retail line
            // is hidden.
            if (item.minRetailPrice > 0.001) {
                retailView.visibility = View.VISIBLE
                retailView.text = "建议零售价¥ ${Utils.formatMoney(item.minRetailPrice)}"
            } else {
                retailView.visibility = View.GONE
            }
            helper.itemView.setOnClickListener {
                MessageEvent("GOODSDETAIL").apply {
                    id = item.numId
                    EventBus.getDefault().post(this)
                }
            }
        }
    }

    /**
     * initView must run before netWorkRequest, because the request callbacks use the loading popup
     * and the refresh layout that it sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchat_detail)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.index_select_color)
            .init()
        initView()
        netWorkRequest()
    }

    private fun initView(){
        loading = XPopup.Builder(this).asLoading()
        smartRefresh.setRefreshHeader(ClassicsHeader(this))
        smartRefresh.setRefreshFooter(ClassicsFooter(this))
        ivFinish.setOnClickListener { finish() }
        // A refresh asks for page 1 and passes refresh=true, so setData replaces the list instead
        // of appending.
        smartRefresh.setOnRefreshListener {
            pageNo = 1
            fetchBrandList(true,1)
        }
        smartRefresh.setOnLoadMoreListener {
            pageNo++
            fetchBrandList(false, pageNo)
        }
        initRecycler(mData)
    }

    /**
     * Shows the loading popup for the detail request only; the first page of goods is requested at
     * once in parallel.
     */
    private fun netWorkRequest(){
        showLoading()
        // The callback that receives the model hides the popup and fills the header through
        // bindView.
        OldNalaApi.merChatDetail(supplierId).dispatchDefault().subscribeNext({
            hideLoading()
            Log.e("wuuuuuuuuuuuu","33333333333333333")
        },{
            Log.e("wuuuuuuuuuuuu","2222222222222")
        },{
            hideLoading()
            bindView(it)
        })
        fetchBrandList(true,pageNo)
    }

    /**
     * The request map carries supplierId, the page number and the fixed pageSize of 10.
     */
    private fun fetchBrandList(refresh:Boolean,page:Int){
        mapOf(
            "supplierId" to supplierId, "currentPage" to page, "pageSize" to pageSize
        ).let {
            OldNalaApi.brandListInMerChat(it).dispatchDefault().subscribeNext({
                smartRefresh.finishRefresh()
                smartRefresh.finishLoadMore()
                // When a load-more ends in this callback, pageNo steps back so the next load-more
                // asks for the same page again; for example, 3 becomes 2 and the next pull asks
                // for 3.
                if (!refresh) pageNo--
                Log.e("wuuuuuuuuuuuu"," brandlist: 4444444444444444444444")
            },{
            },{
                smartRefresh.finishRefresh()
                smartRefresh.finishLoadMore()
                // A short page marks the end: with pageSize 10, a response of 7 items turns off
                // further load-more.
                if (it.size < pageSize){
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }
                setData(refresh, it)
            })
        }
    }

    /**
     * For refresh the list is cleared before adding, so page 1 replaces old rows; otherwise rows
     * are appended after earlier pages.
     */
    private fun setData(refresh: Boolean,data:List<MerChatDetailSuppliersItemInfoVOS>){
        if (refresh){
            mData.clear()
            mData.addAll(data)
        }else{
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    private fun bindView(bean: MerChatDetailModel) {
        tvName.text = bean.showName
        // Prints the raw minPrice and maxPrice values, without the formatMoney call that the goods
        // cards use.
        tvPriceInfo.text = "￥ ${bean.minPrice} - ${bean.maxPrice}"
        // Collects only each brand's chName, in list order, as the tag texts for the flow layout.
        val list = mutableListOf<String>().apply {
            bean.brandList.forEach {
                add(it.chName)
            }
        }
        brandList.adapter = object : FlowLayoutAdapter<String>(list) {
            override fun bindDataToView(holder: FlowLayoutAdapter.ViewHolder, position: Int, bean: String?) {
                holder.setText(R.id.suggest_text, bean)
                holder.getView(R.id.suggest_text).tag = bean
            }

            override fun onItemClick(position: Int, bean: String?) {
            }

            override fun getItemLayoutID(position: Int, bean: String?): Int {
                return R.layout.item_suggest_text_view
            }

        }
        // Shows at most the first 10 category entries, separated by two spaces; a list of 12 shows
        // entries 1 to 10.
        tvBrandKinds.text = bean.categoryNum.take(10).joinToString(separator = "  ") { it }

    }

    /**
     * Lays the goods out in a vertical staggered grid with two columns and attaches the adapter to
     * the shared mData list.
     */
    private fun initRecycler(data:MutableList<MerChatDetailSuppliersItemInfoVOS>){
        val manager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter.setNewData(data)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(StaggeredDividerItemDecoration(this, 7))
        recyclerView.adapter = adapter
    }


    private fun showLoading() {
        loading?.show()
    }

    private fun hideLoading() {
        loading?.dismiss()
    }

}
