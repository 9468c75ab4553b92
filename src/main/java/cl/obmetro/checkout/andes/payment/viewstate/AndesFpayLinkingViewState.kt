/*
 * A linking status, nullable and false by default, with a URL that defaults to empty.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesFpayLinkingViewState(
        val status: Boolean? = false,
        val url: String = ""
)
