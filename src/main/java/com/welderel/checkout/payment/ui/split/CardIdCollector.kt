package com.welderel.checkout.payment.ui.split

/** The installments chosen in a quota sheet set the payment intent method of their card: SetInstallmentsCollector's work. */
internal typealias CardIdCollector = SetInstallmentsCollector
