package cl.obmetro.checkout.andes.payment.fpay

private const val FPAY_PAYMENT_CALLBACK_RETURN_STR = "return"
private const val FPAY_PAYMENT_CALLBACK_CANCEL_STR = "cancel"
private const val FPAY_PAYMENT_CHARGE_CALLBACK_STR = "fpaywallet/pay"
private const val FPAY_WAITING_INTERVAL = 300000  // 5 mins
private const val FPAY_PAYMENT_RETURNED_SUCCESS = 1
private const val FPAY_PAYMENT_RETURNED_FAILURE = 2
private const val FPAY_PAYMENT_DEFAULT = 3

/**
 * Loading this string as a URL replaces the WebView's page with an empty document.
 */
private const val JAVASCRIPT_CLEAR_WEB_VIEW = "javascript:document.open();document.close();"
