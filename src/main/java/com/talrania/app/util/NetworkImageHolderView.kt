/*
 * A ConvenientBanner page holder. initView finds the image view once. Then, for each item,
 * updateUI sizes that view to the width and height given at construction and loads the item's
 * picUrl through Glide.
 */
package com.talrania.app.util

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.BannerVOItem

/** Banner page: the banner's picture, sized to the banner. */
class NetworkImageHolderView(itemView: View, private val width: Int, private val height: Int) :
    Holder<BannerVOItem>(itemView) {

    private lateinit var imageView: ImageView

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.circle_banner_image)
    }

    override fun updateUI(data: BannerVOItem) {
        // If the view has no layout params yet, its size is left unchanged.
        imageView.layoutParams?.let {
            it.width = width
            it.height = height
        }
        GlideUtil.setImage(MzdkApplication.getInstance(), data.picUrl, imageView)
    }
}
