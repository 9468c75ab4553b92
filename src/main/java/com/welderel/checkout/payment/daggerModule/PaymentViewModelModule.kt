package com.welderel.checkout.payment.daggerModule

import android.content.Context
import androidx.lifecycle.ViewModel
import cl.obmetro.common.BaseUrlHelper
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
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The payment view model and the repository it loads from, for MainBaseAppViewModelFactory. */
@Module
class PaymentViewModelModule {

    /** The payment endpoints; each call names its full URL (the "base_url" setting), so the base here is only Retrofit's default. */
    @Provides
    fun providesPaymentApi(): PaymentApi = Retrofit.Builder()
        .baseUrl(BaseUrlHelper.DEFAULT_BASE_URL)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(PaymentApi::class.java)

    @Provides
    fun providesPaymentRepository(context: Context, api: PaymentApi, currencyNumberFormatter: CurrencyNumberFormatter): PaymentRepositoryInterface =
        PaymentRepository(context, api, currencyNumberFormatter)

    @Provides
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    fun providesPaymentViewModel(paymentRepository: PaymentRepositoryInterface, coreUserProfileHelper: CoreUserProfileHelper): ViewModel =
        PaymentViewModel(paymentRepository, coreUserProfileHelper)
}
