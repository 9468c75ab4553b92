/*
 * Turns each onClick call into an onClickFlow emission, so a collector can open the sheet of that
 * type.
 */
package com.welderel.checkout.payment.event_handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OpenInstallmentsBottomSheetHandler {

    private val _itemFlow = MutableSharedFlow<InstallmentsBottomSheetType>(extraBufferCapacity = 1)
    val onClickFlow = _itemFlow.asSharedFlow()

    fun onClick(type: InstallmentsBottomSheetType) {
        // With no active collector, the click is lost.
        _itemFlow.tryEmit(type)
    }
}
