package com.welderel.checkout.payment.ui.compose.common

/**
 * Represents the alignment of the tooltip relative to the anchor.
 */
enum class TooltipAlignment {
    /**
     * Center the tooltip below the anchor.
     */
    BottomCenter,

    /**
     * Center the tooltip above the anchor.
     */
    TopCenter
}
