/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's split payment. Once a gift card pays a part of the total (FaGiftCardRoutes), the card
 * options are priced at the rest; a guest's saved cards are found by the guest's document; the
 * methods set on a payment intent can be removed, which ends its split.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

private val FA_SPLIT_CARD_TYPES = setOf("CMR_CREDIT_CARD", "EXTERNAL_CREDIT_CARD")

fun registerFaSplitRoutes(backend: ShopBackend) {
    val state = backend.state

    // The payment intent's options with the saved cards of the guest whose document is sent, which can pay it from then on.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/guest-cards") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val document = JSONObject(req.body).optString("document")
        if (document.isEmpty()) return@route BackendResponse.error(400, "MALFORMED_USER_FIELD", "/document")
        intent.guestDocument = document
        BackendResponse.json(faPaymentData(state, state.faCarts.getValue(intent.cartId), intent).toString())
    }

    // Removes the methods set on the payment intent (and so its split and the CMR Puntos redeemed).
    backend.route("DELETE", "catalyst/v1/payment-intents/([^/]+)/methods") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        state.faGiftCardSplits.remove(intent.id)
        state.faCmrPuntosRedeemed.remove(intent.id)
        intent.paymentOptionId = ""
        intent.paymentOptionType = ""
        intent.cardId = ""
        BackendResponse.json(faPaymentData(state, state.faCarts.getValue(intent.cartId), intent).toString())
    }
}

/** While a gift card pays a part of the total, the card options that can pay the rest are priced at it. */
internal fun faSplitPrices(split: FaGiftCardSplit, options: JSONArray) {
    if (split.restAmount <= 0) return
    for (i in 0 until options.length()) {
        val option = options.getJSONObject(i)
        if (option.getString("type") in FA_SPLIT_CARD_TYPES) {
            option.put("prices", JSONArray().put(JSONObject().put("type", "NORMAL").put("amount", faMoney(split.restAmount))))
            option.put("discountPercentage", "")
        }
    }
}
