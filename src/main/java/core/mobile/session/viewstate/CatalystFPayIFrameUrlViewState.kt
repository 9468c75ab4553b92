/*
 * Holds the FPay linking URL, its status, the digital fingerprint script and image URLs and the
 * vinculation type, and EMPTY sets every field to an empty string.
 */
package core.mobile.session.viewstate

class CatalystFPayIFrameUrlViewState(
    val linkUrl: String,
    val status: String,
    val digitalFingerprintScriptUrl: String,
    val digitalFingerprintImageUrl: String,
    val vinculationType: String
) {
    companion object {
        val EMPTY = CatalystFPayIFrameUrlViewState(
            linkUrl = "",
            status = "",
            digitalFingerprintScriptUrl = "",
            digitalFingerprintImageUrl = "",
            vinculationType = ""
        )
    }
}
