/*
 * Builds the two strings of an hours row. The day is a localized day name with a trailing colon.
 * The hours come from the from_to_hours resource filled with the opening and closing times.
 */
@file:JvmName("InStoreAttentionHourItemViewHolderKt")

package cl.obmetro.instore.adapter

import android.content.Context

import cl.obmetro.R
import cl.obmetro.instore.viewstate.StoreTimingViewState

// dayOfWeek is zero-based, starting on Sunday
internal fun StoreTimingViewState.getFormattedDayOfWeek(context: Context): String =
    when (dayOfWeek) {
        // For example, dayOfWeek 3 gives the wednesday_text string followed by ":". Any value
        // other than 0 to 6 falls to else and yields "".
        0 -> "${context.getString(R.string.sunday_text)}:"
        1 -> "${context.getString(R.string.monday_text)}:"
        2 -> "${context.getString(R.string.tuesday_text)}:"
        3 -> "${context.getString(R.string.wednesday_text)}:"
        4 -> "${context.getString(R.string.thursday_text)}:"
        5 -> "${context.getString(R.string.friday_text)}:"
        6 -> "${context.getString(R.string.saturday_text)}:"
        else -> ""
    }

/**
 * The opening time fills the first format argument and the closing time the second, so their order
 * must match the placeholders in from_to_hours.
 */
internal fun StoreTimingViewState.getFormattedHours(context: Context): String =
    context.getString(
        R.string.from_to_hours,
        storeOpenTime,
        storeCloseTime
    )
