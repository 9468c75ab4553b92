package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.a1
import androidx.lifecycle.z0

class OwnerViewModelStoreProviderAlt(
    private val ownerProducer: () -> a1,
) : Function0<z0> {
    /**
     * ownerProducer is not cached; each call invokes it again before reading the store.
     */
    override fun invoke(): z0 = ownerProducer.invoke().viewModelStore
}
