package core.mobile.payment.viewstate

/** The legal text (HTML) of a consent's link. */
data class ConsentLegalTextViewState(val legalText: String)
