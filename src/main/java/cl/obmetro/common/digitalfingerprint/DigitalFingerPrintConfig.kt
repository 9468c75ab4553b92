package cl.obmetro.common.digitalfingerprint

/** A country's device fingerprint settings (remote config): whether it is on, and the fingerprint service's org and merchant ids. */
data class DigitalFingerPrintConfig(val enabled: Boolean, val tmxOrgID: String, val merchantID: String) {
    companion object {
        val EMPTY = DigitalFingerPrintConfig(false, "", "")
    }
}
