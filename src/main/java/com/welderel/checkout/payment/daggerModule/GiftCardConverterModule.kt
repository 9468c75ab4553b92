/*
 * Dagger module with an unscoped provider, so each injection site gets a fresh
 * CaptureIntentConverter.
 */
package com.welderel.checkout.payment.daggerModule

import com.welderel.checkout.payment.converter.CaptureIntentConverter
import dagger.Module
import dagger.Provides

@Module
class GiftCardConverterModule {
    @Provides
    fun providesCaptureIntentConverter():CaptureIntentConverter{
        return CaptureIntentConverter()
    }
}
