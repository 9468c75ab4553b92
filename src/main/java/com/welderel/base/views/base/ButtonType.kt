/*
 * Button presets; their ordinals are the stored base_button_type values.
 */
package com.welderel.base.views.base

enum class ButtonType {
    DEFAULT,
    GREY,
    OUTLINE,
    GREEN_GREY,
    GREY_OUTLINE
}
