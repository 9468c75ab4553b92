/*
 * Hosts the button that starts card enrollment for the PaymentOption argument. It asks the view
 * model for a capture intent and opens AddCardBottomSheet with that intent's page and the option's
 * price data. A captured card arrives through saveCardResponseHandler's flow, which this screen
 * collects while its view exists. saveCard then saves the card, marks it as the chosen card in the
 * selection for its option type, and leaves. If the previous back stack entry has a "savedCards"
 * argument, that list is reopened with the fresh cards; otherwise the screen navigates up.
 */
package com.welderel.checkout.payment.ui.externaldebit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.databinding.FragmentAddExternalDebitCardCcBinding
import com.welderel.checkout.payment.event_handlers.SaveCardEventData
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CaptureIntentViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import kotlinx.coroutines.launch

/**
 * The saveExternalCreditFragment destination: adds a card for the "paymentOption" argument, the
 * WebPay / Banco Welderel debit card enrollment. Its button opens the page of a new capture intent
 * (the enrollment page) in the card sheet; the card entered there is saved and chosen, and the
 * screen goes back to the one that opened it; a card list opens again with the new card among its "savedCards".
 */
class SaveExternalCreditFragment : BaseMvvmFragmentCC<FragmentAddExternalDebitCardCcBinding, PaymentViewModel>() {

    /**
     * Shared with the activity, so the selection set here is seen by the other payment screens.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_add_external_debit_card_cc

    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this argument the button does nothing.
        val paymentOption = arguments?.getParcelable<PaymentOption>("paymentOption")
        viewDataBinding?.buttonLaunchExtDebitCardWebview?.setOnClickListener {
            paymentOption?.let { openEnrollmentPage(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view lifecycle's scope, so it stops when the view is
            // destroyed.
            paymentViewModel.saveCardResponseHandler.saveCardFlow.collect { saveCard(it) }
        }
    }

    private fun openEnrollmentPage(option: PaymentOption) {
        // Retry in the error dialog calls this method again, which asks for a fresh capture intent
        // each time.
        paymentViewModel.getCardCaptureIntent(option.type).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    val captureIntent = it.response as CaptureIntentViewState
                    // The sheet is shown as a child of this fragment and is given the option's id
                    // together with the capture intent's page and id.
                    AddCardBottomSheet.newInstance(
                        captureIntent.iframeUrl, captureIntent.captureIntentId, paymentViewModel.successUrl,
                        paymentViewModel.failureUrl, option.type, option.price1, option.amount.discountPercentage,
                        option.shouldShowPrice1OpportunityIcon, option.id
                    ).show(childFragmentManager, SaveExternalCreditFragment::class.java.simpleName)
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    showErrorWithRetry(requireContext(), { openEnrollmentPage(option) }, message = R.string.error_update_payment_method)
                }
            }
        }
    }

    private fun saveCard(data: SaveCardEventData) {
        // No headers are sent. The answer carries the whole option list, so the new card is found
        // by the event's option id and the answer's savedCardId.
        paymentViewModel.saveCard(data.captureIntentId, emptyMap(), data.paymentOptionType).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    val response = it.response as PaymentOptionViewState
                    val option = response.optionsList.firstOrNull { option -> option.id == data.paymentOptionId }
                    val card = option?.savedcardList?.firstOrNull { card -> card.id == response.savedCardId }
                    // Read before any navigation, while this screen is still on top of the back
                    // stack.
                    val previous = findNavController().previousBackStackEntry
                    if (option != null && card != null) {
                        paymentViewModel.newlyAddedPaymentCardId = card.id
                        // The type decides which selection holder is updated; see selectedDetail
                        // for the fallback.
                        with(selectedDetail(option.type)) {
                            isCardSelected = true
                            selectedCardId = card.id
                            selectedCardLast4Digits = card.lastFourDigits
                            needPIMtoBeCalled = NeedPIMtoBeCalled(card.id, true)
                            paymentOptionIdForPaymentIntentMethodCreation = card.paymentOptionIdForPaymentIntentMethodCreation
                            bin = card.bin
                        }
                        // A card list that opened this screen opens again with the option's cards.
                        val listArguments = previous?.arguments
                        // Only a previous entry whose arguments contain savedCards is treated as a
                        // card list; its own bundle is updated in place and reused.
                        if (previous != null && listArguments != null && listArguments.containsKey("savedCards")) {
                            listArguments.putParcelableArrayList("savedCards", ArrayList(option.savedcardList))
                            // Popping up to and including the old list before going to the same
                            // destination replaces it, so pressing back from the new list does not
                            // return to the old copy.
                            findNavController().navigate(
                                previous.destination.id, listArguments,
                                NavOptions.Builder().setPopUpTo(previous.destination.id, true).build()
                            )
                            // Returns from the observer only, which skips the navigateUp below.
                            return@observe
                        }
                    }
                    // Reached when the answer lacks the option or the card (nothing is selected
                    // then), or when the previous screen is not a card list.
                    findNavController().navigateUp()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // Cancel leaves without saving; retry repeats the same save with the same
                    // event data.
                    showErrorWithRetry(
                        requireContext(), { saveCard(data) }, message = R.string.error_update_payment_method,
                        cancelAction = { findNavController().navigateUp() }
                    )
                }
            }
        }
    }

    /**
     * Maps each debit or CMR type to its own PaymentSelectedData; every other type uses
     * selectedExternalCCDetail.
     */
    private fun selectedDetail(type: PaymentOptionType) = when (type) {
        PaymentOptionType.EXTERNAL_DEBIT_CARD -> paymentViewModel.selectedExternalDebitDetail
        PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> paymentViewModel.selectedBancoWelderelDetail
        PaymentOptionType.CMR_CREDIT_CARD -> paymentViewModel.selectedCMRDetail
        else -> paymentViewModel.selectedExternalCCDetail
    }
}
