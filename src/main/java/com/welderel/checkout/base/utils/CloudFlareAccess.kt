/*
 * Holds a client id and secret that Gson serializes under the CF-Access-Client keys.
 */
package com.welderel.checkout.base.utils

import com.google.gson.annotations.SerializedName

data class CloudFlareAccess(
    @SerializedName("CF-Access-Client-Id") val clientId: String,
    @SerializedName("CF-Access-Client-Secret") val clientSecret: String
)
