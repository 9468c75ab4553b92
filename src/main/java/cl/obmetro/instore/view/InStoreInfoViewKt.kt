/*
 * Helpers for the in-store info view: the map's top padding in dp, a dp-to-pixel conversion, and a
 * check that rejects a latitude or longitude of exactly zero.
 */
@file:JvmName("InStoreInfoViewKt")

package cl.obmetro.instore.view

import android.content.res.Resources
import android.util.TypedValue
import cl.obmetro.instore.viewstate.StoreInfoViewState

const val MAP_TOP_PADDING = 80f

/**
 * Example: 80f at a density of 2.0 gives 160, and `toInt` truncates any fraction.
 */
fun Float.dpToPx(resources: Resources): Int {
    val displayMetrics = resources.displayMetrics
    return TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
        .toInt()
}

fun StoreInfoViewState.haveValidCoordinates() = latitude != 0.0 && longitude != 0.0
