package com.welderel.checkout.cart.util

import android.content.Context
import androidx.annotation.StringRes
import com.welderel.base.datamodels.CatalystTitleConfig
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.AlertDialogHelper
import core.mobile.cart.model.CartProduct

/**
 * The error dialog with a retry: [title] and [message], the retry button (its text [buttonText],
 * "Retry" when null) runs [retryAction], the close icon runs [cancelAction]. A [cartId] and
 * [updatedDate] show under the message, for the customer service.
 */
fun showErrorWithRetry(
    context: Context?,
    retryAction: () -> Unit = {},
    buttonText: String? = null,
    @StringRes title: Int = R.string.we_are_sorry,
    @StringRes message: Int = R.string.system_error_message,
    cancelAction: () -> Unit = {},
    isCancelable: Boolean = true,
    showCloseButton: Boolean = true,
    cartId: String = "",
    updatedDate: String = "",
    isHtmlMessage: Boolean = false
) {
    context ?: return
    val details = if (cartId.isEmpty()) "" else "$cartId $updatedDate".trim()
    AlertDialogHelper(context, context.getString(title), context.getString(message), details).apply {
        infoImage(R.drawable.ic_info_yellow)
        positiveButton(buttonText ?: context.getString(R.string.retry), retryAction)
        if (showCloseButton) closeButton(R.drawable.ic_cross, cancelAction)
        cancelable = isCancelable
        create().show()
    }
}

/**
 * The same dialog, named as the card screens call it: [messageId], the primary button runs
 * [onPrimaryButtonClicked] (or [retryAction] when none is given) and the close icon [onButtonClicked].
 */
fun showErrorWithRetry(
    context: Context,
    retryAction: () -> Unit,
    buttonText: String? = null,
    @StringRes messageId: Int,
    onButtonClicked: () -> Unit = {},
    onPrimaryButtonClicked: (() -> Unit)? = null,
    cartId: String = "",
    timestamp: String = ""
) = showErrorWithRetry(
    context, onPrimaryButtonClicked ?: retryAction, buttonText, message = messageId,
    cancelAction = onButtonClicked, cartId = cartId, updatedDate = timestamp
)

/** The card saved is of another type than the option it was added for ([pspOptionName] names the right one). */
fun showCardTypeMismatchAlertMessage(context: Context, pspOptionName: String) {
    AlertDialogHelper(context, context.getString(R.string.card_type_mismatch_title), pspOptionName).apply {
        infoImage(R.drawable.ic_info_yellow)
        positiveButton(R.string.payment_accept)
        create().show()
    }
}

/** The delivery promise expired: the button runs [callback] (back to choosing the delivery). */
fun showPromiseIDExpiryAlert(context: Context, cartId: String = "", updatedDate: String = "", callback: () -> Unit) {
    AlertDialogHelper(context, context.getString(R.string.we_are_sorry), context.getString(R.string.promise_expired_message), "$cartId $updatedDate".trim()).apply {
        infoImage(R.drawable.ic_yellow_alert)
        positiveButton(R.string.choose_another_delivery_date, callback)
        cancelable = false
        create().show()
    }
}

/** No product of the cart can be delivered: [message] and one button, [primaryButton], that runs [callback]. */
fun showCompleteOutOfStockForPaymentreservation(
    context: Context,
    @StringRes title: Int,
    message: String,
    primaryButton: String,
    callback: () -> Unit,
    catalystConfig: CatalystTitleConfig,
    cartId: String = "",
    updatedDate: String = ""
) {
    AlertDialogHelper(context, context.getString(title), message, "$cartId $updatedDate".trim()).apply {
        infoImage(R.drawable.ic_yellow_alert)
        positiveButton(primaryButton, callback)
        cancelable = false
        create().show()
    }
}

/**
 * Some products can't be delivered: they are listed under [message]; the first button runs
 * [primaryCallback] (continue without them), the second [secondaryCallback] (back to the cart).
 */
fun showPartialOutOfStockForPaymentReservation(
    context: Context,
    @StringRes title: Int,
    products: List<CartProduct>,
    message: String,
    primaryCallback: () -> Unit,
    secondaryCallback: () -> Unit,
    catalystConfig: CatalystTitleConfig,
    cartId: String = "",
    updatedDate: String = ""
) {
    val names = products.joinToString("\n") { it.displayName }
    AlertDialogHelper(context, context.getString(title), "$message\n$names", "$cartId $updatedDate".trim()).apply {
        infoImage(R.drawable.ic_yellow_alert)
        positiveButton(R.string.text_continue, primaryCallback)
        negativeButton(catalystConfig.backToCartButton ?: context.getString(R.string.back_to_cart), secondaryCallback)
        cancelable = false
        create().show()
    }
}
