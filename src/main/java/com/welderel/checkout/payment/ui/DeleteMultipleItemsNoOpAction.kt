/*
 * Zero-argument callback that does nothing, for places that require an action.
 */
package com.welderel.checkout.payment.ui

import kotlin.jvm.functions.Function0

internal object DeleteMultipleItemsNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
