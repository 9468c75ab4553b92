/*
 * Declares a package-level string constant, KEYWORD_TO_HIGHLIGHT, holding the word Elite.
 */
package com.welderel.checkout.cart.softlogin.fragment

const val KEYWORD_TO_HIGHLIGHT = "Elite"
