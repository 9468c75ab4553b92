package com.welderel.checkout.base.utils

import android.view.View
import androidx.databinding.BindingAdapter

/** Data binding's "selected" attribute: the view's selected state (a chosen row). */
@BindingAdapter("selected")
fun setSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}
