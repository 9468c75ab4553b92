package cl.obmetro.countryselector.country

import android.content.Context
import io.reactivex.Completable

/** What the app keeps about the user's shopping between sessions: the cart and the native-checkout flag. */
class UserSharedPrefRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The cart the user shops with; "" when the last order closed it. */
    fun saveCartIdInPreference(cartId: String) {
        preferences.edit().putString(CART_ID, cartId).apply()
    }

    /** Saves the cart's product count once subscribed. */
    fun saveCartCountInPreference(count: Int): Completable = Completable.fromAction {
        preferences.edit().putInt(CART_COUNT, count).apply()
    }

    fun saveNativeCheckoutRealtimeFlag(isEnabled: Boolean) {
        preferences.edit().putBoolean(NATIVE_CHECKOUT_ENABLED, isEnabled).apply()
    }

    companion object {
        const val PREFERENCES = "user"
        const val CART_ID = "cart_id"
        const val CART_COUNT = "cart_count"
        const val NATIVE_CHECKOUT_ENABLED = "native_checkout_enabled"
    }
}
