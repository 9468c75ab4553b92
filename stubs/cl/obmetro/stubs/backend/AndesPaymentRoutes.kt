/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the Andes checkout's
 * payment endpoints (payment options, coupons, payment-intent method, delete payment, FPay linking)
 * and the delivery promise/reservation calls of the shipping step. Answers are computed from
 * BackendState: the options follow the cart's country and the user's saved cards, a coupon takes
 * its discount off the cart's total.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

private val ANDES_OPTIONS = mapOf(
    "CL" to listOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD", "WALLET", "BANCO_WELDEREL_DEBIT_CARD", "EXTERNAL_DEBIT_CARD"),
    "PE" to listOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD", "EXTERNAL_DEBIT_CARD", "PAY_AT_AGENCY")
)

fun registerAndesPaymentRoutes(backend: ShopBackend) {
    val state = backend.state

    fun intentOf(id: String): AndesPaymentIntent? = state.andesPaymentIntents[id]

    fun optionsAnswer(intent: AndesPaymentIntent, user: String) =
        BackendResponse.json(JSONObject().put("data", andesPaymentData(state, intent, user)).toString())

    backend.route("POST", "payment-options") { req ->
        val cartId = JSONObject(req.body).getJSONObject("data").optString("cartId")
        val cart = state.andesCarts[cartId]
            ?: return@route BackendResponse.error(404, "CART_NOT_FOUND", "No cart $cartId")
        val intent = state.andesPaymentIntents.values.firstOrNull { it.cartId == cart.id }
            ?: AndesPaymentIntent("pi-${cart.id}", cart.id).also { state.andesPaymentIntents[it.id] = it }
        optionsAnswer(intent, req.user())
    }

    backend.route("POST", "payment-intents/([^/]+)/coupons/add") { req ->
        val intent = intentOf(req.pathParams[0])
            ?: return@route BackendResponse.error(404, "PAYMENT_INTENT_NOT_FOUND", "No payment intent ${req.pathParams[0]}")
        val code = JSONObject(req.body).getJSONObject("data").getJSONObject("cart").optString("couponId")
        val coupon = state.andesCoupons[code]
            ?: return@route BackendResponse.error(400, "CHECKOUT_ADD_COUPON_FAILED", "Coupon '$code' does not apply")
        state.andesCarts.getValue(intent.cartId).couponCode = coupon.code
        optionsAnswer(intent, req.user())
    }

    backend.route("POST", "payment-intents/([^/]+)/coupons/delete") { req ->
        val intent = intentOf(req.pathParams[0])
            ?: return@route BackendResponse.error(404, "PAYMENT_INTENT_NOT_FOUND", "No payment intent ${req.pathParams[0]}")
        state.andesCarts.getValue(intent.cartId).couponCode = null
        optionsAnswer(intent, req.user())
    }

    backend.route("PUT", "payment-intents/([^/]+)/method") { req ->
        val intent = intentOf(req.pathParams[0])
            ?: return@route BackendResponse.error(404, "PAYMENT_INTENT_NOT_FOUND", "No payment intent ${req.pathParams[0]}")
        val data = JSONObject(req.body).getJSONObject("data")
        val optionId = data.optString("paymentOptionId")
        val cart = state.andesCarts.getValue(intent.cartId)
        if (optionId !in ANDES_OPTIONS[cart.country].orEmpty().map { "po-$it" }) {
            return@route BackendResponse.error(400, "PAYMENT_OPTION_NOT_FOUND", "No payment option $optionId")
        }
        intent.paymentOptionId = optionId
        intent.cardId = data.optString("cardId").ifEmpty { null }
        intent.installments = data.optJSONObject("installments")?.optInt("count")
        optionsAnswer(intent, req.user())
    }

    backend.route("DELETE", "carts/([^/]+)/payment") { req ->
        val removed = state.andesPaymentIntents.values.removeAll { it.cartId == req.pathParams[0] }
        if (removed) BackendResponse(204, "") else BackendResponse.error(404, "PAYMENT_NOT_FOUND", "No payment for cart ${req.pathParams[0]}")
    }

    backend.route("GET", "fpay/linking") { req ->
        val linked = req.user() in state.andesFpayLinkedUsers
        val base = "http://${req.headers["host"]}/"
        BackendResponse.json(JSONObject().put("data", JSONObject().put("link", JSONObject()
            .put("status", if (linked) "USER_LINKED" else "USER_NOT_LINKED")
            .put("url", andesFpayLinkingPageUrl(state, base, req.user())))).toString())
    }

    backend.route("POST", "carts/([^/]+)/promise") { req ->
        val cart = state.andesCarts[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "CART_NOT_FOUND", "No cart ${req.pathParams[0]}")
        val promise = state.andesPromises.values.firstOrNull { it.cartId == cart.id }
            ?: AndesPromise("promise-${cart.id}-${state.andesPromises.size + 1}", cart.id).also { state.andesPromises[it.id] = it }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("promiseId", promise.id)).toString())
    }

    backend.route("POST", "promises/([^/]+)/(reserve|cancel-reservation)") { req ->
        val promise = state.andesPromises[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "PROMISE_NOT_FOUND", "No promise ${req.pathParams[0]}")
        promise.reserved = req.pathParams[1] == "reserve"
        BackendResponse.json(JSONObject().put("data", JSONObject().put("promiseId", promise.id)
            .put("reservationStatus", if (promise.reserved) "RESERVED" else "NOT_RESERVED")).toString())
    }
}

