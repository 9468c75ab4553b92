/*
 * Shows cart products as promotion cards, each sized from the screen width, with an optional
 * promotion price and a struck-through normal price. Tapping a card's add button sends that
 * product to a registered listener. Items come from the base adapter's itemList. onBind finds each
 * price by its type string and sets visibility and text from what it finds. A listener must be
 * registered before taps have any effect.
 */
package com.welderel.checkout.cart.adapter

import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.databinding.ItemCartPromotionCcBinding
import core.mobile.cart.model.CartProduct

internal class PromotionsAdapter : BaseRecyclerViewAdapter<CartProduct>() {

    /**
     * This stays null until setOnPromotionsSelectedListener runs, and the safe call in onBind
     * drops any taps made before that.
     */
    private var onPromotionsSelectedListener: OnPromotionsSelectedListener? = null

    fun setOnPromotionsSelectedListener(onPromotionsSelectedListener: OnPromotionsSelectedListener) {
        this.onPromotionsSelectedListener = onPromotionsSelectedListener
    }

    interface OnPromotionsSelectedListener {
        fun onPromotionsSelected(cartProduct: CartProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemCartPromotionBinding = ItemCartPromotionCcBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This uses the full system display width rather than the parent's width. For example,
        // 1080 px / 2.2 = 490.9, which truncates to 490 px per card.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val promotionWidth = (screenWidth/2.2).toInt()
        // Because the binding is inflated with the parent and attachToRoot is false, the root
        // already has layout params, so its width can be overridden here.
        itemCartPromotionBinding.root.layoutParams.width = promotionWidth
        return PromotionsExpiredViewHolder(itemCartPromotionBinding)
    }

    internal inner class PromotionsExpiredViewHolder(
        private val itemCartPromotionBinding: ItemCartPromotionCcBinding
    ) : BaseViewHolder(itemCartPromotionBinding.root) {

        override fun onBind(position: Int) {

            val promotion = itemList[position] as CartProduct
            itemCartPromotionBinding.let {

                it.promotion = promotion

                it.btnAddPromotion.clickWithDebounce {
                    // This reads adapterPosition when the tap happens rather than using the bound
                    // position, so the listener gets the item now at that slot.
                    onPromotionsSelectedListener?.onPromotionsSelected(itemList[adapterPosition] as CartProduct)
                }

                // This takes the first price whose type is "promotion", or null if the product has
                // no such price.
                val promotionPrice =
                    (promotion.price.find { price -> price.type == "promotion" })?.formattedPrice
                val normalPrice =
                    (promotion.price.find { price -> price.type == "normal" })?.formattedPrice

                val promoTxt = if (!promotionPrice.isNullOrEmpty()) View.VISIBLE else View.GONE

                // The normal price shows only alongside a promotion price. A product with only a
                // normal price gets neither line visible.
                val normalTxt =
                    if (!promotionPrice.isNullOrEmpty() && !normalPrice.isNullOrEmpty()) View.VISIBLE else View.GONE

                it.txtPromotionPrice.visibility = promoTxt
                it.txtNormalPrice.visibility = normalTxt

                if (!promotionPrice.isNullOrEmpty()) {
                    it.txtPromotionPrice.text = String.format(
                        itemView.context.getString(R.string.promotion_price),
                        promotionPrice
                    )
                }

                // The normal text is filled in even when its view is GONE. The strike-through flag
                // replaces the view's other paint flags rather than adding to them.
                if (!normalPrice.isNullOrEmpty()) {
                    it.txtNormalPrice.text = normalPrice
                    it.txtNormalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }

            }
        }

    }
}
