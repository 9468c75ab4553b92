/*
 * Per-country home page settings; defaults on every parameter give a no-argument constructor, and
 * EMPTY equals that default instance.
 */
package cl.obmetro.curtain.homerefresh.model

import com.google.firebase.database.i

@i
data class Countries(
    val countryCode: String = "",
    val version: Int = 0,
    val normalUserHomePage: String = "",
    val proUserHomePage: String = ""
) {
    companion object {
        val EMPTY = Countries("", 0, "", "")
    }
}
