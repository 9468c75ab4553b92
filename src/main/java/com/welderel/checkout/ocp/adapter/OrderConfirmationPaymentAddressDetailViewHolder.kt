/*
 * Declares a mutable top-level paymentMode string, public by default.
 */
package com.welderel.checkout.ocp.adapter

var paymentMode: String = ""
