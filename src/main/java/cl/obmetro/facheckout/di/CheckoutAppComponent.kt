/*
 * Declares the singleton-scoped Dagger component that injects the application class from the
 * listed modules, through AndroidInjector's inject method. It can be built only through the nested
 * Factory, which needs the context and a ready CheckoutAnalyticsModule.
 */
package cl.obmetro.facheckout.di

import android.content.Context
import cl.obmetro.ObmetroApplication
import com.welderel.base.di.scope.ViewModelFactoryModule
import com.welderel.base.di.uicomponent.CustomUIComponentModule
import com.welderel.checkout.cart.CartModuleCC
import com.welderel.checkout.cart.CartViewModelModule
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule
import com.welderel.checkout.payment.daggerModule.PaymentViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The FA checkout's Dagger component: injects the application, the payment activity, its
 * fragments and the custom views. Its implementation is [DaggerCheckoutAppComponent].
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ViewModelFactoryModule::class,
        PaymentViewModelModule::class,
        PaymentFragmentModule::class,
        CartModuleCC::class,
        CustomUIComponentModule::class,
        CheckoutAnalyticsModule::class,
        CartViewModelModule::class
    ]
)
interface CheckoutAppComponent : AndroidInjector<ObmetroApplication> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context, checkoutAnalyticsModule: CheckoutAnalyticsModule): CheckoutAppComponent
    }
}
