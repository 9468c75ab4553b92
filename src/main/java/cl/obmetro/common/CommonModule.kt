package cl.obmetro.common

import cl.obmetro.analytics.AnalyticsManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of the app's common layer: session, preferences, analytics. */
val commonModule = module {
    single { UserProfileHelper(androidContext()) }
    single { FirstLaunchSharedPrefRepository(androidContext()) }
    single { AnalyticsManager() }
}
