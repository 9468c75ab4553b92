package core.mobile.payment.viewstate

/** A card-capture intent: the page that captures the card and the intent's id. */
data class IframeURLViewState(
    val iframeUrl: String,
    val captureIntentId: String
)
