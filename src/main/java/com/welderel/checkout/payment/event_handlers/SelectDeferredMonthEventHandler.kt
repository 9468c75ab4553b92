/*
 * Publishes the pairs of ints given to onSelect on deferredInstallmentFlow, with no checking of
 * either value.
 */
package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectDeferredMonthEventHandler {

    private val _itemFlow = MutableSharedFlow<Pair<Int, Int>>(extraBufferCapacity = 1)
    val deferredInstallmentFlow = _itemFlow.asSharedFlow()

    fun onSelect(type: Pair<Int, Int>) {
        // Dropped when the buffer already holds one pending pair.
        _itemFlow.tryEmit(type)
    }
}
