package cl.obmetro.checkout.payment

/** The device a consent was given on. */
data class Evidence(
    val deviceId: String,
    val deviceIpAddress: String?,
    val sourceDeviceId: String,
    val timezone: String?,
    val processorId: String
)
