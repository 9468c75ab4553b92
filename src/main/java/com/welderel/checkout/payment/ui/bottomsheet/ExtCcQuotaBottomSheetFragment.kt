/*
 * Shows a bottom sheet listing installment (quota) options for an external credit card. The
 * options come from the fragment arguments, and the starting selection comes from the
 * activity-scoped PaymentViewModel's selectedExternalCCDetail. Row taps arrive through
 * SelectInstallmentEventHandler's installmentFlow and are checked against the quota promotion of
 * the chosen row's deferred-months entry. A tap either moves the adapter's highlight or opens a
 * popup that splits cart products into compatible and incompatible groups. Accepting writes the
 * selection back into selectedExternalCCDetail, fires the set-installments event for the external
 * credit card option, may call selectExtCcInstallments, and then dismisses the sheet.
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
import com.welderel.base.datamodels.CatalystTitleConfig
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.cart.customcomponent.PaymentIncompatiblePopupDialog
import com.welderel.checkout.databinding.ExtCcQuotaBottomsheetCcBinding
import com.welderel.checkout.payment.event_handlers.SelectInstallmentEventHandler
import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventData
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.ui.adapter.QuotaListAdapter
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartProduct
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.InstallmentViewState
import core.mobile.payment.viewstate.PaymentOption
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExtCcQuotaBottomSheetFragment :
    BaseBottomSheetDialogFragment<ExtCcQuotaBottomsheetCcBinding, PaymentViewModel>() {

    companion object {
        /**
         * The list is stored under the "installmentsList" key, which must match the key onCreate
         * reads back.
         */
        fun newInstance(installmentsListViewState: List<InstallmentViewState>): ExtCcQuotaBottomSheetFragment {
            return ExtCcQuotaBottomSheetFragment().apply {
                arguments = bundleOf(
                    "installmentsList" to installmentsListViewState
                )
            }
        }
    }
    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var checkoutFirebaseHelper: CheckoutFirebaseHelper
    /**
     * Nothing in this class changes this index, so every promotion lookup here reads entry 0 of
     * deferredMonthsViewState.
     */
    private var selectedDeferredInstallmentPosition: Int = 0

    /**
     * Holds the currently highlighted row, so the previous row can be redrawn when the selection
     * moves.
     */
    internal var selectedInstallmentPosition: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    private val paymentViewModel by activityViewModels<PaymentViewModel> { viewModelFactory }

    /**
     * A placeholder with count 1, which onViewCreated replaces with the row stored in the view
     * model.
     */
    internal var selectedInstallment: InstallmentViewState = InstallmentViewState.EMPTY.copy(count = 1)

    private val catalystTitleConfig: CatalystTitleConfig by lazy {
        checkoutFirebaseHelper.getCatalystTitleConfig()
    }

    private var installmentsListViewState: List<InstallmentViewState> = emptyList()
    private val selectInstallmentEventHandler = SelectInstallmentEventHandler()
    internal val quotasAdapter = QuotaListAdapter(selectInstallmentEventHandler)
    /**
     * Resolved once, on first use, from the base class's viewDataBinding.
     */
    private val binding: ExtCcQuotaBottomsheetCcBinding? by lazy {
        viewDataBinding
    }

    override fun getTheme(): Int {
        return R.style.PaymentBottomSheetStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.ext_cc_quota_bottomsheet_cc
    }

    override fun getBindingVariable(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the type-safe overload on API 33 and later and the deprecated one below that;
        // missing arguments or a missing key both give an empty list.
        installmentsListViewState = arguments?.run {
            val list: List<InstallmentViewState>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableArrayList("installmentsList", InstallmentViewState::class.java)
            else
                @Suppress("DEPRECATION")
                getParcelableArrayList("installmentsList")
            list ?: emptyList()
        } ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnAccept?.clickWithDebounce { accept() }
        // Fixes the sheet at 60% of the screen height; for example, a 2000 px screen gives a 1200
        // px sheet.
        val screenHeightPercentage = 0.6
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val dialogHeight = (screenHeight * screenHeightPercentage).toInt()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val bottomSheet = window.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                // Being hideable with the collapsed state skipped means a downward drag hides the
                // sheet instead of leaving it half open.
                bottomSheet?.let { sheet ->
                    val bottomSheetBehaviour = BottomSheetBehavior.from(sheet)
                    bottomSheetBehaviour.setHideable(true)
                    bottomSheetBehaviour.setSkipCollapsed(true)
                    sheet.layoutParams.height = dialogHeight
                    bottomSheetBehaviour.setDraggable(true)
                }
            }
        }
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; each
        // emission pairs a row position with its InstallmentViewState.
        viewLifecycleOwner.lifecycleScope.launch {
            selectInstallmentEventHandler.installmentFlow.collect {
                when {
                    (shouldShowPromotionNotValidPop(it.first)) -> {
                        promotionNotValid(it.first)
                        return@collect
                    }
                    else -> {
                        quotasAdapter.setSelectedItemPosition(it.first)
                        // Runs before selectedInstallmentPosition is overwritten, so the old row
                        // is redrawn without its highlight and the new row with it.
                        quotasAdapter.notifyItemChanged(selectedInstallmentPosition)
                        quotasAdapter.notifyItemChanged(it.first)
                        selectedInstallmentPosition = it.first
                        selectedInstallment = it.second
                    }
                }
            }

        }
        // The stored selectedEmiPopupPosition must be a valid index into the argument list,
        // because the next lines index the list with it directly.
        quotasAdapter.setSelectedItemPosition(paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition)
        selectedInstallmentPosition = paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition
        selectedInstallment = installmentsListViewState[paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition]
        initQuotaRecyclerView(installmentsListViewState)
    }

    private fun accept() {
        // Runs first so that selectedExternalCCDetail already holds the new card, count and
        // interest flag when the event below and selectExtCcInstallments read it.
        setSelectedExternalCc()
        // If no option has the EXTERNAL_CREDIT_CARD type, no set-installments event is sent, but
        // the sheet still closes.
        paymentViewModel.optionsList.firstOrNull { paymentOption ->
            paymentOption.type == PaymentOptionType.EXTERNAL_CREDIT_CARD
        }?.let {
            paymentViewModel.setInstallmentsEventHandler.onSelect(
                SetInstallmentsEventData(
                    cardId = paymentViewModel.selectedExternalCCDetail.selectedCardId,
                    paymentOption = it
                )
            )
        }
        // Pushes the chosen count and interest-free flag to the view model only when the
        // card-listing feature flag is on.
        if (checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled) {
            paymentViewModel.selectExtCcInstallments(selectedInstallment.count, paymentViewModel.selectedExternalCCDetail.installmentsWithoutInterest)
        }
        dismiss()
    }

    private fun navigateToCart() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing cart activity and closes the activities
        // above it; this activity then finishes too.
        val intent = Intent().setClassName(requireActivity(), CmrQuotaBottomSheetFragment.CART_ACTIVITY)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Splits cart products by whether their cart line id is in compatibleCartLineIds; for example,
     * ids [A, B] with cart lines A, B and C put A and B in the compatible group and C in the
     * incompatible one.
     */
    internal fun promotionNotValid(installmentPosition: Int) {
        val compatibleProduct = ArrayList<CartProduct>()
        val inCompatibleProduct = ArrayList<CartProduct>()
        paymentViewModel.cartProductList.forEach { cartProduct ->
            if (installmentsListViewState[installmentPosition].deferredMonthsViewState[selectedDeferredInstallmentPosition].quotaPromotions.compatibleCartLineIds.contains(cartProduct.cartItemId.cartLineId)) {
                compatibleProduct.add(cartProduct)
            } else {
                inCompatibleProduct.add(cartProduct)
            }
        }
        showPromotionNotValidPopUp(compatibleProduct, inCompatibleProduct, installmentPosition)
    }

    private fun setSelectedExternalCc() {
        // The installment counts as interest-free only when its promotion status is exactly
        // "ENABLED".
        paymentViewModel.selectedExternalCCDetail.installmentsWithoutInterest =
            selectedInstallment.deferredMonthsViewState[selectedDeferredInstallmentPosition].quotaPromotions.status == "ENABLED"
        paymentViewModel.selectedExternalCCDetail.isCardSelected = true
        paymentViewModel.selectedExternalCCDetail.emiNumber = selectedInstallment.count
        paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition = selectedInstallmentPosition
        // Marks the selected card id so that a later step can tell this card needs that call.
        paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled = NeedPIMtoBeCalled(paymentViewModel.selectedExternalCCDetail.selectedCardId, true)
    }

    /**
     * Returns true only when the status is "ENABLED" and at least one cart line is incompatible;
     * "DISABLED", any other status, or an empty incompatible list lets the tap select the row.
     */
    internal fun shouldShowPromotionNotValidPop(installmentPosition: Int): Boolean {
        val installmentStatus = installmentsListViewState[installmentPosition].deferredMonthsViewState[selectedDeferredInstallmentPosition].quotaPromotions.status
        return when {
            installmentStatus == "DISABLED" -> {
                false
            }
            installmentStatus == "ENABLED" -> {
                installmentsListViewState[installmentPosition].deferredMonthsViewState[selectedDeferredInstallmentPosition].quotaPromotions.incompatibleCartLineIds.isNotEmpty()
            }
            else -> {
                false
            }
        }
    }

    private fun showPromotionNotValidPopUp(
        compatibleProductList: ArrayList<CartProduct>,
        inCompatibleProductList: ArrayList<CartProduct>,
        installmentPosition: Int
    ) {
        val removeProductDialog = PaymentIncompatiblePopupDialog(
            requireContext(),
            R.string.unsupported_product
        )
        // Prefers the remotely configured description and falls back to the bundled string; both
        // are formatted with the tapped row's installment count.
        removeProductDialog.setDescription(
            (catalystTitleConfig?.promotionNotValidDescription_Android
                ?: getString(R.string.promotion_not_valid_description)).format(installmentsListViewState[installmentPosition].count),
            true
        )

        removeProductDialog.setIconRes(R.drawable.ic_yellow_alert)
        removeProductDialog.setSubHeaderText(
            getString(R.string.promotion_valid_products_description).format(
                installmentsListViewState[installmentPosition].count
            ),
            true
        )
        removeProductDialog.setRecyclerViewInCompatibleProducts(inCompatibleProductList)
        removeProductDialog.setRecyclerViewCompatibleProducts(compatibleProductList)
        val buttonTexts = mutableListOf<Pair<String, View.OnClickListener>>()
        buttonTexts.add(
            Pair(catalystTitleConfig?.backToShoppingBag ?: getString(R.string.back_to_shopping_bag), View.OnClickListener { v ->
                removeProductDialog.dismiss()
                // Leaves checkout for the cart, so the user can remove the incompatible products.
                navigateToCart()
            })
        )
        // Only closes the popup; the earlier selection stays highlighted, so the user can pick
        // another installment.
        buttonTexts.add(
            Pair(getString(R.string.buy_everything_change_installment), View.OnClickListener { v ->
                removeProductDialog.dismiss()
            })
        )
        removeProductDialog.addButtons(buttonTexts)
        removeProductDialog.show()
    }

    private fun initQuotaRecyclerView(installmentList: List<InstallmentViewState>) {
        binding?.quotasRv?.apply {
            // The items are given to the adapter before it is attached to the RecyclerView,
            // together with a vertical layout manager.
            quotasAdapter.setItemsList(installmentList)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = quotasAdapter
        }
    }
}
