/*
 * The two bottom sheet kinds that OpenInstallmentsBottomSheetHandler emits when clicked.
 */
package com.welderel.checkout.payment.event_handlers

enum class InstallmentsBottomSheetType{
    CMR,
    EXT_CC
}
