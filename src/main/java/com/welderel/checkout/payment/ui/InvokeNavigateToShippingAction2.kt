/*
 * Wraps navigateToShippingCallback as a Unit-returning function, invoking it once per call and
 * ignoring the returned activity.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class InvokeNavigateToShippingAction2(private val navigateToShippingCallback: Function0<FragmentActivity?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        navigateToShippingCallback.invoke()
    }
}
