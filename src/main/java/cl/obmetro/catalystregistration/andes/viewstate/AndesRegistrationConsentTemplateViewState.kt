package cl.obmetro.catalystregistration.andes.viewstate

/** A consent template of the registration: its id, name and text. */
data class AndesRegistrationConsentTemplateViewState(
    val templateId: String = "",
    val templateName: String = "",
    val displayText: String = ""
)
