/*
 * Stand-in for Firebase Remote Config, which the shop app reads its per-country settings from.
 * Nothing is fetched: each key holds the default value the app registers, kept in memory.
 */
package cl.obmetro.stubs

object RemoteConfigStore {

    val defaults: MutableMap<String, String> = mutableMapOf()

    fun setDefaults(values: Map<String, String>) {
        defaults.putAll(values)
    }

    /** The value of [key], or "" when the key has none. */
    fun getString(key: String): String = defaults[key].orEmpty()
}
