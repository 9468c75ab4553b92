/*
 * Suspends while collecting add-card events from the bottom-sheet handler, and for each emitted
 * payment option navigates to the save-card destination with that option in the bundle under
 * "paymentOption".
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.core.os.bundleOf
import com.welderel.checkout.R
import kotlinx.coroutines.flow.collect

internal suspend fun ExternalDebitCardListFragment.collectWebpayDebitCardEvents(): Unit =
    addWebpayDebitCardFromBottomSheetHandler.eventFlow.collect {
        val bundle = bundleOf("paymentOption" to it)
        navController.navigate(
            R.id.action_externalDebitCardListFragment_to_saveExternalCreditFragment,
            bundle
        )
    }
