package com.welderel.checkout.payment.customview

/** The payment page's toast (a message shown over the page for a moment). */
class PaymentCustomToast
