package com.welderel.checkout.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseRecyclerViewAdapter]: binds the item at a position. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(position: Int)
}
