package com.welderel.checkout.payment.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmActivity
import com.welderel.uidesignsystem.theme.FaThemeFactory
import javax.inject.Inject

/** The FA checkout's payment: hosts the payment navigation graph, starting on the landing page. */
class PaymentActivity : BaseMvvmActivity() {

    @Inject
    lateinit var faThemeFactory: FaThemeFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_cc)
    }

    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.payment_nav_host_fragment) as NavHostFragment

    /** Up goes back one payment screen; from the landing page it leaves the payment. */
    override fun onSupportNavigateUp(): Boolean {
        if (!navHostFragment.navController.navigateUp()) finish()
        return true
    }
}
