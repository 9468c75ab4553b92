/*
 * Sends each pair of an index and an InstallmentViewState to installmentFlow collectors, replaying
 * nothing.
 */
package com.welderel.checkout.payment.event_handlers

import core.mobile.payment.viewstate.InstallmentViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectInstallmentEventHandler {

    /**
     * Holds one extra event, so tryEmit succeeds until a second arrives before collectors catch
     * up.
     */
    private val _itemFlow = MutableSharedFlow<Pair<Int, InstallmentViewState>>(extraBufferCapacity = 1)
    val installmentFlow = _itemFlow.asSharedFlow()

    fun onSelect(type: Pair<Int, InstallmentViewState>) {
        _itemFlow.tryEmit(type)
    }
}
