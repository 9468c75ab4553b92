/*
 * Each call runs the fragment's navigateToCart; the action holds no state beyond the fragment.
 */
package com.welderel.checkout.payment.ui

import kotlin.jvm.internal.Lambda

class NavigateToCartAction2(private val fragment: CMRPuntosSplitFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        fragment.navigateToCart()
    }
}
