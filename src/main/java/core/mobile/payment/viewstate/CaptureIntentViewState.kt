package core.mobile.payment.viewstate

/** A card capture intent: the page where the card is entered ([iframeUrl]) and the intent's id. */
data class CaptureIntentViewState(val iframeUrl: String, val captureIntentId: String) : PaymentsViewState
