/*
 * Wraps a Capture with a status code; EMPTY pairs Capture.EMPTY with the default -1.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesIFrameTokenViewState(
    val capture: Capture,
    val statusCode: Int = -1
) {
    companion object {
        val EMPTY = AndesIFrameTokenViewState(Capture.EMPTY)
    }
}
