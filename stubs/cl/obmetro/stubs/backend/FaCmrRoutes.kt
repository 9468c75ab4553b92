/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's CMR endpoints. The installments of a payment intent's card and the amount of one
 * installment are computed from the cart's total; the CMR Puntos bank-validation page posts the
 * message the app's page reads and records the user as validated. A cart's user with a CMR Puntos
 * balance may redeem points for a part of the total and pay the rest with a CMR card (the split).
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.ceil

/** Installment counts offered for a CMR card and for an external credit card. */
private val FA_CMR_INSTALLMENTS = listOf(1, 3, 6, 12)
private val FA_EXTERNAL_INSTALLMENTS = listOf(1, 3, 6)

/** Months the first CMR installment may be deferred. */
private val FA_CMR_DEFERRED_MONTHS = listOf(0, 1, 2, 3)

/** Up to this many installments, paid from the first month, carry no interest. */
private const val FA_NO_INTEREST_UP_TO = 3

/** Monthly interest, in percent, of the other plans; each deferred month adds one more percent. */
private const val FA_MONTHLY_INTEREST_PERCENT = 2

fun registerFaCmrRoutes(backend: ShopBackend) {
    val state = backend.state

    backend.route("GET", "catalyst/v1/payment-intents/([^/]+)/cmr-credit-card/installments") { req ->
        faCardIntent(state, req, "CMR_CREDIT_CARD")?.let { return@route it }
        val installments = JSONArray()
        FA_CMR_INSTALLMENTS.forEach { count ->
            val deferred = JSONArray()
            FA_CMR_DEFERRED_MONTHS.forEach { month ->
                deferred.put(JSONObject().put("month", month).put("quotaPromotions", faQuotaPromotion(state, req, count, month)))
            }
            installments.put(JSONObject().put("count", count).put("deferred", deferred))
        }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installments", installments)).toString())
    }

    backend.route("GET", "catalyst/v1/payment-intents/([^/]+)/cmr-credit-card/installment-amount") { req ->
        faCardIntent(state, req, "CMR_CREDIT_CARD")?.let { return@route it }
        val count = req.query["installments"]?.toIntOrNull()
        val month = req.query["deferredMonth"]?.toIntOrNull()
        if (count !in FA_CMR_INSTALLMENTS || month !in FA_CMR_DEFERRED_MONTHS) {
            return@route BackendResponse.error(400, "INVALID_INSTALLMENTS", "No plan of $count installments deferred $month months")
        }
        val total = faIntentTotal(state, state.faPaymentIntents.getValue(req.pathParams[0]))
        val interest = if (count!! <= FA_NO_INTEREST_UP_TO && month == 0) 0 else FA_MONTHLY_INTEREST_PERCENT * count + month!!
        val amount = ceil(total * (100.0 + interest) / 100.0 / count).toLong()
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installment",
            JSONObject().put("centAmount", amount).put("fraction", 1))).toString())
    }

    backend.route("GET", "catalyst/v1/payment-intents/([^/]+)/external-credit-card/installments") { req ->
        faCardIntent(state, req, "EXTERNAL_CREDIT_CARD")?.let { return@route it }
        val installments = JSONArray()
        FA_EXTERNAL_INSTALLMENTS.forEach { count ->
            val deferred = JSONArray().put(JSONObject().put("month", 0).put("quotaPromotions", faQuotaPromotion(state, req, count, 0)))
            installments.put(JSONObject().put("count", count).put("deferred", deferred))
        }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("installments", installments)).toString())
    }

    // The FA payment's consents: the consent service's templates of a purpose name, and a link's legal text.
    backend.route("GET", "catalyst/v1/consents/templates") { req ->
        val templates = JSONArray()
        state.andesConsentTemplates[req.query["templateName"].orEmpty()].orEmpty().forEach {
            templates.put(JSONObject().put("templateId", it.templateId).put("displayText", it.displayText).put("isMandatory", it.isMandatory))
        }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("templates", templates)).toString())
    }

    backend.route("GET", "catalyst/v1/consents/templates/([^/]+)/legal-text") { req ->
        val link = state.andesConsentTemplates.values.flatten().flatMap { it.links }.firstOrNull { it.templateId == req.pathParams[0] }
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No consent template ${req.pathParams[0]}")
        BackendResponse.json(JSONObject().put("data", JSONObject().put("legalText", "<h1>${link.title}</h1>${link.legalText}")).toString())
    }

    // The bank's CMR Puntos validation page: once the user logs in, it records the user (its
    // session token) as validated and posts {"loginFinished": true} to the app's page.
    backend.route("GET", "cmr-puntos/validation") { req ->
        val user = req.query["user"].orEmpty()
        if (user.isEmpty()) return@route BackendResponse.error(400, "MISSING_USER", "No user to validate")
        state.faPuntosValidatedUsers.add(user)
        BackendResponse.html(
            "<html><body><p>CMR Puntos: account validated</p>" +
                "<script>window.postMessage({loginFinished: true}, '*');</script></body></html>"
        )
    }
}

/** An error answer unless the path's payment intent exists and [cardId] is a saved card of [type]. */
private fun faCardIntent(state: BackendState, req: BackendRequest, type: String): BackendResponse? {
    if (state.faPaymentIntents[req.pathParams[0]] == null) {
        return BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
    }
    val cardId = req.query["cardId"].orEmpty()
    if (state.faSavedCards.none { it.id == cardId && it.type == type }) {
        return BackendResponse.error(400, "INVALID_CARD", "No saved card $cardId for $type")
    }
    return null
}

