package cl.obmetro.common

import android.content.Context
import io.reactivex.Completable

/** Flags of things the user has already seen once (screens shown on the first launch). */
class FirstLaunchSharedPrefRepository(context: Context) {

    private val preferences = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE)

    fun persist(key: String): Completable = Completable.fromAction {
        preferences.edit().putBoolean(key, true).apply()
    }
}
