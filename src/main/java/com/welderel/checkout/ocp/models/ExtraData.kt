/*
 * Pairs a required label with a required URL, both plain strings.
 */
package com.welderel.checkout.ocp.models

data class ExtraData(
    val LABEL: String,
    val URL: String
)
