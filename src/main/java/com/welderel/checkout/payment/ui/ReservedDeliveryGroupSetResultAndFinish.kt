/*
 * Closes the hosting activity with result code 510, and does nothing when the fragment has no
 * activity attached.
 */
package com.welderel.checkout.payment.ui

internal class ReservedDeliveryGroupSetResultAndFinish(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.apply {
            setResult(510)
            finish()
        }
    }
}
