package cl.obmetro.facheckout.di

import android.content.Context
import cl.obmetro.common.themes.ThemeManager
import dagger.Module
import dagger.Provides

/** Dagger module of the app-side services the FA checkout uses: the app's theme. */
@Module
class CheckoutAnalyticsModule(private val context: Context) {

    @Provides
    fun provideObmetroThemeManager(): ThemeManager = ThemeManager(context)
}
