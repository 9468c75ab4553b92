/*
 * Card id and payment option that SetInstallmentsEventHandler.onSelect emits together.
 */
package com.welderel.checkout.payment.event_handlers

import core.mobile.payment.viewstate.PaymentOption

data class SetInstallmentsEventData(val cardId: String, val paymentOption:PaymentOption)