/** The no-interest promotion of a plan: ENABLED for every line of the cart, or DISABLED. */
private fun faQuotaPromotion(state: BackendState, req: BackendRequest, count: Int, month: Int): JSONObject {
    val intent = state.faPaymentIntents.getValue(req.pathParams[0])
    val lines = JSONArray(state.faCarts.getValue(intent.cartId).lines.map { it.cartLineId })
    val enabled = count in 2..FA_NO_INTEREST_UP_TO && month == 0
    return JSONObject().put("status", if (enabled) "ENABLED" else "DISABLED")
        .put("compatibleCartLineIds", if (enabled) lines else JSONArray())
        .put("incompatibleCartLineIds", JSONArray())
}

/** What the intent's cart costs with its method: products and delivery, less the CMR discount. */
private fun faIntentTotal(state: BackendState, intent: FaPaymentIntent): Long {
    val cart = state.faCarts.getValue(intent.cartId)
    val products = cart.lines.sumOf { it.unitPrice * it.quantity }
    val discount = if (intent.paymentOptionType == "CMR_CREDIT_CARD") products * cart.cmrDiscountPercent / 100 else 0
    return products + cart.deliveryCost - discount
}

/** The points of the CMR Puntos split: at most the balance, and the products' total less $ 1 (the CMR card pays the rest). */
private fun faUsablePoints(state: BackendState, cart: FaCart): Long =
    minOf(state.faCmrPuntosBalances[cart.cartId] ?: 0, faProductsTotal(cart) + cart.deliveryCost - 1).coerceAtLeast(0)

/** The user's CMR Puntos: balance, validation, and the amounts that may be redeemed (a quarter, half, three quarters, all). */
internal fun faCmrPuntosJson(state: BackendState, cart: FaCart): JSONObject {
    val balance = state.faCmrPuntosBalances[cart.cartId] ?: return JSONObject()
    val usable = faUsablePoints(state, cart)
    val card = state.faSavedCards.firstOrNull { it.type == "CMR_CREDIT_CARD" }
    return JSONObject()
        .put("cardId", card?.id.orEmpty())
        .put("paymentOptionId", faOptionId("CMR_POINT"))
        .put("isUserValidated", cart.cartId in state.faPuntosValidatedUsers)
        .put("validationUrl", if (cart.cartId in state.faPuntosValidatedUsers) "" else "cmr-puntos/validation?user=${cart.cartId}")
        .put("points", balance)
        .put("rangePoints", JSONArray().apply { (1..4).map { usable * it / 4 }.filter { it > 0 }.distinct().forEach { put(it) } })
}

/**
 * A method with CMR Puntos: CMR_POINT redeems the usable points (or the "cmrPoints" asked) and
 * leaves the rest to a CMR card; CMR_CREDIT_CARD then sets the card for the rest, and may change
 * the points. More points than the balance are refused. The answer lists only the CMR card option
 * and the totals with the points redeemed.
 */
internal fun faCmrPuntosMethod(state: BackendState, cart: FaCart, intent: FaPaymentIntent, body: JSONObject): BackendResponse {
    val balance = state.faCmrPuntosBalances[cart.cartId]
        ?: return BackendResponse.error(400, "CMR_POINTS_NOT_AVAILABLE", "The user has no CMR Puntos")
    val asked = if (body.has("cmrPoints")) body.getLong("cmrPoints") else state.faCmrPuntosRedeemed[intent.id] ?: faUsablePoints(state, cart)
    if (asked > balance) return BackendResponse.error(400, "INSUFFICIENT_CMR_POINTS", "$asked points asked, $balance held")
    val cardId = body.optString("cardId")
    if (body.optString("paymentOptionType") == "CMR_CREDIT_CARD" && cardId.isNotEmpty() &&
        state.faSavedCards.none { it.id == cardId && it.type == "CMR_CREDIT_CARD" }) {
        return BackendResponse.error(400, "INVALID_CARD", "No saved card $cardId for CMR_CREDIT_CARD")
    }
    state.faCmrPuntosRedeemed[intent.id] = asked
    intent.paymentOptionId = faOptionId("CMR_CREDIT_CARD")
    intent.paymentOptionType = "CMR_CREDIT_CARD"
    intent.cardId = if (body.optString("paymentOptionType") == "CMR_CREDIT_CARD") cardId else ""
    val answer = faPaymentData(state, cart, intent)
    val data = answer.getJSONObject("data")
    val options = data.getJSONArray("paymentOptions")
    data.put("paymentOptions", JSONArray().apply {
        for (i in 0 until options.length()) if (options.getJSONObject(i).optString("type") == "CMR_CREDIT_CARD") put(options.getJSONObject(i))
    })
    val totals = data.getJSONObject("cart").getJSONArray("totals")
    for (i in 0 until totals.length()) {
        val line = totals.getJSONObject(i)
        if (line.optString("type") == "TOTAL") {
            line.put("total", faMoney(line.getJSONObject("total").getLong("centAmount") - asked))
        }
    }
    totals.put(JSONObject().put("type", "CMR_POINT_REDEEM").put("total", faMoney(asked)))
    return BackendResponse.json(answer.toString())
}
