/*
 * Stand-in for the MOCA proximity-marketing SDK's entry point (com.dortaro.moca.MOCA), which no
 * registry serves: only what the app's code calls (running work on the main thread).
 */
package com.dortaro.moca

import android.os.Handler
import android.os.Looper

object MOCA {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [action] on the main thread: now when called there, else posted to it. */
    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
