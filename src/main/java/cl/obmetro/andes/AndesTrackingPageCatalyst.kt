package cl.obmetro.andes

/** The checkout page an Andes tracking event is reported for. */
enum class AndesTrackingPageCatalyst(val page: String) {
    CART("cart"),
    SHIPPING("shipping"),
    PAYMENT("payment"),
    CONFIRMATION("confirmation")
}
