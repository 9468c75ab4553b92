package core.mobile.session.common

import android.content.Context
import cl.obmetro.common.UserProfileHelper

/**
 * The signed-in user and their cart, as the FA checkout reads them: the same "user_profile"
 * settings that UserProfileHelper reads, plus the cart being paid.
 */
class CoreUserProfileHelper(context: Context) {

    private val preferences = context.getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE)

    private fun value(key: String) = preferences.getString(key, "").orEmpty()

    fun countryCode(): String = preferences.getString(UserProfileHelper.COUNTRY_CODE, "CL").orEmpty()

    fun getCartId(): String = value(CART_ID)

    /** The same cart id, as a property. */
    val cartId: String
        @JvmName("cartIdValue") get() = getCartId()

    fun isLoggedInUser(): Boolean = value(UserProfileHelper.AUTH_TOKEN).isNotEmpty()

    fun isUserHasFpayAccount(): Boolean = preferences.getBoolean(FPAY_ACCOUNT, false)

    fun isUserLinkedWithFPay(): Boolean = vinculationType == LINKED

    /** How the user's FPay wallet is linked ("LINKED" or empty). */
    val vinculationType: String get() = value(FPAY_VINCULATION)

    companion object {
        const val CART_ID = "cart_id"
        const val FPAY_ACCOUNT = "fpay_account"
        const val FPAY_VINCULATION = "fpay_vinculation_type"
        private const val LINKED = "LINKED"
    }
}
