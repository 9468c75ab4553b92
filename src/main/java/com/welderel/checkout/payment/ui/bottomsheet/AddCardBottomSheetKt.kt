/*
 * Bundle keys shared by AddCardBottomSheet's newInstance, which writes the arguments, and
 * onCreate, which reads them back; each key names one argument.
 */
package com.welderel.checkout.payment.ui.bottomsheet

internal const val URL = "url"

internal const val CAPTURE_INTENT_ID = "captureIntentId"

internal const val SUCCESS_URL = "successUrl"

internal const val FAILURE_URL = "failureUrl"

internal const val PAYMENT_OPTION_TYPE = "paymentOptionType"

internal const val PRICE = "price"

internal const val DISCOUNT_PERCENTAGE = "discountPercentage"

internal const val SHOW_OU_ICON = "showOuIcon"

internal const val PAYMENT_OPTION_ID = "paymentOptionId"
