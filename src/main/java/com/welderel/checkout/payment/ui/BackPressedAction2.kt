/*
 * Each invocation of this zero-argument callback calls onBackPressed on the fragment it was built
 * with.
 */
package com.welderel.checkout.payment.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BackPressedAction2(private val fragment: CMRPuntosSplitFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        fragment.onBackPressed()
    }
}
