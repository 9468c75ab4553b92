/*
 * Describes one delivery of a placed order and makes it Parcelable. The nested status, line and
 * recipient types use @Parcelize. The outer class writes its 22 fields by hand with
 * Parcel.writeValue in declaration order, and CREATOR reads 22 values back with readValue and
 * casts each one by its position. The field list, the count and the casts must therefore all
 * follow the constructor's order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A sub-order of a placed order: one delivery (its method, dates and status) with its order lines. */
data class PaymentSubOrder(
    val actions: List<Any?>?,
    val additionalServices: Any?,
    val businessId: String?,
    val call: Any?,
    val compensation: Any?,
    val deliveredDate: String?,
    val deliveryDate: String?,
    val deliveryMethod: String?,
    val deliveryRange: Any?,
    val deliveryStatus: DeliveryStatus?,
    val deliveryTime: String?,
    val externalDeliveryMethod: String?,
    val subDeliveryStatusList: List<Any?>?,
    val orderLines: List<OrderLine>?,
    val recipient: Recipient?,
    val seller: Any?,
    val sentDate: String?,
    val services: Any?,
    val totals: List<PaymentTotal?>?,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val subOrderNumber: String?
) : Parcelable {

    /** Where the sub-order's delivery stands. */
    @Parcelize
    data class DeliveryStatus(
        val currentStatus: String?,
        val currentStatusRaw: String?,
        val isBroken: Boolean?,
        val isCanceled: Boolean?,
        val isDelayed: Boolean?,
        val isDelivered: Boolean?,
        val isInvoiced: Boolean?,
        val isReadyToPickup: Boolean?,
        val isReserved: Boolean?,
        val isShipmentConfirmed: Boolean?,
        val isShipped: Boolean?,
        val lastStatus: String?,
        val statusDate: String?
    ) : Parcelable

    /** A product line of the sub-order. */
    @Parcelize
    data class OrderLine(
        val canceledUnit: Int?,
        val category: String?,
        val displayName: String?,
        val brandName: String?,
        val collectAt: String?,
        val productFamilyId: String?,
        val id: String?,
        val imageUrl: String?,
        val itemId: String?,
        val itemPrice: Price?,
        val modifiers: List<String>?,
        val merchantCategoryId: String?,
        val parentDetail: String?,
        val parentSku: String?,
        val price: Price?,
        val quantity: Int?,
        val reason: String?,
        val reasonRaw: String?,
        val refundId: String?,
        val returnable: Boolean?,
        val returnedUnit: Int?,
        val sku: String?,
        val suspendedUnit: Int?,
        val type: String?
    ) : Parcelable

    /** Who receives the sub-order. */
    @Parcelize
    data class Recipient(val addressLine1: String?, val addressLine2: String?, val recipientId: String?) : Parcelable

    /**
     * There are no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /** Each field in declaration order, by Parcel.writeValue. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag before each value so readValue can rebuild it, including
        // nulls. Each Any? field must hold a type Parcel.writeValue supports, or the write throws
        // a RuntimeException. The order of this list is the order CREATOR reads back.
        listOf(
            actions, additionalServices, businessId, call, compensation, deliveredDate, deliveryDate, deliveryMethod,
            deliveryRange, deliveryStatus, deliveryTime, externalDeliveryMethod, subDeliveryStatusList, orderLines,
            recipient, seller, sentDate, services, totals, trackingNumber, trackingUrl, subOrderNumber
        ).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentSubOrder> {
            // The casts to generic lists cannot be checked at runtime, so a mismatch shows up only
            // when an element is used.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PaymentSubOrder {
                // readValue needs this class loader to create the nested Parcelable types, such as
                // DeliveryStatus and the OrderLine items inside lists.
                val loader = PaymentSubOrder::class.java.classLoader
                // Reads exactly 22 values, one for each field written; a different count shifts
                // every later field.
                val v = List(22) { parcel.readValue(loader) }
                // Index i is the i-th constructor parameter. For example, v[9] is deliveryStatus,
                // v[13] is orderLines and v[21] is subOrderNumber; untyped fields such as v[1] are
                // passed through without a cast.
                return PaymentSubOrder(
                    v[0] as List<Any?>?, v[1], v[2] as String?, v[3], v[4], v[5] as String?, v[6] as String?, v[7] as String?,
                    v[8], v[9] as DeliveryStatus?, v[10] as String?, v[11] as String?, v[12] as List<Any?>?, v[13] as List<OrderLine>?,
                    v[14] as Recipient?, v[15], v[16] as String?, v[17], v[18] as List<PaymentTotal?>?, v[19] as String?,
                    v[20] as String?, v[21] as String?
                )
            }

            // Used by Android when it rebuilds arrays of sub-orders.
            override fun newArray(size: Int) = arrayOfNulls<PaymentSubOrder>(size)
        }
    }
}
