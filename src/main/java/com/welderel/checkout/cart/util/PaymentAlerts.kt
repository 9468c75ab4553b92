package com.welderel.checkout.cart.util

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.welderel.checkout.R
import com.welderel.uidesignsystem.theme.FaThemeFactory

/** The support reference under an error's message: the cart and when it happened. */
private fun reference(context: Context, cartId: String, dateAndTime: String): String =
    if (cartId.isEmpty() && dateAndTime.isEmpty()) "" else "\n\n" + context.getString(R.string.error_reference, cartId, dateAndTime)

/**
 * The error dialog of [PaymentErrorDialogs], named as the landing page calls it: [titleText] and
 * [errorMessage], the button [buttonText] runs [onRetry], closing runs [onClose].
 */
@Suppress("UNUSED_PARAMETER")
fun showErrorWithRetry(
    context: Context,
    onRetry: () -> Unit,
    buttonText: String = "",
    titleText: Int = R.string.error_we_are_sorry,
    errorMessage: Int = R.string.error_payment_not_charged_title,
    onClose: () -> Unit = {},
    addAlternatePayment: Boolean = false,
    serverError: Boolean = false,
    cartId: String = "",
    currentDateAndTime: String = "",
    isFromCart: Boolean = false
) = showErrorWithRetry(
    context, onRetry, buttonText.ifEmpty { null }, titleText, errorMessage, onClose,
    isCancelable = false, cartId = cartId, updatedDate = currentDateAndTime
)

/** A request failed: the generic error whose button repeats it. */
fun Context?.showErrorWithRetry(retryClicked: () -> Unit, cartId: String, currentTime: String) {
    this ?: return
    showErrorWithRetry(this, retryClicked, getString(R.string.retry), cartId = cartId, currentDateAndTime = currentTime)
}

/** The card is not enabled for online purchases: the same dialog as [showErrorWithRetry]. */
fun showNotActiveCardPopUp(
    context: Context,
    onRetry: () -> Unit,
    buttonText: String = "",
    titleText: Int,
    errorMessage: Int,
    onClose: () -> Unit,
    addAlternatePayment: Boolean,
    serverError: Boolean,
    cartId: String = "",
    currentDateAndTime: String = "",
    isFromCart: Boolean = false
) = showErrorWithRetry(
    context, onRetry, buttonText, titleText, errorMessage, onClose, addAlternatePayment, serverError, cartId, currentDateAndTime, isFromCart
)

/**
 * The coupon can't be redeemed with this order: [title] and [message]; the first button runs
 * [onRemoveCoupon], the second [onClose].
 */
@Suppress("UNUSED_PARAMETER")
fun showCouponRedemptionAlert(
    context: Context,
    title: String,
    message: String,
    faThemeFactory: FaThemeFactory,
    layoutInflater: LayoutInflater,
    onRemoveCoupon: () -> Unit,
    onClose: () -> Unit
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title)
    .setMessage(message)
    .setCancelable(false)
    .setPositiveButton(R.string.remove_coupon) { _, _ -> onRemoveCoupon() }
    .setNegativeButton(R.string.close) { _, _ -> onClose() }
    .show()

/** The delivery promise expired: the user goes back to choose the delivery again ([onContinue]). */
fun Context.showPromiseIDExpiryAlert(cartId: String, currentTime: String, onContinue: () -> Unit): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(R.string.promise_expired_title)
        .setMessage(getString(R.string.promise_expired_message) + reference(this, cartId, currentTime))
        .setCancelable(false)
        .setPositiveButton(R.string.back_to_shipping) { _, _ -> onContinue() }
        .show()

/**
 * The error dialog with [errorDescription], whose button ([btnText]) runs [retryAction] and whose
 * close icon runs [errorAction]; a [cartId] and [currentDateTime] show under the message.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.showErrorWithRetry(
    retryAction: () -> Unit,
    btnText: String,
    @StringRes errorDescription: Int,
    errorAction: () -> Unit,
    isInfoIconVisible: Boolean = true,
    shouldFinish: Boolean = false,
    cartId: String = "",
    currentDateTime: String = ""
) = showErrorWithRetry(this, retryAction, btnText, message = errorDescription, cancelAction = errorAction, cartId = cartId, updatedDate = currentDateTime)
