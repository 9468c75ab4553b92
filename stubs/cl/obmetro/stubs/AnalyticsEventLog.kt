/*
 * Stand-in for the analytics services (Firebase Analytics, AppsFlyer, the Catalyst tracker) that the
 * shop app reports to. Nothing is sent anywhere: each event is recorded in memory, in order.
 */
package cl.obmetro.stubs

import android.os.Bundle

object AnalyticsEventLog {

    data class Event(val service: String, val name: String, val params: Bundle)

    val events: MutableList<Event> = mutableListOf()

    fun log(service: String, name: String, params: Bundle) {
        events.add(Event(service, name, Bundle(params)))
    }
}
