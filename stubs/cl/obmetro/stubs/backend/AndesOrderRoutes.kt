/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the Andes checkout's card
 * capture (capture intents and the capture page, saving the captured card), installments, the
 * seamless commit with the FPay wallet page, the pay-at-agency collection time and order creation.
 * Answers are computed from BackendState: installments and their amounts from the cart's total, an
 * order from the cart, its payment intent, coupon and installments, with the user's customer record
 * as its customer (the cart is then closed and a new empty one follows); a card the state marks
 * without funds is refused as the PSP would.
 */
package cl.obmetro.stubs.backend

import java.net.URLDecoder
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

/** The saved-card kind of each capture kind, and the payment option its cards are listed under. */
private val CARD_KINDS = mapOf(
    "external-credit" to ("external-credit-card" to "EXTERNAL_CREDIT_CARD"),
    "external-cmr-credit" to ("external-cmr-credit-card" to "CMR_CREDIT_CARD"),
    "external-debit" to ("external-debit-card" to "EXTERNAL_DEBIT_CARD"),
    "banco-welderel" to ("banco-welderel" to "BANCO_WELDEREL_DEBIT_CARD")
)

/** The lowest amount of one installment. */
private const val MIN_INSTALLMENT = 5000L

/** The monthly interest of a CMR plan of more than one installment, and of each deferred month. */
private const val CMR_MONTHLY_RATE = 0.015

