package cl.obmetro.common.toolbar

import androidx.annotation.StringRes
import cl.obmetro.R

/** What the toolbar's left button does, with the word it shows. */
enum class ToolbarAction(@StringRes val label: Int) {
    BACK(R.string.toolbar_back),
    HOME(R.string.toolbar_home)
}
