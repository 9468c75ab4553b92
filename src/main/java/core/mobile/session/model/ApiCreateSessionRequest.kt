package core.mobile.session.model

import com.squareup.moshi.JsonClass

/**
 * Encapsulates the request for creating a new session
 */
@JsonClass(generateAdapter = true)
internal data class ApiCreateSessionRequest(
    val atgSessionId: String,
    val atgUserId: String
) {
    /**
     * Both fields are non-null, so the placeholder uses empty strings rather than nulls.
     */
    companion object {
        val EMPTY = ApiCreateSessionRequest("", "")
    }
}
