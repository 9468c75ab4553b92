/*
 * Reads a per-country boolean from the node named by NATIVE_CHECKOUT_FLAG on the application's
 * firebaseDbInstance and saves it with the user shared-pref repository. It gets the user's country
 * code first. It then passes an object to reference.b, and that object's onDataChange parses the
 * node value as a JSON object and saves the entry for that country.
 */
package cl.obmetro.realtimedb

import cl.obmetro.ObmetroApplication
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.countryselector.country.UserSharedPrefRepository

import com.google.firebase.database.a
import com.google.firebase.database.b
import com.google.firebase.database.g
import com.google.firebase.database.m
import com.google.firebase.database.p

import org.json.JSONObject

private const val NATIVE_CHECKOUT_FLAG = "nativeCheckoutEnabled"

class RealtimeDbManager(
    private val userSharedPrefRepository: UserSharedPrefRepository,
    private val userProfileHelper: UserProfileHelper
) {

    fun fetchAndSaveNativeCheckoutRealtimeFlag() {
        val firebaseDbInstance: g = ObmetroApplication.getInstance().firebaseDbInstance
        val countryCode = userProfileHelper.countryCode()
        // With no country code there is no key to look up, so nothing is read or saved.
        if (countryCode.isEmpty()) return
        val reference: m = firebaseDbInstance.f().f(NATIVE_CHECKOUT_FLAG)
        reference.e(true)
        reference.b(object: p {
            // A cancelled read leaves the stored flag unchanged.
            override fun onCancelled(databaseError: b) { }
            override fun onDataChange(dataSnapshot: a) {
                val value = dataSnapshot.c()
                // The saved flag changes only when the value is non-null and holds the country's
                // key. Otherwise the previous preference stays. Unparsable text, or a non-boolean
                // entry, makes JSONObject throw JSONException out of onDataChange.
                if (value != null) {
                    val jsonObject = JSONObject(value.toString())
                    if (jsonObject.has(countryCode)) {
                        val savedValue = jsonObject.getBoolean(countryCode)
                        userSharedPrefRepository.saveNativeCheckoutRealtimeFlag(savedValue)
                    }
                }
            }
        })
    }

}
