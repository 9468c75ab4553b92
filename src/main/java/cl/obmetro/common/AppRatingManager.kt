package cl.obmetro.common

import android.content.Context

/** Whether the app-rating prompt may be shown: once per app version, remembered in the settings. */
class AppRatingManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Remembers that the user was asked in app version [versionCode]. */
    fun persist(versionCode: Int) {
        preferences.edit().putBoolean(key(versionCode), true).apply()
    }

    /** True while the user has not been asked in app version [versionCode]. */
    fun shouldShowRatingModel(versionCode: Int): Boolean = !preferences.getBoolean(key(versionCode), false)

    private fun key(versionCode: Int) = "rated_$versionCode"

    private companion object {
        const val PREFERENCES = "app_rating"
    }
}
