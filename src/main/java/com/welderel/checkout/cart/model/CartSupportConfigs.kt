/*
 * Holds optional support contact details, and either field may be null.
 */
package com.welderel.checkout.cart.model

data class CartSupportConfigs(
    val returnsPolicyLink: String?,
    val supportPhoneNumber: String?
)
