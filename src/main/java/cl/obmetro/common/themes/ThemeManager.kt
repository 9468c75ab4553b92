package cl.obmetro.common.themes

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The app's look as its resources define it: gives the colour values of the theme. */
class ThemeManager(private val context: Context) {

    @ColorInt
    fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
