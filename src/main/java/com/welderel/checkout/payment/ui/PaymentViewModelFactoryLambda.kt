/*
 * Returns the fragment's viewModelFactory each time it is called, so the factory is read lazily,
 * not at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class PaymentViewModelFactoryLambda(private val fragment: CMRPuntosSplitFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
