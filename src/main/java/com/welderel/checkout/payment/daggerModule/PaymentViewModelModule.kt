package com.welderel.checkout.payment.daggerModule

import android.content.Context
import androidx.lifecycle.ViewModel
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import com.welderel.base.di.scope.ViewModelKey
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.payment.converter.CaptureIntentConverter
import com.welderel.checkout.payment.converter.SetPaymentIntentMethodConverter
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.DateFormatter
import core.mobile.payment.converters.PriceConverter
import core.mobile.payment.converters.SavedCardConverter
import core.mobile.payment.converters.ValidateGiftCardViewStateConverter
import core.mobile.payment.api.PaymentApi
import core.mobile.payment.api.PaymentRepository
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.session.common.CoreUserProfileHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/** The payment view model and the repository it loads from, for MainBaseAppViewModelFactory. */
@Module
class PaymentViewModelModule {

    /** The payment endpoints; each call names its full URL (the "base_url" setting), so the base here is only Retrofit's default. */
    @Provides
    fun providesPaymentApi(): PaymentApi = backendService(BaseUrlHelper.DEFAULT_BASE_URL, PaymentApi::class.java)

    /** The answers' prices, saved cards, capture intents, gift card validations and the PSE method are read by the converters of the first commit. */
    @Provides
    fun providesPaymentRepository(
        context: Context,
        api: PaymentApi,
        currencyNumberFormatter: CurrencyNumberFormatter,
        dateFormatter: DateFormatter,
        priceConverter: PriceConverter,
        savedCardConverter: SavedCardConverter,
        captureIntentConverter: CaptureIntentConverter,
        setPaymentIntentMethodConverter: SetPaymentIntentMethodConverter
    ): PaymentRepositoryInterface = PaymentRepository(
        context, api, currencyNumberFormatter, priceConverter, savedCardConverter, captureIntentConverter,
        ValidateGiftCardViewStateConverter(currencyNumberFormatter, dateFormatter), setPaymentIntentMethodConverter
    )

    @Provides
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    fun providesPaymentViewModel(paymentRepository: PaymentRepositoryInterface, coreUserProfileHelper: CoreUserProfileHelper): ViewModel =
        PaymentViewModel(paymentRepository, coreUserProfileHelper)
}
