/*
 * Runs the checkout payment step. On creation it reads the cart, user, promise and shipping data
 * from the launching intent and shows a payment options list as the root screen of the fragment
 * container. Each chosen method (card iframe, installment or debit process, wallet, pay at agency,
 * factura form, linking web view) is then added on top of that root as a back-stack entry. The
 * fragments call back through listener objects held in fields, and those callbacks write the
 * shared state (paymentIntentId, promiseId, factura data, selected mode) that later navigation and
 * consent routing read. Back handling depends on how many entries are stacked. A successful order
 * stores the returned cart id, resets the cart count, may start a fingerprint session and opens
 * the confirmation page, while error alerts send the user to shipping, cart, payments, login or
 * home.
 */
package cl.obmetro.checkout.andes.payment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity

import cl.obmetro.R
import cl.obmetro.analytics.AndesAnalyticsManager
import cl.obmetro.analytics.CatalystTrackActions
import cl.obmetro.analytics.CatalystTrackStates
import cl.obmetro.analytics.CheckoutFirebaseEventListModal
import cl.obmetro.andes.AndesTrackingPageCatalyst
import cl.obmetro.authsession.AuthSharedPrefRepository
import cl.obmetro.cart.viewstate.AndesShippingSelectedComponentsData
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditCardIFrameFragment
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditProcessFragment
import cl.obmetro.checkout.andes.payment.debit.AndesPaymentDebitCardIFrameFragment
import cl.obmetro.checkout.andes.payment.debit.AndesPaymentDebitProcessFragment
import cl.obmetro.checkout.andes.payment.factura.AndesFacturaFormFragment
import cl.obmetro.checkout.andes.payment.fpay.AndesPaymentFpayIFrameFragment
import cl.obmetro.checkout.andes.payment.fpay.AndesPaymentFpayProcessFragment
import cl.obmetro.checkout.andes.payment.paybycash.AndesPaymentPayByCashProcessFragment
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesFPayPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentOptionsInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesVinculationInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesConfirmationDialogView
import cl.obmetro.checkout.andes.payment.view.AndesPaymentLoaderView
import cl.obmetro.checkout.andes.payment.view.DniVerificationBottomSheetFragment
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment
import cl.obmetro.checkout.payment.api.request.FacturaData
import cl.obmetro.common.AppBottomSheetDialogFragment
import cl.obmetro.common.AppLogger
import cl.obmetro.common.BaseActivity
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.CommonAlertDialog
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.alert.ObmetroAlertLayout
import cl.obmetro.common.digitalfingerprint.DigitalFingerPrintConfig
import cl.obmetro.common.digitalfingerprint.DigitalFingerPrintManager
import cl.obmetro.common.toolbar.ObmetroToolbar
import cl.obmetro.common.toolbar.ToolbarAction
import cl.obmetro.countryselector.country.UserSharedPrefRepository
import cl.obmetro.newcountryselector.fragment.BottomSheetSmallFragment
import cl.obmetro.remoteconfig.RemoteConfigRepository
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.DeliveryDetailsGroupInfo

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment fields hold the screen most recently opened for each method, so later callbacks such as
 * consent results and linking status reach that screen. Every navigate method except the two card
 * iframe ones and the options list builds a new instance and overwrites its field. Those three are
 * created once and reused with fresh arguments.
 */
class AndesECommercePaymentActivity : BaseActivity() {

    /**
     * Created at most once in navigateToPaymentFragment. Every other use goes through ?., so a
     * callback that arrives before creation does nothing.
     */
    private var paymentOptionsListFragment: AndesPaymentOptionsViewFragment? = null
    private var paymentInvoiceFacturaFragment: AndesFacturaFormFragment? = null
    /**
     * Credit installment/process screen. It receives dynamic consent results and credit-side
     * linking status updates.
     */
    private var paymentProcessScreenFragment: AndesPaymentCreditProcessFragment? = null
    /**
     * Debit process screen. It receives consent results and debit-side linking status updates.
     */
    private var paymentDebitProcessScreenFragment: AndesPaymentDebitProcessFragment? = null
    private var paymentFpayProcessScreenFragment: AndesPaymentFpayProcessFragment? = null
    private var paymentFpayIFrameScreenFragment: AndesPaymentFpayIFrameFragment? = null
    /**
     * Lazily created and then reused. Each selection replaces its arguments with the new
     * transactional view state before the instance is added again.
     */
    private var paymentCreditCardIFrameFragment: AndesPaymentCreditCardIFrameFragment? = null
    private var paymentDebitCardIFrameFragment: AndesPaymentDebitCardIFrameFragment? = null
    private var paymentFpayLinkingWebFragment: AndesPaymentFpayLinkingWebFragment? = null
    private var fpayLinkingConfirmationView: AndesConfirmationDialogView? = null
    private var paymentPayByCashProcessScreenFragment: AndesPaymentPayByCashProcessFragment? = null
    /**
     * Set from the "user_id" extra and left empty when that extra is absent or null.
     */
    private var userId: String = ""
    /**
     * Set from the "selected_cart_id" extra. Also used to delete the payment whenever the flow
     * leaves for the parent, cart or shipping.
     */
    private var cartId: String = ""
    /**
     * Starts from the "promise_id" extra and is replaced by updatedPromiseId. Each process screen
     * copies the value current when it opens, and the reservation cancel uses the latest value.
     */
    private var promiseId: String = ""
    private val userSharedPrefRepository: UserSharedPrefRepository by inject()
    private val authSharedPrefRepository: AuthSharedPrefRepository by inject()
    private val remoteConfigRepository: RemoteConfigRepository by inject()
    private val userProfileHelper: UserProfileHelper by inject()
    private val baseUrlHelper: BaseUrlHelper by inject()
    private val analyticsManager: AndesAnalyticsManager by inject()
    private val digitalFingerPrintManager: DigitalFingerPrintManager by inject()
    private lateinit var commonAlertDialog: CommonAlertDialog
    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    private val shippingViewModel: AndesShippingViewModel by viewModel()
    /**
     * Set to the payment type whose terms page is being opened. TYPE_NOT_KNOWN until the first
     * terms request.
     */
    var termsAndConditionsScreen: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN

    /**
     * Replaced by a new instance on every openBottomSheetLoadingFragment call.
     * hideBottomSheetLoadingFragment acts only on the instance held here.
     */
    private var bottomSheetDialogFragment: BottomSheetSmallFragment = BottomSheetSmallFragment.newInstance()
    private lateinit var paymentLoaderView: AndesPaymentLoaderView

