/*
 * Hosts OrderTuikuanFragment in a frame and passes the activity's intent extras to it as
 * arguments.
 */
package com.talrania.app.home.my.serv

import com.talrania.app.R
import com.melrovan.commonlib.base.BaseCommonActivity

class OrderTuikuanActivity : BaseCommonActivity() {
    private val fragment: OrderTuikuanFragment by lazy { OrderTuikuanFragment() }

    override fun initView() {
        // If the frame already holds a fragment, for example one restored after recreation, a
        // second one is not added.
        if (supportFragmentManager.findFragmentById(R.id.order_tuikuan_frame) != null) return
        if (intent.extras != null) fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .add(R.id.order_tuikuan_frame, fragment)
            .commit()
    }

    override fun getLayoutResID(): Int = R.layout.activity_order_tuikuan_list


}
