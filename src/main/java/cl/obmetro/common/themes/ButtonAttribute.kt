package cl.obmetro.common.themes

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** How a button of one ButtonType looks: its enabled text colour and its state background. */
data class ButtonAttribute(
    @ColorInt val defaultEnabledTextColor: Int,
    @DrawableRes val backgroundSelector: Int
)
