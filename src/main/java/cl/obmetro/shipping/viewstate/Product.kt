package cl.obmetro.shipping.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product of a delivery group as the payment summary shows it: its image and quantity text. */
@Parcelize
data class Product(val imageUrl: String = "", val productQuanity: String = "") : Parcelable
