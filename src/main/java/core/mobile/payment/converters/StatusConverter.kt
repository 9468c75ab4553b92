/*
 * Maps a status string to true only when it exactly equals "ENABLED"; case matters, so "enabled"
 * gives false.
 */
package core.mobile.payment.converters

import io.reactivex.functions.Function

class StatusConverter : Function<String, Boolean> {
    override fun apply(status: String): Boolean {
        return status == "ENABLED"
    }
}
