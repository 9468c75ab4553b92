@file:JvmName("SimpleDateFormatterKt")

package cl.obmetro.common

import java.time.LocalTime

private const val UTC_TIMEZONE_ID = "UTC"

/**
 * Inclusive form of isAfter: equal times also return true.
 */
internal fun LocalTime.isEqualOrAfter(time: LocalTime): Boolean = this.isAfter(time) || this == time

/**
 * This function returns true if a given time is equal or before the other one, false otherwise.
 */
internal fun LocalTime.isEqualOrBefore(time: LocalTime): Boolean = this.isBefore(time) || this == time
