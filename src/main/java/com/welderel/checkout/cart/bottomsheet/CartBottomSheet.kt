/*
 * Renders a cart order summary inside a draggable bottom sheet. It shows totals, a discount
 * breakdown and a continue-purchase button. The host wires in the sheet behavior, the background
 * layout, the controller view, the product list and the snackbar parent through setters before
 * pushing data. setBottomSheetPriceData rebuilds the price rows, marking each with an integer tag
 * and counting visible total rows in viewHeight. It then sizes the sheet from that count and
 * re-registers a slide callback, which shows or hides rows by tag as the sheet is dragged. Product
 * data and the two message methods drive the button's enabled state and label, and a tooltip above
 * it.
 */
package com.welderel.checkout.cart.bottomsheet

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.cart.model.InternationalRestrictions
import com.welderel.checkout.cart.util.showCartLineDiscount
import com.welderel.checkout.cart.util.showPromoAddedSnackbar
import com.welderel.checkout.cart.util.ViewTooltip
import com.welderel.checkout.databinding.LayoutCartCustomTooltipCcBinding
import com.welderel.checkout.databinding.LayoutCartSummaryCcBinding
import com.welderel.uidesignsystem.theme.FaThemeFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartAdjustment
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.common.orFalse

/**
 * CoordinatorLayout that inflates the cart summary into itself and manages the sheet, rows and
 * tooltips; its lateinit view fields must be set through the setters before any price update, or
 * the first access throws UninitializedPropertyAccessException.
 */
class CartBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(context, attrs), ComponentDI {

    private val componentDI: ComponentDIImpl = ComponentDIImpl(context)
    /**
     * These four helpers are never assigned in this class; the init block passes this instance to
     * componentDI.inject, and every method below that uses them needs them set by then.
     */
    lateinit var faThemeFactory: FaThemeFactory
    lateinit var checkoutLoggerHelper: CheckoutLoggerHelper
    lateinit var checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper
    private var cartSummaryBinding: LayoutCartSummaryCcBinding
    private lateinit var layoutMain: CoordinatorLayout
    private lateinit var controller: View
    private lateinit var bottomSheetLayout: LinearLayout
    /**
     * onSlide stores the last two slide offsets and compares them to tell whether the sheet is
     * being dragged up or down.
     */
    private var currentSlideOffset = 0f
    private var previousSlideOffset = 0f
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Kept so addBottomSheetListener can remove the previous callback before adding a new one,
     * leaving only one registered after repeated summary updates.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var orderSummaryPrice: CartDetail? = null
    private var cartProducts: List<CartProduct>? = null
    private var toolTip: ViewTooltip? = null
    private var alertTooltip: ViewTooltip? = null
    /**
     * Count of total rows (TOTAL and TOTAL_CMR) shown in the current update; getPeekHeight
     * multiplies the total row height by it, and updateOrderSummary resets it to 0 first.
     */
    private var viewHeight = 0
    /**
     * Set when a tooltip is shown so repeated show calls do not stack duplicate tooltips; cleared
     * when the tooltip is closed.
     */
    private var isToolTipVisible = false
    private var isAlertToolTipVisible  = false
    private lateinit var productRecyclerView: View
    /**
     * Adjustments from the last render, matched by adjustmentReference to find newly added ones;
     * starting empty means every adjustment in the first render counts as new.
     */
    private var previousCartAdjustments: List<CartAdjustment> = emptyList()
    private var snackbarParent: View? = null // Pass the parent view for the Snackbar


    init {
        // Inflating with attachToParent true adds the summary layout as a child of this view.
        cartSummaryBinding =
            LayoutCartSummaryCcBinding.inflate(LayoutInflater.from(context), this, true)

        inject(this)
    }

    fun cartSummaryBinding(): LayoutCartSummaryCcBinding {
        return cartSummaryBinding
    }

    override fun getApplication(): dagger.android.DaggerApplication {
        return componentDI.application
    }

    override fun inject(instance: Any) {
        componentDI.inject(instance)
    }

    fun setBottomSheetBackgroundLayout(bottomSheetPaymentLayout: LinearLayout) {
        bottomSheetLayout = bottomSheetPaymentLayout
    }

