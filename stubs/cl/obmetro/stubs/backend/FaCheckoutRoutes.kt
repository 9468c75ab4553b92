/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's endpoints beyond the payment options: coupons, the invoice (boleta or factura), the reservation of a delivery group
 * (stock kept per product, slots per delivery group), the commit of the payment intent, the order's creation from the cart, payment intent and coupon,
 * and the order's detail for the confirmation page.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun registerFaCheckoutRoutes(backend: ShopBackend) {
    val state = backend.state

    fun intentAndCart(id: String): Pair<FaPaymentIntent, FaCart>? =
        state.faPaymentIntents[id]?.let { intent -> state.faCarts[intent.cartId]?.let { intent to it } }

    fun notFound(what: String) = BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No $what")

    // Applies a coupon to the payment intent's cart; the answer is the cart and its options with the discount.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/coupons") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        val code = JSONObject(req.body).optString("couponCode").trim().uppercase()
        val coupon = state.faCoupons[code]
            ?: return@route BackendResponse.error(400, "CHECKOUT_COUPON_NOT_FOUND", "The coupon $code does not exist")
        cart.couponCode = coupon.code
        cart.couponDiscount = coupon.discount
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/coupons/delete") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        cart.couponCode = null
        cart.couponDiscount = 0
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    // A guest's data on the payment intent; each malformed field is an error naming its path.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/user") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        val body = JSONObject(req.body)
        val user = FaGuestUser(body.optString("userName"), body.optString("email"), body.optString("primaryPhone"), body.optString("document"))
        val malformed = listOfNotNull(
            "/userName".takeIf { user.name.isBlank() },
            "/email".takeIf { !Regex("[^@ ]+@[^@ ]+\\.[^@ ]+").matches(user.email) },
            "/primaryPhone".takeIf { user.phone.count { it.isDigit() } < 8 },
            "/document".takeIf { user.document.isBlank() }
        )
        if (malformed.isNotEmpty()) {
            return@route BackendResponse.json(JSONObject().put("errors", JSONArray().apply {
                malformed.forEach { put(JSONObject().put("code", "MALFORMED_USER_FIELD").put("message", it)) }
            }).toString(), 400)
        }
        state.faGuestUsers[intent.id] = user
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    // The invoice of the payment intent: a boleta, or a factura for a company whose RUT's check digit is right.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/invoice") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        val body = JSONObject(req.body)
        val invoice = FaInvoice(body.optString("invoiceType"), body.optString("companyName").trim(), body.optString("documentNumber").trim())
        when {
            invoice.invoiceType == "BOLETA" -> state.faInvoices.remove(intent.id)
            invoice.invoiceType != "FACTURA" -> return@route BackendResponse.error(400, "CHECKOUT_INVALID_INVOICE", "No invoice type ${invoice.invoiceType}")
            invoice.companyName.isEmpty() || !isValidRut(invoice.documentNumber) ->
                return@route BackendResponse.error(400, "CHECKOUT_INVALID_INVOICE", "The RUT ${invoice.documentNumber} is not valid")
            else -> state.faInvoices[intent.id] = invoice
        }
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    // The user's DNI (8 digits), asked for before paying when the cart needs it.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/user/dni") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        val dni = JSONObject(req.body).optString("dni").trim()
        if (!Regex("[0-9]{8}").matches(dni)) return@route BackendResponse.error(400, "MALFORMED_USER_FIELD", "/document")
        state.faUserDnis[intent.id] = dni
        BackendResponse.json(faPaymentData(state, cart, intent).toString())
    }

    // Reserves the stock of the cart's products and the delivery group's slot.
    backend.route("POST", "catalyst/v1/delivery-groups/([^/]+)/reserve") { req ->
        val group = state.faDeliveryGroups[req.pathParams[0]] ?: return@route notFound("delivery group ${req.pathParams[0]}")
        val cart = state.faCarts[JSONObject(req.body).optString("cartId")] ?: return@route notFound("cart")
        val shortLines = faShortLines(state, cart)
        val slotFull = group.slotsLeft <= 0
        val status = if (shortLines.isEmpty() && !slotFull) "RESERVED" else "NOT_RESERVED"
        val number = "RES-${state.faReservations.size + 1}"
        state.faReservations.add(FaReservation(number, group.id, cart.cartId, status))
        if (status == "RESERVED") group.slotsLeft--
        val alerts = JSONArray()
        shortLines.forEach { alerts.put(JSONObject().put("alertCode", "Inventory Shortage").put("cartLineId", it.cartLineId)) }
        if (slotFull) alerts.put(JSONObject().put("alertCode", "Capacity Shortage"))
        BackendResponse.json(
            JSONObject().put(
                "data", JSONObject()
                    .put("reservationNumber", number)
                    .put("status", status)
                    .put("deliveryGroups", JSONArray().put(JSONObject()
                        .put("deliveryGroupId", group.id)
                        .put("status", if (slotFull) "CAPACITY_SHORTAGE" else status)
                        .put("deliveryDate", group.deliveryDate)
                        .put("productNames", JSONArray(cart.lines.map { it.name }))))
                    .put("alerts", alerts)
            ).toString()
        )
    }

    // Commits the payment intent's method: the order can be placed with it.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/commit") { req ->
        val (intent, _) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        if (intent.paymentOptionType.isEmpty()) {
            return@route BackendResponse.error(400, "CHECKOUT_PAYMENT_METHOD_MISSING", "No payment method on ${intent.id}")
        }
        val iframe = if (intent.paymentOptionType == "WALLET") "fpay/${intent.id}" else ""
        BackendResponse.json(JSONObject().put("data", JSONObject().put("iFrameUrl", iframe)).toString())
    }

    // Places the order: the cart's lines (while in stock), paid with the intent's method, less the discounts.
    backend.route("POST", "catalyst/v1/payment-intents/([^/]+)/orders") { req ->
        val (intent, cart) = intentAndCart(req.pathParams[0]) ?: return@route notFound("payment intent ${req.pathParams[0]}")
        if (intent.paymentOptionType.isEmpty()) {
            return@route BackendResponse.error(400, "CHECKOUT_PAYMENT_METHOD_MISSING", "No payment method on ${intent.id}")
        }
        if (cart.lines.isEmpty()) return@route BackendResponse.error(400, "CHECKOUT_CART_EMPTY", "Cart ${cart.cartId} is empty")
        if (faDniRequired(state, intent)) return@route BackendResponse.error(400, "CHECKOUT_DNI_REQUIRED", "The user's DNI is missing")
        val body = JSONObject(req.body.ifEmpty { "{}" })
        val pseBank = body.optString("financialInstitutionCode")
        if (intent.paymentOptionType == "PSE" && (pseBank !in state.faPseBanks || body.optString("documentId").isBlank())) {
            return@route BackendResponse.error(400, "PSE_DATA_INVALID", "No PSE bank $pseBank or no document")
        }
        val shortLines = faShortLines(state, cart)
        if (shortLines.isNotEmpty()) {
            val body = JSONObject(BackendResponse.error(409, "CHECKOUT_RESERVATION_FAILED", "Products out of stock").body)
                .put("reservationAlerts", JSONArray().apply {
                    shortLines.forEach { put(JSONObject().put("alertCode", "Inventory Shortage").put("cartLineId", it.cartLineId)) }
                })
            return@route BackendResponse.json(body.toString(), 409)
        }
        cart.lines.forEach { line -> state.faStock[line.name]?.let { state.faStock[line.name] = it - line.quantity } }
        val cmrDiscount = if (intent.paymentOptionType == "CMR_CREDIT_CARD") faCmrDiscount(cart) else 0
        // CMR Puntos redeemed on the intent pay their part and leave the user's balance (FaCmrRoutes).
        val puntos = state.faCmrPuntosRedeemed.remove(intent.id)?.also { state.faCmrPuntosBalances[cart.cartId] = (state.faCmrPuntosBalances[cart.cartId] ?: 0) - it } ?: 0
        val discount = cmrDiscount + cart.couponDiscount + puntos
        val card = faCards(state, intent).firstOrNull { it.id == intent.cardId }
        val split = state.faGiftCardSplits.remove(intent.id)
        val giftCard = split?.let { s -> state.faGiftCards.first { it.id == s.giftCardId } }
        val order = FaOrder(
            orderNumber = (1000000 + state.faOrders.size + 1).toString(),
            cartId = cart.cartId,
            lines = cart.lines,
            deliveryCost = cart.deliveryCost,
            discount = discount,
            couponCode = cart.couponCode,
            total = faProductsTotal(cart) + cart.deliveryCost - discount,
            paymentOptionType = intent.paymentOptionType,
            cardLast4Digits = card?.last4Digits.orEmpty(),
            cardProvider = card?.provider.orEmpty(),
            createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()),
            guest = state.faGuestUsers[intent.id],
            productsTotal = faProductsTotal(cart),
            cmrPuntos = puntos,
            giftCardNumber = giftCard?.number.orEmpty(),
            giftCardAmount = split?.giftCardAmount ?: 0
        )
        state.faOrders[order.orderNumber] = order
        split?.let { giftCard!!.balance -= it.giftCardAmount }
        var redirect = ""
        if (intent.paymentOptionType == "PSE") {
            state.faPsePayments[order.orderNumber] = FaPsePayment(pseBank, body.optString("documentType"), body.optString("documentId"))
            redirect = "http://${req.headers["host"]}/pse/bank/${order.orderNumber}?returnUrl=" + URLEncoder.encode(body.optString("returnUrl"), "UTF-8")
        }
        BackendResponse.json(JSONObject().put("data", JSONObject()
            .put("orderNumber", order.orderNumber).put("partialCartId", "").put("redirectUrl", redirect)).toString())
    }

    // The order's detail for the confirmation page.
    backend.route("GET", "catalyst/v1/orders/([^/]+)") { req ->
        val order = state.faOrders[req.pathParams[0]] ?: return@route notFound("order ${req.pathParams[0]}")
        BackendResponse.json(JSONObject().put("data", faOrderJson(state, order)).toString())
    }
}

