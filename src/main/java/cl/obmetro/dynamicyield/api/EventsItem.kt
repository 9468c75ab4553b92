/*
 * A single event with a required name and properties, sent in the events list of an event request.
 */
package cl.obmetro.dynamicyield.api

internal data class EventsItem(
    val name: String,
    val properties: Properties,
)
