/*
 * Callbacks that the account rows raise and the confirmation fragment handles: submitting a
 * registration, submitting a login and asking for a password reset for an email.
 */
package com.welderel.checkout.ocp.navigation

import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState
import core.mobile.session.viewstate.CiamPasswordValidationState

/** What the confirmation page's account rows ask of the page. */
interface OrderConfirmationNavigator {

    fun onRegistrationButtonClick(
        viewState: FAOrderConformationViewRegistrationViewState,
        password: String,
        validationState: CiamPasswordValidationState
    )

    fun onLoginButtonClick(email: String, password: String)

    fun navigateResetPassword(email: String)
}
