/*
 * Koin definitions shared by the app's parts: each single is built once per Koin start and handed
 * to every consumer that asks for it.
 */
package cl.obmetro.analytics

import cl.obmetro.authsession.AuthSharedPrefRepository
import cl.obmetro.countryselector.country.UserSharedPrefRepository
import cl.obmetro.imageloader.ImageLoader
import cl.obmetro.remoteconfig.RemoteConfigRepository
import cl.obmetro.rx.AndroidSchedulingStrategyFactory
import cl.obmetro.rx.SchedulingStrategyFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of analytics, remote config, the session and user preferences, image loading and Rx threading. */
val analyticsModule = module {
    single { AndesAnalyticsManager() }
    single { FirebaseAnalyticsHelper() }
    single { RemoteConfigRepository() }
    single { AuthSharedPrefRepository(androidContext()) }
    single { UserSharedPrefRepository(androidContext()) }
    single { ImageLoader(androidContext()) }
    // Bound to the interface, so consumers that ask for SchedulingStrategyFactory get the io()
    // strategy.
    single<SchedulingStrategyFactory> { AndroidSchedulingStrategyFactory.io() }
}
