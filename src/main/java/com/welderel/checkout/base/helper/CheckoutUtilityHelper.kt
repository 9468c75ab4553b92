package com.welderel.checkout.base.helper

/** Shared helpers of the FA checkout's screens (injected into every screen). */
class CheckoutUtilityHelper
