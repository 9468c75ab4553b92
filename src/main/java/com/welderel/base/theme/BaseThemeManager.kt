package com.welderel.base.theme

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** The app's theme as the FA design-system views read it. */
interface BaseThemeManager {

    /** The store theme in use. */
    fun selectedTheme(): BaseTheme

    @ColorInt
    fun getColor(@ColorRes color: Int): Int

    /** The store themes. */
    enum class BaseTheme { GREEN, ORANGE }
}
