package core.mobile.order.viewstate

import core.mobile.session.viewstate.CatalystConsentTemplateViewState

/**
 * The confirmation page's row that offers a guest, whose email has no account, to create one: the
 * order's customer (names, email, document [id]) and the registration's consents.
 */
data class FAOrderConformationViewRegistrationViewState(
    val firstName: String,
    val lastName1: String,
    val email: String,
    val id: String,
    val catalystConsentTemplateViewState: List<CatalystConsentTemplateViewState>
) : FAOrderConfirmationComponentViewState
