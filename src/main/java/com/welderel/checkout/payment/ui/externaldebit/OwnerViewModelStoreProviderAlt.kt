/*
 * Resolves the ViewModelStoreOwner from the producer on each call, not at construction, and
 * returns its ViewModelStore.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class OwnerViewModelStoreProviderAlt(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
