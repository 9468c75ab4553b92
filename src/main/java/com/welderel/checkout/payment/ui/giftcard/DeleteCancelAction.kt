/*
 * A no-op callback object; its invoke simply returns Unit, nothing more.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object DeleteCancelAction : () -> Unit {
    override fun invoke() = Unit
}
