/*
 * Keeps single int and boolean values in the checkout's private "checkout_prefs" file. Each save
 * opens the file again through getSharedPrefsFromApp and writes with apply, so the new value can
 * be read at once while the disk write finishes later.
 */
package com.welderel.checkout.base.helper

import android.content.Context
import android.content.SharedPreferences

/** The FA checkout's own settings ("checkout_prefs"). */
class CheckoutSharedPrefsHelper(private val context: Context) {

    fun getSharedPrefsFromApp(): SharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun saveIntInPreferencesCC(key: String, value: Int) {
        getSharedPrefsFromApp().edit().putInt(key, value).apply()
    }

    fun saveBooleanInPreferencesCC(key: String, value: Boolean) {
        getSharedPrefsFromApp().edit().putBoolean(key, value).apply()
    }

    companion object {
        const val PREFERENCES = "checkout_prefs"
    }
}
