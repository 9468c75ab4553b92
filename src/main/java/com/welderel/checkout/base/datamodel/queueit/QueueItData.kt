/*
 * Gson maps this model of the cart, customer and home alias ids plus a queue flag, and each field
 * stays null when its JSON key is absent.
 */
package com.welderel.checkout.base.datamodel.queueit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QueueItData {

    @SerializedName("cartAliasId")
    @Expose
    var cartAliasId: String? = null

    @SerializedName("customerId")
    @Expose
    var customerId: String? = null

    @SerializedName("homeAliasId")
    @Expose
    var homeAliasId: String? = null

    @SerializedName("queueItEnabled")
    @Expose
    var queueItEnabled: Boolean? = null

}