    /**
     * Nullable; every use below goes through a safe call, so without a behavior the sizing and
     * slide logic simply skip the sheet parts.
     */
    fun setBottomSheetLayout(mBottomSheetBehavior: BottomSheetBehavior<View>?) {
        this.mBottomSheetBehavior = mBottomSheetBehavior
    }

    /**
     * Each call re-renders the whole summary, including the height and the callback.
     */
    fun setBottomSheetPriceData(orderSummaryPrice: CartDetail?) {
        this.orderSummaryPrice = orderSummaryPrice
        updateOrderSummary()
    }

    /**
     * Only the button is refreshed here; the subtotal quantity reads cartProducts at the next
     * price update, so setting products before prices keeps that count current.
     */
    fun setBottomSheetProductData(cartProducts: List<CartProduct>?) {
        this.cartProducts = cartProducts
        updateContinueButton(cartProducts);
    }

    fun setContentView(controller: View, layout_main: CoordinatorLayout) {
        this.controller = controller
        layoutMain = layout_main
    }

    /**
     * Order matters: the counter is reset, the sheet collapsed, rows updated (each adding to
     * viewHeight), and only then is the height derived from the count.
     */
    private fun updateOrderSummary() {
        viewHeight = 0
        cartSummaryBinding.clTotalLayout.visibility = View.VISIBLE
        cartSummaryBinding.ivBottomSheetController.visibility = View.VISIBLE

        resetBottomSheet()
        // For each price type findLast takes the last matching entry; a missing type passes null,
        // which hides that row. With no summary at all, only the height is adjusted.
        orderSummaryPrice?.let { cartSummary ->
            updateTotalUI(cartSummary.totalPrice.findLast {
                it.type == "TOTAL"
            })
            updateTotalCmrUI(cartSummary.totalPrice.findLast {
                it.type == "TOTAL_CMR"
            })
            updateSubTotalUI(cartSummary.totalPrice.findLast {
                it.type == "SUB_TOTAL"
            })
            updateDiscountTotalUI(cartSummary.totalPrice.findLast {
                it.type == "DISCOUNT_TOTAL"
            })
            updateDiscountBreakupUI()
            updateToolbarCount(cartSummary.totalProductsCount)
            adjustBottomSheetHeight()
        } ?: run { adjustBottomSheetHeight()}

        // Setting the listener again on every update replaces the previous one, so only one toggle
        // handler is active.
        cartSummaryBinding.imgDiscountArrow.setOnClickListener {
            resetDiscountBreakUpUI()
        }

        // The info icon is hidden only when promo details exist but there are no line adjustments
        // to list.
        val shouldHidePromoInfoIcon = hasOnlyCartPromoAdjustmentType()
        cartSummaryBinding.imgInfo.visibility = if (shouldHidePromoInfoIcon) GONE else VISIBLE

        cartSummaryBinding.imgInfo.setOnClickListener {
            context.showCartLineDiscount(orderSummaryPrice?.cartLineAdjustmentsDetails ?: emptyList())
        }
    }

    /**
     * Example: promo details [A] with no line adjustments gives true; empty promo details give
     * false whatever the line adjustments are.
     */
    private fun hasOnlyCartPromoAdjustmentType(): Boolean {
        return  ((when {
            !orderSummaryPrice?.cartPromoDetails.isNullOrEmpty() ->
                orderSummaryPrice?.cartLineAdjustmentsDetails.isNullOrEmpty()
            else -> false
        }) )
    }

    /**
     * The rows are rebuilt from scratch each time: summary adjustments first, then promo
     * adjustments, each as one dynamic row.
     */
    private fun updateDiscountBreakupUI() {
        cartSummaryBinding.llDiscountLayout.removeAllViews()
        val discountRewards = orderSummaryPrice?.cartAdjustmentsSummary ?: emptyList()
        val promoCodeRewards: List<CartAdjustment> = orderSummaryPrice?.cartPromoDetails ?: emptyList()
        val list = discountRewards + promoCodeRewards

        // Example: previous references {X} and current {X, Y} leave [Y], so the snackbar shows if
        // the flag is on; removing an adjustment alone leaves the list empty and shows nothing.
        val addedCouponList = list.filterNot { cartAdjustment ->
            previousCartAdjustments.any { it.adjustmentReference == cartAdjustment.adjustmentReference }
        }
        if (checkoutFeatureFlagHelper.isCartSnackBarActionEnabled().orFalse()) {
            if (addedCouponList.isNotEmpty()) {
                snackbarParent?.showPromoAddedSnackbar()
            }
        }

        // Stored whether or not the flag is on, so turning it on later does not treat older
        // adjustments as new.
        previousCartAdjustments = list
        list.forEach {
            cartSummaryBinding.llDiscountLayout.addView(
                dynamicDiscountRows(
                    it.adjustmentDescription,
                    it.adjustmentPrice
                )
            )
        }
    }

