package com.welderel.checkout.payment.daggerModule

import com.welderel.checkout.payment.converter.CaptureIntentConverter

class GiftCardConverterModule {
    /**
     * Builds a new CaptureIntentConverter on every call; nothing here caches it.
     */
    fun providesCaptureIntentConverter():CaptureIntentConverter{
        return CaptureIntentConverter()
    }
}
