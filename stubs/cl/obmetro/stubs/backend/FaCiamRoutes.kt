/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the sign-in service
 * (CIAM: customer accounts), which is not rebuilt here. Accounts are kept in
 * BackendState.faCiamAccounts by email; the FA order confirmation page asks whether a guest's email
 * has one, creates one with its password and consents, logs in (the password must match) and asks
 * for a password reset.
 */
package cl.obmetro.stubs.backend

import org.json.JSONObject

/** A customer account: its email, password, names, document and the consents accepted (template ids). */
data class FaCiamAccount(
    val email: String,
    val password: String,
    val firstName: String = "",
    val lastName1: String = "",
    val document: String = "",
    val consents: List<String> = emptyList()
)

fun registerFaCiamRoutes(backend: ShopBackend) {
    val state = backend.state

    fun data(json: JSONObject) = BackendResponse.json(JSONObject().put("data", json).toString())

    backend.route("GET", "ciam/v1/accounts") { req ->
        data(JSONObject().put("exists", req.query["email"].orEmpty().lowercase() in state.faCiamAccounts))
    }

    backend.route("POST", "ciam/v1/accounts") { req ->
        val body = JSONObject(req.body)
        val email = body.optString("email").lowercase()
        if (email in state.faCiamAccounts) return@route BackendResponse.error(409, "ACCOUNT_EXISTS", "There is an account for $email")
        val consents = body.optJSONArray("consents")
        state.faCiamAccounts[email] = FaCiamAccount(
            email, body.optString("password"), body.optString("firstName"), body.optString("lastName1"), body.optString("document"),
            (0 until (consents?.length() ?: 0)).map { consents!!.getString(it) }
        )
        data(JSONObject().put("email", email))
    }

    backend.route("POST", "ciam/v1/login") { req ->
        val body = JSONObject(req.body)
        val account = state.faCiamAccounts[body.optString("email").lowercase()]
        if (account == null || account.password != body.optString("password")) {
            return@route BackendResponse.error(401, "INVALID_CREDENTIALS", "Wrong email or password")
        }
        data(JSONObject().put("accessToken", "ciam-${account.email.hashCode().toUInt()}"))
    }

    backend.route("POST", "ciam/v1/password-reset") { req ->
        val email = JSONObject(req.body).optString("email").lowercase()
        if (email !in state.faCiamAccounts) return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No account for $email")
        data(JSONObject().put("email", email))
    }
}
