package com.welderel.checkout.cart.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.welderel.checkout.R

/**
 * Shows an error with the message [messageTextId] under [titleTextId]: its button ([buttonText])
 * runs [onRetry], cancel runs [onCancel].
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
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setTitle(titleTextId)
        .setMessage(messageTextId)
        .setCancelable(isCancelable)
        .setPositiveButton(buttonText) { _, _ -> onRetry() }
    if (showCancelButton) builder.setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
    return builder.show()
}
