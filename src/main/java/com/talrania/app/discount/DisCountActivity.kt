/*
 * Shows a discount screen: the chosen supplier and paying account, a discount amount, a flow of
 * customer shop tags, search-condition chips and a paged order list. onCreate inflates the binding
 * and gets the DiscountViewModel. It sets up the views and listeners, asks the view model for its
 * first request, then binds each LiveData to its views. Conditions posted under the "discount_con"
 * event bus key go to the view model. Orders are flattened with their sub rows and spacer rows
 * before being given to the list.
 */
package com.talrania.app.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrania.app.R
import com.talrania.app.databinding.ActivityDiscountBinding
import com.talrania.app.util.finish
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.netease.nim.uikit.common.util.log.LogUtil
import com.scwang.smart.refresh.footer.ClassicsFooter

class DisCountActivity : AppCompatActivity() {

    companion object{
        private val TAG = this::class.java.simpleName
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, DisCountActivity::class.java))
        }
    }

    lateinit var mBinding: ActivityDiscountBinding

    lateinit var mViewModel: DiscountViewModel

    private val tagList = listOf("Android", "Kotlin", "Java", "Flutter", "Compose", "自定义View", "ViewGroup", "流式布局", "高级进阶", "性能优化", "架构设计", "Jetpack", "协程", "数据绑定")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDiscountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        mViewModel = ViewModelProvider(this)[DiscountViewModel::class.java]

        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true).init()

        initView()
        loadData()
        initObserve()
    }

    private fun initView() {
        initClick()

        setRvOrder()
        setRvSearch()

        // The expand button is shown only while the tags overflow the flow layout's space.
        mBinding.flowLayout.setOnOverflowChangeListener { isOverflow ->
            LogUtil.e(TAG, "flowLayout isOverflow = $isOverflow")
            updateExchangeVisibility(isOverflow)
        }

        with(mBinding.refreshLayout) {
            setRefreshFooter(ClassicsFooter(context))
            // Pulling up past the end calls fetchOrderList(true); the footer is then closed by the
            // noMoreData observer below.
            setOnLoadMoreListener {
                mViewModel.fetchOrderList(true)
            }
        }
    }

    private fun loadData() {
        mViewModel.firstRequest()
    }

    private fun initObserve() {
        // If no supplier is selected the old name stays on screen. The exchange icon hides for
        // fewer than two suppliers, so a list of one hides it.
        mViewModel.suppliers.observe(this) { list ->
            list.find { it.selected }?.let {
                mBinding.tvProvider.text = it.showName
            }
            mBinding.ivProviderExchange.goneIf { list.size < 2 }
        }

        // Unlike suppliers, the account text is cleared when nothing is selected. The tags are
        // rebuilt from the selected account's customers' shop names, and an empty result just
        // clears the flow layout.
        mViewModel.account.observe(this) { list ->
            list.find { it.selected }?.let {
                mBinding.tvPayAccount.text = it.rebateCompany
            } ?: run {
                mBinding.tvPayAccount.text = ""
            }

            mBinding.ivPayAccountExchange.goneIf { list.size < 2 }
            addTags(list.find { it.selected }?.customers?.map { it.shopName } ?: emptyList())
        }

        mViewModel.orderList.observe(this) {
            // An empty result shows the empty view but leaves the list's previous models in place.
            if (it.isEmpty()) {
                mBinding.ccEmpty.visibility = View.VISIBLE
            }else{
                mBinding.ccEmpty.visibility = View.GONE
                mBinding.rvList.setModels(flatOrderList(it))
            }
        }

        mViewModel.discountInfo.observe(this) {
            mBinding.tvMoney.text = it.discountAmount
        }

        // Builds at most two chips. Both times give one "start-end" chip, and a single non-empty
        // time is shown alone. The type's changeTypeStr is added when type is not null, so a start
        // time with no end time plus a type gives two chips.
        mViewModel.condition.observe(this) {
            val list = mutableListOf<Any>()
            if (it.startTime.isNotEmpty() && it.endTime.isNotEmpty()) {
                list.add(it.startTime + "-" + it.endTime)
            } else if (it.startTime.isNotEmpty()) {
                list.add(it.startTime)
            } else if (it.endTime.isNotEmpty()) {
                list.add(it.endTime)
            }
            it.type?.let { list.add(it.changeTypeStr) }
            mBinding.rvSearch.setModels(list)
        }

        LiveEventBus.get<Condition>("discount_con").observe(this) {
            mViewModel.updateCondition(it)
        }

        // True ends loading in the no-more-data state, so load-more stops; false only finishes the
        // current refresh or load.
        mViewModel.noMoreData.observe(this) {
            if (it) {
                mBinding.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mBinding.refreshLayout.finish()
            }
        }
    }

    private fun initClick() {
        mBinding.ivBack.clickSingle {
            finish()
        }

        mBinding.ccEmpty.clickSingle {
        }

        // Each of these listeners gets the same single-click tag id, the value 800L, its own view
        // and this activity.
        mBinding.ivProviderExchange.setOnClickListener(DisCountSupplierClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, mBinding.ivProviderExchange, this))
        mBinding.ivPayAccountExchange.setOnClickListener(DisCountPayAccountClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, mBinding.ivPayAccountExchange, this))

        mBinding.tvMoneyDetail.setOnClickListener(DisCountMoneyDetailClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, mBinding.tvMoneyDetail, this))

        mBinding.frameSearch.setOnClickListener(DisCountConditionClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, mBinding.frameSearch, this))

        mBinding.ivEx.clickSingle {
            // The icon is updated after the toggle, so it reads the new expanded state.
            mBinding.flowLayout.toggleExpanded()
            updateExIcon()
        }

        mBinding.ivSearchClear.setOnClickListener(DisCountSearchClearClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, mBinding.ivSearchClear, this))
    }

    private fun setRvSearch() {
        mBinding.rvSearch.linear(RecyclerView.HORIZONTAL).setup(SearchRvSetup)
    }

    private fun setRvOrder() {
        // Each model class maps to its own row layout, and all rows are bound through
        // OrderRowBinder with this activity.
        mBinding.rvList.linear().setup {
            addType<BalanceDetailRsp>(R.layout.item_discount)
            addType<SubBalanceRsp>(R.layout.item_sub_discount)
            addType<DiscountSpace>(R.layout.item_space_discount)

            onBind(OrderRowBinder(this@DisCountActivity))
        }
    }

    /**
     * Removes every old tag before adding the new ones, so repeated account updates never stack
     * tags. The padding and margin values are raw pixels, as setPadding and setMargins take
     * pixels.
     */
    fun addTags( tags: List<String>) {
        // 清空所有标签
        mBinding.flowLayout.removeAllViews()

        // 添加所有标签
        tags.forEach { tag ->
            val tagView = TextView(this).apply {
                text = tag
                setTextColor(this.resources.getColor(R.color.text_black))
                setPadding(12, 6, 12, 6)
                setBackgroundResource(R.drawable.bg_f5_r4)
                textSize = 12f
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(4, 4, 4, 4)
                }
            }
            mBinding.flowLayout.addView(tagView)
        }
    }

    private fun updateExchangeVisibility(isOverflow: Boolean) {
        if (isOverflow) {
            mBinding.ivEx.visible()
        } else {
            mBinding.ivEx.gone()
        }
    }

    fun updateExIcon() {
        if (mBinding.flowLayout.isExpanded) {
            mBinding.ivEx.setImageResource(R.mipmap.ic_collpas)
        } else {
            mBinding.ivEx.setImageResource(R.mipmap.ic_expand)
        }
    }

    /**
     * Puts a spacer first, then each order followed by its sub rows and a spacer. For example, two
     * orders, the first with two sub rows and the second with none, give seven items: spacer,
     * order, sub, sub, spacer, order, spacer.
     */
    private fun flatOrderList(list: List<BalanceDetailRsp>): List<Any> {
        if (list.isEmpty()) {
            return emptyList()
        }
        val newList = mutableListOf<Any>()
        newList.add(DiscountSpace)
        list.forEach { order ->
            newList.add(order)
            // A null sub list counts as empty, so the order still gets its trailing spacer.
            val subList = order.subList ?: emptyList()
            LogUtil.e(TAG, "subList.size = ${subList.size}")
            subList.forEach {
                newList.add(it)
            }
            newList.add(DiscountSpace)
        }
        LogUtil.e(TAG, "newList.size = ${newList.size}")
        return newList
    }
}