fun registerAndesOrderRoutes(backend: ShopBackend) {
    val state = backend.state

    fun notFound(what: String, id: String) = BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No $what $id")

    backend.route("POST", "capture-intents/(external-credit-card|external-cmr-credit-card|external-debit-card|banco-welderel)") { req ->
        val data = JSONObject(req.body).getJSONObject("data")
        val redirects = data.getJSONObject("redirectUrls")
        val intent = AndesCaptureIntent("ci-${state.andesCaptureIntents.size + 1}", req.pathParams[0],
            redirects.getString("success"), redirects.getString("failure"), data.optString("paymentIntentId").ifEmpty { null })
        state.andesCaptureIntents[intent.id] = intent
        BackendResponse.json(JSONObject().put("data", JSONObject().put("captureIntentId", intent.id)
            .put("captureCardIframeUrl", req.baseUrl() + "pages/card-capture/${intent.id}")).toString())
    }

    backend.route("GET", "pages/card-capture/([^/]+)") { req ->
        val intent = state.andesCaptureIntents[req.pathParams[0]] ?: return@route notFound("capture intent", req.pathParams[0])
        BackendResponse.html(
            """<html><body><form id="card">
              |<input name="cardNumber" placeholder="Número de tarjeta"><input name="holder" placeholder="Titular">
              |<button type="submit">Guardar</button></form>
              |<script>document.getElementById('card').onsubmit = function (e) {
              |  e.preventDefault();
              |  fetch('${intent.id}', {method: 'POST', body: new URLSearchParams(new FormData(this))})
              |    .then(function (r) { return r.json(); }).then(function (j) { window.location.href = j.redirectUrl; });
              |};</script></body></html>""".trimMargin()
        )
    }

    // The capture page posts the card here; it answers where the page goes next: the success URL
    // with the capture intent for a valid card number, the failure URL otherwise.
    backend.route("POST", "pages/card-capture/([^/]+)") { req ->
        val intent = state.andesCaptureIntents[req.pathParams[0]] ?: return@route notFound("capture intent", req.pathParams[0])
        val form = req.body.split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val number = form["cardNumber"].orEmpty().filter { it.isDigit() }
        val redirect = if (luhnValid(number)) {
            intent.cardNumber = number
            intent.holder = form["holder"].orEmpty()
            intent.successUrl + "?captureIntentId=" + intent.id
        } else {
            intent.failureUrl + "?captureIntentId=" + intent.id
        }
        BackendResponse.json(JSONObject().put("redirectUrl", redirect).toString())
    }

    backend.route("POST", "saved-cards/(external-credit|external-cmr-credit|external-debit|banco-welderel)") { req ->
        val (captureKind, optionName) = CARD_KINDS.getValue(req.pathParams[0])
        val captureId = JSONObject(req.body).getJSONObject("data").optString("captureIntentId")
        val capture = state.andesCaptureIntents[captureId]
        val number = capture?.cardNumber
        if (capture == null || capture.kind != captureKind || number == null) {
            return@route BackendResponse.error(400, "PAYMENTS_PSP_INVALID_BIN_CARD", "No card captured by $captureId")
        }
        val cards = state.andesSavedCards.getOrPut(req.user()) { mutableListOf() }
        val card = AndesSavedCard("card-${state.andesSavedCards.values.sumOf { it.size } + 1}", optionName, number.takeLast(4),
            provider(number), if (optionName.endsWith("DEBIT_CARD")) "DEBIT" else "CREDIT")
        cards.add(card)
        val option = JSONObject().put("id", "po-$optionName").put("name", optionName).put("status", "ENABLED")
            .put("paymentMethods", JSONObject().put("cards", JSONArray().put(cardJson(card))))
        BackendResponse.json(JSONObject().put("data", JSONObject().put("paymentOptions", JSONArray().put(option))
            .put("savedPaymentMethod", JSONObject().put("paymentOptionId", "po-$optionName").put("paymentMethodId", card.id))).toString())
    }

    backend.route("GET", "payment-intents/([^/]+)/external-credit-card/installments") { req ->
        val total = state.intentTotal(req.pathParams[0]) ?: return@route notFound("payment intent", req.pathParams[0])
        val counts = JSONArray()
        installmentCounts(total, listOf(1, 3, 6, 12)).forEach { counts.put(it.toString()) }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installments", counts).put("deferredMonths", JSONArray())).toString())
    }

    backend.route("GET", "payment-intents/([^/]+)/cmr-credit-card/installments") { req ->
        val total = state.intentTotal(req.pathParams[0]) ?: return@route notFound("payment intent", req.pathParams[0])
        val installments = JSONArray()
        installmentCounts(total, listOf(1, 2, 3, 6, 12, 24)).forEach { count ->
            installments.put(JSONObject().put("count", count).put("deferred", JSONArray()
                .put(JSONObject().put("month", 3).put("quotaPromotions", JSONObject().put("status", "ENABLED")))))
        }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installments", installments)).toString())
    }

    backend.route("POST", "payment-intents/([^/]+)/cmr-credit-card/installment-amount") { req ->
        val total = state.intentTotal(req.pathParams[0]) ?: return@route notFound("payment intent", req.pathParams[0])
        val data = JSONObject(req.body).getJSONObject("data")
        val count = data.optInt("installments", 1).coerceAtLeast(1)
        val months = (if (count > 1) count else 0) + data.optInt("deferredMonths", 0)
        val amount = Math.round(total * (1 + CMR_MONTHLY_RATE * months) / count)
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installment", money(amount))).toString())
    }

    // The seamless flow's commit: a wallet payment gets its wallet page; a card of the FPay wallet
    // needs the user's wallet linked first, else the answer carries the linking page.
    backend.route("POST", "payment-intents/([^/]+)/commit") { req ->
        val intent = state.andesPaymentIntents[req.pathParams[0]] ?: return@route notFound("payment intent", req.pathParams[0])
        val option = intent.paymentOptionId ?: return@route BackendResponse.error(400, "ERROR_CODE", "No payment method on ${intent.id}")
        val data = JSONObject()
        when {
            option == "po-WALLET" -> data.put("approvalUrl", req.baseUrl() + "pages/fpay-wallet/${intent.id}")
            req.user() !in state.andesFpayLinkedUsers -> data.put("authorizationUrl", req.baseUrl() + "pages/fpay-linking")
            else -> data.put("approvalUrl", "")
        }
        BackendResponse.json(JSONObject().put("data", data).toString())
    }

    // The FPay wallet page: it opens the wallet app to pay; back from it the user returns to the
    // shop (the return address of the payment intent) or cancels.
    backend.route("GET", "pages/fpay-wallet/([^/]+)") { req ->
        val intent = state.andesPaymentIntents[req.pathParams[0]] ?: return@route notFound("payment intent", req.pathParams[0])
        val total = state.intentTotal(intent.id) ?: 0
        BackendResponse.html(
            """<html><body><p>Total: $total</p>
              |<a id="pay" href="fpay://pay?paymentIntentId=${intent.id}&amount=$total">Pagar con FPay</a>
              |<a id="return" href="cl.obmetro://fpaywallet/pay/${intent.id}/return">Volver al comercio</a>
              |<a id="cancel" href="cl.obmetro://fpaywallet/pay/${intent.id}/cancel">Cancelar</a></body></html>""".trimMargin()
        )
    }

    // Until when an order paid at an agency can be paid: the end of the next day in the user's
    // time zone ([timeZoneOffset] in minutes east of UTC), as seconds since the epoch.
    backend.route("GET", "pay-at-agency/collection-time") { req ->
        val offsetSeconds = (req.query["timeZoneOffset"]?.toLongOrNull() ?: 0) * 60
        val localNow = Instant.now().epochSecond + offsetSeconds
        val deadline = (localNow / 86400 + 2) * 86400 - 60 - offsetSeconds
        BackendResponse.json(JSONObject().put("data", JSONObject().put("collectionTime", JSONObject().put("epoch", deadline))).toString())
    }

    backend.route("POST", "payment-intents/([^/]+)/orders") { req ->
        val intent = state.andesPaymentIntents[req.pathParams[0]] ?: return@route notFound("payment intent", req.pathParams[0])
        val cart = state.andesCarts[intent.cartId] ?: return@route notFound("cart", intent.cartId)
        val option = intent.paymentOptionId?.removePrefix("po-")
            ?: return@route BackendResponse.error(400, "ERROR_CODE", "No payment method on ${intent.id}")
        if (cart.lines.isEmpty()) return@route BackendResponse.error(400, "CHECKOUT_CART_IS_EMPTY", "Cart ${cart.id} is empty")
        if (state.andesPromises.values.none { it.cartId == cart.id && it.reserved }) {
            return@route BackendResponse.error(409, "CHECKOUT_RESERVATION_IS_MISSING", "No reserved delivery for cart ${cart.id}")
        }
        val card = intent.cardId?.let { id -> state.andesSavedCards[req.user()].orEmpty().firstOrNull { it.id == id } }
        if (card != null && card.id in state.andesCardsWithoutFunds) {
            return@route BackendResponse.error(402, "PAYMENT_PSP_INSUFFICIENT_FUNDS", "Card ${card.id} has no funds")
        }
        val discount = minOf(cart.couponCode?.let { state.andesCoupons[it] }?.discount ?: 0, cart.subTotal)
        val total = cart.subTotal + cart.deliveryCost - discount
        val orderNumber = (2000000 + state.andesOrders.size + 1).toString()
        val consents = req.body.takeIf { it.isNotBlank() }?.let { JSONObject(it).optJSONObject("metadata") }
            ?.optJSONObject("consent")?.optJSONArray("relatedConsentStatus")
        val given = (0 until (consents?.length() ?: 0)).map { consents!!.getJSONObject(it) }
            .filter { it.optString("statusId") == "1" }.map { it.optString("templateId") }
        val order = AndesOrder(orderNumber, cart.id, option, card?.id, intent.installments, total, given,
            if (option == "PAY_AT_AGENCY") (orderNumber.toLong() * 7919 % 100000000).toString().padStart(8, '0') else null)
        state.andesOrders[orderNumber] = order
        // The cart is closed: it and its payment intent go, and the user gets a new empty cart.
        state.andesCarts.remove(cart.id)
        state.andesPaymentIntents.remove(intent.id)
        val nextCart = AndesCart("${cart.id}-next-$orderNumber", cart.country, emptyList())
        state.andesCarts[nextCart.id] = nextCart
        val customer = state.andesCustomers[req.user()]
        BackendResponse.json(JSONObject().put("data", orderJson(order, cart, card, discount, nextCart.id, customer)).toString())
    }
}

