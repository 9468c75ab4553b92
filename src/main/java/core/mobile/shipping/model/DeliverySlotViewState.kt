/*
 * Describes one time slot listed under a DeliveryDaysViewState; EMPTY sets all five fields to
 * empty strings.
 */
package core.mobile.shipping.model

data class DeliverySlotViewState(
    val slotId : String,
    val slotType : String,
    val timeRange: String,
    val slotCost: String,
    val description: String
) {
    companion object {
        val EMPTY = DeliverySlotViewState("", "", "", "", "")
    }
}
