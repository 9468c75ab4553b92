package cl.obmetro.common

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import cl.obmetro.analytics.FirebaseAnalyticsHelper
import org.koin.android.ext.android.inject

/** The base of the app's activities: the navigator, the toolbar set-up and small helpers. */
abstract class BaseActivity : AppCompatActivity() {

    val navigator: Navigator by lazy { Navigator(this) }

    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper by inject()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setUpToolbar()
    }

    /** Called after onCreate, once the layout is set and the extras are read; activities with a toolbar set it up here. */
    open fun setUpToolbar() {
    }

    fun hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    /** Hides the soft keyboard that [view] shows. */
    fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether the FPay wallet app is installed on the device. */
    fun isInstalledFPay(): Boolean = try {
        packageManager.getPackageInfo(FPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val FPAY_PACKAGE = "cl.fpay.wallet"
    }
}
