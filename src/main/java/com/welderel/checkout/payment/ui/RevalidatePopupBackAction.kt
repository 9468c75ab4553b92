/*
 * A zero-argument callback that delegates to the fragment's onBackPressed each time it is invoked.
 */
package com.welderel.checkout.payment.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RevalidatePopupBackAction(private val fragment: CMRPuntosSplitFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        fragment.onBackPressed()
    }
}
