package com.welderel.checkout.base.helper

/** Analytics shared by the FA checkout's screens. */
class CheckoutCommonAnalyticsHelper
