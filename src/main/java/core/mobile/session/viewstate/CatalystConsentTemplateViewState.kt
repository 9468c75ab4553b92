package core.mobile.session.viewstate

/**
 * One consent (terms, privacy, marketing) that the user is asked to accept; [isSwitchEnabled] is
 * whether it is currently accepted.
 */
data class CatalystConsentTemplateViewState(
    val templateId: String,
    val displayText: String,
    val isMandatory: Boolean,
    var isSwitchEnabled: Boolean
)
