/*
 * Posts the invoice data held by the view model as factura details when invoked, and lets the
 * fragment's factura observer handle the response on the fragment's view lifecycle.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.models.Invoice
import com.welderel.checkout.payment.util.convertToBoletaApiModel
import kotlin.jvm.functions.Function0

internal class DeleteFacturaDataAction(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        // The safe cast gives null for any value that is not an Invoice, and then nothing is
        // converted or posted.
        fragment.showProgressDialog()
        (fragment.paymentViewModel.invoiceBindableData.value as? Invoice)
            ?.convertToBoletaApiModel()
            ?.let {
                fragment.paymentViewModel.postFacturaDetails(it)
                    .observe(
                        fragment.viewLifecycleOwner,
                        fragment.facturaResponseObserver
                    )
            }
    }
}
