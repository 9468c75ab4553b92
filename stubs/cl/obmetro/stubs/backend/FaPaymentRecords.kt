/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records the FA
 * (com.welderel) checkout's payment endpoints keep in BackendState.
 */
package cl.obmetro.stubs.backend

/** A line of an FA cart: [unitPrice] in whole pesos. */
data class FaCartLine @JvmOverloads constructor(
    val cartLineId: String,
    val name: String,
    val quantity: Int,
    val unitPrice: Long,
    // The cart screen's part of a line (FaCartRoutes): the product, the most units a line takes,
    // the price without a promotion, and the promotion, warranties and services offered / chosen.
    val productId: String = cartLineId,
    val qtyLimit: Int = 10,
    val normalUnitPrice: Long = unitPrice,
    val promotion: FaCartPromotion? = null,
    val warranties: List<FaCartExtra> = emptyList(),
    val services: List<FaCartExtra> = emptyList(),
    val extras: List<FaCartExtra> = emptyList(),
    // The cell's decorations: the line's badge texts, and whether it can be delivered home / picked up.
    val badges: List<String> = emptyList(),
    val homeDelivery: Boolean = true,
    val storePickup: Boolean = true,
    // Who sells the line: the shop itself, or a marketplace seller.
    val sellerName: String = "Welderel"
)

/**
 * An FA cart. Its [country] decides the payment options; paying with a CMR card takes
 * [cmrDiscountPercent] off the products; the coupon [couponCode] applied takes [couponDiscount] off the total.
 */
data class FaCart @JvmOverloads constructor(
    val cartId: String,
    val lines: List<FaCartLine>,
    val country: String = "CL",
    val deliveryCost: Long = 0,
    val cmrDiscountPercent: Int = 0,
    var couponCode: String? = null,
    var couponDiscount: Long = 0,
    /** The lines the user saved for later (FaCartRoutes). */
    val savedForLater: List<FaCartLine> = emptyList()
)

/** A card the user saved; [type] is the payment option it belongs to (CMR_CREDIT_CARD, ...). */
data class FaSavedCard(val id: String, val type: String, val provider: String, val last4Digits: String)

/** The payment intent of a cart and the method set on it; [guestDocument]: the guest whose saved cards it offers too (FaSplitRoutes). */
data class FaPaymentIntent(
    val id: String,
    val cartId: String,
    var paymentOptionId: String = "",
    var paymentOptionType: String = "",
    var cardId: String = "",
    var guestDocument: String = ""
)
