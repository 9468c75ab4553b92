/*
 * This sufficiency value is the only one that marks a validated gift card's balance info as
 * available.
 */
package core.mobile.payment.converters

const val BALANCE_SUFFICIENT = "SUFFICIENT"
