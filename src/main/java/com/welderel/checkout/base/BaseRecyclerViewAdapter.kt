package com.welderel.checkout.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [itemList], whose rows are [BaseViewHolder]s bound by position. */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemList: MutableList<T> = mutableListOf()

    /** The rows; setting them replaces the list. */
    var items: List<T>
        get() = itemList
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            itemList.clear()
            itemList.addAll(value)
            notifyDataSetChanged()
        }

    fun addItems(list: List<T>?) {
        if (list != null) items = itemList + list
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as BaseViewHolder).onBind(position)
    }
}
