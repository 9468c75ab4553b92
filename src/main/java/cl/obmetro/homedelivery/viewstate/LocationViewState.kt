package cl.obmetro.homedelivery.viewstate

/** A place of a country's division (region, comuna, district) as a picker lists it: its name, its code and its political id. */
data class LocationViewState(val name: String, val value: String, val politicalId: String) {
    companion object {
        val EMPTY = LocationViewState("", "", "")
    }
}
