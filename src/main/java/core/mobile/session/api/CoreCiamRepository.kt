package core.mobile.session.api

import core.mobile.session.viewstate.CiamPasswordValidationState

/** The customer account (CIAM) rules the app checks itself. */
class CoreCiamRepository {

    /** The rules [password] of the account of [email] meets: a number, an uppercase and a lowercase letter, 8 characters. */
    @Suppress("UNUSED_PARAMETER")
    fun validatePassword(email: String, password: String): CiamPasswordValidationState = CiamPasswordValidationState(
        containsNumber = password.any { it.isDigit() },
        containsUppercase = password.any { it.isUpperCase() },
        containsLowercase = password.any { it.isLowerCase() },
        containsMinimumDigits = password.length >= MINIMUM_PASSWORD_LENGTH
    )

    companion object {
        const val MINIMUM_PASSWORD_LENGTH = 8
    }
}
