/*
 * Stand-in for the ThreatMetrix device-fingerprint SDK (com.threatmetrix.TrustDefender.TMXProfiling),
 * which no registry serves: it records the org id it is set up with and the sessions profiled, and
 * reports each profiling as done.
 */
package com.threatmetrix.TrustDefender

class TMXProfiling private constructor() {

    /** The org id of the last init, empty before one. */
    var orgId: String = ""
        private set

    /** The session ids profiled, in order. */
    val profiledSessions: MutableList<String> = mutableListOf()

    fun init(config: TMXConfig) {
        orgId = config.orgId
    }

    fun profile(options: TMXProfilingOptions, notifier: TMXEndNotifier) {
        val status = if (orgId.isEmpty()) TMXStatusCode.TMX_NOT_YET else TMXStatusCode.TMX_OK
        if (status == TMXStatusCode.TMX_OK) profiledSessions.add(options.sessionID)
        notifier.complete(TMXProfilingHandle.Result(status, options.sessionID))
    }

    companion object {
        private val instance = TMXProfiling()

        @JvmStatic
        fun getInstance(): TMXProfiling = instance
    }
}
