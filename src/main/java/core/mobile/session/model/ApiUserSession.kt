/*
 * Moshi-serializable session record whose seven fields are all nullable String values, so any of
 * them may be null.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiUserSession(
    val atgUserId: String?,
    val atgSessionId: String?,
    val atgSessionToken: String?,
    val atgAccountType: String?,
    val status: String?,
    val authenticationAgent: String?,
    val accessToken: String?
)
