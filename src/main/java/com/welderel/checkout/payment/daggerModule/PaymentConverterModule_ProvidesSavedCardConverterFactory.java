package com.welderel.checkout.payment.daggerModule;

import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.common.DateFormatter;
import core.mobile.payment.converters.SavedCardConverter;

import dagger.internal.d;
import dagger.internal.g;

import javax.inject.a;

/**
 * Provider of SavedCardConverter. Both formatters are resolved lazily on every get(), and this
 * class caches neither them nor the converter.
 */
public final class PaymentConverterModule_ProvidesSavedCardConverterFactory implements d<SavedCardConverter> {
    private final a<CurrencyNumberFormatter> currencyNumberFormatterProvider;
    private final a<DateFormatter> dateFormatterProvider;
    private final PaymentConverterModule module;

    public PaymentConverterModule_ProvidesSavedCardConverterFactory(PaymentConverterModule module, a<CurrencyNumberFormatter> currencyNumberFormatterProvider, a<DateFormatter> dateFormatterProvider) {
        this.module = module;
        this.currencyNumberFormatterProvider = currencyNumberFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static PaymentConverterModule_ProvidesSavedCardConverterFactory create(PaymentConverterModule module, a<CurrencyNumberFormatter> currencyNumberFormatterProvider, a<DateFormatter> dateFormatterProvider) {
        return new PaymentConverterModule_ProvidesSavedCardConverterFactory(module, currencyNumberFormatterProvider, dateFormatterProvider);
    }

    public static SavedCardConverter providesSavedCardConverter(PaymentConverterModule instance, CurrencyNumberFormatter currencyNumberFormatter, DateFormatter dateFormatter) {
        return g.e(instance.providesSavedCardConverter(currencyNumberFormatter, dateFormatter));
    }

    @Override // javax.inject.a
    public SavedCardConverter get() {
        // The currency formatter is obtained before the date formatter. A failure in the first
        // stops the second from being requested.
        return providesSavedCardConverter(this.module, this.currencyNumberFormatterProvider.get(), this.dateFormatterProvider.get());
    }
}
