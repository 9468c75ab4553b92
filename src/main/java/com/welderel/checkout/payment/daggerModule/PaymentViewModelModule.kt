package com.welderel.checkout.payment.daggerModule

import android.content.Context
import androidx.lifecycle.ViewModel
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import com.welderel.base.di.scope.ViewModelKey
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.common.CurrencyNumberFormatter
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

    @Provides
    fun providesPaymentRepository(context: Context, api: PaymentApi, currencyNumberFormatter: CurrencyNumberFormatter): PaymentRepositoryInterface =
        PaymentRepository(context, api, currencyNumberFormatter)

    @Provides
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    fun providesPaymentViewModel(paymentRepository: PaymentRepositoryInterface, coreUserProfileHelper: CoreUserProfileHelper): ViewModel =
        PaymentViewModel(paymentRepository, coreUserProfileHelper)
}