private fun BackendRequest.user(): String = headers["authorization"].orEmpty()

private fun money(amount: Long) = JSONObject().put("currency", "CLP").put("centAmount", amount).put("fraction", 1)

/** The payment data of [intent]: its options (with the user's saved cards), the cart with its totals and coupon. */
private fun andesPaymentData(state: BackendState, intent: AndesPaymentIntent, user: String): JSONObject {
    val cart = state.andesCarts.getValue(intent.cartId)
    val coupon = cart.couponCode?.let { state.andesCoupons[it] }
    val discount = minOf(coupon?.discount ?: 0, cart.subTotal)
    val total = cart.subTotal + cart.deliveryCost - discount
    val savedCards = state.andesSavedCards[user].orEmpty()
    val options = JSONArray()
    ANDES_OPTIONS[cart.country].orEmpty().forEach { name ->
        val cards = JSONArray()
        savedCards.filter { it.optionName == name }.forEach {
            cards.put(JSONObject().put("id", it.id).put("last4Digits", it.last4Digits).put("cardType", it.cardType)
                .put("provider", it.provider).put("source", "SAVED")
                .put("paymentOptionIdForPaymentIntentMethodCreation", "po-$name")
                .put("paymentOptionNameForPaymentIntentMethodCreation", name))
        }
        options.put(JSONObject().put("id", "po-$name").put("name", name).put("status", "ENABLED")
            .put("prices", JSONArray().put(JSONObject().put("amount", money(total)).put("isOpportunity", false)))
            .put("paymentMethods", JSONObject().put("cards", cards)))
    }
    val totals = JSONArray()
        .put(JSONObject().put("type", "SUB_TOTAL").put("total", money(cart.subTotal)))
        .put(JSONObject().put("type", "DELIVERY_TOTAL").put("total", money(cart.deliveryCost)))
    if (discount > 0) totals.put(JSONObject().put("type", "COUPON_DISCOUNT").put("total", money(discount)))
    totals.put(JSONObject().put("type", "TOTAL").put("total", money(total)))
    val lines = JSONArray()
    cart.lines.forEach {
        lines.put(JSONObject().put("cartLineId", it.id).put("variantId", it.id).put("name", it.name).put("brandName", it.brand)
            .put("imageUrl", it.imageUrl)
            .put("quantity", JSONObject().put("quantityNumber", it.quantity.toString()).put("quantityUnit", "UN"))
            .put("prices", JSONArray().put(JSONObject().put("type", "INTERNET").put("price", money(it.unitPrice)))))
    }
    val cartJson = JSONObject().put("id", cart.id).put("cartLines", lines)
        .put("totalProductsQuantityCount", cart.lines.sumOf { it.quantity }).put("totals", totals)
    if (coupon != null) cartJson.put("coupon", JSONObject().put("couponId", coupon.code))
    val data = JSONObject().put("paymentIntentId", intent.id).put("paymentOptions", options).put("cart", cartJson)
        .put("invoiceTypes", JSONArray().put(JSONObject().put("name", "BOLETA").put("status", "ENABLED"))
            .put(JSONObject().put("name", "FACTURA").put("status", "ENABLED")))
        .put("invoice", JSONObject().put("invoiceType", state.andesInvoices[intent.id]?.invoiceType ?: "BOLETA"))
        .put("user", JSONObject().put("isDNIVerifyRequired", user in state.andesDniRequiredUsers))
    intent.paymentOptionId?.let { optionId ->
        data.put("savedPaymentMethod", JSONObject().put("paymentOptionId", optionId).put("paymentMethodId", intent.cardId ?: ""))
    }
    return data
}