/** The cart's lines whose product has fewer units in stock than the line asks for. */
private fun faShortLines(state: BackendState, cart: FaCart): List<FaCartLine> =
    cart.lines.filter { line -> state.faStock[line.name]?.let { it < line.quantity } ?: false }

private fun faPrice(amount: Long) = JSONObject().put("centAmount", amount).put("currency", "CLP").put("fraction", 1)

private fun faOrderJson(state: BackendState, order: FaOrder): JSONObject {
    val group = state.faDeliveryGroups.values.firstOrNull { it.cartId == order.cartId }
    return JSONObject()
        .put("id", "order-${order.orderNumber}")
        .put("orderNumber", order.orderNumber)
        .put("createdAt", order.createdAt)
        .put("customer", faCustomerJson(state, order))
        .put("payment", JSONObject().put("maskedCardNumber", order.cardLast4Digits)
            .put("paymentMode", order.paymentOptionType).put("type", order.cardProvider))
        .put("subOrders", JSONArray().put(JSONObject()
            .put("subOrderNumber", "${order.orderNumber}-1")
            .put("deliveryDate", group?.deliveryDate.orEmpty())
            .put("deliveryMethod", "HOME_DELIVERY")
            .put("orderLines", JSONArray().apply {
                order.lines.forEachIndexed { index, line ->
                    put(JSONObject().put("id", line.cartLineId).put("displayName", line.name)
                        .put("lineNumber", (index + 1).toString()).put("quantity", line.quantity)
                        .put("price", faPrice(line.unitPrice * line.quantity)))
                }
            })))
        .put("total", faPrice(order.total))
        .put("payments", faOrderPayments(order))
        .put("totals", JSONArray()
            .put(JSONObject().put("type", "ITEM_TOTAL").put("total", faPrice(order.productsTotal)))
            .put(JSONObject().put("type", "SHIPPING_TOTAL").put("total", faPrice(order.deliveryCost)))
            .apply { if (order.discount > order.cmrPuntos) put(JSONObject().put("type", "DISCOUNT_TOTAL").put("total", faPrice(order.discount - order.cmrPuntos))) }
            .put(JSONObject().put("type", "ORDER_TOTAL").put("total", faPrice(order.total))))
        .put("actions", JSONArray())
        .put("shareUrl", "")
}

