package cl.obmetro.shipping.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A delivery group chosen in the shipping step: how and when it is delivered, to whom and where, and its products. */
@Parcelize
data class DeliveryDetailsGroupInfo(
    val deliveryMethod: String = "",
    val productList: List<Product> = emptyList(),
    val deliveryDate: String = "",
    val shippingAddress: String = "",
    val selectedStoreDescription: String = "",
    val recipient: Recipient? = null
) : Parcelable {

    /** Who receives the group; [recipientType] "RECEPTION" means it is left at the door. */
    @Parcelize
    data class Recipient(
        val recipientType: String? = null,
        val recipientName: RecipientName? = null,
        val recipientPhoneNumber: RecipientPhoneNumber? = null
    ) : Parcelable

    @Parcelize
    data class RecipientName(val firstName: String? = null, val lastName1: String? = null) : Parcelable

    @Parcelize
    data class RecipientPhoneNumber(val countryCode: String? = null, val number: String? = null) : Parcelable
}
