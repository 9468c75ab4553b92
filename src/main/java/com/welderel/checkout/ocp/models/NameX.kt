/*
 * Immutable person name with two family-name fields; every part is required and non-null.
 */
package com.welderel.checkout.ocp.models

data class NameX(
    val firstName: String,
    val lastName1: String,
    val lastName2: String,
    val middleName: String,
    val salutation: String,
    val suffix: String
)
