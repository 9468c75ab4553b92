/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's gift cards. The gift cards the shop issued are in BackendState.faGiftCards, each with
 * its number, PIN and balance; the user saves one with its number and PIN, validation compares
 * them and the balance with the cart's total, and a gift card chosen as the payment-intent method
 * pays the total or, when its balance does not cover it, a part of it (the split).
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

/** A gift card the shop issued: [balance] in whole pesos; [saved] once the user saved it. */
data class FaGiftCard(
    val id: String,
    val number: String,
    val pin: String,
    var balance: Long,
    val status: String = "ACTIVE",
    val expiry: String = "2030-12-31",
    var saved: Boolean = false
)

/** A payment intent paid partly by a gift card: the gift card's part and the rest, in whole pesos. */
data class FaGiftCardSplit(val giftCardId: String, val giftCardAmount: Long, val restAmount: Long)

fun registerFaGiftCardRoutes(backend: ShopBackend) {
    val state = backend.state

    // Saves a gift card: its number and PIN must match an issued card.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/gift-cards") { req ->
        val (cart, intent) = faIntentAndCart(state, req.pathParams[0])
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val body = JSONObject(req.body)
        val card = state.faGiftCards.firstOrNull { it.number == body.optString("giftCardNumber") }
            ?: return@route BackendResponse.error(400, "PAYMENTS_GIFT_CARD_INVALID_DATA", "Unknown gift card")
        if (card.pin != body.optString("pin")) {
            return@route BackendResponse.error(400, "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE", "Wrong PIN")
        }
        card.saved = true
        val answer = faPaymentData(state, cart, intent)
        answer.getJSONObject("data").put("savedCardId", card.id)
        BackendResponse.json(answer.toString())
    }

    // Validates a gift card: a saved one by its number, another with its PIN; its balance against the cart's total.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/gift-cards/validate") { req ->
        val (cart, _) = faIntentAndCart(state, req.pathParams[0])
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val body = JSONObject(req.body)
        val card = state.faGiftCards.firstOrNull { it.number == body.optString("giftCardNumber") }
            ?: return@route BackendResponse.error(400, "PAYMENTS_GIFT_CARD_INVALID_DATA", "Unknown gift card")
        val pin = body.optString("pin")
        if (if (pin.isEmpty()) !card.saved else pin != card.pin) {
            return@route BackendResponse.error(400, "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE", "Wrong PIN")
        }
        if (card.status != "ACTIVE") {
            return@route BackendResponse.error(400, "CHECKOUT_PAYMENT_NOT_ALLOWED_FOR_INACTIVE_GIFT_CARD", "Gift card ${card.status}")
        }
        val sufficiency = if (card.balance >= faTotal(cart)) "SUFFICIENT" else "INSUFFICIENT"
        BackendResponse.json(JSONObject().put("data", JSONObject().put("giftcard", faGiftCardJson(card).put("sufficiency", sufficiency))).toString())
    }

    // Deletes a saved gift card.
    backend.route("DELETE", "catalyst/v1/payment-intents/([^/]+)/gift-cards/([^/]+)") { req ->
        val (cart, intent) = faIntentAndCart(state, req.pathParams[0])
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val card = state.faGiftCards.firstOrNull { it.id == req.pathParams[1] && it.saved }
            ?: return@route BackendResponse.error(400, "INVALID_CARD", "No saved gift card ${req.pathParams[1]}")
        card.saved = false
        state.faGiftCardSplits.remove(intent.id)
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }
}

/**
 * The gift card [body]'s cardId as the intent's method: it pays the whole total, or its balance
 * and the rest is left for another option (the split).
 */
internal fun faGiftCardMethod(state: BackendState, cart: FaCart, intent: FaPaymentIntent, body: JSONObject): BackendResponse {
    val card = state.faGiftCards.firstOrNull { it.id == body.optString("cardId") && it.saved }
        ?: return BackendResponse.error(400, "INVALID_CARD", "No saved gift card ${body.optString("cardId")}")
    val total = faTotal(cart)
    val split = FaGiftCardSplit(card.id, minOf(card.balance, total), total - minOf(card.balance, total))
    state.faGiftCardSplits[intent.id] = split
    intent.paymentOptionId = body.optString("paymentOptionId")
    intent.paymentOptionType = "GIFT_CARD"
    intent.cardId = card.id
    val answer = faPaymentData(state, cart, intent)
    answer.getJSONObject("data").put("split", JSONObject()
        .put("giftCardAmount", JSONObject().put("centAmount", split.giftCardAmount).put("fraction", 1))
        .put("restAmount", JSONObject().put("centAmount", split.restAmount).put("fraction", 1)))
    return BackendResponse.json(answer.toString())
}

/** The saved gift cards in the gift card option's payment methods. */
internal fun faPutGiftCards(state: BackendState, option: JSONObject) {
    option.getJSONObject("paymentMethods").put("giftcards", JSONArray().apply {
        state.faGiftCards.filter { it.saved }.forEach { put(faGiftCardJson(it).put("id", it.id)) }
    })
}

private fun faIntentAndCart(state: BackendState, intentId: String): Pair<FaCart, FaPaymentIntent>? {
    val intent = state.faPaymentIntents[intentId] ?: return null
    return state.faCarts[intent.cartId]?.let { it to intent }
}

private fun faTotal(cart: FaCart) = cart.lines.sumOf { it.unitPrice * it.quantity } + cart.deliveryCost

private fun faGiftCardJson(card: FaGiftCard): JSONObject {
    val (year, month, day) = card.expiry.split("-")
    return JSONObject()
        .put("cardNumber", card.number)
        .put("type", "GIFT_CARD")
        .put("status", card.status)
        .put("expiry", JSONObject().put("day", day).put("month", month).put("year", year))
        .put("balance", JSONObject().put("centAmount", card.balance).put("fraction", 1).put("currency", "CLP"))
}
