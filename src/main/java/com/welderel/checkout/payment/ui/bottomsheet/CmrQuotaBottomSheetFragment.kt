/*
 * Shows a bottom sheet where the user picks an installment count and a deferred month for a card,
 * from a list of installment options passed in through the fragment arguments. onCreate reads that
 * list, and onViewCreated restores the earlier choice from paymentViewModel.selectedCMRDetail,
 * fills the two adapters and collects the selection flows from the two event handlers. Each tap
 * either opens an incompatible-products popup or asks the view model for the installment amount,
 * and a successful answer updates the adapters and the local selection fields. The local fields
 * act as a working copy that accept() writes back into selectedCMRDetail before it dismisses the
 * sheet.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.helper.CheckoutUtilHelper
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.customcomponent.PaymentIncompatiblePopupDialog
import com.welderel.checkout.databinding.CmrQuotaBottomsheetCcBinding
import com.welderel.checkout.payment.event_handlers.SelectDeferredMonthEventHandler
import com.welderel.checkout.payment.event_handlers.SelectInstallmentEventHandler
import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventData
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.RawPrice
import com.welderel.checkout.payment.ui.adapter.DeferredMonthListAdapter
import com.welderel.checkout.payment.ui.adapter.QuotaListAdapter
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.InstallmentViewState
import core.mobile.session.common.CoreUserProfileHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class CmrQuotaBottomSheetFragment :
    BaseBottomSheetDialogFragment<CmrQuotaBottomsheetCcBinding, PaymentViewModel>() {
    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var currencyNumberFormatter: CurrencyNumberFormatter

    /**
     * Scoped to the activity, so whatever selectedCMRDetail holds after accept() is visible to the
     * activity's other screens. The injected factory must be set before the first read of this
     * property.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels {
        viewModelFactory
    }

    override fun getLayoutId(): Int = R.layout.cmr_quota_bottomsheet_cc

    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    @Inject
    lateinit var checkoutFirebaseHelper: CheckoutFirebaseHelper

    @Inject
    lateinit var checkoutUtilHelper: CheckoutUtilHelper

    @Inject
    lateinit var checkoutLoggerHelper: CheckoutLoggerHelper

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    /**
     * Lazy, so the first read fixes the value and every later read returns that same reference.
     */
    private val binding by lazy {
        viewDataBinding
    }
    private val catalystTitleConfig by lazy {
        checkoutFirebaseHelper.getCatalystTitleConfig()
    }
    /**
     * Starts as the EMPTY state with count 1, and onViewCreated replaces it with the restored list
     * entry before any tap can be handled.
     */
    private var selectedInstallment = InstallmentViewState.EMPTY.copy(count = 1)
    /**
     * The fields from here to totalCreditCost hold the working selection. Only accept() copies
     * them into selectedCMRDetail, so closing the sheet any other way leaves the view model's
     * saved choice untouched.
     */
    private var installmentAmount = ""
    private var installmentRawPrice: RawPrice = RawPrice()
    /**
     * An index into the deferred-month list, while selectedDeferredInstallment holds the month
     * value taken from that row.
     */
    private var selectedDeferredInstallmentPosition = 0
    private var selectedDeferredInstallment = 0
    private var selectedInstallmentPosition = 0
    private var installmentsListViewState: List<InstallmentViewState> = listOf()
    private var totalCreditCost: String = ""

    /**
     * Both handlers are passed to the adapters, which emit row taps through them, and their flows
     * are collected in onViewCreated.
     */
    private val selectInstallmentEventHandler = SelectInstallmentEventHandler()
    private val selectDeferredMonthEventHandler = SelectDeferredMonthEventHandler()

    private val quotasAdapter = QuotaListAdapter(
        selectInstallmentEventHandler
    )
    private val deferredMonthListAdapter = DeferredMonthListAdapter(
        selectDeferredMonthEventHandler
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed overload of getParcelableArrayList exists only from API 33, so older versions
        // use the deprecated untyped form. orEmpty() gives an empty list when no arguments or no
        // list are present.
        @Suppress("DEPRECATION")
        installmentsListViewState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                ARG_INSTALLMENTS_LIST_VIEW_STATE,
                InstallmentViewState::class.java
            ).orEmpty()
        } else {
            arguments?.getParcelableArrayList<InstallmentViewState>(ARG_INSTALLMENTS_LIST_VIEW_STATE).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.btnAccept?.clickWithDebounce { accept() }
        }

        // Sets the sheet height to 80% of the screen, so a 2400 px tall display gives a 1920 px
        // sheet.
        val screenHeight = resources.displayMetrics.heightPixels
        val percentage = 0.8
        val peekHeight = (screenHeight * percentage).toInt()

        // If the standard bottom-sheet container is not found, the sheet keeps its default
        // behaviour and height.
        dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    isHideable = true
                    isDraggable = true
                    sheet.layoutParams.height = peekHeight
                    this.isFitToContents = true
                }
            }

        // Each emission pairs a row position (first) with that row's InstallmentViewState
        // (second). The check reuses the current deferred position, so picking a new installment
        // keeps the chosen deferred month.
        viewLifecycleOwner.lifecycleScope.launch {
            selectInstallmentEventHandler.installmentFlow.collect {
                if (shouldShowPromotionNotValidPop(
                        it.first,
                        selectedDeferredInstallmentPosition
                    )
                ) {
                    promotionNotValid(it.first, selectedDeferredInstallmentPosition)
                } else {
                    getCMRInstallmentAmountForSelectedOptions(
                        it.first,
                        it.second,
                        selectedDeferredInstallment
                    )
                }
            }
        }

        // Each emission pairs a row position (first) with that row's month value (second). The
        // popup path returns without changing any selection.
        viewLifecycleOwner.lifecycleScope.launch {
            selectDeferredMonthEventHandler.deferredInstallmentFlow.collect {
                if (shouldShowPromotionNotValidPop(selectedInstallmentPosition, it.first)) {
                    promotionNotValid(selectedInstallmentPosition, it.first)
                } else {
                    deferredMonthListAdapter.setSelectedItemPosition(it.first)
                    // The old row is redrawn before selectedDeferredInstallmentPosition is
                    // overwritten two lines below, so both the previous row and the new row
                    // refresh.
                    deferredMonthListAdapter.notifyItemChanged(selectedDeferredInstallmentPosition)
                    deferredMonthListAdapter.notifyItemChanged(it.first)
                    selectedDeferredInstallmentPosition = it.first
                    selectedDeferredInstallment = it.second
                    // The quota rows depend on the deferred position, so the whole list is
                    // refreshed rather than a single row.
                    quotasAdapter.setDeferredInstallmentPosition(selectedDeferredInstallmentPosition)
                    quotasAdapter.notifyDataSetChanged()
                    getCMRInstallmentAmountForSelectedOptions(
                        selectedInstallmentPosition,
                        selectedInstallment,
                        it.second
                    )
                }
            }
        }

        // Retrieve values from view model
        quotasAdapter.setSelectedItemPosition(paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition)
        // Restores the adapter state from the values that the last accept() saved in
        // selectedCMRDetail.
        quotasAdapter.setDeferredInstallmentPosition(paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition)
        quotasAdapter.setSelectedInstallmentAmount(paymentViewModel.selectedCMRDetail.installmentAmount)

        // getOrNull makes an out-of-range saved position give a null status, which falls through
        // to the computed-cost branch.
        val status =
            installmentsListViewState.getOrNull(paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition)?.deferredMonthsViewState?.getOrNull(
                paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition
            )?.quotaPromotions?.status
        // With an ENABLED promotion, the total credit cost comes from fetchTotal() in split mode,
        // or otherwise from price1 of the previously selected option. For any other status it is
        // computed from the saved raw price and the saved emiNumber.
        val totalCreditCostBasedOnSplitMode =
            if (status == "ENABLED") {
                if (true == paymentViewModel.isCmrPuntosSplitMode.value) {
                    paymentViewModel.fetchTotal()
                } else {
                    paymentViewModel.previousSelectedOption.value?.price1.toString()
                }
            } else {
                PaymentUtil.getTotalCreditCostOfCMR(
                    paymentViewModel.selectedCMRDetail.rawPrice.centAmount,
                    paymentViewModel.selectedCMRDetail.rawPrice.fraction,
                    paymentViewModel.selectedCMRDetail.emiNumber,
                    currencyNumberFormatter
                )
            }
        totalCreditCost = totalCreditCostBasedOnSplitMode
        quotasAdapter.setCtcForSelectedInstallmentAmount(totalCreditCostBasedOnSplitMode)
        deferredMonthListAdapter.setSelectedItemPosition(paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition)
        selectedDeferredInstallmentPosition =
            paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition
        selectedDeferredInstallment = paymentViewModel.selectedCMRDetail.deferredMonth
        selectedInstallmentPosition = paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition
        installmentAmount = paymentViewModel.selectedCMRDetail.installmentAmount
        installmentRawPrice = paymentViewModel.selectedCMRDetail.rawPrice
        // Indexes directly, so the argument list must contain the saved selectedEmiPopupPosition,
        // which is 0 on a first open.
        selectedInstallment =
            installmentsListViewState[paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition]

        initQuotaRecyclerView(installmentsListViewState)
        // The deferred-month rows are built from the first installment entry only, and they are
        // not rebuilt when the installment changes.
        setDeferredMonthsList(installmentsListViewState)
    }

    /**
     * setSelectedCMRCard runs first because selectCmrInstallments reads
     * installmentsWithoutInterest, which that call has just written. The event is sent only if
     * optionsList contains a CMR_CREDIT_CARD option.
     */
    private fun accept() {
        setSelectedCMRCard(installmentAmount, installmentRawPrice.centAmount, installmentRawPrice.fraction)
        paymentViewModel.optionsList.find { it.type == PaymentOptionType.CMR_CREDIT_CARD }?.let {
            paymentViewModel.setInstallmentsEventHandler.onSelect(
                SetInstallmentsEventData(
                    cardId = paymentViewModel.selectedCMRDetail.selectedCardId,
                    paymentOption = it
                )
            )
        }
        // With card listing enabled, the chosen count, deferred month, amount and total credit
        // cost are also sent to the view model before the sheet closes.
        if (checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled) {
            paymentViewModel.selectCmrInstallments(
                selectedInstallment.count,
                paymentViewModel.selectedCMRDetail.installmentsWithoutInterest,
                selectedDeferredInstallment,
                installmentAmount,
                totalCreditCost
            )
        }
        dismiss()
    }

    private fun getCMRInstallmentAmountForSelectedOptions(
        installmentPosition: Int,
        installmentViewState: InstallmentViewState,
        deferredMonth: Int
    ) {
        // A new span id map is created for each amount request.
        val spanIdMap = checkoutUtility.getRandomSpanIdMap()
        // With card listing enabled, the card id and source come from selectedCard. Otherwise they
        // come from selectedCMRDetail and viewDataHolder.
        paymentViewModel.getCMRInstallmentAmountForSelectedOptions(
            installmentViewState.count,
            deferredMonth,
            if (checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled) paymentViewModel.selectedCard?.id.toString() else paymentViewModel.selectedCMRDetail.selectedCardId,
            spanIdMap,
            if (checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled) paymentViewModel.selectedCard?.source.toString() else paymentViewModel.viewDataHolder.source
        ).observe(
            viewLifecycleOwner
        ) {
            // Loading shows the progress dialog, and both Success and Error dismiss it.
            when (it) {
                is ResponseState.Success<*> -> {
                    // The cast requires a Success response to carry a
                    // CMRInstallmentAmountViewState.
                    val cmrInstallmentAmountViewState = it.response as CMRInstallmentAmountViewState

                    quotasAdapter.setSelectedItemPosition(installmentPosition)
                    // Notifies the row at the old selectedInstallmentPosition before the field is
                    // overwritten further down, so the previously selected row loses its
                    // highlight.
                    quotasAdapter.notifyItemChanged(selectedInstallmentPosition)

                    // Reads selectedDeferredInstallmentPosition when the response arrives, not
                    // when the request was made.
                    val status =
                        installmentViewState.deferredMonthsViewState.getOrNull(selectedDeferredInstallmentPosition)?.quotaPromotions?.status
                    val totalCreditCostBasedOnSplitMode =
                        if (status == "ENABLED") {
                            // Unlike the restore path in onViewCreated, the card-listing flag
                            // alone also routes the cost through fetchTotal().
                            if (true == paymentViewModel.isCmrPuntosSplitMode.value || checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled) {
                                paymentViewModel.fetchTotal()
                            } else {
                                paymentViewModel.previousSelectedOption.value?.price1.toString()
                            }
                        } else {
                            PaymentUtil.getTotalCreditCostOfCMR(
                                cmrInstallmentAmountViewState.centAmount,
                                cmrInstallmentAmountViewState.fraction,
                                installmentViewState.count,
                                currencyNumberFormatter
                            )
                        }
                    totalCreditCost = totalCreditCostBasedOnSplitMode
                    quotasAdapter.setSelectedInstallmentAmount(cmrInstallmentAmountViewState.amount)
                    quotasAdapter.setCtcForSelectedInstallmentAmount(totalCreditCostBasedOnSplitMode)
                    quotasAdapter.notifyItemChanged(installmentPosition)

                    selectedInstallmentPosition = installmentPosition
                    selectedInstallment = installmentViewState

                    installmentAmount = cmrInstallmentAmountViewState.amount
                    installmentRawPrice =
                        RawPrice(cmrInstallmentAmountViewState.centAmount, cmrInstallmentAmountViewState.fraction)

                    dismissProgressDialog()
                }

                is ResponseState.Error -> {
                    // After an error the tapped row still becomes selected, but its amount and
                    // cost are blanked. An accept() in this state saves an empty amount and a zero
                    // RawPrice.
                    dismissProgressDialog()
                    handleErrorViewState(it, "CMRInstallmentAmount")
                    quotasAdapter.setSelectedItemPosition(installmentPosition)
                    quotasAdapter.notifyItemChanged(selectedInstallmentPosition)
                    quotasAdapter.setSelectedInstallmentAmount("")
                    quotasAdapter.setCtcForSelectedInstallmentAmount("")
                    quotasAdapter.notifyItemChanged(installmentPosition)

                    selectedInstallmentPosition = installmentPosition
                    selectedInstallment = installmentViewState

                    installmentAmount = ""
                    installmentRawPrice = RawPrice()
                }

                is ResponseState.Loading -> {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Turns each deferred-month entry into its month number, so entries for months 0, 3 and 6 give
     * [0, 3, 6].
     */
    private fun getDeferredMonthLisForEMIMonth(installmentViewState: InstallmentViewState): List<Int> {
        return installmentViewState.deferredMonthsViewState.map { it.month }
    }

    private fun initQuotaRecyclerView(installmentList: List<InstallmentViewState>) {
        binding?.quotasRv?.also {
            quotasAdapter.setItemsList(installmentList)
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.adapter = quotasAdapter
        }
    }

    /**
     * Starts the cart screen by its class name. FLAG_ACTIVITY_CLEAR_TOP makes an existing cart
     * instance in the task come to the front with the activities above it cleared, and the host
     * activity is then finished.
     */
    private fun navigateToCart() {
        startActivity(
            Intent().setClassName(requireActivity(), CART_ACTIVITY).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        activity?.finish()
    }

    /**
     * Returns true only when the option's promotion status is ENABLED and its incompatible
     * cart-line list is non-empty. A null quotaPromotions gives false. Both positions must be
     * valid indexes into the argument list.
     */
    private fun shouldShowPromotionNotValidPop(
        installmentPosition: Int,
        deferredMonthPosition: Int
    ): Boolean {
        return installmentsListViewState[installmentPosition].deferredMonthsViewState[deferredMonthPosition].quotaPromotions?.status != "DISABLED" &&
            installmentsListViewState[installmentPosition].deferredMonthsViewState[deferredMonthPosition].quotaPromotions?.status == "ENABLED" &&
            installmentsListViewState[installmentPosition].deferredMonthsViewState[deferredMonthPosition].quotaPromotions?.incompatibleCartLineIds?.isNotEmpty() == true
    }

    /**
     * Sorts each cart product by whether its cartLineId appears in the option's
     * compatibleCartLineIds. With lines A, B and C and compatible ids [A], A is compatible and B
     * and C are incompatible. When the compatible list is null, every product lands in the
     * incompatible list.
     */
    private fun promotionNotValid(installmentPosition: Int, deferredMonthPosition: Int) {
        val compatibleProductList: ArrayList<CartProduct> = arrayListOf()
        val inCompatibleProductList: ArrayList<CartProduct> = arrayListOf()
        paymentViewModel.cartProductList.forEach {
            if (installmentsListViewState[installmentPosition].deferredMonthsViewState[deferredMonthPosition].quotaPromotions?.compatibleCartLineIds?.contains(
                    it.cartItemId.cartLineId
                ) == true
            ) {
                compatibleProductList.add(it)
            } else {
                inCompatibleProductList.add(it)
            }
        }
        showPromotionNotValidPopUp(
            compatibleProductList,
            inCompatibleProductList,
            installmentPosition
        )
    }

    private fun showPromotionNotValidPopUp(
        compatibleProductList: ArrayList<CartProduct>,
        inCompatibleProductList: ArrayList<CartProduct>,
        position: Int
    ) {
        // The description and sub-header both format in the installment count of the tapped row. A
        // remotely configured description text overrides the string resource when one is present.
        val paymentIncompatiblePopup =
            PaymentIncompatiblePopupDialog(requireContext(), R.string.unsupported_product)
        paymentIncompatiblePopup.setDescription(
            String.format(
                catalystTitleConfig.promotionNotValidDescription_Android ?: getString(
                    R.string.promotion_not_valid_description
                ),
                installmentsListViewState[position].count
            ),
            true
        )
        paymentIncompatiblePopup.setIconRes(R.drawable.ic_yellow_alert)
        paymentIncompatiblePopup.setSubHeaderText(
            String.format(
                getString(R.string.promotion_valid_products_description),
                installmentsListViewState[position].count
            ),
            true
        )
        paymentIncompatiblePopup.setRecyclerViewInCompatibleProducts(inCompatibleProductList)
        paymentIncompatiblePopup.setRecyclerViewCompatibleProducts(compatibleProductList)

        // The first button closes the popup and leaves for the cart, finishing the activity. The
        // second button only closes the popup, leaving this sheet open with its earlier selection.
        paymentIncompatiblePopup.addButtons(
            arrayListOf(
                Pair(
                    catalystTitleConfig.backToShoppingBag ?: getString(R.string.back_to_shopping_bag),
                    View.OnClickListener {
                        paymentIncompatiblePopup.dismiss()
                        navigateToCart()
                    }
                ),
                Pair(getString(R.string.buy_everything_change_installment), View.OnClickListener {
                    paymentIncompatiblePopup.dismiss()
                })
            )
        )
        paymentIncompatiblePopup.show()
    }

    private fun setDeferredMonthsList(installmentsList: List<InstallmentViewState>) {
        // first() throws on an empty list, so at least one installment option must be passed in.
        val deferredMonths = getDeferredMonthLisForEMIMonth(installmentsList.first())
        deferredMonthListAdapter.setItemsList(deferredMonths)
        binding?.deferredMonthsRv?.adapter = deferredMonthListAdapter
    }

    /**
     * Saves the working selection into the shared selectedCMRDetail. installmentsWithoutInterest
     * is true only when the selected deferred row's promotion status is ENABLED. needPIMtoBeCalled
     * is reset to false for the current card id.
     */
    private fun setSelectedCMRCard(
        amount: String,
        centAmount: Double = 0.0,
        fraction: Double = 0.0
    ) {
        paymentViewModel.selectedCMRDetail.emiNumber = selectedInstallment.count
        paymentViewModel.selectedCMRDetail.installmentsWithoutInterest =
            selectedInstallment.deferredMonthsViewState[selectedDeferredInstallmentPosition].quotaPromotions?.status == "ENABLED"
        paymentViewModel.selectedCMRDetail.deferredMonth = selectedDeferredInstallment
        paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition = selectedInstallmentPosition
        paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition =
            selectedDeferredInstallmentPosition
        paymentViewModel.selectedCMRDetail.installmentAmount = amount
        paymentViewModel.selectedCMRDetail.needPIMtoBeCalled =
            NeedPIMtoBeCalled(paymentViewModel.selectedCMRDetail.selectedCardId, false)
        paymentViewModel.selectedCMRDetail.rawPrice = RawPrice(centAmount, fraction)
    }

    companion object {
        /**
         * The argument key that newInstance writes and onCreate reads, so both must use the same
         * constant.
         */
        const val ARG_INSTALLMENTS_LIST_VIEW_STATE = "installmentsList"

        /** The cart screen, named as the cart part of the app registers it. */
        const val CART_ACTIVITY = "com.welderel.checkout.cart.CartActivity"

        /**
         * Stores the list under the argument key so that onCreate can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(installmentsListViewState: List<InstallmentViewState>) =
            CmrQuotaBottomSheetFragment().apply {
                arguments = bundleOf(ARG_INSTALLMENTS_LIST_VIEW_STATE to installmentsListViewState)
            }
    }

    /**
     * Always logs the error with the tag. A toast is shown only when the build type is the string
     * "debug".
     */
    fun handleErrorViewState(viewState: ResponseState.Error, tag: String = "") {
        checkoutLoggerHelper.e("Payment " + tag, "Payment Error : " + viewState)
        if (checkoutUtilHelper.getBuildType() == "debug") {
            when (viewState.errorType) {
                ErrorType.NO_INTERNET_CONNECTION -> showToast("Error : " + getString(R.string.no_internet))
                // For SERVER errors, the code and message of the first error-body entry are
                // appended, and nothing is appended when the body is empty.
                ErrorType.SERVER -> {
                    var errorMessage = ""
                    if (viewState.errorBody.isNotEmpty()) {
                        errorMessage =
                            "" + viewState.errorBody.firstOrNull()?.code + "  " + viewState.errorBody[0].message
                    }
                    showToast("Error : " + viewState.errorType.name + "  " + errorMessage)
                }

                ErrorType.UNKNOWN -> showToast("Error : " + viewState.errorType.name)
                else -> showToast("Error : " + viewState.errorType.name)
            }
        }
    }
}
