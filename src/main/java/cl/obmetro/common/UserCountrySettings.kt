package cl.obmetro.common

import java.util.Locale

/**
 * The user's country settings as the app applies them: the locales for money and dates, the
 * country (code and flag image) and the delivery zone, from the profile's settings.
 */
data class UserCountrySettings(
    val currencyLocale: Locale,
    val countryLocale: Locale,
    val country: Country,
    val zone: Zone
) {

    /** The user's country: its code ("CL", "PE", ...) and the drawable of its flag (0 when none). */
    data class Country(val code: String, val flag: Int)

    /** The user's delivery zone: its id and the name shown to the user. */
    data class Zone(val zoneId: String, val zoneName: String)

    companion object {

        /** The settings of the user that [userProfileHelper] reads. */
        fun from(userProfileHelper: UserProfileHelper, flag: Int = 0): UserCountrySettings {
            val locale = Locale("es", userProfileHelper.countryCode())
            return UserCountrySettings(
                currencyLocale = locale,
                countryLocale = locale,
                country = Country(userProfileHelper.countryCode(), flag),
                zone = Zone(userProfileHelper.zoneId(), userProfileHelper.zoneName())
            )
        }
    }
}
