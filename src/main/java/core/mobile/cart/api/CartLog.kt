/*
 * Writes cart messages to the debug log under one fixed tag.
 */
package core.mobile.cart.api

import android.util.Log

object CartLog {
    fun showLog(message: String){
        Log.d("Cart Module","Received Message $message")
    }
}
