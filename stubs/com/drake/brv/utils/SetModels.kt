// Stand-in for BRV (com.drake.brv): RecyclerView.setModels, replacing the BindingAdapter's models.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
