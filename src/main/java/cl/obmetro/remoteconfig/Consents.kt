package cl.obmetro.remoteconfig

/** The consent templates a country asks for; [payment_purpose] names the one shown before paying. */
data class Consents(
    val payment_purpose: String
) {
    companion object {
        /** No consent set up for the country. */
        val EMPTY = Consents("")
    }
}
