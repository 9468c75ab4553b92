/*
 * Runs the credit-card payment step of a checkout: it loads installment options, lets the user
 * choose installments or deferred months, and then pushes the payment through a chain of
 * view-model calls. The pay button sets the payment intent method. Its success reserves the
 * delivery group. A reserved status leads either to a commit call (FPAY source) or straight to
 * order creation, and a created order is handed to the paymentInterface. Each step is observed as
 * a ResponseState stream, and failures go to retry screens, alerts or a generic failure, with the
 * reservation cancelled when commit or order creation fails. The host must supply arguments and
 * listeners, since the state starts EMPTY and both interfaces start as NO_OP.
 */
package cl.obmetro.checkout.andes.payment.credit

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivity
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesCallerType
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesVinculationInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView
import cl.obmetro.checkout.andes.payment.view.AndesPaymentInstallmentOptionsBottomSheetView
import cl.obmetro.checkout.andes.payment.view.AndesPaymentTermsConditionView
import cl.obmetro.checkout.andes.payment.view.AndesProcessPaymentView
import cl.obmetro.checkout.andes.payment.view.AndesSelectedDetailsComponentView
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRAmountViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.InstallmentViewState
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.Consent
import cl.obmetro.checkout.payment.Evidence
import cl.obmetro.checkout.payment.Metadata
import cl.obmetro.checkout.payment.RelatedConsentStatus
import cl.obmetro.common.AppBottomSheetDialogFragment
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.ErrorType
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getBoolean
import cl.obmetro.common.isNull
import cl.obmetro.common.views.ButtonRed
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.AndesReservedDeliveryGroupViewState
import cl.obmetro.shipping.viewstate.ReservationType
import cl.obmetro.common.getValue
import java.time.OffsetDateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Both view models are resolved lazily through Koin's viewModel(), and the helpers through
 * inject(), on first access.
 */
class AndesPaymentCreditProcessFragment : Fragment(), KoinComponent {

    /**
     * Set in onViewCreated when the card source equals FPAY. It picks the commit-before-order path
     * and the source sent with installment amount requests.
     */
    private var isSeamlessFlow: Boolean = false

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()

    private val shippingViewModel: AndesShippingViewModel by viewModel()

    /**
     * Counts retries made from the generic error screen. It is reset to 0 by the internet error
     * screen and whenever the retry limit is reached.
     */
    private var retryCounter : Int = 0

    /**
     * Becomes true once a reservation request is sent and false once a cancel is sent. A back
     * press cancels only while it is true.
     */
    private var isReservationApiCalled : Boolean = false

    private val userProfileHelper : UserProfileHelper by inject()

    private val numberFormatter : NumberFormatter by inject()

    private val dateFormatter : DateFormatter by inject()

    /**
     * Taken from the "promise_id" argument and passed to both reserve and cancel. It stays empty
     * when the argument is absent.
     */
    private var promiseId : String = ""

    /**
     * Replaced in setArguments. Until then, and when the parcelable is missing, it is EMPTY, and
     * every request reads its ids from here.
     */
    private var paymentTransactionalViewState : AndesPaymentTransactionalViewState = AndesPaymentTransactionalViewState.EMPTY

    private var paymentInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP

    private var vinculationInterface: AndesVinculationInterface= AndesVinculationInterface.NO_OP

    /**
     * One sheet instance is reused for every opening of the installment picker and is dismissed
     * when an option is chosen.
     */
    private var appBottomSheetDialogFragment: AppBottomSheetDialogFragment = AppBottomSheetDialogFragment.newInstance()

    /**
     * First deferred month offered on the first CMR installment, or 0 when none is offered. It is
     * passed to the view in setData.
     */
    private var deferredMonths: Int = 0

    /**
     * 0 means no deferral; choosing "pay on next CMR" resets it to 0. It is sent with the
     * installment amount request and the CMR payment intent method.
     */
    private var selectedDeferredMonth: Int = 0

    /**
     * Built from each installments response. The current choice is the option whose isSelect flag
     * is true; these flags are changed in place.
     */
    private var installmentOptions: List<AndesPaymentInstallmentOptionsViewState> = listOf()

    /**
     * While true, a CMR installments success sets the payment intent method as an installation
     * call instead of asking for the amount. It becomes false after that call succeeds or an
     * amount is shown.
     */
    private var isPIMFirst : Boolean = true

    /**
     * Installment count the user picked, starting at 1. Any value above 1 switches the amount text
     * to a per-month wording.
     */
    private var selectedInstallment: Int = 1

    /**
     * Latest consent states reported by the checkbox view. getConsentRequest reads them when the
     * order is created.
     */
    private var pagarConsents : MutableList<AndesPaymentConsentTemplateViewState> = mutableListOf()