    /**
     * FacturaData.EMPTY means no factura details are saved. Success of the factura form stores
     * data here, and delete or failure resets it to EMPTY. The boleta/factura switching compares
     * against EMPTY to choose its path.
     */
    private var facturaInvoiceData: FacturaData = FacturaData.EMPTY
    /**
     * Copied into the order view state on success. It is not assigned anywhere in this class.
     */
    var invoiceType: String = ""
    /**
     * Giro name saved with the factura. It is cleared together with facturaInvoiceData and passed
     * back to the list whenever the factura UI is restored.
     */
    private var giroValue: String = ""
    /**
     * Empty until the options list reports an id through onPaymentIntentIdUpdate. Every payment
     * screen and invoice request then uses whatever value is held at that moment.
     */
    private var paymentIntentId: String = ""

    /**
     * Shipping groups from the intent. They are forwarded unchanged to the options list arguments.
     */
    private var deliveryDetailsGroupInfo: List<DeliveryDetailsGroupInfo> = emptyList()
    /**
     * Shipping selection kept for analytics. It is forwarded to the options list and to the order
     * confirmation page.
     */
    private var deliveryMethodsInfoAnalytics: AndesShippingSelectedComponentsData = AndesShippingSelectedComponentsData.EMPTY
    lateinit var appBottomSheetDialogFragment: AppBottomSheetDialogFragment
    /**
     * Initialised from termsAndConditionsScreen at construction, so it starts as TYPE_NOT_KNOWN
     * and later changes to that field do not carry over. Updated only when a pay option is
     * clicked; onActivityResult reads it to choose which screen gets an accepted consent.
     */
    var selectedPaymentMode: PaymentOptionType = termsAndConditionsScreen

    /**
     * Event payload accumulated across calls. sendLogEvent merges the coupon and method into it
     * before logging.
     */
    var checkoutFirebaseEventModal: CheckoutFirebaseEventListModal = CheckoutFirebaseEventListModal.EMPTY
    /**
     * Passed to the confirmation view state and to logged events. It starts empty.
     */
    var couponCode = ""
    var dniVerificationBottomSheetFragment: DniVerificationBottomSheetFragment =
        DniVerificationBottomSheetFragment.newInstance()

    /**
     * Only the back action does anything. It goes through navigateBack, so the toolbar arrow and
     * the system back key share the same depth-based behaviour and slide animation.
     */
    override fun setUpToolbar() {
        findViewById<ObmetroToolbar>(R.id.obmetroToolbar).setLeftIcon(ToolbarAction.BACK)
        findViewById<ObmetroToolbar>(R.id.obmetroToolbar).hideFirstRightIcon()
        findViewById<ObmetroToolbar>(R.id.obmetroToolbar).hideSecondRightIcon()
        findViewById<ObmetroToolbar>(R.id.obmetroToolbar).setTitleText(getString(R.string.payments_shipping_title_text))
        // Registered as the action bar after its icons and title have been set.
        setSupportActionBar(findViewById(R.id.obmetroToolbar))
        findViewById<ObmetroToolbar>(R.id.obmetroToolbar).setListener(object : ObmetroToolbar.Listener {
            override fun onBackButtonClicked() {
                navigateBack()
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            }

            override fun onHomeButtonClicked() {
            }

            override fun onRightTextClicked() {
            }

            override fun onFirstRightButtonClicked() {
            }

            override fun onSecondRightButtonClicked() {
            }

            override fun onThirdRightButtonClicked() {
            }
        })
    }

    /**
     * The order matters. getBundleExtras must fill cartId, userId and the shipping data before
     * navigateToPaymentFragment copies them into the options list arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_andes_ecommerce_payment)
        getBundleExtras()
        navigateToPaymentFragment()
    }

    /**
     * Only logs the incoming URI and its scheme. It does not call setIntent, so getIntent keeps
     * returning the launch intent and no state changes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val uri = intent?.data
        AppLogger.i("Payment", " onNewIntent reached with uri $uri")
        AppLogger.i("Payment", " onNewIntent reached with scheme ${uri?.scheme ?: null}")
    }

    /**
     * Asks the shipping view model to cancel the delivery reservation held under promiseId at the
     * time of the call.
     */
    private fun callCancelReservationAndReloadPaymentOptions() {
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
    }

    /**
     * Each key is read only when present, and a null value falls back to an empty string or EMPTY
     * object, so none of these fields ever holds null. Keys that are missing leave the field's
     * initial value.
     */
    private fun getBundleExtras() {
        val extras = intent.extras
        extras?.let {
            if (it.containsKey("selected_cart_id")) {
                cartId = it.getString("selected_cart_id") ?: ""
            }
            if (it.containsKey("user_id")) {
                userId = it.getString("user_id") ?: ""
            }
            if (it.containsKey("promise_id")) {
                promiseId = it.getString("promise_id") ?: ""
            }
            if (it.containsKey("key_shipping_details_viewstate")) {
                // A null list maps to emptyList, so the later ArrayList copy in
                // navigateToPaymentFragment never sees null.
                deliveryDetailsGroupInfo = it.getParcelableArrayList("key_shipping_details_viewstate") ?: emptyList()
            }
            if (it.containsKey("key_shipping_method_viewstate")) {
                deliveryMethodsInfoAnalytics =
                    it.getParcelable("key_shipping_method_viewstate")
                        ?: AndesShippingSelectedComponentsData.EMPTY
            }
        }
    }

    /**
     * Dismisses only when the current sheet is visible, so calling it with no loader showing does
     * nothing.
     */
    fun hideBottomSheetLoadingFragment() {
        if (bottomSheetDialogFragment.isVisible) {
            bottomSheetDialogFragment.dismiss()
        }
    }

    /**
     * Each call builds a new sheet and a new loader view, shows the loader state, and shows the
     * sheet under the AppBottomSheetDialogFragment tag. The field then points at this newest
     * sheet.
     */
    fun openBottomSheetLoadingFragment() {
        bottomSheetDialogFragment = BottomSheetSmallFragment.newInstance()
        paymentLoaderView = AndesPaymentLoaderView(this)
        paymentLoaderView.showLoading()
        bottomSheetDialogFragment.setUpView(paymentLoaderView)
        bottomSheetDialogFragment.show(
            supportFragmentManager,
            AppBottomSheetDialogFragment::class.java.simpleName
        )
    }

