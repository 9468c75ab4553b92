/*
 * Re-evaluates the gift card currently swiped to in the pager whenever an observed property
 * changes. Each change first hides the insufficient-amount message and disables the select button.
 * After that, the country check either re-enables the button directly or sends an active card's
 * number to the fragment for validation.
 */
package com.welderel.checkout.payment.ui.giftcard

import android.view.View

import androidx.databinding.Observable

import core.mobile.payment.converters.GiftCardStatus
import core.mobile.payment.viewstate.SavedGiftCard

class SelectedGiftCardCallback(private val fragment: GiftCardListFragment) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // The cast allows null, so when there is no swiped item, card is null and no validation
        // runs below.
        val card: SavedGiftCard? = (fragment.paymentViewModel.pagerSwipedItem.get() as SavedGiftCard?)
        fragment.viewDataBinding?.textviewGiftcardInsuffientAmount?.visibility = View.GONE
        // This reset runs on every change, so a card that is null, has no number or is not ACTIVE
        // leaves the button disabled.
        fragment.viewDataBinding?.buttonSelectGiftcard?.isEnabled = false
        // For Peru the button is enabled without validating the card number
        if (fragment.coreUserProfileHelper.countryCode() == "PE") {
            fragment.viewDataBinding?.buttonSelectGiftcard?.isEnabled = true
        } else {
            val cardNumber = card?.cardNumber
            // All three checks must pass. For example, an ACTIVE card with an empty number is
            // skipped.
            if (card != null &&
                !cardNumber.isNullOrEmpty() &&
                card.status == GiftCardStatus.ACTIVE
            ) {
                // cardNumber is known to be non-empty here because of the check above.
                fragment.validateSelectedGiftCardNumber(card.cardNumber)
            }
        }
    }
}