    /**
     * Records the value, moves the selection flag, closes the sheet and updates the label. Only a
     * CMR pay option then fetches a new amount for the chosen count.
     */
    private val onChangeInstallmentListener = object : AndesPaymentInstallmentOptionsBottomSheetView.Listener {
        override fun onChangeInstallmentOption(viewState: AndesPaymentInstallmentOptionsViewState) {
            selectedInstallment = viewState.value
            setSelectedInstallment(viewState)
            appBottomSheetDialogFragment.dismiss()
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .updateInstallmentOption(viewState.displayText)
            if (paymentTransactionalViewState.payOptionViewState.type == PaymentOptionType.CMR_CREDIT_CARD)
                callInstallmentAmountApi()
        }
    }

    /**
     * Sets isSelect true only on options whose value matches the chosen one and false on the rest.
     * The mapped list is dropped; only the in-place flag changes matter.
     */
    private fun setSelectedInstallment(viewState: AndesPaymentInstallmentOptionsViewState) {
        installmentOptions.map {
            it.isSelect = viewState.value == it.value
        }
    }

    /**
     * Chooses the endpoint by the card detail type. Card types other than external or CMR credit
     * fetch nothing, so no installment options are ever built for them.
     */
    private fun onFetchInstallmentOptions() {
        if (paymentTransactionalViewState.cardDetail.type == PaymentOptionType.EXTERNAL_CREDIT_CARD) {
            viewModel.getInstallments(paymentTransactionalViewState.paymentIntentId)
        } else if (paymentTransactionalViewState.cardDetail.type == PaymentOptionType.CMR_CREDIT_CARD) {
            viewModel.getCMRInstallments(paymentTransactionalViewState.paymentIntentId)
        }
    }

    /**
     * The content view is set on the shared sheet before it is bound and shown. The class simple
     * name serves as the fragment tag.
     */
    private fun openInstallmentOptionsBottomView(
        installmentOptions: List<AndesPaymentInstallmentOptionsViewState>
    ) {
        val openInstallmentOptionsBottomSheetView = AndesPaymentInstallmentOptionsBottomSheetView(requireContext())
        appBottomSheetDialogFragment.setUpView(openInstallmentOptionsBottomSheetView)
        openInstallmentOptionsBottomSheetView.bindData(installmentOptions, onChangeInstallmentListener)
        appBottomSheetDialogFragment.show(
            childFragmentManager,
            AndesPaymentInstallmentOptionsBottomSheetView::class.java.simpleName
        )
    }

    /**
     * Both choices refresh the amount with the current selectedInstallment. A deferred month
     * stores its number; "pay on next CMR" clears it to 0.
     */
    private val processPaymentViewListener = object : AndesProcessPaymentView.Listener {
        override fun onDeferredMonthChecked(monthNumber: Int) {
            selectedDeferredMonth = monthNumber
            callInstallmentAmountApi()
        }

        override fun onPayOnNextCMRChecked() {
            selectedDeferredMonth = 0
            callInstallmentAmountApi()
        }
    }

    private val termConditionListener = object : AndesPaymentTermsConditionView.Listener {
        override fun termsConditionClicked() {
            paymentInterface.navigateToTermsCondition(PaymentOptionType.CMR_CREDIT_CARD)
        }
    }

    /**
     * Ignores selectedDataType and only closes the process payment dialog, so the user goes back
     * to choosing a method.
     */
    private val cambiarListener = object : AndesSelectedDetailsComponentView.Listener {
        override fun changeButtonClicked(selectedDataType: String) {
            paymentInterface.dismissProcessPaymentDialog()
        }
    }

