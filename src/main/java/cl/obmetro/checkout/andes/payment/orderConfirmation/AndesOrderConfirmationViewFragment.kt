/*
 * Shows the order-confirmation result of an Andes checkout payment as a list, and reports
 * analytics for the placed order. The payment view state and the shipping data arrive through
 * setArguments. onViewCreated then wires the adapter, subscribes to the view model's confirmation
 * response and requests confirmation only if the view model holds no response yet. Each Loading,
 * Success or Error state drives the loader, the footer card, an error alert and the adapter. A
 * first-time Success also sends purchase events and may open a rating bottom sheet, whose buttons
 * are handled by listener.
 */
package cl.obmetro.checkout.andes.payment.orderConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cl.obmetro.R
import cl.obmetro.analytics.AnalyticsManager
import cl.obmetro.analytics.AndesAnalyticsManager
import cl.obmetro.analytics.OrderConfirmationFirebaseEventListModal
import cl.obmetro.analytics.TrackActions
import cl.obmetro.andes.AndesTrackingPageCatalyst
import cl.obmetro.andes.ResponseState
import cl.obmetro.cart.viewstate.AndesShippingSelectedComponentsData
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.adapter.AndesOrderConfirmationAdapter
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationAnalyticsDataViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.common.AppBottomSheetDialogFragment
import cl.obmetro.common.AppRatingManager
import cl.obmetro.common.ErrorType
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.RatingListener
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.alert.ObmetroAlertLayout
import cl.obmetro.common.getText
import cl.obmetro.common.getValue
import cl.obmetro.common.isNull
import cl.obmetro.common.views.ShowAppRatingView
import cl.obmetro.remoteconfig.RemoteConfigRepository

