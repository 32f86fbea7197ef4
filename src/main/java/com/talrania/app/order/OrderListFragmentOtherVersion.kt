/*
 * Creates an OrderListFragment whose arguments bundle holds the given order type text and the
 * chosen OrderType's status name.
 */
package com.talrania.app.order

import android.os.Bundle

class OrderListFragment : AbstractOrderListFragment() {

    companion object {
        fun newInstance(mOrderType: String?, orderType: OrderType): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putString(BaseOrderActivity.INTENT_ORDER_TYPE, mOrderType)
            // The status is stored by its statusName text, not as the enum value; a null
            // mOrderType is stored as null.
            bundle.putString(BaseOrderActivity.INTENT_ORDER_STATUS, orderType.statusName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
