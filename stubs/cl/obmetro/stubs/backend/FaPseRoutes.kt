/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): PSE, Colombia's bank
 * transfer, for the FA (com.welderel) checkout. The banks come from BackendState.faPseBanks; an
 * order paid by PSE (FaCheckoutRoutes) sends the user to the bank's page here, whose answer sends
 * the browser to the app's return address with the payment's status.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

fun registerFaPseRoutes(backend: ShopBackend) {
    val state = backend.state

    // The banks a PSE payment can be made from.
    backend.route("GET", "catalyst/v1/payment-intents/([^/]+)/pse/banks") { req ->
        if (req.pathParams[0] !in state.faPaymentIntents) {
            return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No payment intent ${req.pathParams[0]}")
        }
        val banks = JSONArray()
        state.faPseBanks.forEach { (code, name) -> banks.put(JSONObject().put("code", code).put("name", name)) }
        BackendResponse.json(JSONObject().put("data", JSONObject().put("banks", banks)).toString())
    }

    // The bank's page of an order's PSE payment: the amount, with a pay and a cancel link.
    backend.route("GET", "pse/bank/([^/]+)") { req ->
        val order = state.faOrders[req.pathParams[0]]
        val payment = state.faPsePayments[req.pathParams[0]]
        if (order == null || payment == null) return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No PSE payment ${req.pathParams[0]}")
        val answer = "pse/bank/${order.orderNumber}/answer?returnUrl=${req.query["returnUrl"].orEmpty()}&status="
        BackendResponse.html(
            "<html><body><h1>${state.faPseBanks[payment.bankCode]}</h1>" +
                "<p>Order ${order.orderNumber}: $ ${order.total}, ${payment.documentType} ${payment.documentId}</p>" +
                "<a href=\"/${answer}APPROVED\">Pay</a> <a href=\"/${answer}REJECTED\">Cancel</a></body></html>"
        )
    }

    // The bank's answer: the payment's status is kept and the browser goes on to the app's return address.
    backend.route("GET", "pse/bank/([^/]+)/answer") { req ->
        val payment = state.faPsePayments[req.pathParams[0]] ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No PSE payment")
        payment.status = req.query["status"].orEmpty()
        val back = "http://${req.headers["host"]}/${req.query["returnUrl"].orEmpty()}?orderNumber=${req.pathParams[0]}&status=${payment.status}"
        BackendResponse.html("<html><body><script>location.replace(\"$back\")</script></body></html>")
    }
}
