/*
 * Holds the user's names, ids, contact and birth details, account id, access token, session id and
 * expiry.
 */
package core.mobile.session.viewstate

/**
 * As a data class, equals compares all fifteen fields, so a value equals EMPTY only when every
 * field matches it.
 */
data class CatalystLoginViewState(
    val firstName: String,
    val lastName1: String,
    val lastName2: String,
    val userId: String,
    val emailId: String,
    val nationalId: String,
    val gender: String,
    val dateOfBirth: String,
    val phoneNumber: String,
    val catalystAccountId: String,
    val accessToken: String,
    val sessionId: String,
    val expires: Long,
    val identityValidator: String?,
    val passwordRequired: Boolean?
) {
    companion object {
        /**
         * EMPTY uses -1 for expires, an empty identityValidator and false for passwordRequired,
         * not null, even though both of those fields allow null.
         */
        val EMPTY: CatalystLoginViewState = CatalystLoginViewState(
            firstName = "",
            lastName1 = "",
            lastName2 = "",
            userId = "",
            emailId = "",
            nationalId = "",
            gender = "",
            dateOfBirth = "",
            phoneNumber = "",
            catalystAccountId = "",
            accessToken = "",
            sessionId = "",
            expires = -1,
            identityValidator = "",
            passwordRequired = false
        )
    }
}
