/*
 * Text case a preset applies to the button label.
 */
package com.welderel.base.views.base

enum class TextStyle {
    All_CAPS,
    CAPITALIZE,
    DEFAULT
}