    /**
     * Errors go through the pre-payment handler tagged INSTALLMENT_OPTION, so a retry fetches the
     * options again.
     */
    private fun onObserveExternalCCInstallmentOptionsChanges () {
        viewModel.installmentResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success<*> -> {
                    onSuccessExternalCCInstallmentOption(it.response as AndesPaymentInstallmentsViewState)
                }
                is ResponseState.Error -> {
                    showPrePaymentError(AndesCallerType.INSTALLMENT_OPTION, it)
                }
                else -> {}
            }
        }
    }

    private fun onObserveCmrInstallmentOptionsChanges () {
        viewModel.cmrInstallmentResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success<*> -> {
                    onSuccessCMRInstallmentOption(it.response as AndesPaymentInstallmentsCMRCardViewState)
                }
                is ResponseState.Error -> {
                    showPrePaymentError(AndesCallerType.INSTALLMENT_OPTION, it)
                }
                else -> {}
            }
        }
    }

    /**
     * Loading is ignored because the bottom loading sheet is already open from the payment intent
     * step. An error cancels the reservation made just before.
     */
    private fun onObserveCommitForSeamlessFlowApiChanges() {
        viewModel.commitResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                }
                is ResponseState.Success<*> -> {
                    validateCommitForSeamlessFlow(it as ResponseState.Success<AndesIframeUrlViewState>)
                }
                is ResponseState.Error -> {
                    requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
                    callCancelReservationApi()
                    showPaymentFailureError(AndesCallerType.COMMIT, it)
                }
                else -> {}
            }
        }
    }

    /**
     * A non-empty authUrl means the FPAY account must be linked first, so the linking web fragment
     * opens and the loading sheet closes. An empty one goes straight to order creation.
     */
    private fun validateCommitForSeamlessFlow(responseViewState: ResponseState.Success<AndesIframeUrlViewState>) {
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()

        val model = responseViewState.response

        if (model.authUrl.isNotEmpty()) {
            vinculationInterface.openFpayLinkingWebFragment(model.authUrl, AndesPaymentFpayLinkingWebFragment.CallerType.CREDIT)
            paymentInterface.dismissLoadingBottomSheetFragment()
        } else {
            createOrderApi()
        }
    }

    /**
     * A reservation error shows the payment failure without cancelling anything, because the
     * reservation was not made.
     */
    private fun onObserveReservationApiChanges() {
        shippingViewModel.reservationResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                }
                is ResponseState.Success<*> -> {
                    validateReservation(it.response as AndesReservedDeliveryGroupViewState)
                }
                is ResponseState.Error -> {
                    showPaymentFailureError(AndesCallerType.RESERVATION, it)

                }
                else -> {}
            }
        }
    }

    /**
     * A failed order cancels the reservation so the delivery slot is not held.
     */
    private fun onObserveCreateOrderApiChanges() {
        viewModel.createOrderResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                }
                is ResponseState.Success<*> -> {
                    navigateToPaymentConfirmationPage(it as ResponseState.Success<AndesCreateOrderViewState>)
                }
                is ResponseState.Error -> {
                    callCancelReservationApi()
                    showPaymentFailureError(AndesCallerType.CREATE_ORDER, it)
                }
                else -> {}
            }
        }
    }

    /**
     * An error here hides the amount rows instead of showing an error screen, so the user can
     * still pay.
     */
    private fun onObserveInstallmentAmountApiChanges() {
        viewModel.cmrInstallmentAmountResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success<*> -> {
                    displayInstallmentAmount(
                        (it.response as AndesPaymentInstallmentsCMRAmountViewState).installmentAmount,
                        (it.response as AndesPaymentInstallmentsCMRAmountViewState).totalInstallmentAmount,
                    )
                }
                is ResponseState.Error -> {
                    requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
                    hideInstallmentAmount()
                }
                else -> {}
            }
        }
    }

    private fun hideInstallmentAmount() {
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView).hideInstallmentAmountIfApiFails()
    }

    /**
     * For example, with selectedInstallment 3 and no deferral it shows "Pagarás <amount> por mes."
     * and a total-cost line with the tax note. With a deferral the tax note is left out. With 1
     * installment and deferred month 2 it shows "Pagarás en 1 cuota de: <amount>." and hides the
     * total-cost line.
     */
    private fun displayInstallmentAmount(installmentAmount : String , totalInstallmentAmount : String) {
        // Cleared so that later CMR installment responses fetch the amount instead of setting the
        // payment intent method again.
        isPIMFirst = false

        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()

        (if(selectedInstallment > 1) {
             "Pagarás ${numberFormatter.attachCurrencySymbol(installmentAmount)} por mes."
        } else {
            if (selectedDeferredMonth != 0) {
                "Pagarás en 1 cuota de: ${numberFormatter.attachCurrencySymbol(
                    installmentAmount
                )}."
            } else {
                "Pagarás ${numberFormatter.attachCurrencySymbol(installmentAmount)}."
            }
        }).let {
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .updateInstallmentAmount(it)
        }

        if (selectedInstallment > 1)
            (if (selectedDeferredMonth == 0) {
                "Costo total del crédito ${
                    numberFormatter.attachCurrencySymbol(
                        totalInstallmentAmount
                    )
                }\n(Incluye impuestos de timbre y estampilla)."
            } else {
                "Costo total del crédito ${
                    numberFormatter.attachCurrencySymbol(
                        totalInstallmentAmount
                    )
                }"
            }).also {
                requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                    .updateInstallmentAmountDescription(it)
            }
        else {
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .hideInstallmentAmountDescription()
        }
    }

    /**
     * Loading opens the bottom loading sheet, which stays open through reservation and order
     * creation. Success starts the reservation.
     */
    private fun onObservePaymentIntentMethodChanges() {
        viewModel.paymentIntentMethodResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showBottomLoading()
                }
                is ResponseState.Success<*> -> {
                    callReservationApi()
                }
                is ResponseState.Error -> {
                    showPostProcessPaymentError(AndesCallerType.SET_INTENT_METHOD, it)
                }
                else -> {}
            }
        }
    }

    /**
     * Success of the first (installation) call clears isPIMFirst and asks for the amount of the
     * current selection.
     */
    private fun onObservePaymentIntentMethodChangesForInstallation() {
        viewModel.paymentIntentMethodInstallationResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success<*> -> {
                    isPIMFirst = false
                    callInstallmentAmountApi()
                }
                is ResponseState.Error -> {
                   showPostProcessPaymentError(AndesCallerType.SET_INTENT_METHOD, it)
                }
                else -> {}
            }
        }
    }

    /**
     * Branches on the pay option type; other types send nothing. The installment value comes from
     * the first option whose isSelect is true. Only a button press logs an event, through a cast
     * that requires the host activity to be AndesECommercePaymentActivity.
     */
    private fun onSetPaymentIntentMethods(isFromButtonClicked: Boolean = false) {
        if (paymentTransactionalViewState.payOptionViewState.type == PaymentOptionType.CMR_CREDIT_CARD) {
            if(isFromButtonClicked) (activity as AndesECommercePaymentActivity).sendLogEvent(paymentTransactionalViewState.cardDetail.type)
            // CMR passes the deferred month and sends isPIMFirst as isForInstallation. So the call
            // made right after CMR installments load differs from the one the pay button makes
            // later, when isPIMFirst is false.
            viewModel.setPaymentIntentMethod(
                paymentTransactionalViewState.paymentIntentId,
                paymentTransactionalViewState.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                paymentTransactionalViewState.saveCardId,
                installmentOptions.firstOrNull {
                    it.isSelect
                }?.value.getValue(),
                selectedDeferredMonth,
                paymentTransactionalViewState.cardDetail.type,
                isForInstallation = isPIMFirst
            )

        } else if (paymentTransactionalViewState.payOptionViewState.type == PaymentOptionType.EXTERNAL_CREDIT_CARD) {
            if(isFromButtonClicked) (activity as AndesECommercePaymentActivity).sendLogEvent(paymentTransactionalViewState.cardDetail.type)
            // External cards send no deferred month and leave isForInstallation at its default.
            viewModel.setPaymentIntentMethod(
                paymentTransactionalViewState.paymentIntentId,
                paymentTransactionalViewState.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
                paymentTransactionalViewState.saveCardId,
                installmentOptions.firstOrNull {
                    it.isSelect
                }?.value.getValue(),
                null,
                paymentTransactionalViewState.cardDetail.type
            )
        }
    }

    /**
     * Called from outside once the terms are accepted, and ticks the terms box in the view.
     */
    fun onAcceptTermCondition() {
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView).checkTermsCondition()
    }


    /**
     * The order result is copied with the pay option type before it is passed to the host.
     */
    private fun navigateToPaymentConfirmationPage(responseViewState: ResponseState.Success<AndesCreateOrderViewState>) {
        val data = (responseViewState.response.copy(
             paymentOptionType = paymentTransactionalViewState.payOptionViewState.type))
        paymentInterface.onPaymentSuccess(data)
    }

    private fun setExternalCCInstallmentOptions(response: AndesPaymentInstallmentsViewState) {
        installmentOptions = getExternalCCFormattedList(response.installmentOptions)
    }

    /**
     * For example, [1, 3, 6] gives "1 <sin_cuotas>" (selected), then "3 <cuotas>" and "6
     * <cuotas>". Only value 1 starts selected. The label is taken from index 0, so the list must
     * not be empty.
     */
    private fun getExternalCCFormattedList(installments: List<Int>): MutableList<AndesPaymentInstallmentOptionsViewState> {
        val cmrInstallmentOptions = mutableListOf<AndesPaymentInstallmentOptionsViewState>()

        installments.forEach {
            if (it != 1) {
                cmrInstallmentOptions.add(
                    AndesPaymentInstallmentOptionsViewState(
                        "$it ${getString(R.string.cuotas)}",
                        it,
                        false
                    )
                )
            } else {
                cmrInstallmentOptions.add(
                    AndesPaymentInstallmentOptionsViewState(
                        "$it ${getString(R.string.sin_cuotas)}",
                        it,
                        true
                    )
                )
            }
        }
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
            .updateInstallmentOption(cmrInstallmentOptions[0].displayText)
        return cmrInstallmentOptions
    }

    /**
     * setData runs again so the updated deferredMonths reaches the view. On the first load the
     * installation call comes before any amount request.
     */
    private fun onSuccessCMRInstallmentOption(response: AndesPaymentInstallmentsCMRCardViewState) {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        setCmrInstallmentOptions(response)
        setData()
        if (isPIMFirst) onSetPaymentIntentMethods() else callInstallmentAmountApi()
    }

    /**
     * External cards have no amount lookup, so only the options and the view are refreshed.
     */
    private fun onSuccessExternalCCInstallmentOption(response: AndesPaymentInstallmentsViewState) {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        setExternalCCInstallmentOptions(response)
        setData()
    }

    /**
     * FPAY cards need the commit step, which may ask for account linking, before the order is
     * created.
     */
    private fun checkFlowAndCreateOrder() {
        if (isSeamlessFlow)
            callCommitApiForSeamlessFlow()
        else
            createOrderApi()
    }

    private fun setCmrInstallmentOptions(response: AndesPaymentInstallmentsCMRCardViewState) {
        installmentOptions = getCmrFormattedList(response.installments)
        getCmrDeferredMonths(response.installments).takeIf {
            !it.isNull()
        }?.let {
            deferredMonths = it
        }
    }

    /**
     * Only the first deferred month of the first installment is read. For example, a first
     * installment offering months [3, 6] gives 3. An empty list, or a missing or empty deferred
     * list, gives 0.
     */
    private fun getCmrDeferredMonths(installments: List<InstallmentViewState>): Int {
        return if (installments.isNotEmpty() && installments[0].deferredMonthsViewState.isNullOrEmpty()
                .not()
        ) {
            installments[0].deferredMonthsViewState?.first()?.month ?: 0
        } else {
            0
        }
    }

    /**
     * Same shaping as the external list but keyed on each installment's count. Count 1 starts
     * selected, and index 0 sets the label, so the list must not be empty.
     */
    private fun getCmrFormattedList(installments: List<InstallmentViewState>): MutableList<AndesPaymentInstallmentOptionsViewState> {
        val cmrInstallmentOptions = mutableListOf<AndesPaymentInstallmentOptionsViewState>()
        installments.forEach {
            if (it.count != 1) {
                cmrInstallmentOptions.add(
                    AndesPaymentInstallmentOptionsViewState(
                        "${it.count} ${getString(R.string.cuotas)}",
                        it.count,
                        false
                    )
                )
            } else {
                cmrInstallmentOptions.add(
                    AndesPaymentInstallmentOptionsViewState(
                        "${it.count} ${getString(R.string.sin_cuotas)}",
                        it.count,
                        true
                    )
                )
            }
        }
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
            .updateInstallmentOption(cmrInstallmentOptions[0].displayText)
        return cmrInstallmentOptions
    }

    /**
     * The inline loader is for steps before payment. showBottomLoading is used once payment
     * processing starts.
     */
    private fun showLoading() {
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.showLoading()
    }

    private fun showBottomLoading() {
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        paymentInterface.openLoadingBottomSheetFragment()
    }

    /**
     * Public so other code can route an error. The error body, HTTP code and URL are mapped to a
     * navigation type, with a flag telling CMR cards apart.
     */
    fun checkPaymentErrorsAndNavigate(
        responseViewState: ResponseState.Error,
        retryAllowed: Boolean = false,
        andesCallerType: AndesCallerType = AndesCallerType.OTHER,
    ) {
        val errorType = AndesPaymentError.getPaymentError(
            responseViewState.errorBody,
            responseViewState.httpErrorCode,
            responseViewState.errorUrl,
            paymentTransactionalViewState.payOptionViewState.type == PaymentOptionType.CMR_CREDIT_CARD
        )

        when (errorType.type) {
            // An EMPTY type means the error was not mapped. A retryable caller gets the retry
            // screen; otherwise 409 shows the cart-lock alert, and any other code shows the
            // generic server failure.
            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> {
                if (retryAllowed) {
                    showSomethingWentWrong(
                        andesCallerType,
                        responseViewState
                    )
                } else if (errorType.httpErrorCode == 409) {
                    paymentInterface.showAlertAndNavigate(
                        PaymentErrorViewState(
                            PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS,
                            cl.obmetro.R.string.payments_error_title_text,
                            cl.obmetro.R.string.payments_error_title_cart_lock,
                            cl.obmetro.R.string.accept,
                            errorType.httpErrorCode,
                            errorType.errorUrl,
                        )
                    )
                } else paymentInterface.paymentProcessError(
                    ErrorType.SERVER,
                    getString(cl.obmetro.R.string.payment_cmr_retry_failure_error)
                )
            }
            else -> {
                // Mapped error types carry their own alert content and destination.
                paymentInterface.showAlertAndNavigate(errorType)
                return
            }
        }
    }

    /**
     * Used after payment has started, so the loading sheet closes and no retry is offered.
     */
    private fun showPaymentFailureError(
        andesCallerType: AndesCallerType,
        responseViewState: ResponseState.Error) {
        paymentInterface.dismissLoadingBottomSheetFragment()
        checkPaymentErrorsAndNavigate(responseViewState)
    }

    /**
     * Only a lost connection offers a retry of the step. Other errors close out without retry.
     */
    private fun showPostProcessPaymentError(
        andesCallerType: AndesCallerType,
        responseViewState: ResponseState.Error
    ) {
        paymentInterface.dismissLoadingBottomSheetFragment()
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> {
                showInternetError(andesCallerType)
            }
            else -> {
                checkPaymentErrorsAndNavigate(responseViewState)
            }
        }
    }

    /**
     * Pre-payment steps can be retried. A timeout is the exception and ends at the generic failure
     * message.
     */
    private fun showPrePaymentError(
        andesCallerType: AndesCallerType,
        responseViewState: ResponseState.Error
    ) {
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> {
                showInternetError(andesCallerType)
            }
            ErrorType.REQUEST_TIME_OUT -> {
                showRequestTimeOutError()
            }
            else -> {
                checkPaymentErrorsAndNavigate(responseViewState, true, andesCallerType)
            }
        }
    }

    /**
     * Reports a server error with the retry-failure text for every pay option type.
     */
    private fun showRequestTimeOutError() {
        when (paymentTransactionalViewState.payOptionViewState.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                paymentInterface.paymentProcessError(
                    ErrorType.SERVER,
                    getString(cl.obmetro.R.string.payment_cmr_retry_failure_error)
                )
            }
            else -> {
                paymentInterface.paymentProcessError(
                    ErrorType.SERVER,
                    getString(cl.obmetro.R.string.payment_cmr_retry_failure_error)
                )
            }
        }
    }

    /**
     * Forwards the accepted template id so the view can tick that consent.
     */
    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
            .onAcceptDynamicConsent(consentTemplateId)
    }


    /**
     * Resets the retry count, since a connection loss starts a fresh series. The primary button
     * re-runs the step for the caller. Callers not listed, such as COMMIT and OTHER, do nothing.
     */
    private fun showInternetError(caller: AndesCallerType) {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).visibility = View.VISIBLE
        retryCounter = 0
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView)
            .showError(ErrorType.NO_INTERNET_CONNECTION)
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView)
            .setListener(object : ObmetroEmptyView.Listener {
                override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                    when (caller) {
                        AndesCallerType.SET_INTENT_METHOD -> {
                            onSetPaymentIntentMethods()
                        }
                        AndesCallerType.INSTALLMENT_OPTION -> {
                            onFetchInstallmentOptions()
                        }
                        AndesCallerType.RESERVATION -> {
                            callReservationApi()
                        }
                        AndesCallerType.CREATE_ORDER -> {
                            createOrderApi()
                        }
                        AndesCallerType.INSTALLMENT_OPTION_AMOUNT -> {
                            callInstallmentAmountApi()
                        }
                        else -> {}
                    }
                }

                override fun onSecondaryButtonClicked() {
                }
            })
    }


    /**
     * The counter rises before each retry, and the limit is checked on entry. First failure shows
     * the screen (counter 0). Clicks raise it to 1, 2 and 3. When the third retry fails, entry
     * sees 3, resets it and falls back.
     */
    private fun showSomethingWentWrong(
        caller: AndesCallerType,
        responseViewState: ResponseState.Error
    ) {
        if (retryCounter >= 3) {
            retryCounter = 0
            // retryAllowed defaults to false here, so this call cannot come back into the retry
            // screen.
            checkPaymentErrorsAndNavigate(responseViewState)
            return
        }
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).showError(
            ErrorType.UNKNOWN,
            errorText = getString(R.string.payment_something_went_text_error)
        )
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView)
            .setListener(object : ObmetroEmptyView.Listener {
                override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                    if (retryCounter <= 3) {
                        retryCounter += 1
                        when (caller) {
                            AndesCallerType.INSTALLMENT_OPTION -> {
                                onFetchInstallmentOptions()
                            }
                            AndesCallerType.SET_INTENT_METHOD -> {
                                onSetPaymentIntentMethods()
                            }
                            AndesCallerType.RESERVATION -> {
                                callReservationApi()
                            }
                            AndesCallerType.CREATE_ORDER -> {
                                createOrderApi()
                            }
                            AndesCallerType.INSTALLMENT_OPTION_AMOUNT -> {
                                callInstallmentAmountApi()
                            }

                            else -> {}
                        }
                    } else {
                        retryCounter = 0
                        checkPaymentErrorsAndNavigate(responseViewState)
                    }
                }

                override fun onSecondaryButtonClicked() {
                }
            })
    }


    /**
     * Only the reserved status goes on to commit or order creation. Any other status closes the
     * loading sheet and shows the shipping alert, built with code 200 and an empty URL.
     */
    private fun validateReservation(viewState: AndesReservedDeliveryGroupViewState) {
        val reservationNumber = viewState.reservationNumber
        val hasAlert = viewState.alertList.isNotEmpty()
        val reservationStatus = viewState.reservationStatus
        if (reservationStatus.equals(ReservationType.STATUS_RESERVED.status)) {
            checkFlowAndCreateOrder()
        } else {
            paymentInterface.dismissLoadingBottomSheetFragment()
            paymentInterface.showAlertAndNavigate(
                PaymentErrorViewState(
                    PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING,
                    cl.obmetro.R.string.payments_error_title_text,
                    cl.obmetro.R.string.payments_error_message_for_shipping_error,
                    cl.obmetro.R.string.payments_error_btn_text_for_shipping_error,
                    200,
                    ""
                )
            )
        }
    }

    /**
     * The dispatcher ties the callback to this fragment's lifecycle, so it applies only while the
     * fragment is started. It stays enabled and its handler only cancels a pending reservation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            this.onBackPressedDispatcher?.addCallback(
                this@AndesPaymentCreditProcessFragment, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isReservationApiCalled) {
                            callCancelReservationApi()
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      return inflater.inflate(R.layout.view_process_payments, container, false)
    }

    /**
     * isSeamlessFlow must be set before any request, because source and the order path read it.
     * setData binds the view before the first fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSeamlessFlow = paymentTransactionalViewState.cardDetail.source.equals(SOURCE.FPAY.source)
        setData()
        onFetchInstallmentOptions()
        onObservePaymentIntentMethodChanges()
        onObserveExternalCCInstallmentOptionsChanges()
        onObserveCmrInstallmentOptionsChanges()
        onObserveReservationApiChanges()
        onObserveCommitForSeamlessFlowApiChanges()
        onObserveCreateOrderApiChanges()
        onObserveInstallmentAmountApiChanges()
        onObservePaymentIntentMethodChangesForInstallation()
        onObserveConsentChanges()
        view.findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
            .installmentOptionView()
            .setOnClickListener {
               openInstallmentBottomView()
            }

        view.findViewById<AndesProcessPaymentView>(R.id.processPaymentView).btnPagar()
            .setOnClickListener {
                // Users who are not logged in get no response from the pay button.
                if (userProfileHelper.isLoggedInUser()) {
                    onSetPaymentIntentMethods(true)
                }
            }
        view.findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
            .findViewById<PaymentConsentsView>(R.id.consentCheckBox).setListener(object :
                PaymentConsentsView.Listener {
                // The pay button is enabled only when every mandatory consent is checked, and the
                // list is kept for the consent request.
                override fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>) {
                    view.findViewById<ButtonRed>(R.id.btnPagar).isEnabled =
                        isPagarButtonEnabled(viewState.toMutableList())
                    pagarConsents = viewState.toMutableList()
                }

                override fun onConsentHighlightTextClicked(viewState: HighLightTextViewState) {
                    paymentInterface.navigateToConsentActivity(viewState)
                }
            })
    }

    /**
     * An empty options list means installments did not load, so the view shows an error instead of
     * an empty sheet.
     */
    private fun openInstallmentBottomView () {
        if (installmentOptions.isEmpty()) {
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .updateProcessPaymentError()
        } else {
            openInstallmentOptionsBottomView(installmentOptions)
        }
    }

    /**
     * Arguments are read as soon as they are set rather than in onCreate. A null bundle or a
     * missing key keeps the current values.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        bundle.takeIf { it != null }?.let { nonNullBundle ->
            if (nonNullBundle.containsKey("key_extra_payment_transactional_view_state")) {
                paymentTransactionalViewState = nonNullBundle.getParcelable("key_extra_payment_transactional_view_state") ?:AndesPaymentTransactionalViewState.EMPTY
            }
            if(nonNullBundle.containsKey("promise_id")) {
                promiseId = nonNullBundle.getString("promise_id") ?: ""
            }
        }
    }

    /**
     * Until this is called, both interfaces are NO_OP and navigation, success and error calls do
     * nothing.
     */
    fun setListener(
        paymentInterface: AndesPaymentInterface,
        vinculationInterface: AndesVinculationInterface
    ) {
        this.paymentInterface = paymentInterface
        this.vinculationInterface = vinculationInterface
    }

    /**
     * Runs on view creation and after each installments success, so deferredMonths changes reach
     * the view. It also re-attaches the listeners each time.
     */
    fun setData() {
        requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView).visibility = View.VISIBLE
        this.paymentTransactionalViewState.also {
            requireView().findViewById<AndesSelectedDetailsComponentView>(R.id.selectedCardView).setListener(cambiarListener)
            requireView().findViewById<AndesSelectedDetailsComponentView>(R.id.selectedCardView).setChangeAddressText(getString(R.string.text_cambiar))
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .setListener(processPaymentViewListener)
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .setListener(termConditionListener)
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .bindData(it, deferredMonths)
        }
    }


    companion object {
        /**
         * Tag built from the class simple name, for callers that look this fragment up.
         */
        val TAG: String = AndesPaymentCreditProcessFragment::class.java.simpleName

        fun newInstance() = AndesPaymentCreditProcessFragment()

    }


    /**
     * Starts the template fetch, then observes it. An error enables the pay button so a consent
     * failure does not block payment.
     */
    private fun onObserveConsentChanges() {
        viewModel.getConsentTemplates()
        viewModel.andesPaymentConsent().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success<*> -> {
                    showConsentSuccess(it.response as List<AndesPaymentConsentTemplateViewState>)
                }
                is ResponseState.Error -> {
                    requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
                    requireView().findViewById<ButtonRed>(R.id.btnPagar).isEnabled = true
                }
            }
        }
    }

    /**
     * The button enables only when every mandatory consent is checked, and with no mandatory
     * consent it enables. Example: [optional unchecked, mandatory checked] enables, while
     * [mandatory checked, mandatory unchecked] does not.
     */
    private fun isPagarButtonEnabled(viewState: MutableList<AndesPaymentConsentTemplateViewState>) =
        viewState.none { mandatoryConsent ->
            mandatoryConsent.isMandatory && !mandatoryConsent.isChecked
        }

    /**
     * Non-empty templates are bound, and the checkbox callback then controls the button. With no
     * templates, the button is enabled at once.
     */
    private fun showConsentSuccess(response: List<AndesPaymentConsentTemplateViewState>) {
       requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader).hideLoading()
        if (response.isNotEmpty()) {
            requireView().findViewById<AndesProcessPaymentView>(R.id.processPaymentView)
                .bindTermCondition(response)
        } else{
            requireView().findViewById<ButtonRed>(R.id.btnPagar).isEnabled = true
        }
    }

    /**
     * Only atomic consents count. An atomic consent with highlight texts adds one status per
     * non-empty text, using that text's template id; without any, it adds one for itself. For
     * example, a checked consent with highlight texts "a" and "" adds one entry with status "1"
     * and the template id of the "a" text.
     */
    private fun getConsentRequest(): ApiConsentRequest? {
        val consentList = mutableListOf<RelatedConsentStatus>()
        if(!pagarConsents.isNull()){
            pagarConsents.forEach { pagarConsent ->
                if(pagarConsent.templateAtomic) {
                    if (pagarConsent.highLightTexts.isNotEmpty()) {
                        pagarConsent.highLightTexts.forEach { highlightTexts ->
                            if ( highlightTexts.text.length > 0)
                            {
                                consentList.add(
                                    RelatedConsentStatus(
                                        getConsentStatusId(pagarConsent.isChecked),
                                        highlightTexts.templateId,
                                        highlightTexts.templateCategoryType
                                    )
                                )
                            }
                        }
                    } else {
                        consentList.add(
                            RelatedConsentStatus(
                                getConsentStatusId(pagarConsent.isChecked),
                                pagarConsent.templateId,
                                pagarConsent.templateCategoryType
                            )
                        )
                    }
                }
            }

            // The device id comes from Settings.Secure.ANDROID_ID. The offset id is only filled
            // for the "CL" country code and has the form "-04:00", or "Z" for UTC.
            val deviceId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            val offset = if ( userProfileHelper.countryCode() == "CL") OffsetDateTime.now().offset.id else null
            val evidence = Evidence("androidApp", deviceId, "androidApp", offset, "001")
            val context = cl.obmetro.checkout.payment.Context(dateFormatter.getTimeForAndesRegistration(), "CHK")
            // The consent's template id is that of the first consent whose type is "Composed", or
            // null if none has that type.
            val consent = Consent(
                dateFormatter.getTimeForAndesRegistration(),
                "1",
                pagarConsents.firstOrNull { it.type == "Composed" }?.templateId,
                context,
                evidence,
                consentList)
            val metadata = Metadata(consent)
            return ApiConsentRequest(metadata)
        }
        return null
    }

    /**
     * A checked consent maps to "1", anything else to "2".
     */
    private fun getConsentStatusId(checked: Boolean?): String {
        return if(checked.getBoolean()) {
            "1"
        } else "2"
    }

    /**
     * Sent with the installment amount request to tell FPAY cards apart from other cards.
     */
    private val source: String
        get() = if (isSeamlessFlow) SOURCE.FPAY.source else SOURCE.CATALYST.source

    /**
     * The flag clears right after the request is sent, so a later back press does not cancel
     * again.
     */
    private fun callCancelReservationApi() {
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
        isReservationApiCalled = false
    }

    /**
     * The flag is set when the request is sent, so a back press during the reservation still
     * cancels it.
     */
    private fun callReservationApi() {
        shippingViewModel.reserveDeliveryGroup(promiseId)
        isReservationApiCalled = true
    }

    /**
     * The consent request is built at call time from the latest checkbox states.
     */
    private fun createOrderApi() {
        viewModel.createOrder(paymentTransactionalViewState.paymentIntentId, getConsentRequest())
    }

    private fun callCommitApiForSeamlessFlow() {
        viewModel.callCommitForSeamlessFlow(paymentTransactionalViewState.paymentIntentId)
    }

    /**
     * Sends the current installment count and deferred month. The result is shown by
     * displayInstallmentAmount.
     */
    private fun callInstallmentAmountApi() {
        viewModel.getCmrInstallmentAmount(
            paymentTransactionalViewState.saveCardId,
            paymentTransactionalViewState.paymentIntentId,
            paymentTransactionalViewState.captureIntentId,
            selectedDeferredMonth,
            source,
            selectedInstallment
        )
    }

    /**
     * Public entry for the result of account linking. clearCache with country "CL" refreshes the
     * linking status. A linked account goes straight to order creation, skipping commit. Otherwise
     * a made-up SERVER error ends in the failure path without retry.
     */
    fun updateFPayLinkingStatus(isFpayLinked: Boolean, clearCache: Boolean) {
        if (clearCache && userProfileHelper.countryCode() == "CL")
            viewModel.getFpayLinkingStatus(true)
        if (isFpayLinked) {
            showBottomLoading()
            createOrderApi()
        } else {
            showPaymentFailureError(AndesCallerType.OTHER, ResponseState.Error(ErrorType.SERVER))
        }
    }

    /**
     * Each constant's source string is compared with the card source and sent as the request
     * source.
     */
    enum class SOURCE(val source: String) {
        FPAY("FPAY"),
        CATALYST("CATALYST")
    }
}
