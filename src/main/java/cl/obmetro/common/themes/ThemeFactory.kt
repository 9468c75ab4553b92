package cl.obmetro.common.themes

import androidx.annotation.ColorInt
import cl.obmetro.R

/** Colours and button looks of the current theme, for views that style themselves in code. */
class ThemeFactory(private val themeManager: ThemeManager) {

    @get:ColorInt
    val themeSecondaryColor: Int
        get() = themeManager.getColor(R.color.theme_secondary)

    fun getButtonAttribute(type: ButtonType): ButtonAttribute = when (type) {
        ButtonType.AQUABLUECIRCULAR -> ButtonAttribute(
            defaultEnabledTextColor = themeManager.getColor(R.color.aqua_blue),
            backgroundSelector = R.drawable.bg_button_aqua_blue_circular
        )
    }
}
