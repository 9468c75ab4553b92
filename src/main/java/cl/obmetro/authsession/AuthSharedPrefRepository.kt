package cl.obmetro.authsession

import android.content.Context
import cl.obmetro.common.UserProfileHelper

/** What the session remembers about the signed-in user: the FPay link, the DNI check and the profile. */
class AuthSharedPrefRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val profilePreferences = context.getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE)

    fun saveFpayLinkingStatus(isLinked: Boolean) {
        preferences.edit().putBoolean(FPAY_LINKING_STATUS, isLinked).apply()
    }

    /** Whether the user's FPay wallet is linked; false until a status is saved. */
    fun getFpayLinkingStatus(): Boolean = preferences.getBoolean(FPAY_LINKING_STATUS, false)

    fun updateIsDNIVerifyRequired(isRequired: Boolean) {
        preferences.edit().putBoolean(DNI_VERIFY_REQUIRED, isRequired).apply()
    }

    /** Whether the user must verify the DNI before paying; false until the server says so. */
    fun getIsDNIVerifyRequired(): Boolean = preferences.getBoolean(DNI_VERIFY_REQUIRED, false)

    /**
     * Saves [profile] where [UserProfileHelper] reads it, with the screen ([callerType]) that
     * saved it.
     */
    fun saveUserProfile(profile: UserProfile, callerType: String) {
        profilePreferences.edit()
            .putString(UserProfileHelper.FIRST_NAME, profile.firstName)
            .putString(UserProfileHelper.LAST_NAME, profile.lastName)
            .putString(UserProfileHelper.EMAIL, profile.email)
            .putString(UserProfileHelper.NATIONAL_ID, profile.nationalId)
            .apply()
        preferences.edit().putString(PROFILE_SAVED_BY, callerType).apply()
    }

    companion object {
        const val PREFERENCES = "auth_session"
        const val FPAY_LINKING_STATUS = "fpay_linking_status"
        const val DNI_VERIFY_REQUIRED = "dni_verify_required"
        const val PROFILE_SAVED_BY = "profile_saved_by"
    }
}