    /**
     * The label counts only active lines, weighted by child products; tag 997 lets onSlide reveal
     * the row above 85% slide, and tag 100 keeps it hidden.
     */
    private fun updateSubTotalUI(cartSubTotal: CartPrice?) {
        if (cartSubTotal != null) {
            val currentQuantity =
                cartProducts?.filter { it.cartItemId.isActive }?.sumOf { getCartLineTotalQuantity(it) }
            cartSummaryBinding.tvSubTotal.text =
                String.format(
                    context.getString(R.string.cart_summary_product_total),
                    currentQuantity
                )
            cartSummaryBinding.tvSubTotalAmount.text = cartSubTotal.formattedPrice
            cartSummaryBinding.clSubTotal.tag = 997
            cartSummaryBinding.clSubTotal.visibility = View.VISIBLE
        } else {
            cartSummaryBinding.clSubTotal.tag = 100
            cartSummaryBinding.clSubTotal.visibility = View.GONE
        }
    }

    /**
     * Equals quantity × (children + 1); for example, quantity 2 with 3 child products gives 3×2+2
     * = 8.
     */
    private fun getCartLineTotalQuantity(cartProduct: CartProduct) =
        cartProduct.childProducts.size
            .times(cartProduct.quantity.quantity)
            .plus(cartProduct.quantity.quantity)

    /**
     * The info icon image is refreshed on every call; the discount row uses the same tags as the
     * subtotal, 997 to show and 100 to hide.
     */
    private fun updateDiscountTotalUI(discountTotal: CartPrice?) {
        updateDiscountIconUI()
        if (discountTotal != null ) {
            cartSummaryBinding.tvDiscountTotal.text = context.getString(R.string.cart_summary_discount_price, discountTotal.formattedPrice)
            cartSummaryBinding.tvDiscountTotal.setTextColor(ContextCompat.getColor(context, R.color.green_30871F))
            cartSummaryBinding.clDiscountLayout.tag = 997
            cartSummaryBinding.clDiscountLayout.visibility = View.VISIBLE
        } else {
            cartSummaryBinding.clDiscountLayout.tag = 100
            cartSummaryBinding.clDiscountLayout.visibility = View.GONE
        }
    }

    /**
     * Persists the product count in shared preferences under CART_QUANTITY; nothing in this class
     * reads it back.
     */
    private fun updateToolbarCount(totalQuantity:Int){
        checkoutSharedPrefsHelper.saveIntInPreferencesCC(
            "CART_QUANTITY",
            totalQuantity,
        )
    }
    private fun updateDiscountIconUI() {
        cartSummaryBinding.imgInfo.setImageResource(faThemeFactory.infoIcon())
    }

    /**
     * With partial checkout on, the button is enabled if any active quantity exists and shows a
     * count label unless every line is active. Example: an active line of quantity 1 and an
     * inactive line of quantity 2 give current 1 and total 3, so the label reads the count 1. A
     * null list only disables the button and leaves the label as it was.
     */
    private fun updateContinueButton(cartProducts: List<CartProduct>?) {
        cartProducts?.let {
            val isPartialCheckoutEnabled =
                checkoutFeatureFlagHelper.isPartialCheckoutEnabled().orFalse()
            if (isPartialCheckoutEnabled){
                val currentQuantity = cartProducts.filter { it.cartItemId.isActive }.sumOf { getCartLineTotalQuantity(it) }
                val totalQuantity = cartProducts.sumOf { getCartLineTotalQuantity(it) }
                cartSummaryBinding.btnContinuePurchase.isEnabled = currentQuantity != 0
                if (currentQuantity == totalQuantity){
                    cartSummaryBinding.btnContinuePurchase.text =  context.getString(R.string.btn_continue_purchase)
                }else {
                    cartSummaryBinding.btnContinuePurchase.text =   String.format(context.getString(R.string.btn_continue_purchase_count), currentQuantity)
                }
            }else {
                cartSummaryBinding.btnContinuePurchase.text = context.getString(R.string.btn_continue_purchase)
                cartSummaryBinding.btnContinuePurchase.isEnabled = cartProducts.isNotEmpty()
            }
        } ?: kotlin.run {
            cartSummaryBinding.btnContinuePurchase.isEnabled = false
        }

    }