private fun BackendRequest.user(): String = headers["authorization"].orEmpty()

private fun BackendRequest.baseUrl(): String = "http://${headers["host"]}/"

private fun money(amount: Long) = JSONObject().put("currency", "CLP").put("centAmount", amount).put("fraction", 1)

/** The total a payment intent's cart comes to (lines, delivery, less the coupon), or null without one. */
private fun BackendState.intentTotal(paymentIntentId: String): Long? {
    val cart = andesPaymentIntents[paymentIntentId]?.let { andesCarts[it.cartId] } ?: return null
    val discount = minOf(cart.couponCode?.let { andesCoupons[it] }?.discount ?: 0, cart.subTotal)
    return cart.subTotal + cart.deliveryCost - discount
}

/** The installment counts whose installment is at least the lowest amount (one installment always). */
private fun installmentCounts(total: Long, counts: List<Int>) = counts.filter { it == 1 || total / it >= MIN_INSTALLMENT }

private fun luhnValid(number: String): Boolean {
    if (number.length !in 13..19) return false
    val sum = number.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum()
    return sum % 10 == 0
}

private fun provider(number: String) = when (number.first()) {
    '4' -> "VISA"
    '5' -> "MASTERCARD"
    '3' -> "AMEX"
    else -> "UNKNOWN"
}

