package cl.obmetro.dynamicyield

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import cl.obmetro.dynamicyield.api.DyCookies
import java.util.Calendar

private const val J_SERVER_SHARED_PREF_KEY = "dyServerId"

private const val J_SESSION_SHARED_PREF_KEY = "dyJSession"

private const val J_SESSION_MAX_AGE_SHARED_PREF = "dyJSessionMaxAge"

private const val J_SERVER_MAX_AGE_SHARED_PREF = "dyJServerMaxAge"

/**
 * These two are cookie names matched against DyCookies.name. The other keys name preference
 * entries.
 */
private const val KEY_DY_SERVER_ID = "_dyid_server"

private const val KEY_DY_SESSION = "_dyjsession"

private const val J_SERVER_ID_SAVING_TIME = "dyServerIdTime"

private const val J_SESSION_SAVING_TIME = "dyJSessionTime"

private const val TIME_IN_SECONDS = 1000

private const val MAX_AGE_J_SESSION = "1800"

private const val MAX_AGE_J_SERVER = "31556926"

/**
 * Keeps the session and server-id cookies, each with its max age (seconds, stored as a string) and
 * its save time in milliseconds.
 */
class DyCookieSharedPrefsRepository(private val sharedPreferences: SharedPreferences) {

    // True when no saving time is stored or the stored max age (in seconds) has passed.
    private fun validJSessionExpiry(): Boolean {
        val maxAge = sharedPreferences.getString(J_SESSION_MAX_AGE_SHARED_PREF, MAX_AGE_J_SESSION)!!
        val savedTime = sharedPreferences.getLong(J_SESSION_SAVING_TIME, 0L)
        val currentTime = Calendar.getInstance().timeInMillis
        // Example: saved at 1,000,000 ms and now 2,900,000 ms gives 1900 s, which is past the 1800
        // default.
        return if (savedTime == 0L) true else (currentTime - savedTime) / TIME_IN_SECONDS > maxAge.toInt()
    }

    // True when no saving time is stored or the stored max age (in seconds) has passed.
    private fun validServerIdExpiry(): Boolean {
        val maxAge = sharedPreferences.getString(J_SERVER_MAX_AGE_SHARED_PREF, MAX_AGE_J_SERVER)!!
        val savedTime = sharedPreferences.getLong(J_SERVER_ID_SAVING_TIME, 0L)
        val currentTime = Calendar.getInstance().timeInMillis
        return if (savedTime == 0L) true else (currentTime - savedTime) / TIME_IN_SECONDS > maxAge.toInt()
    }

    fun getDyJSession(): String? {
        // The save time is not reset here, so the blank value stays until saveCookies runs.
        // apply() updates memory at once, so the read below already returns "".
        if (validJSessionExpiry()) {
            sharedPreferences.edit().apply {
                putString(J_SESSION_SHARED_PREF_KEY, "")
                apply()
            }
        }
        return sharedPreferences.getString(J_SESSION_SHARED_PREF_KEY, "")
    }

    /**
     * Unlike the session, this has no expiry check. An absent value yields "".
     */
    fun getDyServerId(): String = sharedPreferences.getString(J_SERVER_SHARED_PREF_KEY, "")!!

    fun saveCookies(cookies: List<DyCookies>?) {
        val jSessionId = cookies?.find { it.name == KEY_DY_SESSION }
        val jServerId = cookies?.find { it.name == KEY_DY_SERVER_ID }
        val currentTime = Calendar.getInstance().timeInMillis

        sharedPreferences.edit().apply {
            // Each cookie is overwritten only once its own window has passed, so fresh cookies
            // that arrive earlier are dropped. A cookie missing from the list leaves the stored
            // entries as they are.
            if (jSessionId != null && validJSessionExpiry()) {
                putString(J_SESSION_SHARED_PREF_KEY, jSessionId?.value)
                putString(J_SESSION_MAX_AGE_SHARED_PREF, jSessionId?.maxAge)
                putLong(J_SESSION_SAVING_TIME, currentTime)
                apply()
            }

            if (jServerId != null && validServerIdExpiry()) {
                putString(J_SERVER_SHARED_PREF_KEY, jServerId?.value)
                putString(J_SERVER_MAX_AGE_SHARED_PREF, jServerId?.maxAge)
                putLong(J_SERVER_ID_SAVING_TIME, currentTime)
                apply()
            }
        }
    }

    companion object {
        private const val SHARED_PREF = ".dyCookies"
        fun create(application: Application): DyCookieSharedPrefsRepository {
            // The file is named "cl.obmetro.dyCookies" and is private to the app.
            val sharedPreferences = application.getSharedPreferences("cl.obmetro$SHARED_PREF", Context.MODE_PRIVATE)
            return DyCookieSharedPrefsRepository(sharedPreferences)
        }
    }
}
