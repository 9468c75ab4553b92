/*
 * Identifies a document by three required strings: country, id and type.
 */
package com.welderel.checkout.ocp.models

data class Document(
    val country: String,
    val id: String,
    val type: String
)
