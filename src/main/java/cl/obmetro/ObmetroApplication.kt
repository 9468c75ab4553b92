package cl.obmetro

import cl.obmetro.analytics.analyticsModule
import cl.obmetro.checkout.andes.payment.di.andesPaymentModule
import cl.obmetro.common.commonModule
import cl.obmetro.common.UserCountrySettings
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.authsession.UserProfile
import cl.obmetro.facheckout.di.CheckoutAnalyticsModule
import cl.obmetro.facheckout.di.DaggerCheckoutAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * The app's start: the application named in the manifest. It starts Koin with the modules of the
 * parts that are in the build, and is the DaggerApplication whose component injects the FA
 * checkout's screens.
 */
class ObmetroApplication : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerCheckoutAppComponent.factory().create(this, CheckoutAnalyticsModule(this))

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@ObmetroApplication)
            modules(koinModules())
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /** The user's country settings (locales, country, zone), from the profile's settings. */
    fun user(): UserCountrySettings = UserCountrySettings.from(UserProfileHelper(this))

    /** The signed-in user's profile as the session keeps it. */
    fun atgUserProfile(): UserProfile = with(UserProfileHelper(this)) {
        UserProfile(firstName(), lastName(), email(), nationalId())
    }

    private fun koinModules(): List<Module> = listOf(commonModule, analyticsModule, andesPaymentModule)

    companion object {
        private lateinit var instance: ObmetroApplication

        @JvmStatic
        fun getInstance(): ObmetroApplication = instance
    }
}
