/*
 * Bottom popup with three share options, each bound to a click listener once the popup's views
 * exist.
 */
package com.talrania.app.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.talrania.app.R

class ShareDialog(context:Context):BottomPopupView(context) {

    /**
     * These fields are assigned only in onCreate, so reading any of them before it runs throws for
     * an uninitialised lateinit.
     */
    private lateinit var shareFriends: TextView
    private lateinit var shareMoments: TextView
    private lateinit var shareCopyUrl: TextView


    override fun onCreate() {
        super.onCreate()

        shareFriends = findViewById(R.id.share_friends)
        shareMoments = findViewById(R.id.share_moments)
        shareCopyUrl = findViewById(R.id.share_copyurl)

        //分享到微信
        shareFriends.setOnClickListener {

        }

        //分享到朋友圈
        shareMoments.setOnClickListener {

        }

        //复制链接
        shareCopyUrl.setOnClickListener {

        }


    }

    /**
     * The layout must contain share_friends, share_moments and share_copyurl, since onCreate looks
     * each up by id.
     */
    override fun getImplLayoutId() = R.layout.dialog_share
}
