/*
 * Shows the checkout payment page: payment options, coupons, invoice choice and the price summary
 * go into the payment list adapter and a sticky summary view, and the user's choices go to a host
 * listener. Requests go out through AndesEcommercePaymentViewModel and AndesShippingViewModel, and
 * observers registered in onViewCreated turn each ResponseState into loading, content, an error
 * screen or an alert. The chosen payment is kept here either as a saved card, which is sent to the
 * server at once, or as a payment option held only locally. selectedPaymentMethod records which
 * one is active, and the choice is re-applied whenever a new list arrives. Arguments, listeners
 * and the FPay and option-suit flags must be set before the view is created, because the first
 * fetch runs in onViewCreated. The host activity must be AndesECommercePaymentActivity, since
 * several paths cast to it.
 */
package cl.obmetro.checkout.andes.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cl.obmetro.R
import cl.obmetro.analytics.AndesAnalyticsManager
import cl.obmetro.analytics.CatalystTrackActions
import cl.obmetro.analytics.CatalystTrackStates
import cl.obmetro.analytics.CheckoutFirebaseEventListModal
import cl.obmetro.analytics.FirebaseAnalyticsTags
import cl.obmetro.andes.AndesTrackingPageCatalyst
import cl.obmetro.andes.ResponseState
import cl.obmetro.authsession.AuthSharedPrefRepository
import cl.obmetro.cart.api.ErrorBody
import cl.obmetro.cart.views.CartSummaryStickyView
import cl.obmetro.cart.viewstate.AndesShippingSelectedComponentsData
import cl.obmetro.cart.viewstate.CartPricesInfoViewState
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentOptionsInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.DniVerificationBottomSheetFragment
import cl.obmetro.checkout.andes.payment.viewholder.AndesPaymentDeliveryDetailsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentCouponViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInvoiceViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumePriceViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.checkout.payment.api.request.FacturaData
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getBoolean
import cl.obmetro.common.getValue
import cl.obmetro.common.isNull
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.DeliveryDetailsGroupInfo

import kotlinx.android.synthetic.main.layout_andes_payment_options_list.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Fragment whose view models and helpers come from Koin; the page's selection state lives in plain
 * fields that last as long as this fragment instance.
 */
class AndesPaymentOptionsViewFragment : Fragment(), KoinComponent {

  companion object {
      /**
       * Tag string taken from the class's simple name, usable when adding this fragment to a
       * manager.
       */
      val TAG: String = AndesPaymentOptionsViewFragment::class.java.simpleName

      /**
       * Creates the fragment with no arguments; the cart id, user id and delivery data arrive
       * later through setArguments.
       */
      fun newInstance(): AndesPaymentOptionsViewFragment {
          return AndesPaymentOptionsViewFragment()
      }
  }

  /**
   * Which stored selection the continue button and page reloads act on: NONE until a selection
   * callback arrives, SAVED for savedSelectedPaymentMethod, PAYMENT_OPTION for
   * selectedPaymentOptionViewState.
   */
  enum class SelectedPayment {
      NONE, SAVED, PAYMENT_OPTION
  }

