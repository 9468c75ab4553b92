/*
 * Declares a file-private upper limit of 9999 on a cart product quantity.
 */
package cl.obmetro.checkoutsocatalyst.cart.views

private const val MAX_PRODUCT_QUANTITY = 9999
