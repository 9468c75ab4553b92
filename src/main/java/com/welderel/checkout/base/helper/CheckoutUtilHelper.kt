package com.welderel.checkout.base.helper

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app's build facts: "debug" when the app is debuggable, else "release". */
class CheckoutUtilHelper(private val context: Context) {
    fun getBuildType(): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
}
