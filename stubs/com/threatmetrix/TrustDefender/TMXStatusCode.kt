/* Stand-in for the ThreatMetrix SDK's status codes (com.threatmetrix.TrustDefender.TMXStatusCode). */
package com.threatmetrix.TrustDefender

enum class TMXStatusCode(val desc: String) {
    TMX_OK("Okay"),
    TMX_NOT_YET("Not initialised")
}
