package com.welderel.checkout.base.helper

import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper

/** Analytics of the FA checkout's screens: the payment screens' events. */
interface CheckoutAnalyticsHelper : CheckoutPaymentAnalyticsHelper
