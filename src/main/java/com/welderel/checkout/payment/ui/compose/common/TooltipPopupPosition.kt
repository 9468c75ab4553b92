package com.welderel.checkout.payment.ui.compose.common

import androidx.compose.ui.unit.IntOffset

/**
 * Defines the position and alignment of a tooltip popup.
 *
 * @property offset The pixel offset to apply to the popup position.
 * @property alignment The tooltip alignment (e.g. [TooltipAlignment.TopCenter]).
 * @property centerPositionX The horizontal center position of the anchor content.
 */
data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset.Zero,
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
