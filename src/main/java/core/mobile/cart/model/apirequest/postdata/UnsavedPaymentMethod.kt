package core.mobile.cart.model.apirequest.postdata

/** A card a guest added during the checkout: its payment option and the capture intent it was entered in. */
data class UnsavedPaymentMethod(val paymentOptionId: String, val captureIntentId: String = "")
