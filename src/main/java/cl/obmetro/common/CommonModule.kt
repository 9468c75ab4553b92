package cl.obmetro.common

import cl.obmetro.analytics.AnalyticsManager
import cl.obmetro.common.themes.ThemeManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin definitions of the app's common layer: session, settings (feature flags, backend address),
 * formatting, theme, deep links, analytics.
 */
val commonModule = module {
    single { UserProfileHelper(androidContext()) }
    single { FirstLaunchSharedPrefRepository(androidContext()) }
    single { AnalyticsManager() }
    single { FeatureFlagManager(androidContext()) }
    single { BaseUrlHelper(androidContext(), get(), get()) }
    single { NumberFormatter(get()) }
    single { ThemeManager(androidContext()) }
    single { DeepLinkManager() }
}