  /**
   * Callbacks from this page to its host. Most are forwarded straight from adapterListener, but
   * onSavedPaymentClicked and onPaymentPayOptionClicked fire only when the user continues.
   */
  interface Listener {
      fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit)
      fun invoiceDelete()
      fun invoiceEdit()
      fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState)
      fun onPaymentFacturaModalClicked()
      fun onSavedPaymentClicked(savedCard: SavedCard)
      fun onPaymentIntentIdUpdate(paymentIntentId: String)
      fun onUpdateCartClicked()
      fun onGiftCardPaymentOptionClicked(couponCode: String)
      fun onFpayLinkingTextClicked(fpayLinkingUrl: String)
      companion object {
          // Default listener whose methods do nothing, so callbacks made before setListener are
          // dropped without any null check.
          val NO_OP: Listener = object :
              Listener {
              override fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit) {

              }

              override fun invoiceDelete() {

              }

              override fun invoiceEdit() {

              }

              override fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState) {

              }

              override fun onPaymentFacturaModalClicked() {

              }

              override fun onSavedPaymentClicked(savedCard: SavedCard) {

              }

              override fun onPaymentIntentIdUpdate(paymentIntentId: String) {

              }

              override fun onUpdateCartClicked() {

              }

              override fun onGiftCardPaymentOptionClicked(couponCode: String) {

              }

              override fun onFpayLinkingTextClicked(fpayLinkingUrl: String) {

              }

          }
      }
  }

  /**
   * Both view models come from Koin's lazy viewModel() delegate, so they are resolved on first
   * use, which happens in onViewCreated or later.
   */
  private val viewModel: AndesEcommercePaymentViewModel by viewModel()
  private val shippingViewModel: AndesShippingViewModel by viewModel()
  private val userProfileHelper: UserProfileHelper by inject()
  /**
   * The adapter is injected rather than created here; setUpView gives it its listener before
   * attaching it to the list.
   */
  private val adapter: AndesPaymentOptionsAdapter by inject()
  private val analyticsManager: AndesAnalyticsManager by inject()
  private val authSharedPrefRepository :AuthSharedPrefRepository by inject()
  private var listener: Listener = Listener.NO_OP
  private var paymentOptionsListener: AndesPaymentOptionsInterface = AndesPaymentOptionsInterface.NO_OP
  /**
   * Set by the host through isInstalledFPay and read by every fetch, so it must be set before
   * onViewCreated for the first load to use it.
   */
  private var isInstalledFPay: Boolean = false
  private var isOptionSuitEnabled: Boolean = false
  /**
   * Whether more saved cards are shown; every refetch carries it so the new list keeps the
   * expanded or collapsed state.
   */
  private var isShowMoreCards: Boolean = false
  /**
   * Empty until setArguments supplies user_id; it is read only when building the saved-card
   * transaction data.
   */
  private var userId: String = ""

  // invoice type of the last invoice request
  private var invoiceType: AndesPaymentOptionSuitViewState.OptionSuit = AndesPaymentOptionSuitViewState.OptionSuit.BOLETA
  /**
   * Last factura payload and its giro label, kept so a successful factura invoice response can
   * hand them back through onSuccessFacturaInvoice.
   */
  private var facturaData: FacturaData = FacturaData.EMPTY
  private var giroTitle: String = ""
  /**
   * Shared analytics bundle that collects keys across events. Each tracking call sends its current
   * contents, so keys written earlier (coupon, invoice type, shipping) stay until they are
   * overwritten.
   */
  private var analyticsBundle: Bundle = Bundle()
  /**
   * Turns false when the promise id request fails or returns an empty id; the error screen's retry
   * then fetches the promise id again before the options.
   */
  private var isPromiseIdValid: Boolean = true
  /**
   * Payment intent id from the latest page load; invoices, coupons, saved-card updates and DNI
   * verification all use it.
   */
  private var paymentIntentId: String = ""
  /**
   * Starts at NONE and moves to SAVED or PAYMENT_OPTION only through the click handlers; nothing
   * in this class sets it back to NONE.
   */
  private var selectedPaymentMethod: SelectedPayment = SelectedPayment.NONE

  /**
   * This is a transient storage and should be used only when the payment is not updated on
   * server. For e.g all paymentOption like External Credit card or other external card
   * payment option should be stored here and update for saved cards should not be stored here.
   * */
  private var selectedPaymentOptionViewState: AndesPaymentOptionsViewState = AndesPaymentOptionsViewState.EMPTY
  /**
   * Saved card last chosen; it is sent to the server again after each page reload while
   * selectedPaymentMethod is SAVED.
   */
  private var savedSelectedPaymentMethod: SavedCard = SavedCard.EMPTY
  private var cartId: String = ""
  /**
   * Code of the coupon being added, kept so a CHECKOUT_ADD_COUPON_FAILED error can mark that exact
   * code as not eligible; cleared when a coupon is removed.
   */
  private var couponAdded: String = ""
  /**
   * Delivery groups passed in the arguments; each successful page load appends them to the list as
   * a details item.
   */
  private var deliveryDetailsGroupInfo : List<DeliveryDetailsGroupInfo> = listOf()
  /**
   * Shipping data used only for analytics; while it is EMPTY the shipping keys are never written
   * to analyticsBundle.
   */
  private var deliveryMethodsInfoAnalytics : AndesShippingSelectedComponentsData = AndesShippingSelectedComponentsData.EMPTY
  private var isDNIVerifyRequired : Boolean = false

  /**
   * One bottom sheet instance, reused for every DNI check; its isAdded state tells the callbacks
   * whether it is currently shown.
   */
  private var dniVerificationBottomSheetFragment: DniVerificationBottomSheetFragment = DniVerificationBottomSheetFragment.newInstance()

  /**
   * Inflates the payment list layout; the synthetic view references used below resolve against
   * this layout.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.layout_andes_payment_options_list, container, false)
  }

  /**
   * Order matters: the adapter is attached before the first fetch. Observers are bound to
   * viewLifecycleOwner, so they are dropped with the view and registered again if the view is
   * recreated.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setUpView()
      fetchPaymentOptions()
      observePaymentChanges()
      observeInvoice()
      onObservePaymentIntentMethodChanges()
      onObserveCouponChanges()
      onObserveFPayInkingWebUrl()
  }

  /**
   * Sets the adapter's listener before attaching it to the list, so the adapter has its listener
   * from the moment it is attached.
   */
  fun setUpView() {
      adapter.setListener(adapterListener)
      rcVwPayment.adapter = adapter
  }

  /**
   * Reads the payload whenever arguments are set, so the fields are ready before onViewCreated.
   * Keys missing from the bundle leave the defaults. A cart or user key that is present must hold
   * a non-null string, since !! throws otherwise, while null lists and parcels fall back to empty
   * values.
   */
  override fun setArguments(args: Bundle?) {
      super.setArguments(args)
      args?.let {
          if (it.containsKey("selected_cart_id")) {
              cartId = it.getString("selected_cart_id")!!
          }
          if (it.containsKey("user_id")) {
              userId = it.getString("user_id")!!
          }

          if(it.containsKey("key_shipping_details_viewstate")) {
              deliveryDetailsGroupInfo = it.getParcelableArrayList<DeliveryDetailsGroupInfo>("key_shipping_details_viewstate") ?: listOf()
          }
          if(it.containsKey("key_shipping_method_viewstate")) {
              deliveryMethodsInfoAnalytics = it.getParcelable("key_shipping_method_viewstate") ?: AndesShippingSelectedComponentsData.EMPTY
          }
      }
  }

  /**
   * Replaces both NO_OP defaults; call it before user actions or responses arrive, or those
   * callbacks are lost.
   */
  fun setListener(listener: Listener, paymentOptionsListener: AndesPaymentOptionsInterface) {
      this.listener = listener
      this.paymentOptionsListener = paymentOptionsListener
  }

  fun isInstalledFPay(isInstalledFPay: Boolean) {
      this.isInstalledFPay = isInstalledFPay
  }

  /**
   * Passed to the adapter on every update, so set it before the first load.
   */
  fun isOptionSuitEnabled(isOptionSuitEnabled: Boolean) {
      this.isOptionSuitEnabled = isOptionSuitEnabled
  }

  /**
   * Requests the whole page data for the stored cart with the current FPay and show-more flags;
   * the observers set up in onViewCreated handle the outcome.
   */
  fun fetchPaymentOptions() {
      viewModel.getPaymentPageData(cartId, isInstalledFPay, isShowMoreCards)
  }

  /**
   * Fetches the promise id again and reloads the options only after it arrives. Existing observers
   * are removed first, so calling this again, for example from the error screen's retry, does not
   * stack duplicate observers on the same LiveData.
   */
  fun fetchPaymentOptionsAndFetchPromiseId() {
      shippingViewModel.fetchPromiseId(cartId)
      shippingViewModel.promiseIdResponse().removeObservers(viewLifecycleOwner)
      shippingViewModel.promiseIdResponse().observe(viewLifecycleOwner) {
          when (it) {
            is ResponseState.Loading -> {
              showLoading()
            }
            is ResponseState.Success -> {
              // An empty id counts as failure: the flag stays false, so the next retry goes
              // through this method again.
              if(it.response.isNotEmpty()){
                isPromiseIdValid = true
                // The host gets the new id before the options are fetched again.
                paymentOptionsListener.updatedPromiseId(it.response)
                fetchPaymentOptions()
              }else{
                isPromiseIdValid = false
                showError()
              }
            }
              is ResponseState.Error -> {
                isPromiseIdValid = false
                checkPaymentErrorsAndNavigate(it)
              }
          }
      }
  }

  /**
   * For FACTURA the adapter shows the name, giro and RUT taken from the organization; if the
   * organization is null nothing is updated, but the list still scrolls. Any other suit is shown
   * as BOLETA, and the list then scrolls to the top.
   */
  fun updateFacturaUI(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit, data: FacturaData, economicName: String = "") {
      if (optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.FACTURA) {
          data.organization?.let {
              adapter.updateFacturaViewState(
                  optionSuit, AndesPaymentInvoiceViewState(
                      it.name, giroName = economicName, rut = it.document.id
                  )
              )
          }
      } else {
          adapter.updateFacturaViewState(
              AndesPaymentOptionSuitViewState.OptionSuit.BOLETA
          )
      }
      rcVwPayment.smoothScrollToPosition(0)
  }

  /**
   * Updates the FPay linking row. With clearCache true and country code "CL" it also asks the view
   * model for a fresh status. The response observer calls back here with clearCache false, so that
   * round trip does not repeat.
   */
  fun updateFpayLinkingView(isUserLinkedWithFpay: Boolean, url: String, clearCache: Boolean) {
      adapter.updateFPayLinkingViewState(isUserLinkedWithFpay, url)
      if (clearCache && userProfileHelper.countryCode() == "CL") {
          viewModel.getFpayLinkingStatus(true)
      }
  }

  //Observe
  private fun observePaymentChanges() {
      // Page loads: success fills the page. UNAUTHORIZED shows the generic error and tracks a
      // login intention on the SHIPPING page. Other errors go through
      // checkPaymentErrorsAndNavigate.
      viewModel.paymentOptionsResponse().observe(viewLifecycleOwner) {
          when (it) {
              is ResponseState.Loading -> {
                  showLoading()
              }

              is ResponseState.Success -> {
                  showSuccess(it)
              }

              is ResponseState.Error -> {
                  if (it.errorType == ErrorType.UNAUTHORIZED) {
                      showError(httpErrorCode = it.httpErrorCode, errorUrl = it.errorUrl)
                      analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.SHIPPING, Bundle(), true, CatalystTrackActions.CATALYST_LOGIN_INTENTION.action)
                  } else {
                      checkPaymentErrorsAndNavigate(it)
                  }
              }
          }
      }
  }

  /**
   * Handles invoice posts. It uses vwLoading directly instead of showLoading, so an error view
   * already on screen is left as it is. Success and failure are routed by invoiceType, which the
   * fetch methods set before posting.
   */
  private fun observeInvoice() {
      viewModel.invoiceFacturaFormResponse().observe(viewLifecycleOwner) {
          when (it) {
              ResponseState.Loading -> {
                  vwLoading.showLoading(R.color.loader_bg_white_transparent)
              }
              is ResponseState.Success -> {
                  vwLoading.hideLoading()
                  if (invoiceType == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA) {
                      paymentOptionsListener.onSuccessBoletaInvoice()
                  } else {
                      paymentOptionsListener.onSuccessFacturaInvoice(facturaData, giroTitle)
                  }
              }

              is ResponseState.Error -> {
                  // sendApiErrorAnalytics sends the backend error event only when httpErrorCode is
                  // non-zero.
                  sendApiErrorAnalytics(it.errorUrl, it.httpErrorCode, it.errorMessage)
                  vwLoading.hideLoading()
                  if (invoiceType == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA) {
                      paymentOptionsListener.onFailureBoletaInvoice()
                  } else {
                      paymentOptionsListener.onFailureFacturaInvoice()
                  }
              }
          }
      }
  }

    /**
     * Handles paymentIntentMethodResponse; on success showSuccessForPIM applies the saved
     * selection to the returned list.
     */
    private fun onObservePaymentIntentMethodChanges(){
        viewModel.paymentIntentMethodResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success -> {
                    showSuccessForPIM(it.response)
                }
                is ResponseState.Error -> {
                    checkPaymentErrorsAndNavigate(it)
                }
            }
        }
    }

  /**
   * Coupon add and delete share the loading and success handling; only a successful add also
   * tracks analytics and pushes the coupon id to the host activity.
   */
  private fun onObserveCouponChanges() {
      viewModel.addCouponResponse().observe(viewLifecycleOwner) {
          when (it){
            is ResponseState.Loading -> {
              showLoading()
            }
            is ResponseState.Success -> {
              showSuccessForCoupons(it)
              trackAndesPaymentAnalytics(it.response)
              // Only the first PAYMENT_COUPONS item is checked; if there is none, the activity's
              // couponCode keeps its previous value.
              val couponCode = it.response.viewState.firstOrNull { it.type() == AndesPaymentComponentViewState.Type.PAYMENT_COUPONS }
              if (couponCode != null && couponCode is AndesPaymentCouponViewState) {
                (activity as AndesECommercePaymentActivity).couponCode = couponCode.couponId
              }
            }
            is ResponseState.Error -> {
              // Only the first error body entry is read. A code containing
              // CHECKOUT_ADD_COUPON_FAILED keeps the page and marks couponAdded as not eligible in
              // the adapter; any other error goes through the general error mapping.
              if (it.errorBody.isNotEmpty() && (it.errorBody[0] as ErrorBody).code.contains("CHECKOUT_ADD_COUPON_FAILED")) {
                vwLoading.hideLoading()
                adapter.updateCouponNonEligibleState(couponAdded)
              } else {
                checkPaymentErrorsAndNavigate(it)
              }
            }
          }
      }
      viewModel.deleteCouponResponse().observe(viewLifecycleOwner) {
          when(it){
            is ResponseState.Loading -> {
              showLoading()
            }
            is ResponseState.Success -> {
              showSuccessForCoupons(it)
            }
            is ResponseState.Error -> {
              checkPaymentErrorsAndNavigate(it)
            }
          }
      }
  }

  /**
   * FPay linking status: success stores the status in shared preferences, so
   * checkVinculationLocally can skip the request next time, and shows the returned URL. An error
   * shows the unlinked state with an empty URL.
   */
  private fun onObserveFPayInkingWebUrl() {
      viewModel.fpayLinkingResponse().observe(viewLifecycleOwner) {
          when (it) {
            is ResponseState.Success -> {
              vwLoading.hideLoading()
              val isFpayVinculated = it.response.status.getBoolean()
                authSharedPrefRepository.saveFpayLinkingStatus(isFpayVinculated)
              updateFpayLinkingView(isFpayVinculated, it.response.url.getValue(), false)
            }

            is ResponseState.Loading -> {
              vwLoading.showLoading(R.color.loader_bg_white_transparent)
            }

            is ResponseState.Error -> {
              vwLoading.hideLoading()
              updateFpayLinkingView(false, "", false)
            }
          }
      }
  }

  /**
   * Fills analyticsBundle from the payment response and sends two PAYMENT events: a state event
   * first, then an action event that also carries shipping keys when shipping data exists. Because
   * the bundle is shared, once the shipping keys are written, later calls send them in both
   * events. It also pushes the invoice type to the host activity.
   */
  private fun trackAndesPaymentAnalytics(paymentData: AndesPaymentsViewState) {
    var analyticsData = paymentData.analyticsData

    analyticsBundle.putString("&&products", analyticsData.productString)

    // Example: a first PAYMENT_COUPONS item of class AndesPaymentCouponViewState with couponId "X"
    // gives ecom_coupon "X"; no such item, or one of another class, gives "no".
    val viewState = paymentData.viewState.firstOrNull { it.type() == AndesPaymentComponentViewState.Type.PAYMENT_COUPONS }
    if (viewState is AndesPaymentCouponViewState) {
      analyticsBundle.putString("ecom_coupon", viewState.couponId)
    } else {
      analyticsBundle.putString("ecom_coupon", "no")
    }

    analyticsBundle.putString("ecom_TotalOrder", analyticsData.totalAmount)
    // Logged-in users are reported as "Standard Hard", all others as "Standard Anonymous".
    val purchaseType = if (userProfileHelper.isLoggedInUser()) "Standard Hard" else "Standard Anonymous"
    analyticsBundle.putString("ecom_purchaseType", purchaseType)
    analyticsBundle.putString("ecom_shippingCost", analyticsData.shippingCost)

    // Only the first option-suit item decides. Any suit other than BOLETA is reported as factura,
    // and with no such item the previous ecom_invoiceType stays in the bundle.
    val optionSuitList = paymentData.viewState.filterIsInstance<AndesPaymentOptionSuitViewState>()
    if (optionSuitList.isNotEmpty()) {
        if (optionSuitList[0].optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA) {
            analyticsBundle.putString("ecom_invoiceType", "boleta")
            (activity as AndesECommercePaymentActivity).invoiceType = "boleta"
        } else {
            analyticsBundle.putString("ecom_invoiceType", "factura")
            (activity as AndesECommercePaymentActivity).invoiceType = "factura"
        }
    }

    analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, false)

    if(deliveryMethodsInfoAnalytics != AndesShippingSelectedComponentsData.EMPTY) {
      analyticsBundle.putString("ecom_shippingMethod", deliveryMethodsInfoAnalytics.shippingMethod)
      analyticsBundle.putString("ecom_shippingSpeed", deliveryMethodsInfoAnalytics.shippingSpeed)
      analyticsBundle.putString("ecom_shippingGroup", deliveryMethodsInfoAnalytics.shippingGroups)
    }
    analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, true, "pay_payment-Page")
  }

  /**
   * Hides the sticky summary and shows the generic error view. The defaults of 0 and "" mean no
   * backend error event is sent, as in the empty promise id case. Retry reloads just the options
   * if the promise id is valid, and otherwise fetches the promise id first.
   */
  private fun showError(httpErrorCode: Int = 0, errorUrl: String = "") {
      cartSummaryStickyView.visibility = View.GONE
      val errorMsg = getString(R.string.payment_something_went_text_error)
      sendApiErrorAnalytics(errorUrl, httpErrorCode, errorMsg)
      vwLoading.hideLoading()
      vWEmptyView.showError(ErrorType.UNKNOWN, getString(R.string.payment_something_went_text_error))
      vWEmptyView.setListener(object : ObmetroEmptyView.Listener{
        override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
          if (isPromiseIdValid) {
            fetchPaymentOptions()
          } else {
            fetchPaymentOptionsAndFetchPromiseId()
          }
        }

        override fun onSecondaryButtonClicked() {

        }

      })
  }

  /**
   * Tracks a backend error only for a non-zero code. Example: url "/p", code 500 and message "m"
   * send "/p : 500 : m" under the backend error key.
   */
  private fun sendApiErrorAnalytics(errorUrl: String, httpErrorCode: Int, errorMsg: String) {
    if (httpErrorCode != 0) {
        val bundle = Bundle()
        bundle.putString("error_error", errorMsg)
        bundle.putString(CatalystTrackStates.CATALYST_ERROR_BACKEND.state, "$errorUrl : $httpErrorCode : $errorMsg")
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, bundle, true, CatalystTrackActions.CATALYST_ERROR.action)
    }
  }

  /**
   * Clears any error view before showing the overlay, so the loading state of a retry replaces the
   * error screen.
   */
  private fun showLoading() {
      vWEmptyView.hide()
      vwLoading.showLoading(R.color.loader_bg_white_transparent)
  }

  /**
   * A saved card was set on the server, so continue is enabled and the saved selection is
   * re-applied to the new list, whose FPay linking state is then set again as after a page load.
   */
  private fun showSuccessForPIM(viewState: AndesPaymentsViewState){
      setTotalPriceView(viewState, true)
      vwLoading.hideLoading()
      adapter.updateSelectedSavedPaymentMethod(savedSelectedPaymentMethod ,viewState.viewState, isInstalledFPay, isOptionSuitEnabled)
      checkVinculationLocally()
      (activity as AndesECommercePaymentActivity).couponCode = viewState.analyticsData.firebaseEventListModal.coupon
  }

  /**
   * Applies a fresh page load. The intent id is stored and sent to the host before anything uses
   * it. The adapter gets the new data before the delivery details are appended from
   * adapter.getItems(). The previous selection is restored only after the new data is in place.
   */
  private fun showSuccess(viewState : ResponseState.Success<AndesPaymentsViewState>) {
      trackAndesPaymentAnalytics(viewState.response)
      paymentIntentId = viewState.response.paymentIntentId
      isDNIVerifyRequired = viewState.response.isDNIVerifyRequired
      listener.onPaymentIntentIdUpdate(paymentIntentId)
      checkIfFacturaComesPreSelected(viewState.response.ifFacturaComesPreSelected, viewState.response.viewState)
      adapter.updateData(viewState.response.viewState, isInstalledFPay, isOptionSuitEnabled, viewState.response.isFacturaEnabled)
      checkVinculationLocally()
      selectPaymentMethodSavedLocally(viewState)
      // Each page load appends one delivery details item to the items the adapter returns at this
      // point.
      adapter.setItems(updateDeliveryDetails(deliveryDetailsGroupInfo))
      // Sends the non-summary variant, which both sets and logs the activity's checkout event.
      sentLogEvent(false, viewState.response.analyticsData.firebaseEventListModal)
  }

    /**
     * Looks only at the first PAYMENT_OPTION_SUIT item: when the server flags factura as
     * preselected but that item is not FACTURA, the host is asked to delete the invoice. With no
     * suit item, nothing happens.
     */
    private fun checkIfFacturaComesPreSelected(ifFacturaComesPreSelected: Boolean, viewState: List<AndesPaymentComponentViewState>) {
        val facturaSuitType = viewState.firstOrNull { it.type() == AndesPaymentComponentViewState.Type.PAYMENT_OPTION_SUIT }
        if (facturaSuitType != null && facturaSuitType is AndesPaymentOptionSuitViewState) {
            if (facturaSuitType.optionSuit != AndesPaymentOptionSuitViewState.OptionSuit.FACTURA && ifFacturaComesPreSelected) {
                listener.invoiceDelete()
            }
        }
    }

    /**
     * Refreshes the page after a coupon change by applying the stored selection to the new list;
     * with NONE only the price view changes. The continue button is enabled in every case.
     */
    private fun showSuccessForCoupons(viewState: ResponseState.Success<AndesPaymentsViewState>){
        vwLoading.hideLoading()
        // basically to refresh selected saved card
        if (selectedPaymentMethod == SelectedPayment.SAVED) {
            adapter.updateSelectedSavedPaymentMethod(savedSelectedPaymentMethod, viewState.response.viewState, isInstalledFPay, isOptionSuitEnabled)
        } else if (selectedPaymentMethod == SelectedPayment.PAYMENT_OPTION) {
            adapter.updateSelectedPaymentOptionMethod(selectedPaymentOptionViewState, viewState.response.viewState, isInstalledFPay, isOptionSuitEnabled)
        }
        setTotalPriceView(viewState.response, true)
    }

  /**
   * An EMPTY navigation type has no specific handling, so the generic error screen is shown; any
   * other type goes to the host, which shows an alert and navigates.
   */
  private fun checkPaymentErrorsAndNavigate(it: ResponseState.Error) {
    val paymentError = AndesPaymentError.getPaymentError(it.errorBody, it.httpErrorCode, it.errorUrl)
    when (paymentError.type) {
      PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> {
        showError(it.httpErrorCode, it.errorUrl)
      }
      else -> {
        paymentOptionsListener.showAlertAndNavigate(paymentError)
      }
    }
  }

  /**
   * Builds a new list from the adapter's current items with a delivery details item at the end;
   * the adapter changes only when the caller passes this list to setItems.
   */
  private fun updateDeliveryDetails(deliveryDetailsGroupInfo: List<DeliveryDetailsGroupInfo>): List<AndesPaymentComponentViewState> {
      val itemList: MutableList<AndesPaymentComponentViewState> = mutableListOf()
      itemList.addAll(adapter.getItems())
      itemList.add(AndesPaymentDeliveryDetailsViewState(deliveryDetailsGroupInfo))
      return itemList
  }

  /**
   * Marks the request as BOLETA before posting, so the invoice observer routes the result
   * correctly; facturaData and giroTitle keep their previous values.
   */
  fun fetchBoletaInvoice(paymentIntentId: String) {
      invoiceType = AndesPaymentOptionSuitViewState.OptionSuit.BOLETA
      viewModel.postInvoiceFacturaRequest(paymentIntentId, ApiFacturaPostRequest(facturaData = FacturaData("BOLETA")))
  }

  /**
   * Stores the payload and giro label before posting, because the observer returns them to the
   * host on success.
   */
  fun fetchFacturaInvoice(paymentIntentId: String, facturaData: FacturaData, giroTitle: String) {
      invoiceType = AndesPaymentOptionSuitViewState.OptionSuit.FACTURA
      this.facturaData = facturaData
      this.giroTitle = giroTitle
      viewModel.postInvoiceFacturaRequest(paymentIntentId, ApiFacturaPostRequest(facturaData = facturaData))
  }

  /**
   * Takes the first purchase-resume item. When one exists, the sticky view gets adapterListener,
   * the price and the button state, and becomes visible. Without one the sticky view is left as it
   * is, so it stays hidden if showError hid it.
   */
  private fun setTotalPriceView(response: AndesPaymentsViewState, isButtonEnabled: Boolean) {
      val itemPrice = response.viewState.firstOrNull { it is AndesPaymentPurchaseResumePriceViewState }
      if(!itemPrice.isNull()) {
        cartSummaryStickyView.setListener(adapterListener)
        cartSummaryStickyView.setData(
          itemPrice as AndesPaymentPurchaseResumePriceViewState,
          isButtonEnabled
        )
        cartSummaryStickyView.visibility = View.VISIBLE
      }
  }

  /**
   * One object serves the adapter and the sticky summary view, and is also passed to the DNI
   * bottom sheet; it turns user actions into selection state, view model calls, analytics and host
   * callbacks.
   */
  private val adapterListener = object : cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter.Listener,
    CartSummaryStickyView.Listener{
    // Records the new invoice type in the shared bundle, tracks the change, and then lets the host
    // react.
    override fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit) {
        if (optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA) {
            analyticsBundle.putString("ecom_invoiceType", "boleta")
        } else {
            analyticsBundle.putString("ecom_invoiceType", "factura")
        }
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, true, "pay_change-invoice-type")
        listener.onPaymentOptionSuitChanged(optionSuit)
    }

    override fun invoiceDelete() {
        listener.invoiceDelete()
    }

    override fun invoiceEdit() {
        listener.invoiceEdit()
    }

    // A payment option selection stays local: it is stored, highlighted in the current adapter
    // list and enables continue, and no server call is made until the user continues.
    override fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState) {
        selectedPaymentMethod = SelectedPayment.PAYMENT_OPTION
        selectedPaymentOptionViewState = payOptionViewState
        adapter.updateSelectedPaymentOptionMethod(
          payOptionViewState,
          adapter.getList(),
          isInstalledFPay,
          isOptionSuitEnabled
        )
        cartSummaryStickyView.setButtonEnabled(true)
    }

    override fun onPaymentFacturaModalClicked() {
        listener.onPaymentFacturaModalClicked()
    }

    // Saved cards, unlike payment options, are sent to the server straight away through
    // savedPaymentMethodSelected.
    override fun onSavedPaymentClicked(savedCard: SavedCard) {
        savedPaymentMethodSelected(savedCard)
    }

    override fun onUpdateCartClicked() {
        listener.onUpdateCartClicked()
    }

    override fun onFPayLinkingTextClicked(fpayLinkingUrl: String) {
        listener.onFpayLinkingTextClicked(fpayLinkingUrl)
    }

    // Stored so that later fetches and coupon changes request the same number of cards.
    override fun showMoreSavedCardsClicked(isShowMore: Boolean) {
        isShowMoreCards = isShowMore
        adapter.showMoreSavedCardsClicked(isShowMore)
    }

    // Acts only while the sheet is shown: it stores the new DNI flag, closes the sheet, and
    // continues with the stored selection exactly as the continue button would.
    override fun onDniSuccess(updateState: Boolean) {
        if (dniVerificationBottomSheetFragment.isAdded) {
            authSharedPrefRepository.updateIsDNIVerifyRequired(updateState)
            dniVerificationBottomSheetFragment.dismiss()
            when(selectedPaymentMethod){
                SelectedPayment.SAVED -> {
                    listener.onSavedPaymentClicked(savedSelectedPaymentMethod)
                }
                SelectedPayment.PAYMENT_OPTION -> {
                    listener.onPaymentPayOptionClicked(selectedPaymentOptionViewState)
                }
                SelectedPayment.NONE -> {}
            }
        }
    }

    // Closing the sheet without verifying leaves the page: the host activity is asked to navigate
    // back.
    override fun onDniBottomFragmentDismiss() {
        if (dniVerificationBottomSheetFragment.isAdded) {
            dniVerificationBottomSheetFragment.dismiss()
            (activity as AndesECommercePaymentActivity).navigateBack()
        }
    }

    // couponAdded is cleared before the delete request, since no code is pending once a coupon is
    // removed.
    override fun onCouponRemoveClicked() {
        (activity as AndesECommercePaymentActivity).hideKeyboard()
        couponAdded = ""
        viewModel.getDeleteCoupon(paymentIntentId, cartId, isInstalledFPay, isShowMoreCards)
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, true, "delete-coupon")
    }

    // Stores the code first, so the add-coupon error handler knows which code to mark as not
    // eligible.
    override fun onCouponAddClicked(couponCode: String) {
        (activity as AndesECommercePaymentActivity).hideKeyboard()
        couponAdded = couponCode
        viewModel.getAddCoupon(paymentIntentId, cartId, isInstalledFPay, couponCode, isShowMoreCards)
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, true, "add-coupon")
    }

    override fun onCouponIntentionClicked() {
        analyticsManager.trackAndesEvents(AndesTrackingPageCatalyst.PAYMENT, analyticsBundle, true, "add-coupon-intention")
    }

    override fun onContinueButtonClickedFromSticky(cartPriceInfoItem: CartPricesInfoViewState) {
        // do nothing in payment page
    }

    // When the stored DNI flag is set and the country code is "PE", the DNI sheet is shown
    // instead, and payment continues from onDniSuccess. Otherwise the stored selection goes to the
    // host; with NONE nothing happens.
    override fun onContinueButtonClickedFromPaymentSticky(paymentPriceInfoItem: AndesPaymentPurchaseResumePriceViewState) {
        if(authSharedPrefRepository.getIsDNIVerifyRequired() && userProfileHelper.countryCode() == "PE") {
            openDniValidationBottomSheetFragment(paymentIntentId)
        } else {
            when(selectedPaymentMethod){
                SelectedPayment.SAVED -> {
                    listener.onSavedPaymentClicked(savedSelectedPaymentMethod)
                }
                SelectedPayment.PAYMENT_OPTION -> {
                    listener.onPaymentPayOptionClicked(selectedPaymentOptionViewState)
                }
                SelectedPayment.NONE -> {}
            }
        }
    }

    override fun onSeeMoreClicked() {
     //do nothing
    }

    override fun onSeeLessClicked() {
      // do nothing
    }

  }

  /**
   * Puts the payment intent id in the sheet's arguments and gives it adapterListener, so its
   * success and dismiss callbacks reach this fragment; the sheet is shown in childFragmentManager.
   */
  private fun openDniValidationBottomSheetFragment(paymentIntentId: String){
    val bundle = Bundle()
    bundle.putString("key_extra_payment_fpay_intent_id", paymentIntentId)
    dniVerificationBottomSheetFragment.apply {
        setListener(adapterListener)
        arguments = bundle
    }
    dniVerificationBottomSheetFragment.show(childFragmentManager, DniVerificationBottomSheetFragment.TAG)
  }

  /**
   * Uses the stored linking status to avoid a request. If already linked, it shows the linked
   * state with an empty URL. If not linked and the country code is "CL", it asks for the status
   * without clearing the cache. In other countries nothing happens.
   */
  private fun checkVinculationLocally() {
      if(!authSharedPrefRepository.getFpayLinkingStatus()) {
          if (userProfileHelper.countryCode() == "CL") {
              viewModel.getFpayLinkingStatus(false)
          }
      } else {
          updateFpayLinkingView(true, "", false)
      }
  }

  /**
   * Records the saved card as the selection, tells the host activity its type, and sends it to the
   * server as the payment intent method. The four card types differ only in the installment
   * arguments: CMR credit passes 1 and then 0, external credit passes 1 and then null, and both
   * debit types leave them to the view model's defaults. Any other type is recorded, but nothing
   * is sent.
   */
  private fun savedPaymentMethodSelected(savedCard: SavedCard) {
      selectedPaymentMethod = SelectedPayment.SAVED
      savedSelectedPaymentMethod = savedCard
      (activity as AndesECommercePaymentActivity).selectedPaymentMode = savedCard.type
      val paymentIntentId = paymentIntentId
      val cartId = cartId
      val userId = userId
      val paymentId = savedCard.id
      // Option state that carries only the card's type and CMR price, built from EMPTY.
      val stateData = AndesPaymentOptionsViewState.EMPTY.copy(type = savedCard.type, cmrPrice = savedCard.cmrPrice)
      val paymentTransactionData = AndesPaymentTransactionalViewState(userId, cartId, cardDetail = savedCard, paymentIntentId = paymentIntentId, saveCardId = paymentId, payOptionViewState = stateData)
      when (savedCard.type) {
          PaymentOptionType.CMR_CREDIT_CARD -> {
              viewModel.setPaymentIntentMethod(
                  paymentTransactionData.paymentIntentId,
                  paymentTransactionData.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                  paymentTransactionData.saveCardId,
                  numOfInstallment = 1,
                  0,
                  paymentOptionType = paymentTransactionData.cardDetail.type,
                  isFpayInstalled = isInstalledFPay,
                  isShowMore = isShowMoreCards)
          }
          PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
              viewModel.setPaymentIntentMethod(
                  paymentTransactionData.paymentIntentId,
                  paymentTransactionData.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                  paymentTransactionData.saveCardId,
                  numOfInstallment = 1,
                  null,
                  paymentOptionType = paymentTransactionData.cardDetail.type,
                  isFpayInstalled = isInstalledFPay,
                  isShowMore = isShowMoreCards)
          }
          PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
              viewModel.setPaymentIntentMethod(
                  paymentTransactionData.paymentIntentId,
                  paymentTransactionData.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                  paymentTransactionData.saveCardId,
                  paymentOptionType = paymentTransactionData.cardDetail.type,
                  isFpayInstalled = isInstalledFPay,
                  isShowMore = isShowMoreCards)
          }
          PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
              viewModel.setPaymentIntentMethod(
                  paymentTransactionData.paymentIntentId,
                  paymentTransactionData.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                  paymentTransactionData.saveCardId,
                  paymentOptionType = paymentTransactionData.cardDetail.type,
                  isFpayInstalled = isInstalledFPay,
                  isShowMore = isShowMoreCards)
          }
          else -> {

          }
      }
  }

    /**
     * Restores the selection after a page reload. SAVED sends the card to the server again.
     * PAYMENT_OPTION highlights the option in the new list and enables continue, except for
     * PAY_AT_AGENCY. With NONE, if the adapter holds saved cards it picks its favourite and the
     * loading overlay is not hidden here; otherwise continue starts disabled.
     */
    private fun selectPaymentMethodSavedLocally(viewState: ResponseState.Success<AndesPaymentsViewState>) {
        when (selectedPaymentMethod) {
            SelectedPayment.SAVED -> {
                vwLoading.hideLoading()
                savedPaymentMethodSelected(savedSelectedPaymentMethod)
            }
            SelectedPayment.PAYMENT_OPTION -> {
                vwLoading.hideLoading()
                if(selectedPaymentOptionViewState.type == PaymentOptionType.PAY_AT_AGENCY) {
                    // Pay at agency keeps the CTA disabled
                    setTotalPriceView(viewState.response, false)
                } else {
                    adapter.updateSelectedPaymentOptionMethod(selectedPaymentOptionViewState , viewState.response.viewState, isInstalledFPay, isOptionSuitEnabled)
                    setTotalPriceView(viewState.response, true)
                }
            }
            SelectedPayment.NONE -> {
                if (adapter.getSavedCardList().isNotEmpty()) {
                    adapter.setFavouritePaymentMethodForFirstTime(isInstalledFPay, isOptionSuitEnabled)
                } else {
                    vwLoading.hideLoading()
                    setTotalPriceView(viewState.response, false)
                }
            }
        }
    }

    /**
     * Sets the host activity's checkout event with the checkout and payment screen tags.
     * paymentType is empty when the stored saved card's type is TYPE_NOT_KNOWN, and otherwise is
     * its enum name, such as CMR_CREDIT_CARD. The summary variant builds a new event from selected
     * fields and does not log it; the other variant copies the given event and logs it. This class
     * calls it only with false.
     */
    private fun sentLogEvent(isShowSummary: Boolean = false, checkoutFirebaseEventListModal: CheckoutFirebaseEventListModal) {
        val paymentType = if(savedSelectedPaymentMethod.type == PaymentOptionType.TYPE_NOT_KNOWN) {
            ""
        } else {
            savedSelectedPaymentMethod.type.name
        }

        if (isShowSummary) {
            (activity as AndesECommercePaymentActivity).checkoutFirebaseEventModal = (
                CheckoutFirebaseEventListModal(
                    eventName = FirebaseAnalyticsTags.CHECKOUT_TAG.tagName,
                    value = checkoutFirebaseEventListModal.value,
                    currency = checkoutFirebaseEventListModal.currency,
                    screenTypeName = FirebaseAnalyticsTags.PAYMENT_SCREEN_TAG.tagName,
                    paymentType = paymentType,
                    items = checkoutFirebaseEventListModal.items
                )
            )
        } else {
            (activity as AndesECommercePaymentActivity).checkoutFirebaseEventModal = (
                checkoutFirebaseEventListModal.copy(
                    eventName = FirebaseAnalyticsTags.CHECKOUT_TAG.tagName,
                    screenTypeName = FirebaseAnalyticsTags.PAYMENT_SCREEN_TAG.tagName,
                    paymentMethod = FirebaseAnalyticsTags.PAYMENT_SCREEN_TAG.tagName,
                    paymentType = paymentType
                )
            )
            (activity as AndesECommercePaymentActivity).firebaseAnalyticsHelper.logFromPaymentViewScreen(
                (activity as AndesECommercePaymentActivity).checkoutFirebaseEventModal
            )
        }
    }
}
