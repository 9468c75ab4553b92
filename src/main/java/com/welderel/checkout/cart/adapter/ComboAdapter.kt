/*
 * Inflates one combo cell binding per row of CartProduct items from the base adapter; binding does
 * nothing, so each row shows only what its layout defines.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.cart.model.CartProduct
import com.welderel.checkout.databinding.ItemComboCartCellCcBinding

class ComboAdapter: BaseRecyclerViewAdapter<CartProduct>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ItemComboCartCellCcBinding =
            ItemComboCartCellCcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComboItemViewHolder(binding)
    }

    inner class ComboItemViewHolder(private var cartComboBinding: ItemComboCartCellCcBinding) :
        BaseViewHolder(cartComboBinding.root) {
        /**
         * Left empty, so recycled rows are not updated from their CartProduct.
         */
        override fun onBind(position: Int) {
        }
    }
}
