package cl.obmetro.common

import android.content.Context

/**
 * The signed-in user's profile and location as the shop app's session keeps them. Here the profile
 * is read from the settings in the "user_profile" preferences (sign-in itself is not part of this
 * program); a guest in Chile when nothing is set.
 */
class UserProfileHelper(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun value(key: String) = preferences.getString(key, "").orEmpty()

    fun countryCode(): String = preferences.getString(COUNTRY_CODE, DEFAULT_COUNTRY).orEmpty()

    fun isLoggedInUser(): Boolean = andesAuthToken().isNotEmpty()

    fun andesAuthToken(): String = value(AUTH_TOKEN)

    fun email(): String = value(EMAIL)

    fun firstName(): String = value(FIRST_NAME)

    fun lastName(): String = value(LAST_NAME)

    fun nationalId(): String = value(NATIONAL_ID)

    fun zoneId(): String = value(ZONE_ID)

    fun zoneName(): String = value(ZONE_NAME)

    fun priceGroup(): String = value(PRICE_GROUP)

    fun politicalAreaId(): String = value(POLITICAL_AREA_ID)

    /** The zones the user's address belongs to: the zone id alone. */
    fun zoneArray(): List<String> = listOf(zoneId()).filter { it.isNotEmpty() }

    /** The international dialling code without "+", e.g. "56". */
    fun countryPhoneCode(): String = PHONE_CODES[countryCode()].orEmpty()

    /** The international dialling code as shown before a phone number, e.g. "+56". */
    fun countryCallingCode(): String = "+" + countryPhoneCode()

    companion object {
        const val PREFERENCES = "user_profile"
        const val COUNTRY_CODE = "country_code"
        const val AUTH_TOKEN = "andes_auth_token"
        const val EMAIL = "email"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val NATIONAL_ID = "national_id"
        const val ZONE_ID = "zone_id"
        const val ZONE_NAME = "zone_name"
        const val PRICE_GROUP = "price_group"
        const val POLITICAL_AREA_ID = "political_area_id"
        private const val DEFAULT_COUNTRY = "CL"
        private val PHONE_CODES = mapOf("CL" to "56", "PE" to "51", "AR" to "54", "CO" to "57", "MX" to "52")
    }
}
