package cl.obmetro.remoteconfig

/** The in-store "book your visit" button of a country: whether it shows, its text and the page it opens. */
data class StoreTraffic(
    val enabled: Boolean,
    val title: String,
    val url: String
) {
    companion object {
        /** Button hidden. */
        val EMPTY = StoreTraffic(false, "", "")
    }
}
