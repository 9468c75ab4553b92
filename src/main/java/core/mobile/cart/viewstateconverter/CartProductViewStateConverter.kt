/*
 * Holds a SELLER string constant that is private to this file.
 */
package core.mobile.cart.viewstateconverter

private const val SELLER: String = "SELLER"
