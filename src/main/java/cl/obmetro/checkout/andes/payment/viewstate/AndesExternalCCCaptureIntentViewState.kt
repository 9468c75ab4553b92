/*
 * A Parcelable pair of iframe URL and capture-intent id; EMPTY holds blank strings for both.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AndesExternalCCCaptureIntentViewState (
    val iframeUrl: String,
    val captureIntentId: String
) : Parcelable {
    companion object {
        val EMPTY = AndesExternalCCCaptureIntentViewState("", "")
    }
}
