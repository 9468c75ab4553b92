package cl.obmetro.common.themes

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.welderel.base.theme.BaseThemeManager

/** The app's look as its resources define it: gives the colour values of the theme. */
class ThemeManager(private val context: Context) : BaseThemeManager {

    /** The store's theme is the green one. */
    override fun selectedTheme(): BaseThemeManager.BaseTheme = BaseThemeManager.BaseTheme.GREEN

    @ColorInt
    override fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
