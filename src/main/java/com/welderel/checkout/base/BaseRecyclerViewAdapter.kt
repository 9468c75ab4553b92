package com.welderel.checkout.base

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [itemList]; [addItems] replaces the items and redraws the list. */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    val itemList: ArrayList<T> = ArrayList()

    fun addItems(items: List<T>) {
        val newItems = ArrayList(items)
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)
}
