package com.welderel.checkout.base.helper

import android.util.Log

/** The FA checkout's log, on Android's log. */
class CheckoutLoggerHelper {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
