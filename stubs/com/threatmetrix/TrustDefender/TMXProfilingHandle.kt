/* Stand-in for the ThreatMetrix SDK's profiling handle (com.threatmetrix.TrustDefender.TMXProfilingHandle). */
package com.threatmetrix.TrustDefender

class TMXProfilingHandle {

    /** A finished profiling: its status and session id. */
    class Result(val status: TMXStatusCode, val sessionID: String)
}
