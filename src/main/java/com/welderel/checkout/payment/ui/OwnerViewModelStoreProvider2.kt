package com.welderel.checkout.payment.ui

import androidx.lifecycle.a1
import androidx.lifecycle.z0

/**
 * Calls ownerProducer on every invoke, so the owner is resolved lazily.
 */
internal class OwnerViewModelStoreProvider2(
    private val ownerProducer: () -> a1
) : () -> z0 {
    override fun invoke(): z0 {
        return ownerProducer.invoke().viewModelStore
    }
}
