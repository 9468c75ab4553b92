package com.welderel.checkout.payment.ui.split

/** No-op callback for moveToSaveLater. */
internal val MoveToSaveLaterNoOp = {}