/** The order's customer: the guest's name (first word, then the rest), email, phone and document; empty for a signed-in user. */
private fun faCustomerJson(state: BackendState, order: FaOrder): JSONObject {
    val name = order.guest?.name.orEmpty().trim()
    return JSONObject()
        .put("email", order.guest?.email.orEmpty()).put("phone", order.guest?.phone.orEmpty())
        .put("name", JSONObject().put("firstName", name.substringBefore(' ')).put("lastName1", name.substringAfter(' ', ""))
            .put("lastName2", "").put("middleName", "").put("salutation", "").put("suffix", ""))
        .put("document", JSONObject().put("id", order.guest?.document.orEmpty())
            .put("type", "").put("country", state.faCarts[order.cartId]?.country.orEmpty()))
}

/**
 * How the order was paid: the gift card's part of a split, the CMR Puntos redeemed (one point worth $ 1),
 * then the intent's method for the rest, with the card's last digits and provider (a credit card in one installment).
 */
private fun faOrderPayments(order: FaOrder) = JSONArray().apply {
    if (order.giftCardAmount > 0) put(JSONObject().put("name", "GIFT_CARD")
        .put("maskedCardNumber", order.giftCardNumber.takeLast(4)).put("price", faPrice(order.giftCardAmount)))
    if (order.cmrPuntos > 0) put(JSONObject().put("name", "CMR_POINT").put("cmrPoints", order.cmrPuntos).put("price", faPrice(order.cmrPuntos)))
    if (order.paymentOptionType != "GIFT_CARD" || order.total > order.giftCardAmount) put(JSONObject()
        .put("name", order.paymentOptionType).put("maskedCardNumber", order.cardLast4Digits).put("provider", order.cardProvider)
        .put("installments", if (order.paymentOptionType.endsWith("CREDIT_CARD")) "1" else "")
        .put("price", faPrice((order.total - order.giftCardAmount).coerceAtLeast(0))))
}

/** The payment intent's cart needs the user's DNI and none was given. */
internal fun faDniRequired(state: BackendState, intent: FaPaymentIntent) = intent.cartId in state.faDniRequiredCarts && intent.id !in state.faUserDnis

internal fun faInvoiceJson(invoice: FaInvoice): JSONObject = JSONObject()
    .put("invoiceType", invoice.invoiceType).put("companyName", invoice.companyName).put("documentNumber", invoice.documentNumber)
