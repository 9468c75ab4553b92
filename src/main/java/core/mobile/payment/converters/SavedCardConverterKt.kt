/*
 * Holds the number of trailing year characters kept in gift card expiry strings, so "2027" becomes
 * "27".
 */
package core.mobile.payment.converters

const val DIGIT_TWO = 2
