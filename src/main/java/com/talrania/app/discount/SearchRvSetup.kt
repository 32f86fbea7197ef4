/*
 * Sets up a search list whose String models each appear as text in the tv view of the search row
 * layout.
 */
package com.talrania.app.discount

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talrania.app.R

object SearchRvSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {


        setup.addType<String>(R.layout.item_discount_search)

        setup.onBind{
            itemView.findViewById<TextView>(R.id.tv).text = getModel<String>()
        }
    }

}
