/*
 * Records a history entry; the date stays unparsed text beside its message.
 */
package com.welderel.checkout.ocp.models

data class History(
    val date: String,
    val message: String
)
