package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A stream of events carrying a [T]; one buffer slot, so an event is dropped while a collector still holds the last. */
class GenericEventHandler<T> {

    private val mutableEventFlow = MutableSharedFlow<T>(extraBufferCapacity = 1)

    val eventFlow: SharedFlow<T> = mutableEventFlow.asSharedFlow()

    fun sendEvent(event: T) {
        mutableEventFlow.tryEmit(event)
    }
}
