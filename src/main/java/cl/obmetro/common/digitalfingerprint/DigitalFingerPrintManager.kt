/*
 * Starts a ThreatMetrix device-profiling pass for an order when the given config is enabled, and
 * only logs the outcome. getFingerPrintSessionId first initialises the TMXProfiling singleton with
 * the org id and application context, then doProfile starts profiling with this instance as the
 * end notifier, so the SDK reports back through complete. Nothing is returned to the caller; the
 * session id reaches only the log.
 */
package cl.obmetro.common.digitalfingerprint

import cl.obmetro.ObmetroApplication
import cl.obmetro.common.AppLogger
import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXEndNotifier
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXProfilingOptions
import com.threatmetrix.TrustDefender.TMXStatusCode

class DigitalFingerPrintManager : TMXEndNotifier {
    private fun doProfile(merchantId: String, orderNumber: String) {
        val tmxOptions = TMXProfilingOptions()
        // The session id is built from the merchant id and the order number
        tmxOptions.sessionID = getTrustDefenderSessionId(merchantId, orderNumber)

        val profilingHandle = TMXProfiling.getInstance()
        profilingHandle.profile(tmxOptions, this)
    }

    /**
     * Plain concatenation with no separator: merchant "M1" and order "42" give "M142".
     */
    private fun getTrustDefenderSessionId(merchantId: String, orderNumber: String) = "$merchantId$orderNumber"

    fun getFingerPrintSessionId(orderNumber: String, cyberSourceConfig: DigitalFingerPrintConfig) {
        if (cyberSourceConfig.enabled) {
            val config = TMXConfig()
            config.orgId = cyberSourceConfig.tmxOrgID
            config.context = ObmetroApplication.getInstance()

            TMXProfiling.getInstance().init(config)

            doProfile(cyberSourceConfig.merchantID, orderNumber)
        }
    }

    override fun complete(result: TMXProfilingHandle.Result?) {
        // ProfileHandle complete callback
        if (result?.status == TMXStatusCode.TMX_OK) {
            AppLogger.i(this::class.java.simpleName, result.sessionID)
        } else {
            // A null result also lands here and logs an empty message.
            AppLogger.e(this::class.java.simpleName, result?.status?.desc ?: "")
        }
    }
}
