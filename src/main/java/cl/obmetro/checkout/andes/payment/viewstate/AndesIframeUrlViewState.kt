/*
 * A Parcelable holder for two required strings, the iframe URL and the auth URL.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AndesIframeUrlViewState(
        val iFrameUrl: String,
        val authUrl: String
) : Parcelable
