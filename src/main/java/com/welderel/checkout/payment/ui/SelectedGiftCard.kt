package com.welderel.checkout.payment.ui

import androidx.databinding.ObservableField
import core.mobile.payment.viewstate.SavedGiftCard

/** The gift card held by the payment page's chosen gift card field (PaymentViewModel.selectedGiftCardDetail), if any. */
val ObservableField<SavedGiftCard>.selectedCard: SavedGiftCard?
    get() = get()