    /**
     * Callbacks from the options list. Here the boleta/factura choice, invoice edits, linking
     * requests, method selection, saved cards and cart updates turn into navigation and state
     * changes.
     */
    private val paymentOptionListener: AndesPaymentOptionsViewFragment.Listener =
            object : AndesPaymentOptionsViewFragment.Listener {
                // Example: the user picks FACTURA with no saved data, so the empty form opens. The
                // user picks FACTURA again after saving, so the factura invoice is requested again
                // with the saved data and giro. The user picks BOLETA after a factura was saved,
                // so a boleta invoice is requested. BOLETA with nothing saved only redraws the
                // list as boleta.
                override fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit) {

                    if (optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.FACTURA) {
                        if (facturaInvoiceData != FacturaData.EMPTY) {
                            paymentOptionsListFragment?.fetchFacturaInvoice(
                                paymentIntentId,
                                facturaInvoiceData,
                                giroValue
                            )
                        } else {
                            navigateToInvoiceFacturaFormFragment(paymentIntentId)
                        }
                    } else {
                        // Suits other than FACTURA and BOLETA fall through with no effect, and
                        // BOLETA is ignored while the list fragment is absent.
                        if (optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA &&
                            paymentOptionsListFragment != null
                        ) {
                            if (facturaInvoiceData != FacturaData.EMPTY) {
                                paymentOptionsListFragment?.fetchBoletaInvoice(paymentIntentId)
                            } else {
                                paymentOptionsListFragment?.updateFacturaUI(optionSuit, FacturaData.EMPTY)
                            }
                        }
                    }
                }

                override fun onPaymentFacturaModalClicked() {
                    showFacturaAlertModal()
                }

                // Opens the form pre-filled with the saved factura, so the user edits it rather
                // than starting over.
                override fun invoiceEdit() {
                    navigateToInvoiceFacturaFormFragment(paymentIntentId, facturaInvoiceData)
                }

                // Clears the saved factura before asking for a boleta invoice. Any later suit
                // change therefore takes the no-factura branches.
                override fun invoiceDelete() {
                    facturaInvoiceData = FacturaData.EMPTY
                    giroValue = ""
                    if (paymentOptionsListFragment != null) {
                        paymentOptionsListFragment?.fetchBoletaInvoice(paymentIntentId)
                    }
                }

                // The qualified receiver is needed because the parameter shadows the property of
                // the same name.
                override fun onPaymentIntentIdUpdate(paymentIntentId: String) {
                    this@AndesECommercePaymentActivity.paymentIntentId = paymentIntentId
                }

                override fun onFpayLinkingTextClicked(fpayLinkingUrl: String) {
                    navigateToFpayLinkingWebFragment(fpayLinkingUrl, AndesPaymentFpayLinkingWebFragment.CallerType.PAYMENT_OPTION)
                }

