/*
 * Binds the PSE method converter, which needs no dependencies. The binding is unscoped, so Dagger
 * builds a new one for each injection.
 */
package com.welderel.checkout.payment.daggerModule

import com.welderel.checkout.payment.converter.SetPaymentIntentMethodConverter
import dagger.Module
import dagger.Provides

/** The converter of the PSE method's answer. */
@Module
class PseConverterModule {

    @Provides
    fun providesPseSetPaymentIntentMethodConverter(): SetPaymentIntentMethodConverter = SetPaymentIntentMethodConverter()
}
