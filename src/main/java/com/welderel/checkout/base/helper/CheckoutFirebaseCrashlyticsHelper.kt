package com.welderel.checkout.base.helper

/** Crash reporting of the FA checkout (Firebase Crashlytics), injected into every screen. */
class CheckoutFirebaseCrashlyticsHelper
