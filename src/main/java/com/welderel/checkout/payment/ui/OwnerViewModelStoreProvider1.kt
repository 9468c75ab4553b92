/*
 * Returns the view-model store of whatever owner the producer yields at call time, so the owner is
 * looked up lazily rather than at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

internal class OwnerViewModelStoreProvider1(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
