/*
 * Supplies the payment converters to Dagger, each built from formatters that the graph already
 * provides. Both bindings are unscoped, so every injection gets a new converter.
 */
package com.welderel.checkout.payment.daggerModule

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.DateFormatter
import core.mobile.payment.converters.PriceConverter
import core.mobile.payment.converters.SavedCardConverter
import dagger.Module
import dagger.Provides

/** The converters of a payment option's prices and saved cards. */
@Module
class PaymentConverterModule {

    @Provides
    fun providesPriceConverter(currencyNumberFormatter: CurrencyNumberFormatter): PriceConverter =
        PriceConverter(currencyNumberFormatter)

    /**
     * Saved cards also need the date formatter, so a DateFormatter binding must exist in the
     * graph.
     */
    @Provides
    fun providesSavedCardConverter(currencyNumberFormatter: CurrencyNumberFormatter, dateFormatter: DateFormatter): SavedCardConverter =
        SavedCardConverter(currencyNumberFormatter, dateFormatter)
}
