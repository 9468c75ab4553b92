package core.mobile.order.viewstate

/**
 * The confirmation page's row that asks a guest, whose email has an account, to log in;
 * [isLoginError] after a wrong password.
 */
data class FAOrderConfirmationUserLoginViewState(
    val email: String,
    val isLoginError: Boolean = false
) : FAOrderConfirmationComponentViewState
