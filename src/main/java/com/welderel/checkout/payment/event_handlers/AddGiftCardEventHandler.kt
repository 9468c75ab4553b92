/*
 * Relays each pair of strings given to onAdd to collectors of giftCardFlow, a hot flow that
 * replays nothing to late subscribers.
 */
package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddGiftCardEventHandler {

    private val _giftCardFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
    val giftCardFlow = _giftCardFlow.asSharedFlow()

    fun onAdd(giftCardParams: Pair<String, String>) {
        // tryEmit never suspends: one pending event fits the buffer, and any further one is
        // dropped.
        _giftCardFlow.tryEmit(giftCardParams)
    }
}
