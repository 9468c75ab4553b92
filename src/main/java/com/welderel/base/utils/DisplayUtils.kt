package com.welderel.base.utils

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in pixels on [context]'s screen. */
fun convertDpToPixel(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
