/*
 * Payload for SaveCardResponseHandler that pairs a capture intent id with the option's type and
 * id.
 */
package com.welderel.checkout.payment.event_handlers

import core.mobile.payment.converters.PaymentOptionType

data class SaveCardEventData(
    val captureIntentId: String,
    val paymentOptionType: PaymentOptionType,
    val paymentOptionId: String
)
