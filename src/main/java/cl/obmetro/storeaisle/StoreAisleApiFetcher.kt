/*
 * For country "AR", store IDs gain the prefix "50" unless they already start with it. "123"
 * becomes "50123", "50123" stays the same, and other countries keep the ID as given.
 */
package cl.obmetro.storeaisle

private const val SOAR_STORE_ID_PREFIX = "50"

internal fun String.formatByCountry(countryCode: String): String {
    return when {
        (countryCode == "AR") && !this.startsWith(SOAR_STORE_ID_PREFIX) -> "$SOAR_STORE_ID_PREFIX$this"
        else -> this
    }
}
