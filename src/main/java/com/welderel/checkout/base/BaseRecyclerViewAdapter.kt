package com.welderel.checkout.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [itemList], whose rows are [BaseViewHolder]s bound by position (an adapter with other rows binds them itself); [addItems] replaces the items and redraws the list. */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemList: ArrayList<T> = ArrayList()

    /** The rows; setting them replaces the list. */
    var items: List<T>
        get() = itemList
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val newItems = ArrayList(value)
            itemList.clear()
            itemList.addAll(newItems)
            notifyDataSetChanged()
        }

    fun addItems(list: List<T>?) {
        if (list != null) items = list
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as BaseViewHolder).onBind(position)
}
