package cl.obmetro.checkout.andes.payment.debit

/**
 * Loading this string as a URL replaces the page with an empty document, blanking the WebView.
 */
private const val JAVASCRIPT_CLEAR_WEB_VIEW = "javascript:document.open();document.close();"
