/*
 * Script URL used to empty the WebView's current document.
 */
package cl.obmetro.checkout.andes.payment.credit

internal const val JAVASCRIPT_CLEAR_WEB_VIEW = "javascript:document.open();document.close();"
