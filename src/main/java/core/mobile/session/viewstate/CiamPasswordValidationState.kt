package core.mobile.session.viewstate

/** Which of the account password's rules a password meets (the row's rule texts). */
data class CiamPasswordValidationState(
    val containsNumber: Boolean,
    val containsUppercase: Boolean,
    val containsLowercase: Boolean,
    /** At least [core.mobile.session.api.CoreCiamRepository.MINIMUM_PASSWORD_LENGTH] characters. */
    val containsMinimumDigits: Boolean
)
