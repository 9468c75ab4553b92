/*
 * Holds a status code and its status text as non-null strings.
 */
package core.mobile.common.viewstate

data class DefaultStatusResponse(
    val statusCode: String,
    val statusText: String
)
