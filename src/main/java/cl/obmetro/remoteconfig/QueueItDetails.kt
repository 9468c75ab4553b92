package cl.obmetro.remoteconfig

import com.squareup.moshi.g

data class QueueItDetails(
    @g(name = "queueItEnabled") val queueItEnabled: Boolean,
    @g(name = "customerId") val customerId: String,
    @g(name = "homeAliasId") val homeAliasId: String,
    @g(name = "cartAliasId") val cartAliasId: String
) {
    companion object {
        /**
         * Default with the queue disabled and all identifiers blank.
         */
        val EMPTY = QueueItDetails(false, "", "", "")
    }
}
