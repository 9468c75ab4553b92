/*
 * Declares a file-private integer error code, visible only within this file.
 */
package cl.obmetro.selfscanv2.converter

private const val PRODUCT_PAYMENT_INTENT_METHODS_ERROR = 404
