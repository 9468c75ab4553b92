/*
 * Moshi-serializable result of a user refresh, with every field optional.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiUserRefresh(
    val sessionId: String?,
    val idToken: String?,
    val active: Boolean?,
    val expires: Long?
)
