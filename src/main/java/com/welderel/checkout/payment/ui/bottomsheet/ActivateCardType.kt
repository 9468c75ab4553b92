package com.welderel.checkout.payment.ui.bottomsheet

/** The card whose online purchases the activation steps explain. */
enum class ActivateCardType {
    CMR,
    WELDEREL_DEBIT
}
