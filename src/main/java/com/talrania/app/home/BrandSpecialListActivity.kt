/*
 * The screen's data comes from one request started in onCreate: its reply fills the card list, the
 * head picture and the banner pages in one callback. The request is held in a CompositeDisposable
 * that onDestroy clears, which disposes it. Each card carries its brand number to
 * BrandDetailActivity as the extra searchBid.
 */
package com.talrania.app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.activity.SearchActivity
import com.talrania.app.bean.BrandThemeVO
import com.talrania.app.brand.BrandDetailActivity
import com.talrania.app.databinding.ActivityBrandSpecialListBinding
import com.talrania.app.model.api.NalaApi
import com.talrania.app.util.BraandImageHolderView
import com.talrania.app.util.GlideUtil
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import io.reactivex.disposables.CompositeDisposable

/**
 * Brand themes (api/brand/theme/getBrandTheme): a banner, the head picture and one card per brand
 * theme; a card opens the brand's page.
 */
class BrandSpecialListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBrandSpecialListBinding
    private val disposables = CompositeDisposable()

    /**
     * The adapter is attached before any data arrives, so the list stays empty until the reply
     * calls setNewData.
     */
    private val adapter = object : BaseAdapter<BrandThemeVO>(R.layout.item_brand_special_list) {
        override fun onBindViewHolder(helper: BaseViewHolder, item: BrandThemeVO) {
            helper.setText(R.id.tv_item, item.themeContent)
            GlideUtil.setImage(helper.itemView.context, item.brandLogoUrl, helper.getView<ImageView>(R.id.iv_logo))
            GlideUtil.setImage(helper.itemView.context, item.itemPicUrl, helper.getView<ImageView>(R.id.iv_simple))
            GlideUtil.setImage(helper.itemView.context, item.appPicUrl, helper.getView<ImageView>(R.id.item_bg))
            // The listener is set again on each bind, so a recycled row opens the brand of the
            // item it shows now.
            helper.itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, BrandDetailActivity::class.java).putExtra("searchBid", item.brandNumId))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandSpecialListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) }
        binding.rvBrandList.layoutManager = LinearLayoutManager(this)
        binding.rvBrandList.adapter = adapter
        // Nothing else loads data here; until this reply arrives the list is empty, the head
        // picture is blank and the banner has no pages.
        disposables.add(NalaApi.getBrandTheme().dispatchDefault().subscribeNext { theme ->
            adapter.setNewData(theme.brandThemeVO)
            GlideUtil.setImage(this, theme.productManager.appImgAddress, binding.headView)
            // Each banner page comes from theme.brandThemeBannerVO and is drawn by
            // BraandImageHolderView on the item_circle_banner layout.
            binding.bannerTitle.setPages(object : CBViewHolderCreator {
                override fun createHolder(itemView: View): Holder<*> = BraandImageHolderView(itemView)
                override fun getLayoutId(): Int = R.layout.item_circle_banner
            }, theme.brandThemeBannerVO)
        })
    }

    override fun onDestroy() {
        // Disposing the request here keeps a late reply from filling views of a finished screen;
        // clear also leaves the container reusable.
        disposables.clear()
        super.onDestroy()
    }
}
