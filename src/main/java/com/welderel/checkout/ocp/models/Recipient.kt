/*
 * Immutable pairing of an email address with a NameX value.
 */
package com.welderel.checkout.ocp.models

data class Recipient(
    val email: String,
    val name: NameX
)
