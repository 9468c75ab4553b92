/*
 * Shows the order confirmation screen as a list of sections, with one view holder class per
 * section type. Each item's type value serves as its view type, and onCreateViewHolder maps that
 * value back to the type to choose a holder. The payment-detail holder receives the payment option
 * and pay-at-cash time when it is created, so setPaymentOption has to run before that row is
 * created.
 */
package cl.obmetro.checkout.andes.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationAndesTotalAndPaymentDetailViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationBasicDetailViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationOrderDetailInfoViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationOrderStatusViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationPaymentDetailViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationTotalPriceViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesOrderConfirmationViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType

import java.util.ArrayList

class AndesOrderConfirmationAdapter :
    RecyclerView.Adapter<AndesOrderConfirmationViewHolder>() {

    var itemList = ArrayList<AndesOrderConfirmationComponentViewState>()
    /**
     * These defaults apply if setPaymentOption has not run before the payment-detail row is
     * created.
     */
    var paymentOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN
    var payAtCashTime: String = ""

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): AndesOrderConfirmationViewHolder {
        // This is the inverse of type().value() in getItemViewType, and both must agree for each
        // section to get its own holder.
        val type = AndesOrderConfirmationComponentViewState.Type.from(viewType)
        // This when is an expression with no else, so it must have a branch for every Type value,
        // and a new section type needs one here.
        return when (type) {
            AndesOrderConfirmationComponentViewState.Type.ORDER_INFO -> AndesOrderConfirmationBasicDetailViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            AndesOrderConfirmationComponentViewState.Type.ORDER_STATUS -> AndesOrderConfirmationOrderStatusViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            AndesOrderConfirmationComponentViewState.Type.ORDER_DETAIL -> AndesOrderConfirmationOrderDetailInfoViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            AndesOrderConfirmationComponentViewState.Type.ORDER_PRICE_DETAIL -> AndesOrderConfirmationTotalPriceViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            AndesOrderConfirmationComponentViewState.Type.ORDER_TOTAL -> AndesOrderConfirmationAndesTotalAndPaymentDetailViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            // Only this holder takes extra arguments, read from the adapter's fields at creation
            // time.
            AndesOrderConfirmationComponentViewState.Type.ORDER_PAYMENT_DETAIL -> AndesOrderConfirmationPaymentDetailViewHolder(
                LayoutInflater.from(viewGroup.context),
                viewGroup, this.paymentOptionType, this.payAtCashTime
            )
        }
    }

    override fun onBindViewHolder(holder: AndesOrderConfirmationViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount() = itemList.size

    /**
     * For example, an ORDER_TOTAL item reports its type's value here, and onCreateViewHolder maps
     * that same value back to ORDER_TOTAL.
     */
    override fun getItemViewType(position: Int) = itemList[position].type().value()

    fun setItems(adapterData: java.util.ArrayList<AndesOrderConfirmationComponentViewState>) {
        // Uses the passed list itself rather than a copy, then redraws every row.
        itemList = adapterData
        notifyDataSetChanged()
    }

    fun setPaymentOption(paymentOptionType: PaymentOptionType, payAtCashTime: String) {
        this.paymentOptionType = paymentOptionType
        // Sends no notification, so holders already created keep the values they were given.
        this.payAtCashTime = payAtCashTime
    }
}
