/*
 * Declares the Koin graph of the Andes checkout. Definitions marked single are shared by the whole
 * container, factory builds a new instance on each injection, and viewModel ties the instance to
 * the asking screen's ViewModelStore. Each get() is resolved by the constructor parameter's type
 * from any loaded module. Because the arguments are positional, a change to a constructor's
 * parameters must be matched here.
 */
package cl.obmetro.checkout.andes.payment.di

import cl.obmetro.address.AddressListViewModel
import cl.obmetro.cart.viewstateconverter.AndesCartAnalyticsDataConverter
import cl.obmetro.catalystregistration.CatalystRegistrationRepository
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentRepository
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.InvoiceFacturaViewStateConverter
import cl.obmetro.checkout.andes.payment.adapter.AndesConsentAdapter
import cl.obmetro.checkout.andes.payment.adapter.AndesOrderConfirmationAdapter
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.adapter.AndesSavedPaymentsAdapter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPayAtAgencyCollectionTimeConverter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentFpayLinkingViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationAnalyticsViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstate.CancelReservationViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesCreateOrderViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesExternalCreditCardCaptureIntentConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesIframeUrlViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentAmountConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentCMRInstallmentAmountConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentCMRInstallmentOptionConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentInstallmentOptionsConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentsOrderViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentsPriceConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesSaveCardViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.DniValidationConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.SavedCardConverter
import cl.obmetro.checkout.payment.api.AndesEcommercePaymentApiFetcher
import cl.obmetro.common.AppRatingManager
import cl.obmetro.common.AppTextFormatter
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.SimpleDateFormatter
import cl.obmetro.common.digitalfingerprint.DigitalFingerPrintManager
import cl.obmetro.newcountryselector.NewCountrySelectorViewModel
import cl.obmetro.registration.RegistrationRepository
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.RecipientFieldViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the Andes checkout: the payments backend's fetcher, the repository with its
 * converters, the view models of the payment, shipping and factura screens, the lists' adapters
 * and the helpers the screens inject.
 */
val andesPaymentModule = module {
    // One fetcher shared by everything that injects it.
    single { AndesEcommercePaymentApiFetcher(get()) }
    // Its three dependencies are resolved by type when a screen first asks for it.
    viewModel { AndesShippingViewModel(get(), get(), get()) }

    // The converters are stateless factories, so each consumer gets its own instance.
    factory { AndesPaymentsPriceConverter(get()) }
    factory { SavedCardConverter(get(), get()) }
    factory { AndesPaymentAmountConverter() }
    // Its NumberFormatter comes from whichever loaded module defines one.
    factory { AndesCartAnalyticsDataConverter(get()) }
    factory { AndesPaymentConverter(get(), get(), get(), get(), get(), get(), get()) }
    factory { AndesSaveCardViewStateConverter() }
    factory { AndesExternalCreditCardCaptureIntentConverter() }
    factory { AndesPaymentInstallmentOptionsConverter() }
    factory { AndesPaymentCMRInstallmentOptionConverter() }
    factory { AndesPaymentCMRInstallmentAmountConverter(get()) }
    factory { AndesCreateOrderViewStateConverter() }
    factory { AndesIframeUrlViewStateConverter() }
    factory { InvoiceFacturaViewStateConverter() }
    factory { AndesPaymentFpayLinkingViewStateConverter() }
    factory { CancelReservationViewStateConverter() }
    factory { AndesPayAtAgencyCollectionTimeConverter(get()) }
    factory { AndesPaymentsOrderConfirmationAnalyticsViewStateConverter(get(), get()) }
    factory { AndesPaymentsOrderViewStateConverter(get(), get(), get()) }
    factory { DniValidationConverter() }
    // Takes nineteen arguments: eighteen resolved by type and Dispatchers.IO passed directly,
    // which places that dispatcher at that position of the constructor.
    factory {
        AndesEcommercePaymentRepository(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), Dispatchers.IO, get()
        )
    }
    factory { RegistrationRepository(get()) }
    // Resolves its BaseUrlHelper and SchedulingStrategyFactory by type.
    factory { CatalystRegistrationRepository(get(), get()) }
    // Scoped to the screen, so the payment state lives as long as that screen's ViewModelStore.
    viewModel { AndesEcommercePaymentViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { AddressListViewModel() }
    viewModel { RecipientFieldViewModel(get()) }
    // Declared as factory, so each injection builds a new instance that Koin does not keep in a
    // ViewModelStore.
    factory { NewCountrySelectorViewModel(get()) }

    // Each injection gets a new adapter, so two screens never hold the same adapter instance.
    factory { AndesPaymentOptionsAdapter(get()) }
    factory { AndesSavedPaymentsAdapter() }
    factory { AndesConsentAdapter() }
    factory { AndesOrderConfirmationAdapter() }

    // Bound to the DateFormatter type, so a request for DateFormatter receives this
    // SimpleDateFormatter.
    single<DateFormatter> { SimpleDateFormatter() }
    single { DigitalFingerPrintManager() }
    // androidContext() is the Context given to Koin at start-up; resolving this fails if none was
    // given.
    single { AppRatingManager(androidContext()) }
    single { AppTextFormatter() }
}
