package core.mobile.payment.viewstate

/** The committed payment intent: the wallet's page to load, empty for the other methods. */
data class IframeURLViewState(val iFrameUrl: String) : PaymentsViewState
