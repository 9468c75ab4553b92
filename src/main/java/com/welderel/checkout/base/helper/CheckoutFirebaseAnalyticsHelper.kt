package com.welderel.checkout.base.helper

/** Firebase analytics of the FA payment page. */
class CheckoutFirebaseAnalyticsHelper
