package com.welderel.checkout.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import com.welderel.base.di.scope.ViewModelKey
import core.mobile.cart.api.CartApi
import core.mobile.cart.api.CartRepository
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.session.common.CoreUserProfileHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/** The cart view model and the repository it loads from, for MainBaseAppViewModelFactory. */
@Module
class CartViewModelModule {

    /** The cart endpoints; each call names its full URL (the "base_url" setting). */
    @Provides
    fun providesCartApi(): CartApi = backendService(BaseUrlHelper.DEFAULT_BASE_URL, CartApi::class.java)

    @Provides
    fun providesCartRepository(context: Context, api: CartApi, currencyNumberFormatter: CurrencyNumberFormatter): CartRepository =
        CartRepository(context, api, currencyNumberFormatter)

    @Provides
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    fun providesCartViewModel(cartRepository: CartRepository, coreUserProfileHelper: CoreUserProfileHelper): ViewModel =
        CartViewModel(cartRepository, coreUserProfileHelper)
}
