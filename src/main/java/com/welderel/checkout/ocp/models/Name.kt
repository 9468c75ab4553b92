/*
 * Splits a name into six required strings, including two last names.
 */
package com.welderel.checkout.ocp.models

data class Name(
    val firstName: String,
    val lastName1: String,
    val lastName2: String,
    val middleName: String,
    val salutation: String,
    val suffix: String
)
