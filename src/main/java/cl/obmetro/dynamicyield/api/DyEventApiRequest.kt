/*
 * Event request body that bundles an optional session, the device context and the user identifiers
 * with an optional list of events.
 */
package cl.obmetro.dynamicyield.api

internal data class DyEventApiRequest(
    val session: Session?,
    val context: DeviceContext,
    val user: DyInfo,
    val events: List<EventsItem>?,
)
