/*
 * A second stateless, no-argument callback that does nothing when invoked.
 */
package com.welderel.checkout.payment.ui.giftcard

import kotlin.jvm.functions.Function0

internal object AddGiftCardNoOpSecond : Function0<Unit> {
    override fun invoke() { }
}
