/*
 * The payment page's cart, parceled by hand. The CartDetail goes first as a nested Parcelable,
 * then the product list, and CREATOR reads them back in the same order.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct

/** The cart as the payment page shows it: its totals and its lines. */
data class PaymentCartViewState(
    val cartDetail: CartDetail = CartDetail(),
    val cartProducts: List<CartProduct> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cartDetail, flags)
        parcel.writeList(cartProducts)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCartViewState> = object : Parcelable.Creator<PaymentCartViewState> {
            override fun createFromParcel(parcel: Parcel) = PaymentCartViewState(
                parcel.readParcelable(CartDetail::class.java.classLoader)!!,
                ArrayList<Any?>().also { parcel.readList(it, CartProduct::class.java.classLoader) }.filterIsInstance<CartProduct>()
            )

            override fun newArray(size: Int): Array<PaymentCartViewState?> = arrayOfNulls(size)
        }

        val EMPTY = PaymentCartViewState()
    }
}
