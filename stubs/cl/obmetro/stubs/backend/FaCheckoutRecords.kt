/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records the FA
 * (com.welderel) checkout's order endpoints keep in BackendState (FaCheckoutRoutes).
 */
package cl.obmetro.stubs.backend

/** A coupon: its code and the amount it takes off a cart's total. */
data class FaCoupon(val code: String, val discount: Long)

/** A delivery group (a shipping promise) of a cart: its delivery date and the slots left on it. */
data class FaDeliveryGroup(val id: String, val cartId: String, val deliveryDate: String, var slotsLeft: Int = 1)

/** A reservation of a delivery group's products and slot, made before paying. */
data class FaReservation(val number: String, val deliveryGroupId: String, val cartId: String, val status: String)

/** An order placed from a cart's payment intent: the lines bought, the totals and how it was paid. */
data class FaOrder(
    val orderNumber: String,
    val cartId: String,
    val lines: List<FaCartLine>,
    val deliveryCost: Long,
    val discount: Long,
    val couponCode: String?,
    val total: Long,
    val paymentOptionType: String,
    val cardLast4Digits: String,
    val cardProvider: String,
    val createdAt: String,
    /** The guest who placed it (the "about you" data on the payment intent); null for a signed-in user. */
    val guest: FaGuestUser? = null,
    // The products' total, the CMR Puntos redeemed (in [discount]) and the gift card's part of a split.
    val productsTotal: Long = 0,
    val cmrPuntos: Long = 0,
    val giftCardNumber: String = "",
    val giftCardAmount: Long = 0
)

/** A guest's "about you" data, saved on a payment intent. */
data class FaGuestUser(val name: String, val email: String, val phone: String, val document: String)

/** The invoice asked for on a payment intent: BOLETA, or FACTURA with the company's name and RUT. */
data class FaInvoice(val invoiceType: String, val companyName: String = "", val documentNumber: String = "")

/** A PSE payment of an order: the bank, the payer's document, and its status (PENDING until the bank answers). */
data class FaPsePayment(val bankCode: String, val documentType: String, val documentId: String, var status: String = "PENDING")