                // Opens the screen for the chosen method with the current paymentIntentId, then
                // records the method so a consent result returning later can be routed to it.
                override fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState) {
                    navigateToPaymentScreen(payOptionViewState, paymentIntentId)
                    selectedPaymentMode = payOptionViewState.type
                }

                override fun onGiftCardPaymentOptionClicked(couponCode: String) {
                }

                // Deletes the pending payment for the cart and returns RESULT_OK with
                // "key_update_cart_from_payments" set, so the caller can refresh the cart before
                // this activity finishes.
                override fun onUpdateCartClicked() {
                    viewModel.deletePayment(cartId)
                    val intent = Intent()
                    intent.putExtra("key_update_cart_from_payments", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onSavedPaymentClicked(savedCard: SavedCard) {
                    // A saved card skips the card-entry iframe and goes straight to the process
                    // screen. payOptionViewState is EMPTY with only type and cmrPrice taken from the card.
                    // Card types other than the four handled here are ignored.
                    val viewState = AndesPaymentTransactionalViewState(
                        userId = userId,
                        cartId = cartId,
                        payOptionViewState = AndesPaymentOptionsViewState.EMPTY.copy(
                            type = savedCard.type,
                            cmrPrice = savedCard.cmrPrice
                        ),
                        cardDetail = savedCard,
                        saveCardId = savedCard.id,
                        paymentIntentId = paymentIntentId
                    )
                    when (savedCard.type) {
                        PaymentOptionType.EXTERNAL_CREDIT_CARD, PaymentOptionType.CMR_CREDIT_CARD -> {
                            navigateToCreditInstallmentScreenFragment(viewState, true)
                        }

                        PaymentOptionType.EXTERNAL_DEBIT_CARD,
                        PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                            navigateToDebitProcessScreenFragment(viewState, true)
                        }

                        else -> {}
                    }
                }
            }

    /**
     * Linking events. The web view reports a result, and the process screens ask for the web view
     * or for its confirmation sheet.
     */
    private val vinculationInterface: AndesVinculationInterface = object : AndesVinculationInterface {
        // The linking web screen is the top entry, so one pop removes it when anything is stacked.
        // The status is then saved and forwarded to the screen that started the linking.
        override fun onUpdateFPayLinkingStatus(
            status: Boolean,
            callerType: AndesPaymentFpayLinkingWebFragment.CallerType,
            clearCache: Boolean
        ) {
            if (supportFragmentManager.backStackEntryCount >= 1) {
                supportFragmentManager.popBackStack()
            }
            handleLinkingUserStatus(status, callerType, clearCache)
        }

        override fun onNavigateFpayWebLinkingFragment(
            url: String,
            callerType: AndesPaymentFpayLinkingWebFragment.CallerType
        ) {
            navigateToFpayLinkingWebFragment(url, callerType)
        }

        override fun openFpayLinkingWebFragment(
            url: String,
            callerType: AndesPaymentFpayLinkingWebFragment.CallerType
        ) {
            // A fresh sheet and view are built on every call, so the listeners capture this call's
            // url and callerType. Confirming closes the sheet and opens the linking web screen.
            // Cancelling the sheet reports a cancel for callerType.
            appBottomSheetDialogFragment = AppBottomSheetDialogFragment.newInstance()
            fpayLinkingConfirmationView = AndesConfirmationDialogView(this@AndesECommercePaymentActivity)
            fpayLinkingConfirmationView?.apply {
                this.setData(
                    R.string.string_title_vinculation_confirm_dialog,
                    R.string.string_message_vinculation_confirm_dialog,
                    R.string.string_button_text_vinculation_confirm_dialog
                )
                this.setListener(FpayLinkingConfirmationListener(this@AndesECommercePaymentActivity, url, callerType))
            }
            appBottomSheetDialogFragment.setBottomSheetClickListener(FpayLinkingBottomSheetListener(this@AndesECommercePaymentActivity, callerType))
            appBottomSheetDialogFragment.setUpView(fpayLinkingConfirmationView!!)
            appBottomSheetDialogFragment.show(supportFragmentManager, AppBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * The status is always saved first, whatever the caller. For PAYMENT_OPTION only a successful
     * link updates the list, and a false status leaves it as is. DEBIT and CREDIT forward both
     * true and false to their open screen. Any other caller type is only saved.
     */
    private fun handleLinkingUserStatus(
        status: Boolean,
        calledType: AndesPaymentFpayLinkingWebFragment.CallerType,
        clearCache: Boolean
    ) {
        authSharedPrefRepository.saveFpayLinkingStatus(status)
        when(calledType){
            AndesPaymentFpayLinkingWebFragment.CallerType.PAYMENT_OPTION -> {
                paymentOptionsListFragment?.let {
                    if (status)
                        paymentOptionsListFragment?.updateFpayLinkingView(true, "", clearCache)
                }
            }
            AndesPaymentFpayLinkingWebFragment.CallerType.DEBIT -> {
                paymentDebitProcessScreenFragment?.let {
                        paymentDebitProcessScreenFragment?.updateFpayLinkingStatus(status, clearCache)
                }
            }
            AndesPaymentFpayLinkingWebFragment.CallerType.CREDIT -> {
                paymentProcessScreenFragment?.let {
                        paymentProcessScreenFragment?.updateFPayLinkingStatus(status, clearCache)
                }
            }
            else -> {}
        }
    }

    /**
     * Reports "not linked" with no cache clearing to the debit or credit screen for a cancelled
     * confirmation. Unlike handleLinkingUserStatus it saves nothing, and other caller types are
     * ignored.
     */
    fun onCancelVinculationBottomSheet(callerType: AndesPaymentFpayLinkingWebFragment.CallerType) {
        when (callerType) {
            AndesPaymentFpayLinkingWebFragment.CallerType.DEBIT -> {
                paymentDebitProcessScreenFragment?.updateFpayLinkingStatus(false, false)
            }
            AndesPaymentFpayLinkingWebFragment.CallerType.CREDIT -> {
                paymentProcessScreenFragment?.updateFPayLinkingStatus(false, false)
            }
            else -> {}
        }
    }

    /**
     * Listener shared by the credit and debit iframe screens, the credit and debit process screens
     * and the pay-at-agency screen.
     */
    private val paymentInterface: AndesPaymentInterface = object : AndesPaymentInterface {
        // Steps run in this order: pop the payment screens, store the cart id returned with the
        // order, reset the stored cart count to zero, request a fingerprint session if configured,
        // then open the confirmation page.
        override fun onPaymentSuccess(viewState: AndesCreateOrderViewState) {
            navigateBack()
            if (viewState.cartId.isEmpty()) {
                userSharedPrefRepository.saveCartIdInPreference("")
            } else {
                userSharedPrefRepository.saveCartIdInPreference(viewState.cartId)
            }

            // The save returns a deferred source that does nothing until subscribed. Subscribing
            // here runs it, and its result is ignored.
            userSharedPrefRepository.saveCartCountInPreference(0).subscribe()
            val digitalFingerPrintConfig =
                remoteConfigRepository.getDigitalFingerPrintConfig(userProfileHelper.countryCode())

            // A fingerprint session is requested only when the country has a non-EMPTY fingerprint
            // config and the order number is not empty, so orders without a number skip it.
            if (digitalFingerPrintConfig != DigitalFingerPrintConfig.EMPTY &&
                viewState.orderNumber.isNotEmpty()
            ) {
                digitalFingerPrintManager.getFingerPrintSessionId(
                    viewState.orderNumber,
                    digitalFingerPrintConfig
                )
            }
            // The order view state is passed on unchanged except that invoiceType and couponCode
            // are overwritten with this activity's values.
            navigator.goToPaymentOrderConfirmationPage(
                viewState.copy(
                    invoiceType = invoiceType,
                    couponCode = couponCode
                ),
                deliveryMethodsInfoAnalytics
            )
        }

        // Routing is by the card type inside the transactional view state. Both credit types open
        // the installment screen, both debit types open the debit process screen, and any other
        // type does nothing.
        override fun openPaymentPagarBottomView(
            paymentTransactionalViewState: AndesPaymentTransactionalViewState,
            savedCard: SavedCard
        ) {
            when (paymentTransactionalViewState.cardDetail.type) {
                PaymentOptionType.EXTERNAL_CREDIT_CARD,
                PaymentOptionType.CMR_CREDIT_CARD -> {
                    navigateToCreditInstallmentScreenFragment(paymentTransactionalViewState)
                }

                PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                    navigateToDebitProcessScreenFragment(paymentTransactionalViewState)
                }
                PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                    navigateToDebitProcessScreenFragment(paymentTransactionalViewState)
                }

                else -> {}
            }
        }

        // Delegates to openBottomSheetLoadingFragment, so each request shows a new loader sheet.
        override fun openLoadingBottomSheetFragment() {
            openBottomSheetLoadingFragment()
        }

        override fun openInstallmentOptionsDialog() {}

        // Records which payment type requested the terms, then opens the terms URL in the web view
        // for a result with an accept button label.
        override fun navigateToTermsCondition(paymentOptionType: PaymentOptionType) {
            termsAndConditionsScreen = paymentOptionType
            navigator.goToWebViewPageWithResult(
                baseUrlHelper.getProcessPaymentTermConditionUrl(),
                false,
                true,
                true,
                getString(R.string.accept)
            )
        }

        // Opens the consent page for the template. Its result returns through onActivityResult
        // with "key_consent_template_id".
        override fun navigateToConsentActivity(viewState: HighLightTextViewState) {
            navigator.goToConsentActivity(viewState.templateId, viewState.titleText)
        }

        override fun onConsentChecked(updatedList: MutableList<AndesPaymentConsentTemplateViewState>) {

        }

        override fun onConsentClicked(viewState: HighLightTextViewState) {

        }

        override fun dismissLoadingBottomSheetFragment() {
            hideBottomSheetLoadingFragment()
        }

        // Unwinds the screens by depth, hides the loader, asks the list to reload options and
        // promise id, and shows the message in the error banner.
        override fun paymentProcessError(error: ErrorType, message: String) {
            navigateBack()
            dismissLoadingBottomSheetFragment()
            this@AndesECommercePaymentActivity.paymentOptionsListFragment?.fetchPaymentOptionsAndFetchPromiseId()
            findViewById<ObmetroAlertLayout>(R.id.smVwAlert).show(ObmetroAlertLayout.Type.ERROR, message)
        }

        // The same error dialog and routing that the options and wallet listeners use.
        override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
            showPaymentAlertDialog(paymentError)
        }

        // Closing an iframe goes through the depth rules, so with two stacked screens the
        // reservation is cancelled too.
        override fun dismissIFrameDialog() {
            navigateBack()
        }

        override fun dismissProcessPaymentDialog() {
            navigateBack()
        }

        // Shows a fixed retry error banner and leaves the screen stack as it is.
        override fun retryFailure() {
            findViewById<ObmetroAlertLayout>(R.id.smVwAlert).show(ObmetroAlertLayout.Type.ERROR, getString(R.string.payment_cmr_retry_failure_error))
        }
    }

    /**
     * Listener shared by the options list and the factura form. It carries promise id updates and
     * the results of boleta and factura invoice requests.
     */
    private val paymentOptionsInterface: AndesPaymentOptionsInterface = object : AndesPaymentOptionsInterface {
        override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
            showPaymentAlertDialog(paymentError)
        }

        // Only screens opened after this call receive the new id, because each process screen
        // copies promiseId into its arguments when it is created.
        override fun updatedPromiseId(promiseId: String) {
            this@AndesECommercePaymentActivity.promiseId = promiseId
        }

        override fun onSuccessBoletaInvoice() {
            paymentOptionsListFragment?.updateFacturaUI(AndesPaymentOptionSuitViewState.OptionSuit.BOLETA, FacturaData.EMPTY)
        }

        // The data and giro are stored before navigateBack runs. With one stacked entry,
        // navigateBack pops the form but skips its BOLETA reset because facturaInvoiceData is no
        // longer EMPTY. The list is then shown as FACTURA with the saved data.
        override fun onSuccessFacturaInvoice(data: FacturaData, giroName: String) {
            facturaInvoiceData = data
            giroValue = giroName
            if (supportFragmentManager.backStackEntryCount > 0) {
                navigateBack()
            }
            hideKeyboard()
            paymentOptionsListFragment?.updateFacturaUI(AndesPaymentOptionSuitViewState.OptionSuit.FACTURA, data, giroValue)
        }

        // Drops any saved factura and shows the list as BOLETA. The form is not popped here.
        override fun onFailureFacturaInvoice() {
            facturaInvoiceData = FacturaData.EMPTY
            giroValue = ""
            hideKeyboard()
            paymentOptionsListFragment?.updateFacturaUI(AndesPaymentOptionSuitViewState.OptionSuit.BOLETA, FacturaData.EMPTY)
        }

        // A failed boleta request puts the list back to FACTURA with the factura and giro still
        // held.
        override fun onFailureBoletaInvoice() {
            paymentOptionsListFragment?.updateFacturaUI(
                AndesPaymentOptionSuitViewState.OptionSuit.FACTURA,
                facturaInvoiceData,
                giroValue
            )
        }
    }

    /**
     * Acts only on RESULT_OK results that carry "key_consent_template_id". The id goes to the
     * screen matching selectedPaymentMode: both credit types go to the credit process screen, both
     * debit types to the debit process screen, WALLET to the wallet process screen and
     * PAY_AT_AGENCY to the cash screen. Other modes drop it, and getStringExtra can still return
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && data.hasExtra("key_consent_template_id")) {
            val templateId = data.getStringExtra("key_consent_template_id")
            when (selectedPaymentMode) {
                PaymentOptionType.EXTERNAL_CREDIT_CARD, PaymentOptionType.CMR_CREDIT_CARD -> {
                    paymentProcessScreenFragment?.onAcceptDynamicConsent(templateId)
                }
                PaymentOptionType.EXTERNAL_DEBIT_CARD, PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                    paymentDebitProcessScreenFragment?.onAcceptDynamicConsent(templateId)
                }
                PaymentOptionType.WALLET -> {
                    paymentFpayProcessScreenFragment?.onAcceptDynamicConsent(templateId)
                }
                PaymentOptionType.PAY_AT_AGENCY -> {
                    paymentPayByCashProcessScreenFragment?.onAcceptDynamicConsent(templateId)
                }
                else -> {}
            }
        }
    }

    /**
     * super is not called, so every back press goes through navigateBack's depth rules and then
     * plays the slide animation.
     */
    override fun onBackPressed() {
        navigateBack()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The options list is the root, added with replace and no back stack, so the depth counts only
     * screens on top of it. Example: with a card iframe alone the depth is 1 and one pop returns
     * to the list. With an iframe plus a process screen the depth is 2, both pop and the
     * reservation is cancelled. A depth of 0, or 3 and more, deletes the payment and leaves to the
     * parent.
     */
    fun navigateBack() {
        when (supportFragmentManager.backStackEntryCount) {
            1 -> {
                // With a depth of 1 the only stacked screen can be the factura form. If the form
                // is leaving with no factura saved, the list is reset to BOLETA before the pop.
                val currentFragment = supportFragmentManager.findFragmentByTag(
                    AndesFacturaFormFragment::class.java.simpleName
                )
                if (currentFragment is AndesFacturaFormFragment) {
                    if (facturaInvoiceData == FacturaData.EMPTY) {
                        paymentOptionsListFragment?.updateFacturaUI(AndesPaymentOptionSuitViewState.OptionSuit.BOLETA, FacturaData.EMPTY)
                    }
                }
                supportFragmentManager.popBackStack()
            }
            2 -> {
                // Leaving two stacked payment screens releases the delivery reservation
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
                callCancelReservationAndReloadPaymentOptions()
            }
            else -> {
                viewModel.deletePayment(cartId)
                navigator.goToParent()
            }
        }
    }

    /**
     * Each call builds a new linking web screen with the URL and caller type in its arguments, so
     * its result reaches the right screen through vinculationInterface. The screen is added on top
     * with a back-stack entry.
     */
    fun navigateToFpayLinkingWebFragment(url: String, calledType: AndesPaymentFpayLinkingWebFragment.CallerType) {
        paymentFpayLinkingWebFragment =
            AndesPaymentFpayLinkingWebFragment.newInstance()
        paymentFpayLinkingWebFragment?.setListener(vinculationInterface)
        val args = Bundle()
        args.putString("fpay_linking_url", url)
        args.putSerializable("fpay_linking_caller", calledType)
        paymentFpayLinkingWebFragment?.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentView,
                paymentFpayLinkingWebFragment!!,
                AndesPaymentFpayLinkingWebFragment::class.java.simpleName
            )
        transaction.addToBackStack(AndesPaymentFpayLinkingWebFragment::class.java.simpleName)
        transaction.commit()
    }


    /**
     * Builds the transactional view state from the ids held now. Both credit types open the credit
     * iframe and both debit types open the debit iframe. PAY_AT_AGENCY goes straight to the cash
     * process screen. WALLET opens its process screen only when isInstalledFPay returns true, and
     * otherwise nothing happens. Other types are ignored.
     */
    private fun navigateToPaymentScreen(payOptionViewState: AndesPaymentOptionsViewState, paymentIntentId: String) {
        val viewState = AndesPaymentTransactionalViewState(
            userId = userId,
            cartId = cartId,
            payOptionViewState = payOptionViewState,
            paymentIntentId = paymentIntentId
        )
        when (payOptionViewState.type) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD, PaymentOptionType.CMR_CREDIT_CARD -> {
                navigateToCreditCardIFrameFragment(viewState)
            }
            PaymentOptionType.WALLET -> {
                if (isInstalledFPay()) {
                    navigateToFpayProcessScreenFragment(viewState)
                }
            }
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> navigateToDebitCardIFrameFragment(viewState)
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> navigateToDebitCardIFrameFragment(viewState)
            PaymentOptionType.PAY_AT_AGENCY -> navigateToPayByCashProcessScreenFragment(viewState)
            else -> {
            }
        }
    }

    /**
     * The wallet process screen receives only the option view state, promise id and intent id
     * rather than the whole transactional view state.
     */
    private fun navigateToFpayProcessScreenFragment(transactionalViewState: AndesPaymentTransactionalViewState) {
        paymentFpayProcessScreenFragment =
            AndesPaymentFpayProcessFragment.newInstance()
        paymentFpayProcessScreenFragment?.setListener(
            fpayPaymentInterface
        )
        val args = Bundle()
        // The wallet screens read their intent id from the "key_extra_payment_fpay_intent_id" key.
        args.putParcelable("key_extra_payment_fpay_view_state", transactionalViewState.payOptionViewState)
        args.putString("promise_id", promiseId)
        args.putString("key_extra_payment_fpay_intent_id", transactionalViewState.paymentIntentId)
        paymentFpayProcessScreenFragment?.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentView,
                paymentFpayProcessScreenFragment!!,
                AndesPaymentFpayProcessFragment::class.java.simpleName
            )
        transaction.addToBackStack(AndesPaymentFpayProcessFragment::class.java.simpleName)
        transaction.commit()
    }

    /**
     * Second wallet step, opened on top of the wallet process screen. It gets the iframe URL,
     * consents, promise id and intent id, and reports through fpayPaymentInterface.
     */
    fun navigateToFpayIFrameScreenFragment(
        iFrameUrl: String,
        payOptionViewState: AndesPaymentOptionsViewState,
        paymentIntentId: String,
        paymentConsents: List<AndesPaymentConsentTemplateViewState>
    ) {
        paymentFpayIFrameScreenFragment =
            AndesPaymentFpayIFrameFragment.newInstance()
        paymentFpayIFrameScreenFragment?.setListener(fpayPaymentInterface)
        val args = Bundle()
        args.putParcelable("key_extra_payment_fpay_view_state", payOptionViewState)
        args.putString("key_extra_payment_fpay_intent_id", paymentIntentId)
        args.putString("promise_id", promiseId)
        args.putString("key_extra_payment_fpay_url", iFrameUrl)
        // The cast requires the consent list to be an ArrayList at runtime, or a
        // ClassCastException is thrown before the bundle is built.
        args.putParcelableArrayList("key_extra_payment_fpay_consent", paymentConsents as ArrayList<AndesPaymentConsentTemplateViewState>)
        paymentFpayIFrameScreenFragment?.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentView,
                paymentFpayIFrameScreenFragment!!,
                AndesPaymentFpayIFrameFragment::class.java.simpleName
            )
        transaction.addToBackStack(AndesPaymentFpayIFrameFragment::class.java.simpleName)
        transaction.commit()
    }

    /**
     * Reuses one instance across selections and sets the listener and arguments again before each
     * add.
     */
    private fun navigateToCreditCardIFrameFragment(
        paymentTransactionalViewState: AndesPaymentTransactionalViewState
    ) {
        if (paymentCreditCardIFrameFragment == null) {
            paymentCreditCardIFrameFragment = AndesPaymentCreditCardIFrameFragment.newInstance()
        }
        paymentCreditCardIFrameFragment!!.setListener(paymentInterface)
        val args = Bundle()
        args.putParcelable("key_extra_payment_transactional_view_state", paymentTransactionalViewState)
        paymentCreditCardIFrameFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragmentView,
                paymentCreditCardIFrameFragment!!,
                AndesPaymentCreditCardIFrameFragment::class.java.simpleName
            )
            addToBackStack(AndesPaymentCreditCardIFrameFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * A new instance each call. It gets both the payment listener and the linking listener so it
     * can start linking. Its arguments carry the transactional view state and the current promise
     * id.
     */
    private fun navigateToCreditInstallmentScreenFragment(
        paymentTransactionalViewState: AndesPaymentTransactionalViewState,
        isBackstackEnabled: Boolean = false
    ) {
        paymentProcessScreenFragment =
            AndesPaymentCreditProcessFragment.newInstance()
        paymentProcessScreenFragment?.setListener(paymentInterface, vinculationInterface)
        val args = Bundle()
        args.putParcelable("key_extra_payment_transactional_view_state", paymentTransactionalViewState)
        args.putString("promise_id", promiseId)
        paymentProcessScreenFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragmentView,
                paymentProcessScreenFragment!!,
                AndesPaymentCreditProcessFragment::class.java.simpleName
            )
            addToBackStack(AndesPaymentCreditProcessFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * A new form each call. EMPTY data opens a blank form and saved data opens it for editing. The
     * intent id is carried under the wallet intent-id key, and results return through
     * paymentOptionsInterface.
     */
    fun navigateToInvoiceFacturaFormFragment(
        paymentIntentId: String,
        facturaData: FacturaData = FacturaData.EMPTY
    ) {
        paymentInvoiceFacturaFragment = AndesFacturaFormFragment.newInstance()
        val args = Bundle()
        args.putString("key_extra_payment_fpay_intent_id", paymentIntentId)
        paymentInvoiceFacturaFragment!!.setListener(paymentOptionsInterface)
        paymentInvoiceFacturaFragment!!.setData(facturaData)
        paymentInvoiceFacturaFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragmentView,
                paymentInvoiceFacturaFragment!!,
                AndesFacturaFormFragment::class.java.simpleName
            )
            addToBackStack(AndesFacturaFormFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * Used for both debit types. Like the credit iframe, it reuses one instance and replaces its
     * arguments before each add.
     */
    private fun navigateToDebitCardIFrameFragment(paymentTransactionalViewState: AndesPaymentTransactionalViewState) {
        if (paymentDebitCardIFrameFragment == null) {
            paymentDebitCardIFrameFragment = AndesPaymentDebitCardIFrameFragment.newInstance()
        }
        paymentDebitCardIFrameFragment!!.setListener(paymentInterface)
        val args = Bundle()
        args.putParcelable("key_extra_payment_transactional_view_state", paymentTransactionalViewState)
        paymentDebitCardIFrameFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragmentView,
                paymentDebitCardIFrameFragment!!,
                AndesPaymentDebitCardIFrameFragment::class.java.simpleName
            )
            addToBackStack(AndesPaymentDebitCardIFrameFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * A new instance each call, wired to the payment and linking listeners. It is used for saved
     * debit cards and after the debit iframe.
     */
    private fun navigateToDebitProcessScreenFragment(paymentTransactionalViewState: AndesPaymentTransactionalViewState, isBackstackEnabled: Boolean = false) {
        paymentDebitProcessScreenFragment = AndesPaymentDebitProcessFragment.newInstance()
        paymentDebitProcessScreenFragment?.setListener(paymentInterface, vinculationInterface)
        val args = Bundle()
        args.putParcelable("key_extra_payment_transactional_view_state", paymentTransactionalViewState)
        args.putString("promise_id", promiseId)
        paymentDebitProcessScreenFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragmentView,
                paymentDebitProcessScreenFragment!!,
                AndesPaymentDebitProcessFragment::class.java.simpleName
            )
            addToBackStack(AndesPaymentDebitProcessFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * A new instance each call. It gets the transactional view state and promise id and reports
     * through paymentInterface.
     */
    private fun navigateToPayByCashProcessScreenFragment(transactionalViewState: AndesPaymentTransactionalViewState) {
        paymentPayByCashProcessScreenFragment =
            AndesPaymentPayByCashProcessFragment.newInstance()
        paymentPayByCashProcessScreenFragment?.setListener(
            paymentInterface
        )
        val args = Bundle()
        args.putParcelable("key_extra_payment_transactional_view_state", transactionalViewState)
        args.putString("promise_id", promiseId)
        paymentPayByCashProcessScreenFragment?.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentView,
                paymentPayByCashProcessScreenFragment!!,
                AndesPaymentPayByCashProcessFragment::class.java.simpleName
            )
        transaction.addToBackStack(AndesPaymentPayByCashProcessFragment::class.java.simpleName)
        transaction.commit()
    }

    /**
     * Sets the FPay-installed flag and the country's factura switch before the listeners and
     * arguments. It uses replace without addToBackStack, so this list stays the root and the
     * back-stack depth counts only the screens above it.
     */
    private fun navigateToPaymentFragment() {
        if (paymentOptionsListFragment == null) {
            paymentOptionsListFragment = AndesPaymentOptionsViewFragment.newInstance()
        }
        paymentOptionsListFragment!!.isInstalledFPay(isInstalledFPay())
        paymentOptionsListFragment!!.isOptionSuitEnabled(remoteConfigRepository.isFacturaOptionEnabledAndes(userProfileHelper.countryCode()))

        paymentOptionsListFragment!!.setListener(paymentOptionListener, paymentOptionsInterface)
        val args = Bundle()
        args.putString("selected_cart_id", cartId)
        args.putString("user_id", userId)
        // putParcelableArrayList takes an ArrayList, so the list read from the intent is copied
        // into one.
        args.putParcelableArrayList("key_shipping_details_viewstate", ArrayList(deliveryDetailsGroupInfo))
        args.putParcelable("key_shipping_method_viewstate", deliveryMethodsInfoAnalytics)
        paymentOptionsListFragment!!.arguments = args
        with(supportFragmentManager.beginTransaction()) {
            replace(
                R.id.fragmentView,
                paymentOptionsListFragment!!,
                AndesPaymentOptionsViewFragment::class.java.simpleName
            )
            commit()
        }
    }

    /**
     * Listener for the two wallet screens. Success handling matches the card flow, and it also
     * covers the second step, the external wallet app and dismissal.
     */
    private val fpayPaymentInterface: AndesFPayPaymentInterface = object : AndesFPayPaymentInterface {
        // Runs the same success steps as the card listener: navigate back, store the cart id,
        // reset the count, request a fingerprint session if configured and open the confirmation
        // page.
        override fun onPaymentSuccess(viewState: AndesCreateOrderViewState) {
            navigateBack()
            if (viewState.cartId.isEmpty()) {
                userSharedPrefRepository.saveCartIdInPreference("")
            } else {
                userSharedPrefRepository.saveCartIdInPreference(viewState.cartId)
            }
            userSharedPrefRepository.saveCartCountInPreference(0).subscribe()
            val digitalFingerPrintConfig =
                    remoteConfigRepository.getDigitalFingerPrintConfig(userProfileHelper.countryCode())
            if (digitalFingerPrintConfig != DigitalFingerPrintConfig.EMPTY &&
                viewState.orderNumber.isNotEmpty()) {
                digitalFingerPrintManager.getFingerPrintSessionId(
                    viewState.orderNumber,
                    digitalFingerPrintConfig
                )
            }
            navigator.goToPaymentOrderConfirmationPage(
                viewState.copy(
                    invoiceType = invoiceType,
                    couponCode = couponCode
                ),
                deliveryMethodsInfoAnalytics
            )
        }

        // The wallet terms flow always records WALLET before opening the terms web view.
        override fun navigateToTermsAndConditions() {
            termsAndConditionsScreen = PaymentOptionType.WALLET
            navigator.goToWebViewPageWithResult(
                baseUrlHelper.getProcessPaymentTermConditionUrl(),
                false,
                true,
                true,
                getString(R.string.accept)
            )
        }

        // The wallet process screen asks for its second step, and the iframe screen is added above
        // it.
        override fun openStepTwo(
            iFrameUrl: String,
            payOptionViewState: AndesPaymentOptionsViewState,
            paymentIntentId: String,
            paymentConsents: MutableList<AndesPaymentConsentTemplateViewState>
        ) {
            navigateToFpayIFrameScreenFragment(
                iFrameUrl,
                payOptionViewState,
                paymentIntentId,
                paymentConsents
            )
        }

        override fun onDismiss() {
            navigateBack()
        }

        // Unwinds by depth and shows the fixed retry error text in the banner.
        override fun onPaymentFailure(message: String) {
            navigateBack()
            findViewById<ObmetroAlertLayout>(R.id.smVwAlert).show(ObmetroAlertLayout.Type.ERROR, getString(R.string.payment_cmr_retry_failure_error))
        }

        override fun navigateToConsentActivity(viewState: HighLightTextViewState) {
            navigator.goToConsentActivity(viewState.templateId, viewState.titleText)
        }

        override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
            showPaymentAlertDialog(paymentError)
        }

        // Hands the URL to the navigator to open the external wallet app.
        override fun openFpayApp(url: String) {
            navigator.goToFpayApp(url)
        }
    }

    /**
     * Title, message and button in the error are string resource ids. The API error is tracked
     * before the dialog is built. Each call creates a new dialog and overwrites commonAlertDialog,
     * so the listener below acts on this newest dialog.
     */
    private fun showPaymentAlertDialog(paymentError: PaymentErrorViewState) {
        val urlApi = paymentError.errorUrl
        val errorCode = paymentError.httpErrorCode
        val messageError = getString(paymentError.message)
        sendApiErrorAnalytics(urlApi, errorCode, messageError)

        commonAlertDialog = CommonAlertDialog(this)
        commonAlertDialog.setTitleTextAlignment(Gravity.CENTER)
        (
            commonAlertDialog.setView(
                false, getString(paymentError.title),
                getString(paymentError.message),
                getString(paymentError.button),
                true
            )
        )
        commonAlertDialog.showDialog()
        commonAlertDialog.setListener(object : CommonAlertDialog.Listener {
            override fun onFirstButtonClicked() {
                if (commonAlertDialog.isShowing) {
                    commonAlertDialog.dismissDialog()
                }
                // SHIPPING and CART delete the payment and finish with RESULT_OK, each setting its
                // own reload flag for the caller. PAYMENTS and any unlisted type pop one screen
                // and reload the options. LOGIN and HOME_PAGE leave for the home page, and only
                // LOGIN asks for the login screen.
                when(paymentError.type) {
                    PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING -> {
                        viewModel.deletePayment(cartId)
                        val intent = Intent()
                        intent.putExtra(
                            "key_reload_shipping_from_payments_alerts",
                            true
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    PaymentErrorViewState.PaymentErrorNavigationType.CART -> {
                        viewModel.deletePayment(cartId)
                        val intent = Intent()
                        intent.putExtra("key_update_cart_from_payments", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS -> {
                        // This pops only the top entry and does not cancel the reservation, unlike
                        // navigateBack with two stacked screens.
                        if (supportFragmentManager.backStackEntryCount >= 1) {
                            supportFragmentManager.popBackStack()
                        }
                        paymentOptionsListFragment?.fetchPaymentOptionsAndFetchPromiseId()
                    }
                    PaymentErrorViewState.PaymentErrorNavigationType.LOGIN -> {
                        navigator.goToHomePage(goToLoginScreen = true)
                    }

                    PaymentErrorViewState.PaymentErrorNavigationType.HOME_PAGE -> {
                        navigator.goToHomePage()
                    }
                    else -> {
                        if (supportFragmentManager.backStackEntryCount >= 1) {
                            supportFragmentManager.popBackStack()
                        }
                        paymentOptionsListFragment?.fetchPaymentOptionsAndFetchPromiseId()
                    }
                }
            }

            override fun onSecondButtonClicked() {
            }

            override fun onRightIconClick() {
            }
        })
    }

    /**
     * Informational factura dialog whose single button only closes it.
     */
    private fun showFacturaAlertModal() {
        commonAlertDialog = CommonAlertDialog(this)
        commonAlertDialog.setView(
            false, getString(R.string.factura_title_text),
            getString(R.string.factura_description_text),
            getString(R.string.andes_shipping_toast_modal_button),
            true
        )

        val spannableStringModify = SpannableStringBuilder(getString(R.string.factura_description_text))
        // Bolds characters 45 up to but not including 58 of the description. The string must be at
        // least 58 characters long, or setSpan throws IndexOutOfBoundsException.
        spannableStringModify.setSpan(StyleSpan(Typeface.BOLD), 45, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        commonAlertDialog.setDescriptionSpan(spannableStringModify)
        commonAlertDialog.showDialog()

        commonAlertDialog.setListener(object : CommonAlertDialog.Listener {
            override fun onFirstButtonClicked() {
                if (commonAlertDialog.isShowing) {
                    commonAlertDialog.dismissDialog()
                }
            }

            override fun onSecondButtonClicked() {}
            override fun onRightIconClick() {}
        })
    }

    /**
     * An error code of 0 sends nothing. Example: url "u", code 500 and message "m" give the
     * backend error value "u : 500 : m", with the message also under "error_error", tracked on the
     * PAYMENT page as a catalyst error.
     */
    private fun sendApiErrorAnalytics(errorUrl: String, errorCode: Int, uiMessage: String) {
        if (errorCode != 0) {
            val bundleErrorData = Bundle()
            bundleErrorData.putString("error_error", uiMessage)
            bundleErrorData.putString(
                CatalystTrackStates.CATALYST_ERROR_BACKEND.state,
                "$errorUrl : $errorCode : $uiMessage"
            )
            analyticsManager.trackAndesEvents(
                AndesTrackingPageCatalyst.PAYMENT,
                bundleErrorData,
                true,
                CatalystTrackActions.CATALYST_ERROR.action
            )
        }
    }

    /**
     * The merged payload is stored back in the field, so later events keep this coupon and method.
     * Example: WALLET is logged with paymentMethod "WALLET", the enum's name.
     */
    fun sendLogEvent(paymentOptionType: PaymentOptionType) {
        checkoutFirebaseEventModal = checkoutFirebaseEventModal.copy(
            couponCode = couponCode,
            paymentMethod = paymentOptionType.name
        )
        firebaseAnalyticsHelper.logFromAddPaymentScreen(checkoutFirebaseEventModal)
    }
}
