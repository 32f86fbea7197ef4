/*
 * Banner page holder that shows one BrandThemeBannerVO as an image: initView finds the image view
 * once, then each updateUI call loads that item's appPicUrl into it through GlideUtil.
 */
package com.talrania.app.util

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.BrandThemeBannerVO

class BraandImageHolderView(itemView: View) : Holder<BrandThemeBannerVO>(itemView) {

    private var imageView: ImageView? = null

    override fun updateUI(data: BrandThemeBannerVO) {
        GlideUtil.setImage(MzdkApplication.getInstance(), data.appPicUrl, imageView)
    }

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.circle_banner_image)
    }

}
