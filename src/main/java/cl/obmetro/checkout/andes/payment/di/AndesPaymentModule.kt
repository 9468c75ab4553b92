package cl.obmetro.checkout.andes.payment.di

import cl.obmetro.checkout.payment.api.AndesEcommercePaymentApiFetcher
import cl.obmetro.shipping.AndesShippingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definitions of the Andes checkout: the payments backend's fetcher and the shipping step's promise view model. */
val andesPaymentModule = module {
    single { AndesEcommercePaymentApiFetcher(get()) }
    viewModel { AndesShippingViewModel(get(), get(), get()) }
}
