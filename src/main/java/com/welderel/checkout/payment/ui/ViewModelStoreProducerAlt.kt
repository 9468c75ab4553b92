/*
 * Looks up the owner lazily: each invoke calls ownerProducer again and returns that owner's
 * current viewModelStore.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
