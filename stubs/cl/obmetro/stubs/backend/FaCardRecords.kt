/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records of the FA
 * checkout's card endpoints (FaCardRoutes) in BackendState.
 */
package cl.obmetro.stubs.backend

/**
 * A capture intent: a card of [paymentOptionType] to be entered on its page for the payment intent;
 * [last4Digits] and [provider] are set once a card was captured.
 */
data class FaCaptureIntent(
    val id: String,
    val paymentIntentId: String,
    val paymentOptionType: String,
    val successUrl: String,
    val failureUrl: String,
    var last4Digits: String = "",
    var provider: String = ""
)
