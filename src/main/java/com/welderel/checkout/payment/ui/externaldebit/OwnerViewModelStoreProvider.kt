package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.a1
import androidx.lifecycle.z0

class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> a1,
) : Function0<z0> {
    /**
     * ownerProducer runs on every call, so the owner is resolved when invoked.
     */
    override fun invoke(): z0 = ownerProducer.invoke().viewModelStore
}
