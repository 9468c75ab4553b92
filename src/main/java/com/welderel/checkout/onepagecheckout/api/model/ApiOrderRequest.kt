/*
 * Holds a JSON body whose cartId and promiseId are non-null strings, plus four nullable fields;
 * @JsonClass asks Moshi to generate its adapter.
 */
package com.welderel.checkout.onepagecheckout.api.model

import com.squareup.moshi.JsonClass

import core.mobile.shipping.model.DeliveryGroup
import core.mobile.shipping.model.Metadata

@JsonClass(generateAdapter = true)
data class ApiOrderRequest(
    val cartId: String,
    val promiseId: String,
    val methodData: ApiMethodData?,
    val promiseExpiresAt: String?,
    val deliveryGroups: List<DeliveryGroup>?,
    val shippingMetadata: Metadata?
)
