/*
 * onViewCreated builds the list adapter, wires the summary sheet into the CoordinatorLayout root,
 * observes the activity-scoped cart state and then asks for the cart. Each new state rebuilds
 * every row and the sheet's data, then may start one onboarding overlay. The listener callbacks
 * only forward the user's actions to CartViewModel, whose next state comes back through the same
 * observer.
 */
package com.welderel.checkout.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.adapter.CartAdapter
import com.welderel.checkout.cart.bottomsheet.CartBottomSheet
import com.welderel.checkout.cart.bottomsheet.PromotionsBottomSheetFragment
import com.welderel.checkout.cart.bottomsheet.WarrantyServicesBottomSheetFragment
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.checkout.cart.model.viewtype.CartConnectProductView
import com.welderel.checkout.cart.model.viewtype.CartProductView
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.cart.model.viewtype.SaveLaterProductView
import com.welderel.checkout.payment.ui.PaymentActivity
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.session.common.CoreUserProfileHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The cart (the cartFragment destination): the cart's lines and save-for-later carousel, the
 * sticky summary (CartBottomSheet) whose continue opens the payment, and the promotion and
 * warranty sheets of a line.
 */
class CartFragment : DaggerFragment(), CartListener, CartFragmentCallback, PromotionsBottomSheetFragment.PromotionBottomSheetListener {

    /**
     * Dagger fills these fields when the DaggerFragment attaches, before onViewCreated uses them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    @Inject
    lateinit var checkoutFirebaseHelper: CheckoutFirebaseHelper

    @Inject
    lateinit var checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper

    /**
     * Shared with the activity and its other fragments; the factory is read on first access, after
     * injection.
     */
    val cartViewModel: CartViewModel by activityViewModels { viewModelFactory }

    lateinit var cartBottomSheet: CartBottomSheet

