package cl.obmetro.common

import android.util.Log

/** The app's log: debug, info and error lines under a tag. */
object AppLogger {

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
