/*
 * Feeds a bottom sheet list of cart products through a single data-binding holder type.
 * onCreateViewHolder inflates the item without attaching it, and onBind assigns the product at the
 * given position to the binding's cartProduct variable.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.cart.model.CartProduct
import com.welderel.checkout.databinding.ItemCartBottomsheetProductCcBinding

/**
 * Binds com.welderel.checkout.cart.model.CartProduct, not the core.mobile.cart.model.CartProduct
 * used by the alert adapters.
 */
class CartProductAdapter : BaseRecyclerViewAdapter<CartProduct>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ItemCartBottomsheetProductCcBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ComboItemViewHolder(itemBinding)
    }

    /**
     * Takes the row count straight from itemList, so the list shows exactly one row per entry in
     * it.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ComboItemViewHolder(private val itemProductBinding: ItemCartBottomsheetProductCcBinding) :
        BaseViewHolder(itemProductBinding.root) {

        override fun onBind(position: Int) {
            val itemCartProduct = itemList[position] as CartProduct
            itemProductBinding.cartProduct = itemCartProduct
        }
    }
}
