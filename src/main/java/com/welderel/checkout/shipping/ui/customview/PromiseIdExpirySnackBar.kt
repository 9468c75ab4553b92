package com.welderel.checkout.shipping.ui.customview

/** The snack bar that tells how long the delivery reservation (promise) stays valid. */
class PromiseIdExpirySnackBar