    lateinit var cartAdapter: CartAdapter

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_cc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.cart_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The line quantity limit is read from remote config once, when the view is created, not
        // on each cart update.
        cartAdapter = CartAdapter(
            this, checkoutUtility, checkoutFirebaseHelper.getCartLineQuantityConfig(), checkoutFeatureFlagHelper,
            coreUserProfileHelper, checkoutFirebaseHelper, checkoutSharedPrefsHelper, null
        )
        recyclerView.adapter = cartAdapter
        val sheetLayout = view.findViewById<LinearLayout>(R.id.cart_bottom_sheet_layout)
        cartBottomSheet = view.findViewById(R.id.cart_bottom_sheet)
        // The sheet is dragged by its controller icon; the root view must be a CoordinatorLayout,
        // or this cast throws.
        cartBottomSheet.setContentView(cartBottomSheet.cartSummaryBinding().ivBottomSheetController, view as CoordinatorLayout)
        cartBottomSheet.setParentRecyclerView(recyclerView)
        cartBottomSheet.setBottomSheetBackgroundLayout(sheetLayout)
        // BottomSheetBehavior.from throws if the sheet layout's parent is not a CoordinatorLayout
        // with a bottom sheet behaviour.
        cartBottomSheet.setBottomSheetLayout(BottomSheetBehavior.from(sheetLayout))
        cartBottomSheet.setSnackbarParent(view)
        cartBottomSheet.cartSummaryBinding().btnContinuePurchase.setOnClickListener {
            // The payment activity opens on top of the cart, which stays in the back stack.
            startActivity(Intent(requireContext(), PaymentActivity::class.java))
        }
        // The observer follows the view's lifecycle; because the view model outlives the view, a
        // recreated view gets the last cart at once, then getCartDetails fetches it again.
        cartViewModel.cartLiveData.observe(viewLifecycleOwner) { showCart(it) }
        cartViewModel.getCartDetails()
    }

    private fun showCart(cart: FACartViewState) {
        // The whole row list is replaced on each cart state.
        cartAdapter.rows = cartRows(cart)
        cartBottomSheet.setBottomSheetProductData(cart.lineItems)
        cartBottomSheet.setBottomSheetPriceData(cart.cartDetail)
        // On an empty cart, the list and sheet are updated but no onboarding shows.
        val first = cart.lineItems.firstOrNull() ?: return
        val prefs = checkoutSharedPrefsHelper.getSharedPrefsFromApp()
        // Posted so it runs after the list has laid out its rows; a first row with no size yet is
        // passed on as null.
        recyclerView.post {
            val firstItemView = recyclerView.getChildAt(0)?.takeIf { it.width > 0 && it.height > 0 }
            // Each cart state shows at most one overlay, and the shipping one only after
            // CART_ONBOARDING_SHOWN is true.
            if (!prefs.getBoolean("CART_ONBOARDING_SHOWN", false)) {
                onNewCartPodsOnBoardingShow(firstItemView, first, first.imageUrl)
            } else if (!prefs.getBoolean(SHIPPING_CFG_ONBOARDING_SHOWN, false) && first.shippingOptions.isHomeDeliveryAvailable) {
                // The regular delivery of the first line's shipping module, once, after the cart's own onboarding.
                prefs.edit().putBoolean(SHIPPING_CFG_ONBOARDING_SHOWN, true).apply()
                val shipping = firstItemView?.findViewById<View>(R.id.shippingInfoLayout)
                // Passes the window y of the shipping block's top, e.g. 840 when it sits 840 px
                // down; 0 when the first row or its shipping block is missing.
                requireView().findViewById<ShippingCfgOnboardingLayout>(R.id.shipping_cfg_onboarding)
                    .setYPosAndShowOnboarding(shipping?.let { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] } ?: 0)
            }
        }
    }

    /** The list's rows: a cell per line (with its chosen warranty and services), then the save-for-later carousel. */
    private fun cartRows(cart: FACartViewState): List<CartViewType> {
        // The line's child products of one type (e.g. "WARRANTY"), each as an ExtraWarranty marked
        // chosen.
        fun extras(line: CartProduct, type: String) = line.childProducts.filter { it.productType == type }
            .map { ExtraWarranty(it.productId, it.displayName, it.formattedPrice, true) }
        // CONNECT lines get their own cell without extras. Other lines show their first warranty
        // and first service as chosen, or EMPTY when there are none, plus every service.
        val lines = cart.lineItems.map { line ->
            if (line.productType == "CONNECT") CartConnectProductView(line) else CartProductView(
                line,
                selectedWarranty = extras(line, "WARRANTY").firstOrNull() ?: ExtraWarranty.EMPTY,
                selectedService = extras(line, "SERVICE").firstOrNull() ?: ExtraWarranty.EMPTY,
                multipleSelectedServices = extras(line, "SERVICE"),
                saveLaterTitle = getString(R.string.cart_save_for_later)
            )
        }
        // The carousel is the last row, and only when saved items exist: 3 lines and 2 saved items
        // make 4 rows.
        return if (cart.saveLaterItems.isEmpty()) lines
        else lines + SaveLaterProductView(ArrayList(cart.saveLaterItems), getString(R.string.cart_add_to_cart))
    }

    /**
     * Shows the cart overlay over the first row; the prefs helper goes with it.
     */
    override fun onNewCartPodsOnBoardingShow(firstItemView: View?, cartProduct: CartProduct, imgUrl: String) {
        requireView().findViewById<CartOnBoardingLayout>(R.id.cart_onboarding)
            .showNewCartPodsOnBoarding(checkoutSharedPrefsHelper, firstItemView, cartProduct, imgUrl)
    }

    /**
     * The new quantity goes to the view model; the updated cart returns through cartLiveData.
     */
    override fun onUpdateQuantity(cartLineIds: List<String>, quantity: Int, oldQuantity: Int, currentCartCount: Int) {
        cartViewModel.updateQuantity(cartLineIds, quantity)
    }

    /**
     * The single line is wrapped in a list for the view model's batch delete.
     */
    override fun onProductRemoveFromCart(cartProduct: CartProduct, isSaveForLaterEnabled: Boolean) {
        cartViewModel.deleteMultipleItems(listOf(cartProduct))
    }

    /**
     * A swipe deletes through the same batch delete as the remove button.
     */
    override fun onDeleteItemFromSwipe(cartProduct: CartProduct) {
        cartViewModel.deleteMultipleItems(listOf(cartProduct))
    }

    /**
     * The moved line comes back in the next state's carousel row.
     */
    override fun onAddToSaveLater(cartProduct: CartProduct) {
        cartViewModel.moveToSaveLater(listOf(cartProduct))
    }

    /**
     * The listener is set before showing, so the sheet's choice reaches onPromotionsSelected.
     */
    override fun onAddPromotionClick(promotionOption: CartProduct.PromotionOption) {
        PromotionsBottomSheetFragment.newInstance(promotionOption.products, promotionOption.description).apply {
            setPromotionBottomSheetListener(this@CartFragment)
        }.show(childFragmentManager, PromotionsBottomSheetFragment::class.java.simpleName)
    }

    override fun onPromotionsSelected(cartProduct: CartProduct) {
        // The promotion's product is added to the cart by its id.
        cartViewModel.addToCart(cartProduct.productId)
    }

    /**
     * Type 0: the sheet lists the line's warranty options.
     */
    override fun onAddWarrantyClick(position: Int, cartProduct: CartProduct) = showExtrasSheet(0, cartProduct, cartProduct.warrantyOption.warranty)

    /** The sheet of a line's extended warranties (type 0) or additional services (type 1); the one chosen is added. */
    private fun showExtrasSheet(type: Int, cartProduct: CartProduct, extras: List<ExtraWarranty>) {
        // warrantyUrl comes from the cart state now held, null before any cart has arrived.
        val sheet = WarrantyServicesBottomSheetFragment.newInstance(type, extras, cartViewModel.cartLiveData.value?.warrantyUrl)
        // Each variant chosen in the sheet is added to the cart under this line's product id.
        sheet.getWarrantySelectionLiveData().observe(viewLifecycleOwner) { cartViewModel.addToCart(cartProduct.productId, it.variantId) }
        sheet.show(childFragmentManager, WarrantyServicesBottomSheetFragment::class.java.simpleName)
    }

    /** One service is chosen in the services' sheet; several, when the remote config allows it, in the services dialog. */
    override fun onAddServicesClick(position: Int, cartProduct: CartProduct) {
        // With the remote switch off, the single-choice sheet (type 1) is shown instead.
        if (!checkoutFirebaseHelper.isMultipleAdditionalServicesEnabled()) return showExtrasSheet(1, cartProduct, cartProduct.serviceOptions)
        // Taken here because inside apply below, viewLifecycleOwner would refer to the dialog's
        // own view, not the fragment's.
        val owner = viewLifecycleOwner
        CartProductServiceDialogFragment.newInstance(3, cartProduct.serviceOptions, cartViewModel.cartLiveData.value?.warrantyUrl).apply {
            // Every service in the selection is added with its own addToCart call.
            getSelectedServices = { selected ->
                selected.observe(owner) { services -> services.forEach { cartViewModel.addToCart(cartProduct.productId, it.variantId) } }
            }
        }.show(childFragmentManager, CartProductServiceDialogFragment::class.java.simpleName)
    }

    /**
     * The saved product moves back into the cart's lines.
     */
    override fun onMoveSavedItemToCart(savedProduct: CartProduct) {
        cartViewModel.moveSavedItemToCart(savedProduct)
    }

    /**
     * Only the saved item is removed; the position is not needed by the view model call.
     */
    override fun onSaveLaterItemRemoved(position: Int, savedProduct: CartProduct) {
        cartViewModel.deleteSavedItem(savedProduct)
    }

    /**
     * Product taps, checkbox changes and closing a line's error alert do nothing on this screen.
     */
    override fun onProductClick(cartProduct: CartProduct) = Unit

    override fun onUpdateCheckBox(cartLineIds: List<String>, isChecked: Boolean) = Unit

    override fun onErrorAlertCrossClick(position: Int, cartProduct: CartProduct) = Unit
}

/**
 * The checkout_prefs key that keeps the shipping onboarding to a single showing.
 */
private const val SHIPPING_CFG_ONBOARDING_SHOWN = "SHIPPING_CFG_ONBOARDING_SHOWN"
