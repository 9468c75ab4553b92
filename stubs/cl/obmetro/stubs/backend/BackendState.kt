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

    /** Andes geo divisions (regions, comunas, departments, provinces, districts). */
    val andesGeoDivisions: MutableList<AndesGeoDivision> = ANDES_GEO_DIVISIONS.toMutableList()

    /** Andes giros (economic activities) a factura can name. */
    val andesGiros: MutableList<AndesGiro> = ANDES_GIROS.toMutableList()

    /** Andes invoices (boleta or factura) by payment intent id. */
    val andesInvoices: MutableMap<String, AndesInvoice> = linkedMapOf()

    /** Users (session tokens) who must verify their DNI before paying. */
    val andesDniRequiredUsers: MutableSet<String> = linkedSetOf()

    /** FPay linking page sessions: session id to user (session token). */
    val andesFpayLinkingSessions: MutableMap<String, String> = linkedMapOf()
    /** Andes consent templates by the purpose name the app asks for. */
    val andesConsentTemplates: MutableMap<String, MutableList<AndesConsentTemplate>> = linkedMapOf()

    /** Andes card capture intents by id. */
    val andesCaptureIntents: MutableMap<String, AndesCaptureIntent> = linkedMapOf()

    /** Ids of saved Andes cards whose account has no funds (their payments are refused). */
    val andesCardsWithoutFunds: MutableSet<String> = linkedSetOf()

    /** Andes orders by order number. */
    val andesOrders: MutableMap<String, AndesOrder> = linkedMapOf()

    /** Andes customers by user (session token): who places that user's orders. */
    val andesCustomers: MutableMap<String, AndesCustomer> = linkedMapOf()
    /** FA checkout: the gift cards the shop issued (saved ones are the user's). */
    val faGiftCards: MutableList<FaGiftCard> = mutableListOf()

    /** FA checkout: the gift card's part of a payment intent paid partly by one, by intent id. */
    val faGiftCardSplits: MutableMap<String, FaGiftCardSplit> = mutableMapOf()
    /** FA checkout: card capture intents by id. */
    val faCaptureIntents: MutableMap<String, FaCaptureIntent> = mutableMapOf()

    /** FA checkout: payment intents whose Banco Welderel payment was cancelled. */
    val faCancelledPayments: MutableSet<String> = linkedSetOf()

    /** FA checkout: coupons by code. */
    val faCoupons: MutableMap<String, FaCoupon> = mutableMapOf()

    /** FA checkout: the units in stock of each product (by product name); a product not here is never short. */
    val faStock: MutableMap<String, Int> = mutableMapOf()

    /** FA checkout: delivery groups (shipping promises) by id. */
    val faDeliveryGroups: MutableMap<String, FaDeliveryGroup> = mutableMapOf()

    /** FA checkout: reservations made, in order. */
    val faReservations: MutableList<FaReservation> = mutableListOf()

    /** FA checkout: orders by number. */
    val faOrders: MutableMap<String, FaOrder> = linkedMapOf()

    /** FA checkout: the guests' data by payment intent. */
    val faGuestUsers: MutableMap<String, FaGuestUser> = mutableMapOf()
    /** FA checkout: users (session tokens) whose CMR Puntos account the bank validated. */
    val faPuntosValidatedUsers: MutableSet<String> = linkedSetOf()
    /** A guest's saved cards by the guest's document (RUT, DNI or CE; FaSplitRoutes). */
    val faGuestCards: MutableMap<String, MutableList<FaSavedCard>> = mutableMapOf()
    /** FA checkout: the CMR Puntos balance of a cart's user (by the cart id), one point worth $ 1. */
    val faCmrPuntosBalances: MutableMap<String, Long> = mutableMapOf()
    /** FA checkout: the CMR Puntos redeemed on a payment intent (by its id). */
    val faCmrPuntosRedeemed: MutableMap<String, Long> = mutableMapOf()
    /** FA checkout: the invoice (boleta or factura) asked for, by payment intent; none is a boleta. */
    val faInvoices: MutableMap<String, FaInvoice> = mutableMapOf()
    /** FA checkout: the PSE banks (Colombia) by code, and the PSE payments of orders by order number. */
    val faPseBanks: MutableMap<String, String> = linkedMapOf()
    val faPsePayments: MutableMap<String, FaPsePayment> = mutableMapOf()
    /** FA checkout: the carts whose user must give their DNI before paying, and the DNIs given, by payment intent. */
    val faDniRequiredCarts: MutableSet<String> = linkedSetOf()
    val faUserDnis: MutableMap<String, String> = mutableMapOf()
    /** FA checkout: the sign-in service's customer accounts by email (FaCiamRoutes). */
    val faCiamAccounts: MutableMap<String, FaCiamAccount> = mutableMapOf()
    /** Cart lines that CMR Puntos can't pay (a payment intent's CMR Puntos are refused while its cart holds one). */
    val faPuntosIncompatibleLines: MutableSet<String> = linkedSetOf()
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
