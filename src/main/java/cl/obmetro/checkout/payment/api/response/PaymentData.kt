package cl.obmetro.checkout.payment.api.response

import cl.obmetro.cart.api.Cart

/** The payment intent of a cart: its options, the cart, the invoice and the user's checks. */
data class PaymentData(
    val paymentIntentId: String? = null,
    val paymentOptions: List<PaymentOption>? = null,
    val cart: Cart? = null,
    val invoiceTypes: List<InvoiceType>? = null,
    val invoice: Invoice? = null,
    val orderNumber: String? = null,
    val user: User? = null,
    val savedPaymentMethod: SavedPaymentMethod? = null
) {

    data class InvoiceType(val name: String? = null, val status: String? = null)

    data class Invoice(val invoiceType: String? = null)

    data class User(val isDNIVerifyRequired: Boolean? = null)

    data class SavedPaymentMethod(val paymentOptionId: String? = null, val paymentMethodId: String? = null)
}
