/*
 * Turns a backend error response from the payment step into a PaymentErrorViewState for the screen
 * to show. That state holds a navigation target plus title, message and button string resource
 * ids. Only the code of the first ErrorBody in the list is read, and the HTTP status plays no part
 * in choosing the state. The HTTP status and error URL are copied unchanged into whichever state
 * is returned. isCmrCard only changes the result for the insufficient-funds and inactive-card
 * codes. An empty list and any unrecognized code both give the same EMPTY state with zero ids.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import cl.obmetro.R
import cl.obmetro.cart.api.ErrorBody
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType.CART
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType.EMPTY
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType.LOGIN
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING
import cl.obmetro.common.getValue

/**
 * Holds no state; the single function sits in the companion object, so callers use
 * AndesPaymentError.getPaymentError without creating an instance.
 */
class AndesPaymentError {
    companion object {
        /**
         * Has no side effects and reads nothing beyond its arguments. isCmrCard defaults to false,
         * so a caller that omits it gets the non-CMR texts for the two card-specific codes.
         */
        fun getPaymentError(
            value: List<ErrorBody>,
            httpErrorCode: Int,
            errorUrl: String,
            isCmrCard: Boolean = false
        ): PaymentErrorViewState {
            // Guards the indexing below, since value[0] would throw IndexOutOfBoundsException on
            // an empty list. An empty list instead falls through to the EMPTY result at the end.
            if (value.isNotEmpty()) {
                // Exact, case-sensitive string match on the first error's code as returned by
                // getValue(). A code differing only in case lands in else. Example: a list whose
                // first code is RESOURCE_LOCKED, with httpErrorCode 409, returns type PAYMENTS
                // with the cart-lock message and 409 carried through.
                when (value[0].code.getValue()) {
                    "INVALID_SESSION" -> {
                        // The only branch that targets LOGIN; it is also the only one using the
                        // login button text.
                        return PaymentErrorViewState(
                            type = LOGIN,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_error_message_for_login_error,
                            button = R.string.my_account_login,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "RESOURCE_NOT_EXISTS" -> {
                        return PaymentErrorViewState(
                            type = CART,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_resource_not_exists_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "ERROR_CODE" -> {
                        // Builds the same state as CHECKOUT_GHOST_ORDER_DELETED below; editing one
                        // branch does not change the other.
                        return PaymentErrorViewState(
                            type = CART,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_checkout_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "RESOURCE_LOCKED" -> {
                        // A locked resource keeps the user on PAYMENTS rather than CART, even
                        // though its message is the cart-lock text.
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_error_title_cart_lock,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENT_PSP_INSUFFICIENT_FUNDS", "PAYMENTS_PSP_INSSUFICIENT_FUNDS" -> {
                        // Both spellings of the insufficient-funds code share this branch, and the
                        // title is the same either way. A CMR card gets the entendido button and
                        // the CMR message. Any other card gets the cambiar_medio_de_pago button
                        // and the non-CMR message. Example: isCmrCard omitted gives the
                        // cambiar_medio_de_pago button.
                        return when {
                            isCmrCard -> PaymentErrorViewState(
                                type = PAYMENTS,
                                title = R.string.payments_error_title_insufficent_cmr_noncmr_text,
                                message = R.string.payments_error_message_for_insufficent_cmr_error,
                                button = R.string.payments_error_btn_text_entendido,
                                httpErrorCode = httpErrorCode,
                                errorUrl = errorUrl
                            )
                            else -> PaymentErrorViewState(
                                type = PAYMENTS,
                                title = R.string.payments_error_title_insufficent_cmr_noncmr_text,
                                message = R.string.payments_error_message_for_insufficent_noncmr_error,
                                button = R.string.payments_error_btn_text_cambiar_medio_de_pago,
                                httpErrorCode = httpErrorCode,
                                errorUrl = errorUrl
                            )
                        }

                    }
                    "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD" -> {
                        // Unlike the insufficient-funds case, both outcomes share title and button
                        // here; isCmrCard selects only the message resource.
                        return when {
                            isCmrCard -> PaymentErrorViewState(
                                type = PAYMENTS,
                                title = R.string.payments_error_title_not_active_account_cmr_noncmr_error,
                                message = R.string.payments_error_message_for_not_active_account_cmr_error,
                                button = R.string.payments_error_btn_text_entendido,
                                httpErrorCode = httpErrorCode,
                                errorUrl = errorUrl
                            )
                            else -> PaymentErrorViewState(
                                type = PAYMENTS,
                                title = R.string.payments_error_title_not_active_account_cmr_noncmr_error,
                                message = R.string.payments_error_message_for_not_active_account_noncmr_error,
                                button = R.string.payments_error_btn_text_entendido,
                                httpErrorCode = httpErrorCode,
                                errorUrl = errorUrl
                            )
                        }

                    }
                    "PAYMENTS_PSP_INVALID_BIN_CARD", "PAYMENTS_PSP_ERROR_4" -> {
                        // Two codes share one state whose button is the intentar_de_nuevo
                        // resource.
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_psp_error,
                            message = R.string.payments_error_message_for_psp_error,
                            button = R.string.payments_error_btn_text_intentar_de_nuevo,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENTS_PSP_REJECTED_CARD_FRAUD" -> {
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_rejected_card_error,
                            message = R.string.payments_error_message_for_rejected_card_error,
                            button = R.string.payments_error_btn_text_entendido,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENTS_PSP_REJECTED_INTERNATIONAL_CARD" -> {
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_rejected_international_card_error,
                            message = R.string.payments_error_message_for_rejected_international_card_error,
                            button = R.string.payments_error_btn_text_cambiar_medio_de_pago,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENTS_PSP_REJECTED_ACCOUNT" -> {
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_rejected_account_error,
                            message = R.string.payments_error_message_for_rejected_account_error,
                            button = R.string.payments_error_btn_text_entendido,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "CHECKOUT_PAYMENT_OPTION_DISALLOWED_FOR_MARKETPLACE" -> {
                        // Returns the user to CART, borrowing the cart-button text of the shipping
                        // error modal.
                        return PaymentErrorViewState(
                            type = CART,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_checkout_option_disabled_error_text,
                            button = R.string.shipping_error_modal_cart_button_text,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "CHECKOUT_PAYMENT_INTENT_MISMATCH_FINAL_PRICE" -> {
                        // A final-price mismatch stays on PAYMENTS and is the only branch using
                        // payment_checkout_intent_btn_error_text.
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_payment_intent_error_text,
                            button = R.string.payment_checkout_intent_btn_error_text,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENTS_PSP_REQUEST_UNPROCESSABLE_ERROR",
                    "PAYMENTS_PSP_AUTHENTICATION_ERROR",
                    "INTERNAL_SERVER_ERROR",
                    "PAYMENTS_PSP_REQUEST_ERROR" -> {
                        // Four server and PSP failures collapse into one generic PAYMENTS state. A
                        // when takes the first matching branch, so giving one of them its own text
                        // means moving it out of this list, not adding a second branch for it.
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_psp_request_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "CHECKOUT_CONFIRM_RESERVATION_FAILED" -> {
                        // Builds the same state as REQUEST_FORBIDDEN: a SHIPPING target with the
                        // generic checkout error text.
                        return PaymentErrorViewState(
                            type = SHIPPING,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_checkout_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "CHECKOUT_CART_IS_MODIFIED", "CHECKOUT_MALFORMED_CART", "CHECKOUT_DELIVERY_IS_MISSING", "CHECKOUT_PROMISE_ID_MISMATCH", "CHECKOUT_ORDER_NUMBER_IS_MISSING", "CHECKOUT_CART_IS_EMPTY", "CHECKOUT_RESERVATION_IS_MISSING" -> {
                        // Seven cart-consistency codes share one CART state; adding a code to this
                        // list changes no other branch.
                        return PaymentErrorViewState(
                            type = CART,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_error_message_cart_error,
                            button = R.string.shipping_error_modal_cart_button_text,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "PAYMENTS_PSP_BAD_REQUEST_ERROR" -> {
                        return PaymentErrorViewState(
                            type = PAYMENTS,
                            title = R.string.payments_error_title_psp_genric_error,
                            message = R.string.payments_error_message_for_psp_genric_error,
                            button = R.string.payments_error_btn_text_entendido,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "SHIPPING_AGGREGATOR_SLOT_VALIDATION_ERROR", "SHIPPING_AGGREGATOR_PROMISE_NOT_FOUND" -> {
                        // Both shipping-aggregator codes route to SHIPPING with the
                        // shipping-specific message and button.
                        return PaymentErrorViewState(
                            type = SHIPPING,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_error_message_for_shipping_error,
                            button = R.string.payments_error_btn_text_for_shipping_error,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "CHECKOUT_GHOST_ORDER_DELETED" -> {
                        // Duplicates the ERROR_CODE state above.
                        return PaymentErrorViewState(
                            type = CART,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_checkout_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    "REQUEST_FORBIDDEN" -> {
                        // A forbidden request goes to SHIPPING, whereas INVALID_SESSION goes to
                        // LOGIN.
                        return PaymentErrorViewState(
                            type = SHIPPING,
                            title = R.string.payments_error_title_text,
                            message = R.string.payments_checkout_error_text,
                            button = R.string.accept,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                    else -> {
                        // Any unlisted code gets EMPTY with zero ids, exactly as an empty list
                        // does. Android never assigns resource id 0, so the EMPTY type is what
                        // marks this case.
                        return PaymentErrorViewState(
                            type = EMPTY,
                            title = 0,
                            message = 0,
                            button = 0,
                            httpErrorCode = httpErrorCode,
                            errorUrl = errorUrl
                        )
                    }
                }
            }
            // Reached only when value is empty, because every branch of the when above returns.
            return PaymentErrorViewState(
                type = EMPTY,
                title = 0,
                message = 0,
                button = 0,
                httpErrorCode = httpErrorCode,
                errorUrl = errorUrl
            )

        }
    }
}
