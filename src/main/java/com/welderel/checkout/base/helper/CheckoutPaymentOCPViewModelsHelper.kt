package com.welderel.checkout.base.helper

/** Hands the payment page's results on to the order-confirmation page. */
class CheckoutPaymentOCPViewModelsHelper
