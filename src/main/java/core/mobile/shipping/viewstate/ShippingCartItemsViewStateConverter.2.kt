package core.mobile.shipping.viewstate

/**
 * Case differs between these values, so compare them exactly as written.
 */
const val SERVICE = "Service"
const val WARRANTY = "Warranty"
const val REGULAR = "REGULAR"
