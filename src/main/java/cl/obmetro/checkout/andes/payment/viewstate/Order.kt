/*
 * Order carries one order's data and is made Parcelable by hand so it can pass through Android
 * Parcels. writeToParcel emits the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order. The two methods must therefore be edited together, because any
 * mismatch shifts every later read. The CREATOR companion field is the entry point Android uses to
 * rebuild instances.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/**
 * subOrders is the only non-nullable collection, so its encoding has no presence flag while every
 * other list does.
 */
data class Order(
	val actions: List<PaymentAction?>?,
	val createdAt: String?,
	val customer: PaymentCustomer?,
	val documents: List<Any?>?,
	val id: String?,
	val invoiceType: String?,
	val invoices: List<Any?>?,
	val isHistorical: Boolean?,
	val isPaymentChaged: Boolean?,
	val localNumber: String?,
	val orderNumber: String?,
	val origin: String?,
	val payment: PaymentList?,
	val payments: List<PaymentList?>?,
	val returnOrders: List<Any?>?,
	val shareUrl: String?,
	val site: String?,
	val siteId: String?,
	val subOrders: List<PaymentSubOrder>,
	val total: PaymentTotal?,
	val totals: List<PaymentTotal?>?
) : Parcelable {
	/**
	 * Returning 0 reports no special content flags for this object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator: Parcelable.Creator<Order> {
		// Nullable values are preceded by a presence flag; lists additionally carry their size.
		override fun createFromParcel(parcel: Parcel): Order {
			val actions: MutableList<PaymentAction?>? =
				if (parcel.readInt() == 0) null
				else {
					val actionsSize = parcel.readInt()
					// Each element also has its own presence flag, so null entries inside the list
					// survive the round trip in place.
					MutableList(actionsSize) { if (parcel.readInt() == 0) null else parcelableCreator<PaymentAction>().createFromParcel(parcel) }
				}
			val createdAt = parcel.readString()
			val customer =
				if (parcel.readInt() == 0) null
				else parcelableCreator<PaymentCustomer>().createFromParcel(parcel)
			val documents: MutableList<Any?>? =
				if (parcel.readInt() == 0) null
				else {
					val documentsSize = parcel.readInt()
					// Elements here were written with writeValue, which encodes each value's type
					// and null itself, so no per-element flag is read; Order's class loader is
					// used to resolve any class types.
					MutableList(documentsSize) { parcel.readValue(Order::class.java.classLoader)}
				}
			val id = parcel.readString()
			val invoiceType = parcel.readString()
			val invoices: MutableList<Any?>? =
				if (parcel.readInt() == 0) null
				else {
					val invoicesSize = parcel.readInt()
					MutableList(invoicesSize) { parcel.readValue(Order::class.java.classLoader)}
				}
			// A Boolean? takes two ints: a presence flag, then 1 or 0. For example, true is read
			// from 1,1, false from 1,0, and null from a single 0.
			val isHistorical = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val isPaymentChaged = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val localNumber = parcel.readString()
			val orderNumber = parcel.readString()
			val origin = parcel.readString()
			val payment =
				if (parcel.readInt() == 0) null
				else PaymentList.CREATOR.createFromParcel(parcel)
			val payments: MutableList<PaymentList?>? =
				if (parcel.readInt() == 0) null
				else {
					val paymentsSize = parcel.readInt()
					MutableList(paymentsSize) { if (parcel.readInt() == 0) null else PaymentList.CREATOR.createFromParcel(parcel) }
				}
			val returnOrders: MutableList<Any?>? =
				if (parcel.readInt() == 0) null
				else {
					val returnOrdersSize = parcel.readInt()
					MutableList(returnOrdersSize) { parcel.readValue(Order::class.java.classLoader)}
				}
			val shareUrl = parcel.readString()
			val site = parcel.readString()
			val siteId = parcel.readString()
			// No presence flag precedes this size, matching writeToParcel. A size of 0 yields an
			// empty list, never null.
			val subOrdersSize = parcel.readInt()
			val subOrders = MutableList(subOrdersSize) { PaymentSubOrder.CREATOR.createFromParcel(parcel) }
			val total =
				if (parcel.readInt() == 0) null
				else PaymentTotal.CREATOR.createFromParcel(parcel)
			val totals: MutableList<PaymentTotal?>? =
				if (parcel.readInt() == 0) null
				else {
					val totalsSize = parcel.readInt()
					MutableList(totalsSize) { if (parcel.readInt() == 0) null else PaymentTotal.CREATOR.createFromParcel(parcel) }
				}
			// Arguments follow the constructor's parameter order, which is also the read order.
			return Order(
				actions,
				createdAt,
				customer,
				documents,
				id,
				invoiceType,
				invoices,
				isHistorical,
				isPaymentChaged,
				localNumber,
				orderNumber,
				origin,
				payment,
				payments,
				returnOrders,
				shareUrl,
				site,
				siteId,
				subOrders,
				total,
				totals
			)
		}

		/**
		 * Returns a null-filled array of the requested size for the Parcelable framework.
		 */
		override fun newArray(size: Int): Array<Order?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Each branch here mirrors a read in createFromParcel, in the same sequence.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) =
		out.run {
			// For a list [a, null], this writes 1, then 2, then 1 followed by a's data, then 0.
			if (actions == null) writeInt(0) else { writeInt(1); writeInt(actions.size); actions.forEach { if (it == null) writeInt(0) else {writeInt(1); it?.writeToParcel(this, flags) }}}
			writeString(createdAt)
			if (customer == null) writeInt(0) else { writeInt(1); customer?.writeToParcel(this, flags) }
			// Only the flag and size are written per list; writeValue handles each element's type
			// and null marking.
			if (documents == null) writeInt(0) else { writeInt(1); writeInt(documents.size); documents.forEach { writeValue(it) }}
			writeString(id)
			writeString(invoiceType)
			if (invoices == null) writeInt(0) else { writeInt(1); writeInt(invoices.size); invoices.forEach { writeValue(it) }}
			// Writes the presence flag, then 1 for true or 0 for false, matching the two-int read.
			if (isHistorical == null) writeInt(0) else { writeInt(1); writeInt(if (isHistorical == true) 1 else 0) }
			if (isPaymentChaged == null) writeInt(0) else { writeInt(1); writeInt(if (isPaymentChaged == true) 1 else 0) }
			writeString(localNumber)
			writeString(orderNumber)
			writeString(origin)
			if (payment == null) writeInt(0) else { writeInt(1); payment?.writeToParcel(this, flags) }
			if (payments == null) writeInt(0) else { writeInt(1); writeInt(payments.size); payments.forEach { if (it == null) writeInt(0) else {writeInt(1); it?.writeToParcel(this, flags) }}}
			if (returnOrders == null) writeInt(0) else { writeInt(1); writeInt(returnOrders.size); returnOrders.forEach { writeValue(it) }}
			writeString(shareUrl)
			writeString(site)
			writeString(siteId)
			// subOrders is non-nullable, so only its size precedes the elements.
			writeInt(subOrders.size)
			subOrders.forEach { it.writeToParcel(this, flags) }
			if (total == null) writeInt(0) else { writeInt(1); total?.writeToParcel(this, flags) }
			if (totals == null) writeInt(0) else { writeInt(1); writeInt(totals.size); totals.forEach { if (it == null) writeInt(0) else {writeInt(1); it?.writeToParcel(this, flags) }}}
		}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Order> = Creator()
	}
}
