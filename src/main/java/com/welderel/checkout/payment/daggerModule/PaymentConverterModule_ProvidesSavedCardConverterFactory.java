/*
 * Dagger factory for SavedCardConverter. Each get() takes a CurrencyNumberFormatter and a
 * DateFormatter from their providers and hands both to
 * PaymentConverterModule.providesSavedCardConverter. The static method offers the same
 * construction with explicit arguments and fails on a null result.
 */
package com.welderel.checkout.payment.daggerModule;

import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.common.DateFormatter;
import core.mobile.payment.converters.SavedCardConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentConverterModule_ProvidesSavedCardConverterFactory implements Factory<SavedCardConverter> {
    private final Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final PaymentConverterModule module;

    public PaymentConverterModule_ProvidesSavedCardConverterFactory(PaymentConverterModule module, Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.module = module;
        this.currencyNumberFormatterProvider = currencyNumberFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static PaymentConverterModule_ProvidesSavedCardConverterFactory create(PaymentConverterModule module, Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new PaymentConverterModule_ProvidesSavedCardConverterFactory(module, currencyNumberFormatterProvider, dateFormatterProvider);
    }

    public static SavedCardConverter providesSavedCardConverter(PaymentConverterModule instance, CurrencyNumberFormatter currencyNumberFormatter, DateFormatter dateFormatter) {
        // Arguments are passed in the module method's order, currency formatter first and date
        // formatter second; a null return from the module throws.
        return Preconditions.checkNotNullFromProvides(instance.providesSavedCardConverter(currencyNumberFormatter, dateFormatter));
    }

    @Override // javax.inject.Provider
    public SavedCardConverter get() {
        // Both providers are queried on every call; this factory caches nothing, so sharing
        // depends on how those providers are scoped.
        return providesSavedCardConverter(this.module, this.currencyNumberFormatterProvider.get(), this.dateFormatterProvider.get());
    }
}
