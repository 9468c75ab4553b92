package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A stream of signals without data; one buffer slot, so a signal is dropped while a collector still holds the last. */
class SignalEventHandler {

    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /** The same stream as [events]. */
    val eventFlow: SharedFlow<Unit> = events

    fun sendSignalEvent() {
        mutableEvents.tryEmit(Unit)
    }
}
