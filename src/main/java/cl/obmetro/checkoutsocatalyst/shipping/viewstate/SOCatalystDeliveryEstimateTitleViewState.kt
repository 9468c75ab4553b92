/*
 * Wraps a title string as a delivery estimates component whose type() always reports the
 * options-title component type.
 */
package cl.obmetro.checkoutsocatalyst.shipping.viewstate

data class SOCatalystDeliveryEstimateTitleViewState(
    val title: String
): SOCatalystDeliveryEstimatesComponentViewState {
    override fun type(): Type {
        return Type.SOCATALYST_SHIPPING_DELIVERY_OPTIONS_TITLE_COMPONENT
    }
}