    /**
     * A present total adds to viewHeight and gets tag 1000, which refreshOrderSummaryLayouts keeps
     * visible while collapsed; a missing total also hides the controller.
     */
    private fun updateTotalUI(totalAmount: CartPrice?) {
        if (totalAmount != null) {
            viewHeight++
            cartSummaryBinding.tvTotalAmount.text = totalAmount.formattedPrice
            cartSummaryBinding.clTotalLayout.tag = 1000
            cartSummaryBinding.clTotalLayout.visibility = View.VISIBLE
        } else {
            cartSummaryBinding.clTotalLayout.tag = 100
            cartSummaryBinding.clTotalLayout.visibility = View.GONE
            controller.visibility = View.GONE
        }
    }

    /**
     * Same tagging and counting as the total row, applied to the TOTAL_CMR row.
     */
    private fun updateTotalCmrUI(totalCmrAmount: CartPrice?) {
        if (totalCmrAmount != null) {
            viewHeight++
            cartSummaryBinding.clTotalCmrLayout.tag = 1000
            cartSummaryBinding.clTotalCmrLayout.visibility = View.VISIBLE
            cartSummaryBinding.tvTotalConCmrAmount.text = totalCmrAmount.formattedPrice
        } else {
            cartSummaryBinding.clTotalCmrLayout.tag = 100
            cartSummaryBinding.clTotalCmrLayout.visibility = View.GONE
        }
    }

