/*
 * Binds one delivery sub-order row on the order confirmation screen. It casts the generic
 * component state to the Andes sub-order state and fills the seller and reservation line. It then
 * passes the nested sub-order state to the header and product views, and the delivery-time state
 * to the alert view. The utility, country factory and profile helper are only forwarded to child
 * views.
 */
package com.welderel.checkout.ocp.adapter

import android.view.View

import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.databinding.RowOrderConfirmationAndesSubOrderDetailsCcBinding
import com.welderel.checkout.ocp.view.OrderConfirmationDeliveryTimeView
import com.welderel.checkout.ocp.view.OrderConfirmationSubOrderProductView
import com.welderel.checkout.ocp.view.OrderConfirmationSunOrderHeaderView
import com.welderel.checkout.payment.factory.country.CountryFactory
import com.welderel.uidesignsystem.components.FAImageView
import com.welderel.uidesignsystem.components.TextViewLatoBold

import core.mobile.order.viewstate.FAOrderConfirmationAndesSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.session.common.CoreUserProfileHelper

import java.util.Locale

class OrderConfirmationAndesDeliverySubOrderDetailViewHolder(layoutBinding: RowOrderConfirmationAndesSubOrderDetailsCcBinding,
                                                             private val checkoutUtility: CheckoutUtility,
                                                             private val countryFactory: CountryFactory,
                                                             private val coreUserProfileHelper: CoreUserProfileHelper) :
        OrderConfirmationViewHolder(layoutBinding.root) {
    override fun bind(viewState: FAOrderConfirmationComponentViewState) {
        // The cast throws ClassCastException if this holder is given any other state type, so the
        // adapter must route only Andes sub-order states here.
        val viewStateData = viewState as FAOrderConfirmationAndesSubOrderViewState
        // Both branches set the icon visibility and the text, so a recycled row never keeps the
        // previous seller's values.
        if (viewStateData.sellerName.isEmpty()){
            itemView.findViewById<FAImageView>(R.id.ivGreenIcon).visibility = View.GONE
            itemView.findViewById<View>(R.id.layoutSellerDeliveryInfo).findViewById<TextViewLatoBold>(R.id.tvSellerNameAndDeliveryNumber).text =
                    String.format(itemView.context.getString(R.string.empty_seller_name_delivery_number),
                            viewStateData.reservationNumber)
        }else {
            itemView.findViewById<FAImageView>(R.id.ivGreenIcon).visibility = View.VISIBLE
            // The seller name is lowercased and only its first character is uppercased, using the
            // default locale, so "ACME STORE" is shown as "Acme store".
            itemView.findViewById<View>(R.id.layoutSellerDeliveryInfo).findViewById<TextViewLatoBold>(R.id.tvSellerNameAndDeliveryNumber).text =
                    String.format(itemView.context.getString(R.string.seller_name_delivery_number),
                            viewStateData.sellerName.lowercase(Locale.getDefault()).replaceFirstChar{it.toString().uppercase(Locale.getDefault())}, viewStateData.reservationNumber)
        }

        itemView.findViewById<OrderConfirmationSunOrderHeaderView>(R.id.lySubOrderHeader)
                .bindData(viewStateData.subOrderViewState, checkoutUtility, countryFactory, coreUserProfileHelper)
        itemView.findViewById<OrderConfirmationSubOrderProductView>(R.id.lyProductContainer)
                .bindData(viewStateData.subOrderViewState.products)

        // The isAndes flag comes from the nested sub-order state, not from the delivery-time state
        // itself.
        itemView.findViewById<OrderConfirmationDeliveryTimeView>(R.id.layoutAlertDeliveryTime)
                .bindData(viewStateData.deliveryTimeViewState, viewStateData.subOrderViewState.isAndes, coreUserProfileHelper)
    }
}
