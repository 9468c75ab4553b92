package com.welderel.checkout.cart.util

import android.content.Context
import androidx.annotation.StringRes
import com.welderel.checkout.R

/**
 * The error dialog of [PaymentErrorDialogs], named as the gift-card screens call it: [messageTextId]
 * under [titleTextId], its button ([buttonText]) runs [onRetry], the close icon runs [onCancel].
 */
fun showErrorWithRetry(
    context: Context,
    onRetry: () -> Unit,
    buttonText: String = context.getString(R.string.retry),
    @StringRes titleTextId: Int = R.string.error_we_are_sorry,
    @StringRes messageTextId: Int,
    onCancel: () -> Unit,
    isCancelable: Boolean = true,
    showCancelButton: Boolean = true
) = showErrorWithRetry(
    context, onRetry, buttonText, titleTextId, messageTextId, onCancel,
    isCancelable = isCancelable, showCloseButton = showCancelButton
)
