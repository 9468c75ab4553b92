/*
 * Callbacks that a cart cell raises for user actions, and the screen that implements them decides
 * what each action does to the cart. Quantity and checkbox changes name their lines by a list of
 * cart line ids, so one call can cover several lines. The quantity call also carries the old
 * quantity and the current cart count, so the receiver can compare the cart before and after the
 * change.
 */
package com.welderel.checkout.cart

import com.welderel.checkout.cart.model.ExtraWarranty
import core.mobile.cart.model.CartProduct

/** What the cart's cells report to the cart screen. */
interface CartListener {
    fun onProductClick(cartProduct: CartProduct)
    fun onUpdateQuantity(cartLineIds: List<String>, quantity: Int, oldQuantity: Int, currentCartCount: Int)
    fun onUpdateCheckBox(cartLineIds: List<String>, isChecked: Boolean)
    fun onProductRemoveFromCart(cartProduct: CartProduct, isSaveForLaterEnabled: Boolean)
    fun onDeleteItemFromSwipe(cartProduct: CartProduct)
    fun onAddToSaveLater(cartProduct: CartProduct)
    fun onAddWarrantyClick(position: Int, cartProduct: CartProduct)
    fun onAddServicesClick(position: Int, cartProduct: CartProduct)
    fun onAddPromotionClick(promotionOption: CartProduct.PromotionOption)
    fun onErrorAlertCrossClick(position: Int, cartProduct: CartProduct)
    fun onSaveLaterItemRemoved(position: Int, savedProduct: CartProduct)
    fun onMoveSavedItemToCart(savedProduct: CartProduct)
}
