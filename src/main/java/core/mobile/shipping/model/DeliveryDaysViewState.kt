/*
 * Describes one delivery day as date, day, month and full-date strings plus its slots.
 */
package core.mobile.shipping.model

data class DeliveryDaysViewState(
    val date: String,
    val day: String,
    val month: String,
    val completeDate : String,
    val deliverySlots: List<DeliverySlotViewState>,
) {
    companion object {
        /**
         * EMPTY has blank strings and no slots.
         */
        val EMPTY = DeliveryDaysViewState("", "", "" , "" , emptyList())
    }
}
