/*
 * No-op String callback, for call sites that require a handler but ignore the value.
 */
package com.welderel.checkout.payment.ui.split

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally empty
    }
}
