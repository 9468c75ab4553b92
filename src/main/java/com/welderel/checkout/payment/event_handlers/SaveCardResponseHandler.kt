/*
 * Forwards each SaveCardEventData given to onSave to saveCardFlow collectors, without suspending
 * and without replaying past events.
 */
package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SaveCardResponseHandler {
    private val mutableItemFlow = MutableSharedFlow<SaveCardEventData>(extraBufferCapacity = 1)
    val saveCardFlow = mutableItemFlow.asSharedFlow()

    fun onSave(data: SaveCardEventData) {
        mutableItemFlow.tryEmit(data)
    }
}
