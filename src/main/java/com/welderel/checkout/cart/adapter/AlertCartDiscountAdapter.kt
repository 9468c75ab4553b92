/*
 * Shows cart adjustments in a RecyclerView. onCreateViewHolder inflates one data-binding item per
 * row without attaching it to the parent. Each holder's onBind passes the adjustment at its
 * position to the binding's cartProduct variable, leaving all display logic to the layout.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.databinding.ItemAlertCartDiscountProductCcBinding

import core.mobile.cart.model.CartAdjustment

class AlertCartDiscountAdapter : BaseRecyclerViewAdapter<CartAdjustment>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ItemAlertCartDiscountProductCcBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AlertProductViewHolder(itemBinding)
    }

    inner class AlertProductViewHolder(private val itemProductBinding: ItemAlertCartDiscountProductCcBinding) :
        BaseViewHolder(itemProductBinding.root) {

        override fun onBind(position: Int) {
            val itemCartAdjustment = itemList[position] as CartAdjustment
            itemProductBinding.cartProduct = itemCartAdjustment

        }
    }
}
