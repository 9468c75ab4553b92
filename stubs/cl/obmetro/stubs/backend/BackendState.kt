/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the state it keeps in
 * memory. Each API family adds the records its endpoints read and write.
 */
package cl.obmetro.stubs.backend

class BackendState {

    /** Andes carts by id. */
    val andesCarts: MutableMap<String, AndesCart> = linkedMapOf()

    /** Andes payment intents by id (one per cart, made when the cart's payment options are asked for). */
    val andesPaymentIntents: MutableMap<String, AndesPaymentIntent> = linkedMapOf()

    /** Andes coupons by code. */
    val andesCoupons: MutableMap<String, AndesCoupon> = linkedMapOf()

    /** Andes saved cards by user (the session token the app sends). */
    val andesSavedCards: MutableMap<String, MutableList<AndesSavedCard>> = linkedMapOf()

    /** Users (session tokens) whose FPay wallet is linked. */
    val andesFpayLinkedUsers: MutableSet<String> = linkedSetOf()

    /** Andes delivery promises by id. */
    val andesPromises: MutableMap<String, AndesPromise> = linkedMapOf()

    /** FA checkout: carts by id. */
    val faCarts: MutableMap<String, FaCart> = mutableMapOf()

    /** FA checkout: the user's saved cards. */
    val faSavedCards: MutableList<FaSavedCard> = mutableListOf()

    /** FA checkout: payment intents by id. */
    val faPaymentIntents: MutableMap<String, FaPaymentIntent> = mutableMapOf()

    /** FA checkout: users (session tokens) whose CMR Puntos account the bank validated. */
    val faPuntosValidatedUsers: MutableSet<String> = linkedSetOf()
}

/** A line of an Andes cart: a product, how many, and its unit price in the country's currency. */
data class AndesCartLine(
    val id: String,
    val name: String,
    val brand: String,
    val quantity: Int,
    val unitPrice: Long,
    val imageUrl: String = ""
)

/** An Andes cart: its country ("CL", "PE"), lines, delivery cost and applied coupon code. */
data class AndesCart(
    val id: String,
    val country: String,
    val lines: List<AndesCartLine>,
    val deliveryCost: Long = 0,
    var couponCode: String? = null
) {
    val subTotal: Long get() = lines.sumOf { it.unitPrice * it.quantity }
}

/** A coupon: its code and the amount it takes off a cart's total. */
data class AndesCoupon(val code: String, val discount: Long)

/** A saved card of a user, listed under the payment option named [optionName]. */
data class AndesSavedCard(
    val id: String,
    val optionName: String,
    val last4Digits: String,
    val provider: String,
    val cardType: String = "CREDIT"
)

/** A payment intent of a cart and the way of paying set on it (null until set). */
data class AndesPaymentIntent(
    val id: String,
    val cartId: String,
    var paymentOptionId: String? = null,
    var cardId: String? = null,
    var installments: Int? = null
)

/** A delivery promise of a cart, and whether its delivery slots are reserved. */
data class AndesPromise(val id: String, val cartId: String, var reserved: Boolean = false)
