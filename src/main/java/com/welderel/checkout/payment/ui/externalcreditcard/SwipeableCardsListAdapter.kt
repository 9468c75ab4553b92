/*
 * Shows saved cards as list rows, styling each row's logo and background tint by the one payment
 * option type given to the adapter. Each row binds the card at its position in itemList to the
 * binding's cardDetails, then styles it by that type. The delete icon is either hidden or shown
 * with a click that reports the card and the type to the ViewClickListener.
 */
package com.welderel.checkout.payment.ui.externalcreditcard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.databinding.RowPaymentSwipeableCardCcBinding
import com.welderel.checkout.payment.util.PaymentUtil

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

internal class SwipeableCardsListAdapter(val listener: ViewClickListener,
                                         val type: PaymentOptionType,
                                         val shouldDeleteCardIconBeHidden: Boolean) : BaseRecyclerViewAdapter<SavedCard>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowPaymentSwipeableCardCcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    inner class CardViewHolder(private val binding: RowPaymentSwipeableCardCcBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Sets the logo as a background resource, then resolves the colour resource through the
         * view's context before tinting the background image with it.
         */
        private fun setCardDetails(@DrawableRes cardLogo: Int, @ColorRes cardColor: Int) {
            binding.imageViewCardLogo.setBackgroundResource(cardLogo)
            binding.imageviewBackground.apply {
                setColorFilter(androidx.core.content.ContextCompat.getColor(context, cardColor))
            }
        }

        override fun onBind(position: Int) {
            val card = itemList[position]
            binding.cardDetails = card
            with(binding) {
                // The type is fixed for the whole adapter, so every row in one list takes the same
                // branch, and types without a branch leave logo and tint as they were.
                when (type) {
                    PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                        setCardDetails(R.drawable.ic_payment_external_credit_card,
                            R.color.external_credit_card_listing_color)
                    }
                    // CMR tints differ per card: PaymentUtil gives a colour string for the card's
                    // cardType, and Color.parseColor throws if that string is not a colour it
                    // recognises.
                    PaymentOptionType.CMR_CREDIT_CARD -> {
                        imageViewCardLogo.setBackgroundResource(R.drawable.ic_payment_elite_cmr)
                        imageviewBackground.apply {
                            setColorFilter(Color.parseColor(PaymentUtil.getCMRCardColorBasedOnCardType(card.cardType)))
                        }
                        imageViewFLogo.visibility = View.VISIBLE
                    }
                    PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                        setCardDetails(R.drawable.ic_payment_external_debit, R.color.webpay_listing_color)
                    }
                    PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                        setCardDetails(R.drawable.ic_payment_method_banco, R.color.banco_welderel_listing_color)
                    }
                    else -> {

                    }
                }

                // INVISIBLE rather than GONE keeps the icon's space, so rows are laid out the same
                // whether or not deletion is offered.
                if (shouldDeleteCardIconBeHidden) {
                    imageViewDeleteCard.visibility = View.INVISIBLE
                } else {
                    imageViewDeleteCard.visibility = View.VISIBLE
                    // The lambda captures the card bound to this row, so a click reports that card
                    // together with the adapter's type.
                    imageViewDeleteCard.setOnClickListener {
                        listener.onDeleteCardClicked(card, type)
                    }
                }
            }
        }
    }
}
