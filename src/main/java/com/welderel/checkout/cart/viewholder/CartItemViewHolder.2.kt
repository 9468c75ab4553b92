package com.welderel.checkout.cart.viewholder

/**
 * Alpha of 0.5 renders disabled items half transparent.
 */
private const val DISABLED_ALPHA = 0.5f
/**
 * Full opacity for enabled items.
 */
private const val ENABLED_ALPHA = 1.0f
