/* Stand-in for the ThreatMetrix SDK's profiling options (com.threatmetrix.TrustDefender.TMXProfilingOptions). */
package com.threatmetrix.TrustDefender

class TMXProfilingOptions {
    var sessionID: String = ""
}
