package cl.obmetro.checkout.payment

/** Whether one consent template was accepted. */
data class RelatedConsentStatus(val statusId: String, val templateId: String, val templateCategoryType: String)
