package com.welderel.checkout.base.helper

/** Analytics of the FA checkout's screens. */
class CheckoutAnalyticsHelper
