/*
 * Shows the order confirmation screen after payment by placing AndesOrderConfirmationViewFragment
 * in fragmentView. On a fresh start, intent extras are read first and forwarded unchanged as the
 * fragment's arguments. After recreation, the restored fragment is found by its class-name tag and
 * only its rating listener is attached again. Both the back button and the home button lead to the
 * home page, and the orders button opens the order list and finishes the activity.
 */
package cl.obmetro.checkout.andes.payment.orderConfirmation

import android.os.Bundle

import cl.obmetro.R
import cl.obmetro.cart.viewstate.AndesShippingSelectedComponentsData
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.common.BaseActivity
import cl.obmetro.common.RatingListener
import cl.obmetro.common.toolbar.ObmetroToolbar
import kotlinx.android.synthetic.main.activity_payment_order_confirmation.*

class AndesPaymentOrderConfirmationActivity : BaseActivity() {

    private var orderConfirmationFragment: AndesOrderConfirmationViewFragment? = null

    private var paymentConfirmationViewState: AndesCreateOrderViewState? = null

    // Defaults to EMPTY so the fragment always receives a non-null shipping state, even without
    // the extra.
    private var deliveryMethodsInfoAnalytics: AndesShippingSelectedComponentsData
            = AndesShippingSelectedComponentsData.EMPTY

    // super runs first, so the default back handling happens before the home page is opened.
    override fun onBackPressed() {
        super.onBackPressed()
        navigator.goToHomePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_order_confirmation)
        getBundleExtra()
        if (savedInstanceState == null) {
            navigateToOrderConfirmationFragment()
        } else {
            // The fragment manager restores the fragment itself, so only the listener, which is
            // not part of its arguments, is set again. This tag must match the one used when the
            // fragment was added.
            orderConfirmationFragment = supportFragmentManager.findFragmentByTag(
                AndesOrderConfirmationViewFragment::class.java.simpleName
            ) as? AndesOrderConfirmationViewFragment
            orderConfirmationFragment?.setListener(appRatingListener)
        }
        buttonOnClick()
    }

    override fun setUpToolbar() {
        obmetroToolbar.hideLeftIcon()
        obmetroToolbar.hideFirstRightIcon()
        obmetroToolbar.hideSecondRightIcon()
        obmetroToolbar.setTitleText(getString(R.string.text_title_order_confirmation))
        setSupportActionBar(obmetroToolbar)
        obmetroToolbar.setListener(object : ObmetroToolbar.Listener {
            override fun onBackButtonClicked() {
                // Not used.
            }

            override fun onThirdRightButtonClicked() {
                // Not used.
            }

            override fun onRightTextClicked() {
                // Not used.
            }

            override fun onFirstRightButtonClicked() {
                // Not used.
            }

            override fun onSecondRightButtonClicked() {
                // Not used.
            }

            override fun onHomeButtonClicked() {
                // Not used.
            }
        })
    }

    // As a property initializer, this is assigned during construction, before onCreate hands it to
    // the fragment.
    private val appRatingListener = object : RatingListener {
        override fun goToMedaliaSurvey(url: String) {
            navigator.gotoWebPage(url)
        }

        override fun goToPlayStore() {
            navigator.goToPlayStore(packageName)
        }
    }

    private fun getBundleExtra() {
        intent.extras?.let {
            if (it.containsKey("key_payment_order_confirmation")) {
                paymentConfirmationViewState = it.getParcelable(
                    "key_payment_order_confirmation"
                )
            }
            if (it.containsKey("key_shipping_method_viewstate")) {
                deliveryMethodsInfoAnalytics = it.getParcelable("key_shipping_method_viewstate")
                    ?: AndesShippingSelectedComponentsData.EMPTY
            }
        }
    }

    private fun navigateToOrderConfirmationFragment() {
        // Reuses an instance already held, otherwise creates one; the add below uses the class
        // simple name as its tag, which onCreate relies on to find the fragment after recreation.
        orderConfirmationFragment = orderConfirmationFragment ?: AndesOrderConfirmationViewFragment.newInstance()
        orderConfirmationFragment!!.setListener(appRatingListener)

        val bundle = Bundle()
        // The keys are the same as the intent extras read in getBundleExtra; a missing
        // confirmation extra is passed on as null.
        bundle.putParcelable("key_payment_order_confirmation", paymentConfirmationViewState)
        bundle.putParcelable("key_shipping_method_viewstate", deliveryMethodsInfoAnalytics)
        orderConfirmationFragment!!.arguments = bundle

        val fragmentManager = supportFragmentManager.beginTransaction()
        fragmentManager.add(R.id.fragmentView,
            orderConfirmationFragment!!,
            AndesOrderConfirmationViewFragment::class.java.simpleName)
        fragmentManager.addToBackStack(AndesOrderConfirmationViewFragment::class.java.simpleName)
        fragmentManager.commit()
    }

    private fun buttonOnClick() {
        button_go_to_orders.setOnClickListener {
            navigator.goToOrders("order_confirmation")
            // Finishing removes the confirmation screen once the orders screen is opened; the home
            // button does not finish it.
            finish()
        }

        button_go_to_home.setOnClickListener {
            navigator.goToHomePage()
        }
    }
}