import kotlinx.android.synthetic.main.layout_andes_order_confirmation_fragment.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class AndesOrderConfirmationViewFragment : Fragment(), KoinComponent {

    private val orderConfirmationAdapter: AndesOrderConfirmationAdapter by inject()
    /**
     * Filled from the "key_payment_order_confirmation" argument. onViewCreated and
     * onSuccessResponse dereference it with !!, so arguments must carry that key before the view
     * is created.
     */
    private var paymentConfirmationViewState: AndesCreateOrderViewState? = null
    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    private val userProfileHelper: UserProfileHelper by inject()
    private val analyticsManager: AndesAnalyticsManager by inject()
    private val oldAnalyticsManager: AnalyticsManager by inject()
    private val numberFormatter: NumberFormatter by inject()
    private val ratingManager: AppRatingManager by inject()
    private val remoteConfigRepository: RemoteConfigRepository by inject()
    private var showAppRatingView: ShowAppRatingView? = null
    /**
     * Placeholder until the host calls setListener; listener's confirm path forwards navigation to
     * whichever RatingListener is set at click time.
     */
    private var appRatingListener: RatingListener = RatingListener.NO_OP
     /**
      * Holds the component list of the most recent Success response; it is replaced rather than
      * appended on each delivery.
      */
     var adapterData: ArrayList<AndesOrderConfirmationComponentViewState> = arrayListOf()
    /**
     * Kept across calls, so trackAnalytics writes into the same Bundle every time rather than a
     * fresh one.
     */
    private var analyticsBundle = Bundle()
    /**
     * Reassigned by showAppRatingDialog, so dismiss() in listener always targets the sheet that
     * was shown last.
     */
    private var bottomSheetDialogFragment = AppBottomSheetDialogFragment.newInstance()
    private var deliveryMethodsInfoAnalytics: AndesShippingSelectedComponentsData = AndesShippingSelectedComponentsData.EMPTY

    /**
     * Handles the two buttons of the rating sheet built in showAppRatingDialog.
     */
    private val listener = object : ShowAppRatingView.Listener {
        override fun onConfirmButtonClicked() {
            ratingManager.persist(2404003)
            oldAnalyticsManager.trackAction(TrackActions.RATING_REQUEST_USER_RATES.actionTag)
            bottomSheetDialogFragment.dismiss()
            // The URL decides the destination. For example, a non-empty value goes to
            // goToMedaliaSurvey with that URL, while an empty value falls back to goToPlayStore.
            val webUrl = remoteConfigRepository.getOcpMedaliaSurveyUrl(userProfileHelper.countryCode())
            if (webUrl.getValue().isNotEmpty()) {
                appRatingListener.goToMedaliaSurvey(webUrl.getValue())
            } else {
                appRatingListener.goToPlayStore()
            }
        }

        override fun onDeclineButtonClicked() {
            bottomSheetDialogFragment.dismiss()
        }
    }

    private fun bindOrderAdapter() {
        // Captured before observing because the observer is handed the current value immediately
        // on subscribing. Comparing against it lets a re-delivered Success skip tracking and the
        // rating prompt.
        val restoredResponse = viewModel.orderConfirmationResponse().value
        viewModel.orderConfirmationResponse().observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success -> {
                    // The cast requires componentsList to be an ArrayList at runtime; any other
                    // List type throws ClassCastException here.
                    adapterData = response.response.componentsList as ArrayList<AndesOrderConfirmationComponentViewState>
                    onSuccessResponse(adapterData)
                    // Identity check: after a view recreation the same Success object is
                    // re-delivered, so the list is redrawn but purchase analytics and the rating
                    // dialog fire only for a freshly received response.
                    if (response === restoredResponse) return@observe
                    trackAnalytics(response.response.analyticsData)
                    trackLogEvent(response.response.analyticsData.firebaseEventListModal)
                    trackAnalyticsAppFlyer(response.response.analyticsData)

                    // The dialog is shown whenever a survey URL exists. Without one, it is shown
                    // only if ratingManager allows it for the same id that listener persists on
                    // confirm.
                    if (!remoteConfigRepository.getOcpMedaliaSurveyUrl(userProfileHelper.countryCode()).isNull()) {
                        showAppRatingDialog()
                    } else if (ratingManager.shouldShowRatingModel(2404003)) {
                        showAppRatingDialog()
                    }
                }

                is ResponseState.Error -> {
                    hideLoading()
                    showError(response.errorType)
                    // The same errorCauseString resource feeds both the alert and the analytics
                    // message.
                    val errorMessage = resources.getString(response.errorType.errorCauseString)
                    sendApiErrorAnalytics(errorMessage)
                }
            }
        }
    }

    private fun hideLoading() {
        vwLoading.hideLoading()
    }

    private fun initRecyclerView() {
        rcVwOrderConfirmation.adapter = orderConfirmationAdapter
    }

    /**
     * Requires paymentConfirmationViewState to be non-null, since its payment option and
     * pay-at-cash flag configure the adapter before the full refresh.
     */
    private fun onSuccessResponse(list: ArrayList<AndesOrderConfirmationComponentViewState>) {
        hideLoading()
        orderConfirmationAdapter.setItems(list)
        val paymentOptionType = paymentConfirmationViewState!!.paymentOptionType
        orderConfirmationAdapter.setPaymentOption(paymentOptionType, paymentConfirmationViewState!!.payAtCashTime)
        orderConfirmationAdapter.notifyDataSetChanged()
        // Re-shows the activity's footer card that showLoading hid. On Error the footer stays
        // hidden.
        activity?.findViewById<CardView>(R.id.layout_footer)?.isVisible = true
    }

    /**
     * An empty message sends nothing. Otherwise the same extras go out twice, once with false and
     * once with true plus the "site-error" tag.
     */
    private fun sendApiErrorAnalytics(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            val extras = Bundle()
            extras.putString("error_error", errorMessage)
            analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.CONFIRMATION, extras,
                false)
            analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.CONFIRMATION, extras,
                true, "site-error")
        }
    }

    companion object {
        val TAG: String = AndesOrderConfirmationViewFragment::class.java.simpleName

        fun newInstance(): AndesOrderConfirmationViewFragment {
            return AndesOrderConfirmationViewFragment()
        }
    }

    /**
     * Builds a new bottom sheet for each call, holding a new ShowAppRatingView tied to listener.
     * An IllegalStateException raised while building or showing it is printed and swallowed, so
     * the confirmation screen stays without the prompt.
     */
    private fun showAppRatingDialog() {
        try {
            oldAnalyticsManager.trackAction(TrackActions.RATING_REQUEST_DISPLAY.actionTag)
            bottomSheetDialogFragment = AppBottomSheetDialogFragment.newInstance()
            showAppRatingView = ShowAppRatingView(activity!!)
            showAppRatingView?.setListener(listener)
            bottomSheetDialogFragment.setUpView(showAppRatingView!!)
            bottomSheetDialogFragment.dismissAndShow(activity?.supportFragmentManager as FragmentManager, AppBottomSheetDialogFragment::class.java.simpleName)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private fun showError(errorString: ErrorType) {
        vwLoading.hideLoading()
        smVwAlert.show(ObmetroAlertLayout.Type.ERROR, resources.getString(errorString.errorCauseString), false)
    }

    private fun showLoading() {
        vwLoading.showLoading(R.color.loader_bg_white_transparent)
        activity?.findViewById<CardView>(R.id.layout_footer)?.isVisible = false
    }

    /**
     * Fills analyticsBundle with order values from the response and the invoice type from the
     * payment view state, then sends it as the confirmation page event.
     */
    private fun trackAnalytics(analyticsData: AndesOrderConfirmationAnalyticsDataViewState) {
        analyticsBundle.putString("&&products", analyticsData.productString)
        analyticsBundle.putString("purchaseid", analyticsData.purchaseId)
        analyticsBundle.putString("purchase", analyticsData.valueOfPurchase)
        analyticsBundle.putString("revenue", analyticsData.purchaseRevenue)
        analyticsBundle.putString("ecom_paymentMethod", analyticsData.paymentMethod)
        analyticsBundle.putString("ecom_TotalOrder", analyticsData.orderTotal)
        analyticsBundle.putString("ecom_invoiceType", paymentConfirmationViewState?.invoiceType)

        // For example, a logged-in user yields "Standard Hard" and an anonymous one yields
        // "Standard Anonymous".
        val purchaseType = if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous"
        analyticsBundle.putString("ecom_purchaseType", purchaseType)
        analyticsBundle.putString("ecom_shippingCost", analyticsData.shippingCost)
        // Shipping keys are written only when shipping arguments were supplied and parsed to
        // something other than EMPTY.
        if (deliveryMethodsInfoAnalytics != AndesShippingSelectedComponentsData.EMPTY) {
            analyticsBundle.putString("ecom_shippingMethod", deliveryMethodsInfoAnalytics.shippingMethod)
            analyticsBundle.putString("ecom_shippingSpeed", deliveryMethodsInfoAnalytics.shippingSpeed)
            analyticsBundle.putString("ecom_shippingGroup", deliveryMethodsInfoAnalytics.shippingGroups)
        }
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.CONFIRMATION, analyticsBundle, true, "conf_orderconfirmation-page")
    }

    /**
     * Uses a fresh Bundle on each call, unlike trackAnalytics. The currency comes from
     * numberFormatter, not from the response.
     */
    private fun trackAnalyticsAppFlyer(analyticsData: AndesOrderConfirmationAnalyticsDataViewState) {
        val bundle = Bundle()
        bundle.putString("af_sku", analyticsData.purchasedSkus)
        bundle.putString("af_currency", numberFormatter.getCurrencySymbol())
        bundle.putString("af_revenue", analyticsData.purchaseRevenue)
        bundle.putString("af_price", analyticsData.productprices)
        analyticsManager.trackOCAppsFlyerEvents("af_purchase", bundle, true)
    }

    private fun trackLogEvent(firebaseEventListModal: OrderConfirmationFirebaseEventListModal) {
        // The event model from the response is copied with the coupon code taken from the payment
        // view state, leaving the original unchanged.
        val modal = firebaseEventListModal.copy(couponCode = paymentConfirmationViewState?.couponCode.getText())
        // Requires the hosting activity to be AndesPaymentOrderConfirmationActivity; any other
        // host throws ClassCastException.
        val orderConfirmationActivity = activity as AndesPaymentOrderConfirmationActivity
        orderConfirmationActivity.firebaseAnalyticsHelper.logViewFromOrderConfirmationScreen(modal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_andes_order_confirmation_fragment, container, false)
    }

    /**
     * The order matters: the adapter is attached and the observer is registered before any request
     * starts, so the Loading state is caught.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindOrderAdapter()
        // Confirmation is requested only when the view model has no response. A recreated view
        // reuses the stored result instead of asking again.
        if (viewModel.orderConfirmationResponse().value == null) {
            viewModel.paymentsOrderConfirmation(paymentConfirmationViewState!!.orderConfirmationData)
        }
    }

    /**
     * Parses the parcelables as soon as arguments are set. A missing shipping key leaves EMPTY,
     * and a null parcelable also becomes EMPTY.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        bundle?.let {
            if (it.containsKey("key_payment_order_confirmation")) {
                paymentConfirmationViewState = it.getParcelable("key_payment_order_confirmation")
            }
            if (it.containsKey("key_shipping_method_viewstate")) {
                deliveryMethodsInfoAnalytics = it.getParcelable("key_shipping_method_viewstate") ?: AndesShippingSelectedComponentsData.EMPTY
            }
        }
    }

    /**
     * Lets the host decide where a confirmed rating leads, either the survey page or the store.
     */
    fun setListener(appRatingListener: RatingListener) {
        this.appRatingListener = appRatingListener
    }
}
