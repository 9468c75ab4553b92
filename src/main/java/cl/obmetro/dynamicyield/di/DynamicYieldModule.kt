/*
 * Registers Koin bindings for the Dynamic Yield feature: a Retrofit backend, an API fetcher, a
 * shared-preferences cookie repository, several view-state converters and a repository built from
 * them. Every binding is a factory, so each injection creates a new instance, and get() resolves
 * constructor arguments by type from the Koin graph.
 */
package cl.obmetro.dynamicyield.di

import cl.obmetro.dynamicyield.DyCookieSharedPrefsRepository
import cl.obmetro.dynamicyield.DyRepository
import cl.obmetro.dynamicyield.DynamicYieldApiFetcher
import cl.obmetro.dynamicyield.DynamicYieldBackend
import cl.obmetro.dynamicyield.viewstate.DyAddReviewToRelatedProducts
import cl.obmetro.dynamicyield.viewstate.DyApiAndesCrossSellUpSellProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCampaignViewStateConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCartRecommendationViewStateConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellSkuListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiFetchProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyProductCarouselViewStateConverter
import cl.obmetro.rx.AndroidSchedulingStrategyFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Retrofit requires a base URL ending in a slash.
 */
private const val DY_URL = "https://dy-api.com/"

val dynamicYieldModule: Module = module {
    factory { dynamicYieldBackend(get()) }
    factory { DynamicYieldApiFetcher(get(), get()) }
    factory { DyProductCarouselViewStateConverter(get()) }
    // androidContext() only works if the Koin application was started with an Android context.
    factory { DyCookieSharedPrefsRepository.create(androidContext()) }
    factory { DyApiCampaignViewStateConverter(get(), get()) }
    factory { DyApiCartRecommendationViewStateConverter() }
    factory { DyApiFetchProductListConverter() }
    // Seventeen arguments: all but the tenth come from get(); the tenth is an IO scheduling
    // strategy passed in directly.
    factory { DyRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), AndroidSchedulingStrategyFactory.io(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DyApiCrossSellUpSellSkuListConverter() }
    factory { DyApiCrossSellUpSellProductListConverter(get()) }
    factory { DyApiAndesCrossSellUpSellProductListConverter(get()) }
    factory { DyAddReviewToRelatedProducts() }
}

/**
 * Builds a Retrofit proxy for DynamicYieldBackend from the injected builder, with its base URL set
 * to DY_URL.
 */
fun dynamicYieldBackend(retrofit: Retrofit.Builder): DynamicYieldBackend {
    return retrofit
        .baseUrl(DY_URL)
        .build()
        .create(DynamicYieldBackend::class.java)
}
