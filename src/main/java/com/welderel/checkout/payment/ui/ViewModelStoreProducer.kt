/*
 * Adapts an owner-supplying function into a ViewModelStore supplier, calling ownerProducer on each
 * invoke and returning that owner's store.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
