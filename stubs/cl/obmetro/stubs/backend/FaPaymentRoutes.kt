/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the endpoints of the FA
 * (com.welderel) checkout's payment page. The payment options come from the cart's country and the
 * user's saved cards; setting a payment-intent method records it and recomputes the totals.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

private val FA_OPTIONS_BY_COUNTRY = mapOf(
    "CL" to listOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD", "BANCO_WELDEREL_DEBIT_CARD", "EXTERNAL_DEBIT_CARD", "GIFT_CARD"),
    "PE" to listOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD", "EXTERNAL_DEBIT_CARD", "PAY_AT_AGENCY"),
    "CO" to listOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD", "PSE")
)

fun registerFaPaymentRoutes(backend: ShopBackend) {
    val state = backend.state

    // The cart's payment intent (made on the first call) with its payment options and totals.
    backend.route("POST", "catalyst/v1/carts/([^/]+)/payment-intents") { req ->
        val cart = state.faCarts[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No cart ${req.pathParams[0]}")
        val intent = state.faPaymentIntents.values.firstOrNull { it.cartId == cart.cartId }
            ?: FaPaymentIntent("pi-${state.faPaymentIntents.size + 1}", cart.cartId).also { state.faPaymentIntents[it.id] = it }
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    // Sets the payment method of the intent: the option and, for a card option, the saved card.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/method") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val cart = state.faCarts.getValue(intent.cartId)
        val body = JSONObject(req.body)
        val type = body.optString("paymentOptionType")
        val cardId = body.optString("cardId")
        if (type == "GIFT_CARD" && cardId.isNotEmpty() && type in FA_OPTIONS_BY_COUNTRY[cart.country].orEmpty()) return@route faGiftCardMethod(state, cart, intent, body)
        if (type == "CMR_POINT" && cart.lines.any { it.cartLineId in state.faPuntosIncompatibleLines }) {
            return@route BackendResponse.error(400, "CHECKOUT_DISALLOWED_PAYMENT_METHOD", "CMR Puntos can't pay every line of the cart")
        }
        if (type == "CMR_POINT" || (type == "CMR_CREDIT_CARD" && intent.id in state.faCmrPuntosRedeemed)) return@route faCmrPuntosMethod(state, cart, intent, body)
        if (type !in FA_OPTIONS_BY_COUNTRY[cart.country].orEmpty() || body.optString("paymentOptionId") != faOptionId(type)) {
            return@route BackendResponse.error(400, "INVALID_PAYMENT_OPTION", "Option $type is not offered for this cart")
        }
        if (cardId.isNotEmpty() && faCards(state, intent).none { it.id == cardId && it.type == type }) {
            return@route BackendResponse.error(400, "INVALID_CARD", "No saved card $cardId for $type")
        }
        intent.paymentOptionId = body.optString("paymentOptionId")
        intent.paymentOptionType = type
        intent.cardId = cardId
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }
}

/** The payment page's data: the intent, its options with the saved cards, the method set and the cart's totals. */
internal fun faPaymentData(state: BackendState, cart: FaCart, intent: FaPaymentIntent): JSONObject {
    val options = JSONArray()
    FA_OPTIONS_BY_COUNTRY[cart.country].orEmpty().forEach { type ->
        options.put(faOption(cart, type, faCards(state, intent).filter { it.type == type }).also { if (type == "GIFT_CARD") faPutGiftCards(state, it) })
    }
    state.faGiftCardSplits[intent.id]?.let { faSplitPrices(it, options) }
    return JSONObject().put(
        "data", JSONObject()
            .put("paymentIntentId", intent.id)
            .put("paymentOptions", options)
            .put("payment", JSONObject().put("paymentOptionId", intent.paymentOptionId)
                .put("paymentOptionName", intent.paymentOptionType).put("cardId", intent.cardId))
            .put("cart", faCartJson(cart, intent).also { faPutPuntosIncompatibleLines(state, cart, it) })
            .put("cmrPuntos", faCmrPuntosJson(state, cart))
            .put("invoice", state.faInvoices[intent.id]?.let { faInvoiceJson(it) })
            .put("user", JSONObject().put("isDNIVerifyRequired", faDniRequired(state, intent)))
    )
}

/** The cards the intent can be paid with: those of the intent's guest first, then the user's saved cards. */
internal fun faCards(state: BackendState, intent: FaPaymentIntent) = state.faGuestCards[intent.guestDocument].orEmpty() + state.faSavedCards

internal fun faOptionId(type: String) = "opt-" + type.lowercase().replace('_', '-')

internal fun faProductsTotal(cart: FaCart) = cart.lines.sumOf { it.unitPrice * it.quantity }

internal fun faCmrDiscount(cart: FaCart) = faProductsTotal(cart) * cart.cmrDiscountPercent / 100

internal fun faMoney(amount: Long) = JSONObject().put("centAmount", amount).put("fraction", 1)

internal fun faOption(cart: FaCart, type: String, cards: List<FaSavedCard>): JSONObject {
    val total = faProductsTotal(cart) + cart.deliveryCost - cart.couponDiscount
    val prices = JSONArray().put(JSONObject().put("type", "NORMAL").put("amount", faMoney(total)))
    val isCmr = type == "CMR_CREDIT_CARD" && cart.cmrDiscountPercent > 0
    if (isCmr) prices.put(JSONObject().put("type", "CMR").put("amount", faMoney(total - faCmrDiscount(cart))).put("isOpportunity", true))
    return JSONObject()
        .put("id", faOptionId(type))
        .put("type", type)
        .put("status", "ENABLED")
        .put("prices", prices)
        .put("discountPercentage", if (isCmr) cart.cmrDiscountPercent.toString() else "")
        .put("paymentMethods", JSONObject().put("cards", JSONArray().apply {
            // Cards saved through the capture page are kept in the FPay wallet: their source is FPAY.
            cards.forEach { put(JSONObject().put("id", it.id).put("provider", it.provider).put("last4Digits", it.last4Digits).put("cardType", it.type).put("source", "FPAY")) }
        }))
}

internal fun faCartJson(cart: FaCart, intent: FaPaymentIntent): JSONObject {
    val products = faProductsTotal(cart)
    val discount = if (intent.paymentOptionType == "CMR_CREDIT_CARD") faCmrDiscount(cart) else 0
    val totals = JSONArray()
        .put(JSONObject().put("type", "SUB_TOTAL").put("total", faMoney(products)))
        .put(JSONObject().put("type", "DELIVERY_TOTAL").put("total", faMoney(cart.deliveryCost)))
    if (discount > 0) totals.put(JSONObject().put("type", "CMR_DISCOUNT_TOTAL").put("total", faMoney(discount)))
    if (cart.couponDiscount > 0) totals.put(JSONObject().put("type", "COUPON_DISCOUNT").put("total", faMoney(cart.couponDiscount)))
    totals.put(JSONObject().put("type", "TOTAL").put("total", faMoney(products + cart.deliveryCost - discount - cart.couponDiscount)))
    return JSONObject()
        .put("cartId", cart.cartId)
        .put("totalProductsQuantityCount", cart.lines.sumOf { it.quantity })
        .put("coupon", JSONObject().put("couponId", cart.couponCode.orEmpty()).put("couponDescription", cart.couponCode?.let { "Coupon $it" }.orEmpty()))
        .put("totals", totals)
        .put("cartLines", JSONArray().apply {
            cart.lines.forEach {
                put(JSONObject().put("cartLineId", it.cartLineId).put("displayName", it.name)
                    .put("quantity", it.quantity).put("price", faMoney(it.unitPrice * it.quantity)))
            }
        })
}

/** The cart's lines CMR Puntos can't pay, alone and with the cart's delivery group. */
internal fun faPutPuntosIncompatibleLines(state: BackendState, cart: FaCart, cartJson: JSONObject) {
    val lineIds = cart.lines.map { it.cartLineId }.filter { it in state.faPuntosIncompatibleLines }
    if (lineIds.isEmpty()) return
    val groupId = state.faDeliveryGroups.values.firstOrNull { it.cartId == cart.cartId }?.id.orEmpty()
    cartJson.put("puntosIncompatibleCartLineIds", JSONArray(lineIds))
        .put("incompatibleCartLinesWithDeliveryGroup", JSONObject().put("CMR_POINT", JSONArray()
            .put(JSONObject().put("deliveryGroupId", groupId).put("cartLineIds", JSONArray(lineIds)))))
}
