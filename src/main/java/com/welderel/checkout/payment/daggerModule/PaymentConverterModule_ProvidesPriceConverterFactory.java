/*
 * Dagger factory for PriceConverter. On each get() it pulls a CurrencyNumberFormatter from its
 * provider and passes it to PaymentConverterModule.providesPriceConverter. The static method can
 * also be called directly with an explicit module and formatter, and both paths reject a null
 * result.
 */
package com.welderel.checkout.payment.daggerModule;

import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.payment.converters.PriceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentConverterModule_ProvidesPriceConverterFactory implements Factory<PriceConverter> {
    private final Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider;
    private final PaymentConverterModule module;

    public PaymentConverterModule_ProvidesPriceConverterFactory(PaymentConverterModule module, Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider) {
        this.module = module;
        this.currencyNumberFormatterProvider = currencyNumberFormatterProvider;
    }

    public static PaymentConverterModule_ProvidesPriceConverterFactory create(PaymentConverterModule module, Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider) {
        return new PaymentConverterModule_ProvidesPriceConverterFactory(module, currencyNumberFormatterProvider);
    }

    public static PriceConverter providesPriceConverter(PaymentConverterModule instance, CurrencyNumberFormatter currencyNumberFormatter) {
        // The precondition check throws if the module's method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesPriceConverter(currencyNumberFormatter));
    }

    @Override // javax.inject.Provider
    public PriceConverter get() {
        // The formatter is fetched on every call, so the provider's own scoping decides whether
        // one instance is shared.
        return providesPriceConverter(this.module, this.currencyNumberFormatterProvider.get());
    }
}
