package cl.obmetro.checkoutsocatalyst.shipping.viewstate

/** A row of the delivery estimates list; its type picks the row's view holder. */
interface SOCatalystDeliveryEstimatesComponentViewState {

    fun type(): Type
}

/** The kinds of rows in the delivery estimates list. */
enum class Type {
    SOCATALYST_SHIPPING_DELIVERY_OPTIONS_TITLE_COMPONENT
}
