/*
 * Hosts the order confirmation screen. The intent extras, when present, become the arguments of a
 * new OrderConfirmFragment. That fragment is added to the container only on a fresh create, so
 * after recreation the restored fragment is kept.
 */
package com.talrania.app.order

import android.os.Bundle
import com.talrania.app.R
import com.talrania.app.activity.BaseActivity

class OrderConfirmActivity : BaseActivity() {
    private val orderConfirmFragment: OrderConfirmFragment? by lazy {
        val bundle = intent.extras
        bundle?.let {
            OrderConfirmFragment.newInstance(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)
        if (savedInstanceState == null) orderConfirmFragment?.run {
            supportFragmentManager.beginTransaction()
                    .add(R.id.order_confirm_container, this)
                    .commit()
        }
    }
}
