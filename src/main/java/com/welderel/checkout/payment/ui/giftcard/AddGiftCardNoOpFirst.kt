/*
 * A stateless, no-argument callback that does nothing when invoked.
 */
package com.welderel.checkout.payment.ui.giftcard

import kotlin.jvm.functions.Function0

internal object AddGiftCardNoOpFirst : Function0<Unit> {
    override fun invoke() { }
}
