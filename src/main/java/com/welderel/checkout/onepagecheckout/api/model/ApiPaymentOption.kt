/*
 * Holds one payment option read from JSON; every field, the id included, is nullable, so an empty
 * object decodes to all nulls.
 */
package com.welderel.checkout.onepagecheckout.api.model

import com.squareup.moshi.JsonClass

import core.mobile.cart.model.apiresponse.payment.ApiPaymentMethods
import core.mobile.cart.model.apiresponse.payment.Price

@JsonClass(generateAdapter = true)
data class ApiPaymentOption(
    val id: String?,
    val name: String?,
    val status: String?,
    val prices: List<Price>?,
    val paymentMethods: ApiPaymentMethods?
)
