/*
 * Reschedule flag with date and limit, kept as unparsed strings.
 */
package com.welderel.checkout.ocp.models

data class Reschedule(
    val isRescheduled: Boolean,
    val rescheduleDate: String,
    val rescheduleLimit: String
)
