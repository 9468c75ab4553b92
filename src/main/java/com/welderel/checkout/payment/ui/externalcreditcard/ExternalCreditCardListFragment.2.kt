package com.welderel.checkout.payment.ui.externalcreditcard

internal const val ONE_VALUE: Int = 1
/**
 * -1 lies outside every valid list position, since positions start at 0.
 */
internal const val SELECTED_CARD_POSITION_DEFAULT: Int = -1
