/*
 * Card and address fields are nullable, default empty; favourite flags are required.
 */
package com.welderel.checkout.ocp.models

data class Favourite(
    val cardType: String? = "",
    val cardNo: String? = "",
    val isCardFavourite: Boolean,
    val address: String? = "",
    val isAddressFavourite: Boolean
)
