/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the Andes checkout's
 * invoice, identity and FPay linking endpoints. The geo service lists a country's divisions by
 * level and parent; the giro list names the economic activities a factura can take; a factura or
 * boleta is set on a payment intent, a factura only with a RUT (Chile) or RUC (Peru) whose check
 * digit is right; a Peruvian DNI is verified by its check digit; the FPay linking page links the
 * user's wallet and tells the app through window.postMessage ("OTHER" linked, "UI_CLOSED" closed).
 * Every answer is computed from the request and BackendState.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

fun registerAndesFacturaRoutes(backend: ShopBackend) {
    val state = backend.state

    backend.route("GET", "geo/([^/]+)/divisions") { req ->
        val level = req.query["level"]?.toIntOrNull()
            ?: return@route BackendResponse.error(400, "INVALID_LEVEL", "level must be a number")
        val parent = req.query["parent"].orEmpty()
        val divisions = JSONArray()
        state.andesGeoDivisions
            .filter { it.country == req.pathParams[0] && it.level == level && (level == 2 || it.parentId == parent) }
            .forEach { divisions.put(JSONObject().put("code", it.code).put("name", it.name).put("politicalId", it.politicalId)) }
        BackendResponse.json(divisions.toString())
    }

    backend.route("GET", "invoice-factura/economic-giros") {
        val giros = JSONArray()
        state.andesGiros.forEach { giros.put(JSONObject().put("code", it.code).put("name", it.name)) }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("economicActivities", giros)).toString())
    }

    backend.route("PUT", "payment-intents/([^/]+)/invoice-factura") { req ->
        val intent = state.andesPaymentIntents[req.pathParams[0]]
            ?: return@route BackendResponse.error(404, "PAYMENT_INTENT_NOT_FOUND", "No payment intent ${req.pathParams[0]}")
        val factura = JSONObject(req.body).getJSONObject("facturaData")
        when (val type = factura.optString("invoiceType")) {
            "BOLETA" -> state.andesInvoices[intent.id] = AndesInvoice("BOLETA")
            "FACTURA" -> {
                val organization = factura.optJSONObject("organization")
                    ?: return@route BackendResponse.error(400, "INVALID_INVOICE", "A factura needs an organization")
                val document = organization.getJSONObject("document")
                val id = document.optString("id")
                val valid = when (document.optString("type")) {
                    "RUT" -> isValidRut(id)
                    "RUC" -> isValidRuc(id)
                    else -> false
                }
                if (!valid) return@route BackendResponse.error(400, "INVALID_DOCUMENT", "Invalid ${document.optString("type")} '$id'")
                state.andesInvoices[intent.id] = AndesInvoice("FACTURA", organization.optString("name"), id,
                    organization.optJSONObject("economicActivity")?.optString("code").orEmpty())
            }
            else -> return@route BackendResponse.error(400, "INVALID_INVOICE", "Unknown invoice type '$type'")
        }
        BackendResponse(204, "")
    }

    backend.route("POST", "payment-intents/([^/]+)/dni-validation") { req ->
        if (req.pathParams[0] !in state.andesPaymentIntents) {
            return@route BackendResponse.error(404, "PAYMENT_INTENT_NOT_FOUND", "No payment intent ${req.pathParams[0]}")
        }
        val document = JSONObject(req.body).getJSONObject("document").getJSONObject("document")
        val dni = document.optString("id")
        val verified = document.optString("type") == "DNI" && dniCheckDigit(dni)?.toString() == document.optString("checkDigit")
        if (verified) state.andesDniRequiredUsers.remove(req.headers["authorization"].orEmpty())
        BackendResponse.json(JSONObject().put("verified", verified).toString())
    }

    backend.route("GET", "pages/fpay-linking") { req ->
        val session = req.query["session"].orEmpty()
        if (session !in state.andesFpayLinkingSessions) return@route BackendResponse.error(404, "SESSION_NOT_FOUND", "No linking session '$session'")
        BackendResponse.html("""<html><body><h1>FPay</h1>
            <form method="post"><button name="action" value="link">Vincular</button></form>
            <button onclick="window.postMessage('UI_CLOSED','*')">Cerrar</button></body></html>""")
    }

    // The page's button: links the session's user and tells the app; any other action closes.
    backend.route("POST", "pages/fpay-linking") { req ->
        val user = state.andesFpayLinkingSessions[req.query["session"].orEmpty()]
            ?: return@route BackendResponse.error(404, "SESSION_NOT_FOUND", "No linking session")
        val action = req.body.split("&").map { it.split("=") }.firstOrNull { it[0] == "action" }?.getOrNull(1)
        val message = if (action == "link") "OTHER".also { state.andesFpayLinkedUsers.add(user) } else "UI_CLOSED"
        BackendResponse.html("<html><body><script>window.postMessage('$message','*')</script></body></html>")
    }
}

/** The FPay linking page of [user], on a session made for it (the page is opened without the user's token). */
fun andesFpayLinkingPageUrl(state: BackendState, baseUrl: String, user: String): String {
    val session = state.andesFpayLinkingSessions.entries.firstOrNull { it.value == user }?.key
        ?: "link-${state.andesFpayLinkingSessions.size + 1}".also { state.andesFpayLinkingSessions[it] = user }
    return baseUrl + "pages/fpay-linking?session=" + session
}

/** A Chilean RUT ("12.345.678-5"): the check character is 11 less the weighted sum (2..7 from the right) modulo 11; 10 is K, 11 is 0. */
internal fun isValidRut(rut: String): Boolean {
    val text = rut.replace(".", "").replace("-", "").uppercase()
    if (text.length < 2 || !text.dropLast(1).all { it.isDigit() }) return false
    val sum = text.dropLast(1).reversed().mapIndexed { i, c -> (c - '0') * (2 + i % 6) }.sum()
    val check = when (val value = 11 - sum % 11) { 11 -> '0'; 10 -> 'K'; else -> '0' + value }
    return check == text.last()
}

/** A Peruvian RUC: 11 digits, the first 10 weighted 5,4,3,2,7,6,5,4,3,2; 11 less the sum modulo 11 (10 is 0, 11 is 1) is the last. */
private fun isValidRuc(ruc: String): Boolean {
    if (ruc.length != 11 || !ruc.all { it.isDigit() }) return false
    val weights = intArrayOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)
    val sum = ruc.take(10).mapIndexed { i, c -> (c - '0') * weights[i] }.sum()
    return (11 - sum % 11) % 10 == ruc.last() - '0'
}

/** The check digit of an 8-digit DNI (weights 3,2,7,6,5,4,3,2; 11 less the sum modulo 11 picks it), null for other text. */
private fun dniCheckDigit(dni: String): Int? {
    if (dni.length != 8 || !dni.all { it.isDigit() }) return null
    val sum = dni.mapIndexed { i, c -> (c - '0') * intArrayOf(3, 2, 7, 6, 5, 4, 3, 2)[i] }.sum()
    return intArrayOf(6, 7, 8, 9, 0, 1, 1, 2, 3, 4, 5)[(11 - sum % 11) % 11]
}
