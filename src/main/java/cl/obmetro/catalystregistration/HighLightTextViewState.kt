package cl.obmetro.catalystregistration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A linked text inside a consent (e.g. "terms and conditions"): the text, the title of its page and the consent template it opens. */
@Parcelize
data class HighLightTextViewState(
    val text: String = "",
    val titleText: String = "",
    val templateId: String = "",
    val templateCategoryType: String = ""
) : Parcelable
