/*
 * Lists expired promotion items. Each row's data-binding layout receives the PromotionExpiredItem
 * at its position and renders the fields itself, so binding is one assignment per row.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.cart.model.PromotionExpiredItem
import com.welderel.checkout.databinding.ItemPromotionExpiredCcBinding

internal class PromotionsExpiredAdapter : BaseRecyclerViewAdapter<PromotionExpiredItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemPromotionExpiredBinding = ItemPromotionExpiredCcBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromotionsExpiredViewHolder(itemPromotionExpiredBinding)
    }

    internal inner class PromotionsExpiredViewHolder(
        private val ItemPromotionExpiredCcBinding: ItemPromotionExpiredCcBinding
    ) : BaseViewHolder(ItemPromotionExpiredCcBinding.root) {

        override fun onBind(position: Int) {
            // The base adapter's itemList is cast to PromotionExpiredItem. Any other type in the
            // list fails here.
            val promotionExpiredItem = itemList[position] as PromotionExpiredItem
            ItemPromotionExpiredCcBinding.promotionExpiredItem = promotionExpiredItem
        }
    }
}
