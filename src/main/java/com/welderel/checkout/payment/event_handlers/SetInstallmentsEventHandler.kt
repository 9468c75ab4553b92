/*
 * Passes each SetInstallmentsEventData to cardIdFlow collectors, never suspending the caller.
 */
package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SetInstallmentsEventHandler {

    private val _itemFlow = MutableSharedFlow<SetInstallmentsEventData>(extraBufferCapacity = 1)
    /**
     * Emits the whole event data, not only the card id.
     */
    val cardIdFlow = _itemFlow.asSharedFlow()

    fun onSelect(type: SetInstallmentsEventData) {
        _itemFlow.tryEmit(type)
    }
}
