/*
 * Bundles four configuration sections into one immutable cart configuration value.
 */
package com.welderel.checkout.cart.model

data class CartConfig(

    val alertConfig: AlertConfig,

    val apiEndPoints: ApiEndPoints,

    val base: Base,

    val catalyst: Catalyst,

)
