/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's saved external cards. A card is saved from a capture intent: the intent's page (the
 * card form of the payment provider, or the WebPay / Banco Welderel enrollment page for debit cards)
 * takes the card number, checks it and sends the browser on to the success or failure address the
 * app gave; saving the captured card adds it to the user's cards. Cards can be deleted, and a Banco
 * Welderel payment cancelled.
 */
package cl.obmetro.stubs.backend

import org.json.JSONObject
import java.net.URLDecoder

private val FA_CARD_TYPES = setOf("EXTERNAL_CREDIT_CARD", "CMR_CREDIT_CARD", "EXTERNAL_DEBIT_CARD", "BANCO_WELDEREL_DEBIT_CARD")

fun registerFaCardRoutes(backend: ShopBackend) {
    val state = backend.state

    // A capture intent for a card of the given option type; its page is where the card is entered.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/capture-intents") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val body = JSONObject(req.body)
        val type = body.optString("paymentOptionType")
        if (type !in FA_CARD_TYPES) return@route BackendResponse.error(400, "INVALID_PAYMENT_OPTION", "No cards for $type")
        val capture = FaCaptureIntent(
            "ci-${state.faCaptureIntents.size + 1}", intent.id, type, body.optString("successUrl"), body.optString("failureUrl")
        )
        state.faCaptureIntents[capture.id] = capture
        BackendResponse.json(
            JSONObject().put(
                "data", JSONObject().put("captureIntentId", capture.id)
                    .put("captureCardIframeUrl", "http://${req.headers["host"]}/catalyst/v1/capture-intents/${capture.id}/page")
            ).toString()
        )
    }

    // The capture page: a card form, titled as an enrollment for debit cards.
    backend.route("GET", "catalyst/v1/capture-intents/([^/]+)/page") { req ->
        val capture = state.faCaptureIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No capture intent ${req.pathParams[0]}")
        val title = when (capture.paymentOptionType) {
            "EXTERNAL_DEBIT_CARD" -> "WebPay enrollment"
            "BANCO_WELDEREL_DEBIT_CARD" -> "Banco Welderel enrollment"
            else -> "Add a card"
        }
        BackendResponse.html(
            "<html><body><h1>$title</h1><form method=\"post\" action=\"card\">" +
                "<input name=\"cardNumber\" inputmode=\"numeric\"><button type=\"submit\">Save</button></form></body></html>"
        )
    }

    // The page's form: a valid number is captured and the browser goes to the success address,
    // any other to the failure address.
    backend.route("POST", "catalyst/v1/capture-intents/([^/]+)/card") { req ->
        val capture = state.faCaptureIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No capture intent ${req.pathParams[0]}")
        val number = req.body.split("&").map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == "cardNumber" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()
        val target = if (faIsCardNumber(number)) {
            capture.last4Digits = number.takeLast(4)
            capture.provider = when (number[0]) { '4' -> "VISA"; '5' -> "MASTERCARD"; '3' -> "AMEX"; else -> "OTHER" }
            "${capture.successUrl}?captureIntentId=${capture.id}"
        } else {
            "${capture.failureUrl}?captureIntentId=${capture.id}&code=INVALID_CARD_NUMBER"
        }
        BackendResponse.html("<html><head><script>location.replace(\"http://${req.headers["host"]}/$target\")</script></head></html>")
    }

    // Saves the card captured by the intent; the answer is the payment page with the new card.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/saved-cards") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        val capture = state.faCaptureIntents[JSONObject(req.body).optString("captureIntentId")]
        if (capture == null || capture.paymentIntentId != intent.id || capture.last4Digits.isEmpty()) {
            return@route BackendResponse.error(400, "CAPTURE_INTENT_NOT_CAPTURED", "No card was captured")
        }
        if (state.faSavedCards.any { it.type == capture.paymentOptionType && it.last4Digits == capture.last4Digits && it.provider == capture.provider }) {
            return@route BackendResponse.error(409, "SAVED_CARD_ALREADY_EXISTS_ERROR", "The card is already saved")
        }
        val card = FaSavedCard("card-${capture.id}", capture.paymentOptionType, capture.provider, capture.last4Digits)
        state.faSavedCards.add(card)
        val answer = faPaymentData(state, state.faCarts.getValue(intent.cartId), intent)
        answer.getJSONObject("data").put("savedCardId", card.id)
        BackendResponse.json(answer.toString())
    }

    // Deletes a saved card; a card that was the intent's method leaves it without one.
    backend.route("DELETE", "catalyst/v1/payment-intents/([^/]+)/saved-cards/([^/]+)") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        if (!state.faSavedCards.removeIf { it.id == req.pathParams[1] }) {
            return@route BackendResponse.error(404, "CARD_NOT_FOUND", "No saved card ${req.pathParams[1]}")
        }
        if (intent.cardId == req.pathParams[1]) {
            intent.cardId = ""
            intent.paymentOptionId = ""
            intent.paymentOptionType = ""
        }
        BackendResponse.json(faPaymentData(state, state.faCarts.getValue(intent.cartId), intent).toString())
    }

    // Cancels the Banco Welderel payment of the intent: its method is cleared.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/banco-welderel/cancel") { req ->
        val intent = state.faPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        state.faCancelledPayments.add(intent.id)
        intent.cardId = ""
        intent.paymentOptionId = ""
        intent.paymentOptionType = ""
        BackendResponse.json(JSONObject().put("data", JSONObject().put("paymentIntentId", intent.id).put("status", "CANCELLED")).toString())
    }
}

/** 13 to 19 digits with a valid Luhn check digit. */
private fun faIsCardNumber(number: String): Boolean {
    if (number.length !in 13..19 || !number.all { it.isDigit() }) return false
    val sum = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return sum % 10 == 0
}
