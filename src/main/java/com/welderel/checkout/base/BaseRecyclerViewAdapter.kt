package com.welderel.checkout.base

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [itemList], whose rows bind themselves ([BaseViewHolder.onBind]). */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    val itemList: ArrayList<T> = ArrayList()

    /** Shows [items] instead of the current ones. */
    fun addItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)
}