    /**
     * Removing the stored callback first keeps a single listener even though this runs on every
     * summary update.
     */
    private fun addBottomSheetListener() {
        bottomSheetCallback?.let { mBottomSheetBehavior?.removeBottomSheetCallback(it) }
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // With more than two price entries the header is shown and the sheet can be dragged;
            // with two or fewer it is hidden and locked. A null price list changes nothing.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                orderSummaryPrice?.totalPrice?.let {
                    if (it.size > 2) {
                        showOrderSummaryHeader()
                    } else {
                        hideOrderSummaryHeader()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Drag-driven row changes apply only when there are more than two price entries,
                // matching the case where the sheet is draggable.
                orderSummaryPrice?.totalPrice?.let { totalPrice ->
                    if (totalPrice.size <= 2) return
                    checkoutLoggerHelper.d("Cart BottomSheet", "********* $slideOffset")
                    controller.visibility = GONE
                    mBottomSheetBehavior?.let {
                        val peekHeight = it.getPeekHeight()
                        val emptyViewLayoutParams =
                            productRecyclerView.layoutParams as LayoutParams
                        // Move the list's bottom edge along with the sheet between peek and full height
                        val bottomSheetHeight = (peekHeight + (bottomSheet.height - peekHeight) * slideOffset).toInt()
                        emptyViewLayoutParams.bottomMargin = bottomSheetHeight
                        productRecyclerView.layoutParams = emptyViewLayoutParams
                    }
                    previousSlideOffset = currentSlideOffset
                    currentSlideOffset = slideOffset

                    val llCartSummary = cartSummaryBinding.llCartSummary
                    val totalChild = llCartSummary.childCount
                    // While dragging up, rows appear past fixed offsets: tag 999 above 0.51, tag
                    // 998 above 0.68 and tag 997 above 0.85; tag 100 rows stay hidden at any
                    // offset.
                    if (previousSlideOffset < currentSlideOffset) {
                        // The range includes childCount itself; getChildAt returns null for that
                        // index, so the safe calls skip it. Untagged children read as 0 and fall
                        // through to the log branch.
                        for (i in 0..totalChild) {
                            val tagValue: Int = if (llCartSummary.getChildAt(i)?.tag != null) {
                                llCartSummary.getChildAt(i)?.tag.toString().toInt()
                            } else {
                                0
                            }
                            if (tagValue == 100) {
                                llCartSummary.getChildAt(i)?.visibility = GONE
                            } else if ((tagValue == 999) && (100 * slideOffset) > 51) {
                                llCartSummary.getChildAt(i)?.visibility = VISIBLE
                            } else if ((tagValue == 998) && (100 * slideOffset) > 68) {
                                llCartSummary.getChildAt(i)?.visibility = VISIBLE
                            } else if ((tagValue == 997) && (100 * slideOffset) > 85) {
                                llCartSummary.getChildAt(i)?.visibility = VISIBLE
                            } else {
                                checkoutLoggerHelper.d("Cart BottomSheet", "********* show UI all")
                            }
                        }
                    } else {
                        // While dragging down, each tagged row hides again below the same offsets
                        // used to reveal it.
                        for (i in 0..totalChild) {
                            val tagValue: Int = if (llCartSummary.getChildAt(i)?.tag != null) {
                                llCartSummary.getChildAt(i)?.tag.toString().toInt()
                            } else {
                                0
                            }
                            if (tagValue == 100) {
                                llCartSummary.getChildAt(i)?.visibility = GONE
                            } else if ((tagValue == 999) && (100 * slideOffset) < 51) {
                                llCartSummary.getChildAt(i)?.visibility = GONE
                            } else if ((tagValue == 998) && (100 * slideOffset) < 68) {
                                llCartSummary.getChildAt(i)?.visibility = GONE
                            } else if ((tagValue == 997) && (100 * slideOffset) < 85) {
                                llCartSummary.getChildAt(i)?.visibility = GONE
                            } else {
                                checkoutLoggerHelper.d("Cart BottomSheet", "********* hide UI all")
                            }
                        }
                    }
                }
            }
        }.also { bottomSheetCallback = it })
    }

    /**
     * With two or fewer price entries, the sheet is fixed at peek height plus the controller
     * height; otherwise it takes the summary's full measured height. A null summary takes the
     * second branch.
     */
    private fun adjustBottomSheetHeight() {
        if (orderSummaryPrice != null && orderSummaryPrice?.totalPrice?.size!! <= 2) {
            hideOrderSummaryHeader()
            bottomSheetLayout.layoutParams.height =
                getPeekHeight() + (viewMeasuredHeight(cartSummaryBinding.ivBottomSheetController))
        } else {
            showOrderSummaryHeader()
                bottomSheetLayout.layoutParams.height = viewMeasuredHeight(
                cartSummaryBinding.llCartSummary
            )
        }
        // The list's bottom margin is set to the peek height so the list ends where the collapsed
        // sheet begins.
        mBottomSheetBehavior?.setPeekHeight(getPeekHeight())
        mBottomSheetBehavior?.let {
            it.getPeekHeight()
            val emptyViewLayoutParams =
                productRecyclerView.layoutParams as LayoutParams
            emptyViewLayoutParams.bottomMargin = getPeekHeight()
            productRecyclerView.layoutParams = emptyViewLayoutParams
        }
        refreshOrderSummaryLayouts()
    }

    /**
     * Calling onLayoutChild applies the new peek height and sheet size at once, instead of waiting
     * for the next layout pass.
     */
    private fun refreshOrderSummaryLayouts() {
        cartSummaryBinding.llCartSummary.requestLayout()
        bottomSheetLayout.requestLayout()
        mBottomSheetBehavior?.onLayoutChild(layoutMain, bottomSheetLayout, 0)
        addBottomSheetListener()
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        cartSummaryBinding.ivBottomSheetController.layoutParams = param

        // When collapsed, every summary child not tagged 1000 is hidden, so only total rows
        // remain; toIntOrNull treats missing or non-numeric tags as 0.
        if (mBottomSheetBehavior?.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            val llCartSummary = cartSummaryBinding.llCartSummary
            val totalChild = llCartSummary.childCount
            for (i in 0..totalChild) {
                val tagValue = llCartSummary.getChildAt(i)?.tag.toString().toIntOrNull() ?: 0
                if (tagValue != 1000) {
                    llCartSummary.getChildAt(i)?.visibility = GONE
                }
            }
        }
    }

    /**
     * Collapsing also closes the discount breakdown, so a new summary always starts folded.
     */
    private fun resetBottomSheet() {
        if (mBottomSheetBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            hideDiscountBreakupUI()
        }
    }

    private fun hideDiscountBreakupUI() {
        cartSummaryBinding.llDiscountLayout.visibility = GONE
        // Tag 100 keeps the breakdown hidden during later slides until the arrow reopens it.
        cartSummaryBinding.llDiscountLayout.tag = 100
        cartSummaryBinding.imgDiscountArrow.setImageResource(R.drawable.ic_summary_discount_orange_down_arrow)
    }

    /**
     * MeasureSpec.UNSPECIFIED passed directly is a spec of size 0 with no limit, so the view
     * reports the height it wants regardless of its parent.
     */
    private fun viewMeasuredHeight(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }

    /**
     * Button height, total row height × viewHeight, and the controller height added twice.
     * Example: 120 + 80×2 + 24 + 24 = 328 px.
     */
    private fun getPeekHeight(): Int {
        return viewMeasuredHeight(cartSummaryBinding.btnContinuePurchase) + (viewMeasuredHeight(
            cartSummaryBinding.clTotalLayout
        ) * viewHeight) + viewMeasuredHeight(cartSummaryBinding.ivBottomSheetController) + viewMeasuredHeight(
            cartSummaryBinding.ivBottomSheetController
        )
    }

    /**
     * A fresh tooltip view is inflated on each show; its dismiss link closes it and clears the
     * visibility flag.
     */
    private fun showToolTip() {
        val tipView: LayoutCartCustomTooltipCcBinding = LayoutCartCustomTooltipCcBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val view = tipView.root
        toolTip = createCustomToolTip(view)
        toolTip?.show()
        tipView.dismissMsg.setOnClickListener {
            hideToolTip()
        }
    }

    private fun hideToolTip() {
        toolTip?.close()
        isToolTipVisible = false
    }

    /**
     * Conditions become bullet lines, so ["A", "B"] yields "• A\n• B"; a null restriction leaves
     * the heading, message and conditions empty. This tooltip has no dismiss link and closes only
     * from showInternationalProductRestrictionMsg.
     */
    private fun showAlertTooltip(internationalRestrictions: InternationalRestrictions?) {
        val tipView = LayoutCartCustomTooltipCcBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        tipView.dismissMsg.visibility = GONE
        tipView.tvHeading.text = internationalRestrictions?.header
        tipView.tvMsg.text = internationalRestrictions?.footer
        val bulletPoints = internationalRestrictions?.conditions?.joinToString("\n") { "• $it" }

        tipView.tvConditions.text = bulletPoints ?: ""
        tipView.tvConditions.visibility = VISIBLE

        val view = tipView.root
        alertTooltip = createCustomToolTip(view)
        alertTooltip?.show()
    }


    /**
     * Anchored above the continue button with autoHide off, so it stays until close() is called.
     */
    private fun createCustomToolTip(customView: View): ViewTooltip? {
        return ViewTooltip.on(cartSummaryBinding.btnContinuePurchase)
            .customView(customView).color(ContextCompat.getColor(context, R.color.white))
            .position(ViewTooltip.Position.TOP)
            .corner(20)
            .margin(20, 0, 20, 0)
            .autoHide(false, 0)
            .arrowHeight(16)
            .arrowWidth(20)
            .getPreferenceHelper(checkoutSharedPrefsHelper)
    }

    /**
     * Toggles the breakdown; opening gives tag 999, so a later upward slide reveals it above 51%,
     * and closing gives tag 100 to keep it hidden.
     */
    private fun resetDiscountBreakUpUI() {
        if (cartSummaryBinding.llDiscountLayout.visibility == View.VISIBLE) {
            cartSummaryBinding.llDiscountLayout.visibility = GONE
            cartSummaryBinding.llDiscountLayout.tag = 100
            cartSummaryBinding.imgDiscountArrow.setImageResource(R.drawable.ic_summary_discount_orange_down_arrow)
        } else {
            cartSummaryBinding.llDiscountLayout.tag = 999
            cartSummaryBinding.llDiscountLayout.visibility = View.VISIBLE
            cartSummaryBinding.imgDiscountArrow.setImageResource(R.drawable.ic_summary_discount_orange_up_arrow)
        }
    }

    /**
     * Builds one horizontal row whose title and value share width 2:1 by weight; the title wraps
     * to at most two lines with an end ellipsis. The top margin of 8 is in pixels.
     */
    private fun dynamicDiscountRows(title: String, value: String): LinearLayout {
        val llTitle = LinearLayout(context)
        val llTitleParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llTitleParam.setMargins(0, 8, 0, 0)
        llTitle.orientation = LinearLayout.HORIZONTAL
        llTitle.layoutParams = llTitleParam
        llTitle.weightSum = 3f

        val tvTitle = TextView(llTitle.context)
        tvTitle.text = title
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.label_black))
        tvTitle.textSize = 14f
        tvTitle.gravity = Gravity.START
        tvTitle.id = generateViewId()
        val tvTitleParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT, 2f
        )
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        tvTitle.maxLines = 2
        tvTitle.layoutParams = tvTitleParam
        llTitle.addView(tvTitle)

        val tvValue = TextView(llTitle.context)
        // The value uses the same string resource as the discount total, so row amounts and the
        // total are formatted alike.
        tvValue.text = tvValue.context.getString(R.string.cart_summary_discount_price, value)
        tvValue.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.green_30871F))
        tvValue.textSize = 14f
        tvValue.gravity = Gravity.END
        tvValue.id = generateViewId()
        val tvValueParam = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        tvValue.layoutParams = tvValueParam
        llTitle.addView(tvValue)

        return llTitle
    }

    /**
     * Skipped when the active quantity is exactly 0, so updateContinueButton's disabled state
     * stands; a null product list still runs. The feature flag decides whether the max-quantity
     * message also disables the button.
     */
    fun updateContinueBtn(shouldShowMaxQtyMsg: Boolean, shouldShowInternationalProductAlertMsg: Boolean) {
        val currentQuantity = cartProducts?.filter { it.cartItemId.isActive }?.sumOf { getCartLineTotalQuantity(it) }
        if( currentQuantity == null || currentQuantity != 0){
            if (checkoutFeatureFlagHelper.shouldShowQtyErrorInBottomsheet()) {
                cartSummaryBinding.btnContinuePurchase.isEnabled = !shouldShowMaxQtyMsg && !shouldShowInternationalProductAlertMsg
            }else {
                cartSummaryBinding.btnContinuePurchase.isEnabled = !shouldShowInternationalProductAlertMsg
            }
        }

    }

    /**
     * Shows the tooltip only if it is not already visible; passing false always closes it and
     * clears the flag.
     */
    fun showMaxLimitExceedMsg(shouldShowMaxQtyMsg: Boolean) {
        if(shouldShowMaxQtyMsg) {
            if (!isToolTipVisible) {
                showToolTip()
                isToolTipVisible = true
            }
        } else {
            hideToolTip()
        }
    }

    /**
     * Same show-once rule as the max-quantity tooltip, applied to the international restriction
     * alert.
     */
    fun showInternationalProductRestrictionMsg(
        shouldShowInternationalProductAlertMsg: Boolean,
        internationalRestrictions: InternationalRestrictions?
    ) {
        if (shouldShowInternationalProductAlertMsg) {
            if (!isAlertToolTipVisible) {
                showAlertTooltip(internationalRestrictions)
                isAlertToolTipVisible = true
            }
        } else {
            alertTooltip?.close()
            isAlertToolTipVisible = false
        }
    }

    /**
     * Showing the header also makes the sheet draggable.
     */
    private fun showOrderSummaryHeader() {
        controller.visibility = View.VISIBLE
        mBottomSheetBehavior?.setDraggable(true)
    }

    /**
     * Hiding the header also hides the expanded info section and locks the sheet.
     */
    private fun hideOrderSummaryHeader() {
        controller.visibility = GONE
        cartSummaryBinding.clExpandedInfoLayout.visibility = GONE
        mBottomSheetBehavior?.setDraggable(false)
    }

    /**
     * Required before any price update while a behavior is set, since sizing and sliding change
     * this view's bottom margin.
     */
    fun setParentRecyclerView(productRecyclerView: View) {
        this.productRecyclerView = productRecyclerView
    }

    /**
     * Newly added adjustments show their snackbar here; with null, no snackbar appears.
     */
    fun setSnackbarParent(snackbarParent: View?) {
        this.snackbarParent = snackbarParent
    }
}
