/*
 * Dagger factory that supplies a CaptureIntentConverter by calling providesCaptureIntentConverter
 * on the GiftCardConverterModule it holds; get() delegates to the static method, which rejects a
 * null result.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.checkout.payment.converter.CaptureIntentConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftCardConverterModule_ProvidesCaptureIntentConverterFactory implements Factory<CaptureIntentConverter> {
    private final GiftCardConverterModule module;

    public GiftCardConverterModule_ProvidesCaptureIntentConverterFactory(GiftCardConverterModule module) {
        this.module = module;
    }

    public static GiftCardConverterModule_ProvidesCaptureIntentConverterFactory create(GiftCardConverterModule module) {
        return new GiftCardConverterModule_ProvidesCaptureIntentConverterFactory(module);
    }

    /**
     * Throws if the module returns null. Each call asks the module again; this class keeps no
     * instance.
     */
    public static CaptureIntentConverter providesCaptureIntentConverter(GiftCardConverterModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCaptureIntentConverter());
    }

    @Override // javax.inject.Provider
    public CaptureIntentConverter get() {
        return providesCaptureIntentConverter(this.module);
    }
}
