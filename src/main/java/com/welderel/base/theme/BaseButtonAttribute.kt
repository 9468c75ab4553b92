/*
 * Value holder for a button's background selector, default text size, enabled and disabled text
 * colours, and text style.
 */
package com.welderel.base.theme

import com.welderel.base.views.base.TextStyle

data class BaseButtonAttribute(
    val backgroundSelector: Int,
    val defaultTextSize: Float,
    val defaultEnabledTextColor: Int,
    val defaultDisabledTextColor: Int,
    val textStyle: TextStyle
)
