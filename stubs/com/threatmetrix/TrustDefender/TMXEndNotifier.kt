/* Stand-in for the ThreatMetrix SDK's completion callback (com.threatmetrix.TrustDefender.TMXEndNotifier). */
package com.threatmetrix.TrustDefender

interface TMXEndNotifier {
    fun complete(result: TMXProfilingHandle.Result?)
}
