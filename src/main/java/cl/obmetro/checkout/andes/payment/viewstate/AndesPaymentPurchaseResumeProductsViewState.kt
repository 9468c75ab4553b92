/*
 * Payment summary component listing the products being bought, with an expanded flag that defaults
 * to false; EMPTY is collapsed with no products.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.shipping.viewstate.AndesDeliveryOptionProduct

data class AndesPaymentPurchaseResumeProductsViewState(
    val isExpanded: Boolean = false,
    val productList: List<AndesDeliveryOptionProduct>
) : AndesPaymentComponentViewState {
    companion object {
        val EMPTY = AndesPaymentPurchaseResumeProductsViewState(false, listOf())
    }

    override fun type() = AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_PRODUCT_COMPONENT
}
