/*
 * Lists gift card products in a RecyclerView through a data-binding item layout. It has one holder
 * type, whose onBind pushes a CartProduct into the binding's cartProduct variable.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.databinding.ItemAlertGiftCardCorpCcBinding

import core.mobile.cart.model.CartProduct

class AlertGiftCardCorpAdapter : BaseRecyclerViewAdapter<CartProduct>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ItemAlertGiftCardCorpCcBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AlertProductViewHolder(itemBinding)
    }

    inner class AlertProductViewHolder(private val itemProductBinding: ItemAlertGiftCardCorpCcBinding) :
        BaseViewHolder(itemProductBinding.root) {

        override fun onBind(position: Int) {
            val itemCartProduct = itemList[position] as CartProduct
            // A CONNECT product is shown through its first child product instead of itself. With
            // no children, firstOrNull yields null and the binding receives null.
            if(itemCartProduct.productType == "CONNECT"){
                val cartProduct = itemCartProduct.childProducts.firstOrNull()
                itemProductBinding.cartProduct = cartProduct
            }else{
                itemProductBinding.cartProduct = itemCartProduct
            }
        }
    }
}
