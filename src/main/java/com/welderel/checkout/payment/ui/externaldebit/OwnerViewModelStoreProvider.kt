/*
 * Calls the owner producer on every invocation and returns that owner's ViewModelStore, so the
 * owner is resolved late.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
