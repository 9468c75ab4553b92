/* Stand-in for the ThreatMetrix SDK's configuration (com.threatmetrix.TrustDefender.TMXConfig); no registry serves the SDK. */
package com.threatmetrix.TrustDefender

import android.content.Context

class TMXConfig {
    var orgId: String = ""
    var context: Context? = null
}
