/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records of the Andes
 * checkout's consents, card capture and orders.
 */
package cl.obmetro.stubs.backend

/**
 * A consent the user gives when paying, listed under a purpose name: its text, whether it must be
 * given, and the linked texts of [displayText] that open a legal text ([AndesConsentLink]).
 */
data class AndesConsentTemplate(
    val templateId: String,
    val displayText: String,
    val isMandatory: Boolean = false,
    val links: List<AndesConsentLink> = emptyList()
)

/** A linked text of a consent, its page title and the legal text (HTML body) of its template. */
data class AndesConsentLink(val text: String, val title: String, val templateId: String, val legalText: String)

/**
 * A card capture: what kind of card is taken ("external-credit-card", "external-cmr-credit-card",
 * "external-debit-card", "banco-welderel"), where the capture page sends the user after, and the
 * card once the page posted it.
 */
data class AndesCaptureIntent(
    val id: String,
    val kind: String,
    val successUrl: String,
    val failureUrl: String,
    val paymentIntentId: String? = null,
    var cardNumber: String? = null,
    var holder: String? = null
)

/** A customer as the shop knows the user: name, email, phone and identity document (a RUT, or a DNI in Peru). */
data class AndesCustomer(val firstName: String, val lastName: String, val email: String, val phone: String, val documentId: String)

/** A placed order: its number, the cart it closed, the way it was paid and its total. */
data class AndesOrder(
    val orderNumber: String,
    val cartId: String,
    val paymentOptionName: String,
    val cardId: String?,
    val installments: Int?,
    val total: Long,
    val consentsGiven: List<String> = emptyList(),
    val cashToken: String? = null
)
