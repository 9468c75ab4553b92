package cl.obmetro.catalystregistration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A consent the user gives when paying: its template, whether it is shown on its own with a check
 * box ([templateAtomic]), its text with the linked [highLightTexts], and whether it is checked.
 */
@Parcelize
data class AndesPaymentConsentTemplateViewState(
    val templateId: String = "",
    val type: String = "",
    val templateCategoryType: String = "",
    val templateAtomic: Boolean = false,
    val isMandatory: Boolean = false,
    val displayText: String = "",
    val highLightTexts: List<HighLightTextViewState> = emptyList(),
    val isChecked: Boolean = false
) : Parcelable
