/*
 * Carries two independent event streams, each with its own one-slot buffer: onOpenPse feeds
 * openPseFlow and onSelect feeds pseBankListFlow.
 */
package com.welderel.checkout.payment.event_handlers

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PseBankListEventHandler {
    private val mutableItemFlow = MutableSharedFlow<PseData>(extraBufferCapacity = 1)
    private val mutableOpenPseFlow = MutableSharedFlow<Pair<PaymentOption, Int>>(extraBufferCapacity = 1)
    /**
     * Both are read-only views, so only this class's methods can emit.
     */
    val pseBankListFlow = mutableItemFlow.asSharedFlow()
    val openPseFlow = mutableOpenPseFlow.asSharedFlow()

    fun onOpenPse(type: Pair<PaymentOption, Int>) {
        // Never suspends; the pair is dropped if an undelivered one already fills the buffer.
        mutableOpenPseFlow.tryEmit(type)
    }

    fun onSelect(type: PseData) {
        mutableItemFlow.tryEmit(type)
    }
}
