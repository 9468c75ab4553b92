package cl.obmetro.checkout.payment

/** The consents given at checkout: when, the composed template, the context, the device evidence and each template's status. */
data class Consent(
    val consentDate: String,
    val version: String,
    val templateId: String?,
    val context: Context,
    val evidence: Evidence,
    val relatedConsentStatus: List<RelatedConsentStatus>
)
