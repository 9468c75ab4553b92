package cl.obmetro.checkout.andes.payment.viewstateconverter

/**
 * Status value that counts as enabled.
 */
private const val ENABLED_STATUS = "ENABLED"
