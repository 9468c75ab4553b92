/*
 * Each invocation fetches a fresh owner from the producer and returns that owner's ViewModelStore.
 */
package com.welderel.checkout.payment.ui.split

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerSecond(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