private fun cardJson(card: AndesSavedCard) = JSONObject().put("id", card.id).put("last4Digits", card.last4Digits)
    .put("cardType", card.cardType).put("provider", card.provider).put("source", "CATALYST")
    .put("paymentOptionIdForPaymentIntentMethodCreation", "po-${card.optionName}")
    .put("paymentOptionNameForPaymentIntentMethodCreation", card.optionName)

private fun orderJson(order: AndesOrder, cart: AndesCart, card: AndesSavedCard?, discount: Long, nextCartId: String, customer: AndesCustomer?): JSONObject {
    val payment = JSONObject().put("name", order.paymentOptionName).put("price", money(order.total))
    if (card != null) {
        payment.put("cardId", card.id).put("maskedCardNumber", "**** ${card.last4Digits}").put("provider", card.provider)
            .put("paymentMode", card.provider).put("type", card.cardType)
    }
    order.installments?.let { payment.put("installments", it.toString()) }
    order.cashToken?.let { payment.put("tokenId", it) }
    val lines = JSONArray()
    cart.lines.forEach {
        lines.put(JSONObject().put("id", it.id).put("sku", it.id).put("displayName", it.name).put("brandName", it.brand)
            .put("imageUrl", it.imageUrl).put("quantity", it.quantity).put("price", money(it.unitPrice * it.quantity)))
    }
    val subOrder = JSONObject().put("subOrderNumber", "${order.orderNumber}-1").put("deliveryMethod", "HOME_DELIVERY")
        .put("deliveryStatus", JSONObject().put("currentStatus", "ORDER_CONFIRMED").put("isReserved", true))
        .put("orderLines", lines)
    val totals = JSONArray()
        .put(JSONObject().put("type", "ITEM_TOTAL").put("total", money(cart.subTotal)))
        .put(JSONObject().put("type", "SHIPPING_TOTAL").put("total", money(cart.deliveryCost)))
    if (discount > 0) totals.put(JSONObject().put("type", "COUPON_DISCOUNT").put("total", money(discount)))
    val orderTotal = JSONObject().put("type", "ORDER_TOTAL").put("total", money(order.total))
    totals.put(orderTotal)
    val buyer = customer?.let {
        JSONObject().put("name", JSONObject().put("firstName", it.firstName).put("lastName1", it.lastName)).put("email", it.email)
            .put("phone", it.phone).put("document", JSONObject().put("id", it.documentId).put("type", if (cart.country == "PE") "DNI" else "RUT")
                .put("country", cart.country))
    }
    return JSONObject().put("orderNumber", order.orderNumber).put("cartId", nextCartId).put("order", JSONObject()
        .put("id", "order-${order.orderNumber}").put("orderNumber", order.orderNumber).put("createdAt", Instant.now().toString())
        .put("invoiceType", "BOLETA").putOpt("customer", buyer).put("payment", payment).put("payments", JSONArray().put(payment))
        .put("subOrders", JSONArray().put(subOrder)).put("total", orderTotal).put("totals", totals))
}
