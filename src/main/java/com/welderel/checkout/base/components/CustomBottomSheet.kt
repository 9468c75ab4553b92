/*
 * Shows a checkout order summary inside a bottom sheet: the product count, total, subtotal,
 * delivery cost, discount rows, totals with the store card and the list of products. The host
 * first hands over the views, sheet behavior, helpers and products through the setters. It then
 * calls setBottomSheetPriceData, which collapses the sheet, fills every row, sizes the product
 * list and registers a slide callback. Each row's integer tag decides when it shows. Tag 100 means
 * always hidden and 1000 means visible even when collapsed. Tags 997, 998 and 999 mean revealed
 * only after the sheet has slid open past 85, 51 and 35 percent.
 */
package com.welderel.checkout.base.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.base.utils.bindingExtensions.showStrikeThrough
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.utils.CheckoutDividerItemDecoration
import com.welderel.checkout.cart.util.showCartLineDiscount
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.databinding.CustomOrderSummaryCcBinding
import com.welderel.checkout.payment.ui.adapter.OrderSummaryProductAdapter
import com.welderel.checkout.shipping.ShippingUtils
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.theme.FaThemeFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior

import core.mobile.cart.model.CartAdjustment
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.common.orEmpty
import core.mobile.common.orFalse
import core.mobile.session.common.CoreUserProfileHelper
import core.mobile.shipping.model.ShippingPromotionDiscounts

import dagger.android.DaggerApplication

import javax.inject.Inject

/**
 * Custom view that inflates its summary layout into itself and gets its dependencies by injecting
 * itself through the ComponentDI delegate.
 */
class CustomBottomSheet(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs), ComponentDI {
    /**
     * Performs the field injection used by inject and getApplication.
     */
    private val componentDI = ComponentDIImpl(context = context)
    private var parentView: View? = null
    private lateinit var controller: View
    private lateinit var count: View
    /**
     * Stored so that adjustBottomSheetHeight can apply the terms row visibility again after it
     * toggles every row.
     */
    private var isTermsConditionVisible = true
    private lateinit var productRecyclerView: View
    /**
     * When this is null, no peek height is set and no slide callback is registered, so rows stay
     * as adjustBottomSheetHeight left them.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The callback registered last, kept so it can be removed before a new one is added.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var fullScreenHeight: Int = 0
    @Inject
    lateinit var faThemeFactory: FaThemeFactory
    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var checkoutLoggerHelper: CheckoutLoggerHelper
    private lateinit var bottomSheetPaymentLayout: LinearLayout
    private var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper? = null
    private lateinit var orderSummaryProductAdapter: OrderSummaryProductAdapter
    /**
     * These two flags together pick the delivery label: the shipping-page label wins, otherwise a
     * single group gets the plain label and several groups get the total label.
     */
    private var isSingleGroup: Boolean = true
    private var isFromShippingPage: Boolean = false
    /**
     * currentSlideOffset holds the latest slide offset and old holds the one before it. Comparing
     * them tells onSlide whether the sheet is opening or closing.
     */
    private var currentSlideOffset = 0f
    private var old = 0f
    /**
     * Matched against the literal product type names in applyIfSpecialProduct. Any other value
     * leaves the delivery label unchanged.
     */
    var specialProductType = ""
    val binding: CustomOrderSummaryCcBinding

    /**
     * Replaces the delivery label for the three special product types. It runs after both delivery
     * paths have set their normal label, so it must stay last.
     */
    private fun applyIfSpecialProduct() {
        when (specialProductType) {
            "SOFT_GOOD" -> {
                binding.tvDeliveryTotal.text =
                    context.getString(R.string.delivery_intangible_cost)
            }

            "NOVIOS" -> {
                binding.tvDeliveryTotal.text =
                    context.getString(R.string.delivery_novios_cost)
            }

            "DONATION" -> {
                binding.tvDeliveryTotal.text =
                    context.getString(R.string.delivery_donation_cost)
            }
        }
    }

    /**
     * Injection runs before inflation so the injected helpers exist before any method uses them.
     * The binding is attached to this view, which makes it the sheet's content.
     */
    init {
        inject(this)
        binding = CustomOrderSummaryCcBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // The drawable attribute falls back to -1 when it is absent, and
            // setBackGroundDrawableShipping treats -1 as "leave the background unchanged".
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomSheet)
            val backgroundResource = typedArray.getResourceId(R.styleable.CustomBottomSheet_cb_bg_drawable, -1)
            setBackGroundDrawableShipping(backgroundResource)
        }
    }

    /**
     * This method will set the background of the shipping screen the color of shipping screen
     */
    private fun setBackGroundDrawableShipping(backgroundResource: Int) {
        // With a drawable given, the inner summary is made transparent so the drawable applied to
        // the whole view shows through.
        if (backgroundResource != -1) {
            binding.outerLlPaymentSummary.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            setBackgroundResource(backgroundResource)
        }
    }

    /**
     * It will adjust the bottom sheet height from peek view height to expanded height
     */
    private fun adjustBottomSheetHeight() {
        // First pass: every direct child not tagged 100 is shown, so the measurements below see
        // the fully expanded summary. Tags may be Ints set in code or strings from XML, and
        // toString().toIntOrNull() reads both. An untagged or non-numeric tag counts as 0.
        val totalPriceLayoutSize = binding.llPaymentSummary.childCount
        for (i in 0..totalPriceLayoutSize) {
            val view = binding.llPaymentSummary.getChildAt(i)
            val notToShowView = view?.tag?.toString()?.toIntOrNull() ?: 0
            if (notToShowView != 100) {
                val childAt = binding.llPaymentSummary.getChildAt(i)
                childAt?.visibility = View.VISIBLE
            }
        }

        val defaultLayoutHeight = binding.defaultLayout.childCount
        for (i in 0..defaultLayoutHeight) {
            val view = binding.defaultLayout.getChildAt(i)
            val notToShowView = view?.tag?.toString()?.toIntOrNull() ?: 0
            if (notToShowView != 100) {
                binding.defaultLayout.getChildAt(i)?.visibility = View.VISIBLE
            }
        }

        binding.termsConditionLayout.visibility = if (isTermsConditionVisible) VISIBLE else GONE

        // redraw the summary layouts
        binding.llPaymentSummary.invalidate()
        binding.defaultLayout.invalidate()
        // Needs setBottomSheetBackgroundLayout and setContentView to have been called first, since
        // these lateinit views are read here.
        bottomSheetPaymentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParam = (productRecyclerView as RecyclerView).layoutParams as LinearLayout.LayoutParams
        // peekHeight and the summary height are measured while every row is still visible.
        // Example: peek 400, summary 300 and recyclerMargin 20 give a bottom margin of 680, which
        // keeps the last product clear of the expanded summary. recyclerMargin comes from
        // updateCouponDiscountUI, which must run before this.
        layoutParam.bottomMargin =
            peekHeight + getViewHeight(binding.llPaymentSummary) - recyclerMargin
        productRecyclerView.layoutParams = layoutParam
        val childCount = binding.llPaymentSummary.childCount
        for (i in 0..childCount) {
            val view = binding.llPaymentSummary.getChildAt(i)
            val notToHideView = view?.tag?.toString()?.toIntOrNull() ?: 0
            // Second pass: only rows tagged 1000 stay visible, which leaves the collapsed state.
            // The slide callback reveals the other tagged rows later.
            if (notToHideView != 1000) {
                binding.llPaymentSummary.getChildAt(i)?.visibility = View.GONE
            }
        }

        val defaultLayoutSize = binding.defaultLayout.childCount
        for (i in 0..defaultLayoutSize) {
            val view = binding.defaultLayout.getChildAt(i)
            val notToHideView = view?.tag?.toString()?.toIntOrNull() ?: 0
            if (notToHideView != 1000) {
                binding.defaultLayout.getChildAt(i)?.visibility = View.GONE
            }
        }
        binding.termsConditionLayout.visibility = if (isTermsConditionVisible) VISIBLE else GONE
        // peekHeight is measured again here, now with the rows hidden, so the collapsed sheet is
        // shorter than the value used for the list margin.
        mBottomSheetBehavior?.setPeekHeight(peekHeight)
        // Registered on every refresh. addBottomSheetListener drops the earlier callback so they
        // do not pile up.
        addBottomSheetListener()

    }

    /**
     * It will addBottomSheetCallback with custom behavior
     */

    private fun addBottomSheetListener() {
        // Removing the previous callback means one callback at most stays registered, however
        // often prices are refreshed.
        bottomSheetCallback?.let { mBottomSheetBehavior?.removeBottomSheetCallback(it) }
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            /**
             * It will call when the shipping summary sheet is sliding
             * @param bottomSheet : Shipping bottom sheet view
             * @param slideOffset : It is like percentage (ratio) of the total represent the slide offset
             */

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The parent list's bottom margin follows the sheet: peek + (sheetHeight - peek) *
                // offset. Example: peek 300, height 900 and offset 0.5 give a margin of 600. This
                // runs before the NaN check, and NaN.toInt() yields 0, so a NaN offset leaves the
                // margin at the peek height.
                mBottomSheetBehavior?.let { behavior ->
                    val bottomMarginHeight = behavior.getPeekHeight()
                    val bottomMargin = bottomSheet.height - bottomMarginHeight

                    parentView?.let {
                        /** this will scroll the bottom sheet inner data with BottomSheetLayout Height**/
                        val params = it.layoutParams as CoordinatorLayout.LayoutParams
                        params.bottomMargin = bottomMarginHeight + (bottomMargin * slideOffset).toInt()
                        it.layoutParams = params
                    }
                }

                // A NaN offset must not reach the direction logic, because every comparison with
                // NaN is false.
                if (java.lang.Float.isNaN(slideOffset)) return

                // The new offset is compared with the previous one. A larger value means the sheet
                // is opening and runs the reveal branch below; otherwise the else branch hides
                // rows.
                old = currentSlideOffset
                currentSlideOffset = slideOffset

                if (prevOffset != slideOffset) prevOffset = slideOffset
                if ((old < currentSlideOffset)) {
                    val totalPriceLayoutSight = binding.llPaymentSummary.childCount
                    for (i in 0..totalPriceLayoutSight) {
                        val view = binding.llPaymentSummary.getChildAt(i)
                        val notToShowView = view?.tag?.toString()?.toIntOrNull() ?: 0
                        // Rows tagged 100 stay hidden in both directions, whatever the offset.
                        if (notToShowView == 100) {
                            binding.llPaymentSummary.getChildAt(i)?.visibility = View.GONE
                        }

                        // Subtotal rows (tag 997) appear only when the sheet is more than 85
                        // percent open. Example: offset 0.9 gives 90, which is greater than 85, so
                        // they show.
                        if ((notToShowView == 997) && slideOffset * 100 > 85f) {
                            binding.llPaymentSummary.getChildAt(i)?.visibility = View.VISIBLE
                        }
                    }

                    val defaultLayoutSight = binding.defaultLayout.childCount
                    for (i in 0..defaultLayoutSight) {
                        val view = binding.defaultLayout.getChildAt(i)
                        val notToShowView = view?.tag?.toString()?.toIntOrNull() ?: 0
                        if (notToShowView == 100) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.GONE
                        }
                        // Inside defaultLayout, tag 998 shows past 51 percent and tag 999 past 35
                        // percent. Example: opening to 0.4 shows the 999 rows but not the 998
                        // rows.
                        if ((notToShowView == 998) && (slideOffset * 100 > 51f)) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.VISIBLE
                        }
                        if ((notToShowView == 999) && (slideOffset * 100 > 35f)) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.VISIBLE
                        }
                    }

                } else {
                    // Closing branch: each threshold row is hidden again once the offset falls
                    // below its limit. The 998 limit here is 52, against 51 when opening.
                    val totalPriceLayoutSight = binding.llPaymentSummary.childCount
                    for (i in 0..totalPriceLayoutSight) {
                        val view = binding.llPaymentSummary.getChildAt(i)
                        val notToShowView = view?.tag?.toString()?.toIntOrNull() ?: 0

                        if (notToShowView == 100) {
                            binding.llPaymentSummary.getChildAt(i)?.visibility = View.GONE
                        }
                        if ((notToShowView == 997) && (slideOffset * 100 < 85f)) {
                            binding.llPaymentSummary.getChildAt(i)?.visibility = View.GONE
                        }

                    }

                    val defaultLayoutSight = binding.defaultLayout.childCount
                    for (i in 0..defaultLayoutSight) {
                        val view2 = binding.defaultLayout.getChildAt(i)
                        val notToHideView = view2?.tag?.toString()?.toIntOrNull() ?: 0
                        if (notToHideView == 100) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.GONE
                        }

                        // Between 51 and 52 percent, a 998 row keeps whatever state the last
                        // direction gave it.
                        if (notToHideView == 998 && (slideOffset * 100 < 52f)) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.GONE
                        }

                        if (notToHideView == 999 && (slideOffset * 100 < 35f)) {
                            binding.defaultLayout.getChildAt(i)?.visibility = View.GONE
                        }

                    }

                }

            }

            /**
             * It will call when the shipping summary sheet state is changed
             * @param bottomSheet : Shipping bottom sheet view
             * @param newState: new state of the shipping summary sheet
             */

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }.also { bottomSheetCallback = it })

    }


    fun setScreenHeight(height: Int) {
        fullScreenHeight = height
    }

    private var prevOffset: Float = 0f
    /**
     * The view whose bottom margin onSlide moves. It must have CoordinatorLayout layout params, or
     * the cast in onSlide fails.
     */
    fun setParentRecyclerView(parentRecyclerView: View) {
        parentView = parentRecyclerView
    }

    /**
     * controller is measured for the peek height. count must be an AppCompatTextView and
     * productRecyclerView a RecyclerView, because updateHeader and initProductAdapter cast them.
     */
    fun setContentView(controller: View, count: View, productRecyclerView: View) {
        this.controller = controller
        this.count = count
        this.productRecyclerView = productRecyclerView
    }

    fun setFeatureFlagManager(checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper) {
        this.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper
    }

    /**
     * Both values feed only the delivery label choice in updateDeliveryUI and
     * applyTotalDeliveryUI.
     */
    fun setIsSingleGroup(isSingleGroup: Boolean = true, isFromShippingPage: Boolean = false) {
        this.isSingleGroup = isSingleGroup
        this.isFromShippingPage = isFromShippingPage
    }

    /**
     * Replaces the injected helpers with the caller's instances, which updateDeliveryDiscount then
     * uses.
     */
    fun setCheckoutHelper(cartHelper: CartHelper, coreUserProfileHelper: CoreUserProfileHelper) {
        this.coreUserProfileHelper = coreUserProfileHelper
        this.cartHelper = cartHelper
    }

    /**
     * Must be set before setBottomSheetPriceData for the peek height and slide behavior to apply.
     */
    fun setBottomSheetLayout(mBottomSheetBehavior: BottomSheetBehavior<View>?) {
        this.mBottomSheetBehavior = mBottomSheetBehavior
    }

    /**
     * Its height is reset to WRAP_CONTENT on every refresh.
     */
    fun setBottomSheetBackgroundLayout(bottomSheetPaymentLayout: LinearLayout) {
        this.bottomSheetPaymentLayout = bottomSheetPaymentLayout
    }

    /**
     * Latest cart detail passed to setBottomSheetPriceData. When it is null, only the header and
     * the height logic run.
     */
    private var orderSummaryPrice: CartDetail? = null
    /**
     * Counts the line's own quantity plus one per child product for each unit. Example: 2 child
     * products with quantity 3 give 2*3+3 = 9.
     */
    private fun getCartLineTotalQuantity(it: CartProduct) =
        ((it.childProducts.size) * (it.quantity.quantity)) + it.quantity.quantity

    /**
     * When several prices share a type, the last one wins.
     */
    private fun getPriceType(type: String) = orderSummaryPrice?.totalPrice?.lastOrNull { it.type == type }

    /**
     * Owned copy of the products: setBottomSheetProductData refills it, and initProductAdapter
     * reads it on each price refresh.
     */
    private var cartProductList: MutableList<CartProduct> = mutableListOf()

    /**
     * Must be called before setBottomSheetPriceData, because the adapter and the partial-checkout
     * count read this list there.
     */
    fun setBottomSheetProductData(
        cartProductList: List<CartProduct>
    ) {
        this.cartProductList.clear()
        this.cartProductList.addAll(cartProductList)
    }

    /**
     * Converts promotions to CartAdjustment rows. true selects the cart-line promotions shown by
     * the info dialog, and false selects the shipping promotions shown in the discount breakup.
     * Null fields are turned into empty values by orEmpty.
     */
    private fun getShippingPromotionsDialogData(showPaymentDiscounts: Boolean): List<CartAdjustment> {
        return mutableListOf<CartAdjustment>().also {
            if (showPaymentDiscounts) {
                val list = shippingCartLinePromotions.map { shippingPromotionDiscount ->
                    CartAdjustment(
                        "",
                        shippingPromotionDiscount.adjustmentReference.orEmpty(),
                        shippingPromotionDiscount.adjustmentDescription.orEmpty(),
                        shippingPromotionDiscount.adjustmentAmount.orEmpty(),
                        shippingPromotionDiscount.displayName.orEmpty(),
                        shippingPromotionDiscount.imageUrl.orEmpty()
                    )
                }
                it.addAll(list)
            } else {
                val list = shippingPromotions.map { shippingPromotionDiscount ->
                    CartAdjustment(
                        "",
                        shippingPromotionDiscount.adjustmentReference.orEmpty(),
                        shippingPromotionDiscount.adjustmentDescription.orEmpty(),
                        shippingPromotionDiscount.adjustmentAmount.orEmpty(),
                        shippingPromotionDiscount.displayName.orEmpty(),
                        shippingPromotionDiscount.imageUrl.orEmpty()
                    )
                }
                it.addAll(list)
            }
        }
    }

    /**
     * Both lists are cleared and refilled on every setBottomSheetPriceData call, so an omitted
     * argument empties them.
     */
    private var shippingPromotions: MutableList<ShippingPromotionDiscounts> = mutableListOf()
    private var shippingCartLinePromotions: MutableList<ShippingPromotionDiscounts> = mutableListOf()


    /**
     * Refresh sequence: collapse, header, product list, price rows, discount rows, then height.
     * adjustBottomSheetHeight must come last because it measures the rows the earlier steps filled
     * and tagged.
     */
    private fun showBottomSheetPrice(
        isToShowDiscountUI: Boolean,
        checkOutTotalAmountCallBack: () -> Unit = {},
        checkoutFirebaseHelper: CheckoutFirebaseHelper,
        checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
    ) {
        // Starting collapsed keeps the peek height and row visibility consistent with the slide
        // logic after new prices arrive.
        resetBottomASheet()
        updateHeader()
        // Passes the parameter flag helper to the adapter setup, while updateHeader reads the one
        // stored by setFeatureFlagManager.
        orderSummaryPrice?.let { cartDetail ->
            initProductAdapter(checkoutFirebaseHelper, checkoutFeatureFlagHelper)
            updateTotalUI(getPriceType("TOTAL"))
            updateSubTotalUI(getPriceType("SUB_TOTAL"))
            updateDeliveryUI(getPriceType("DELIVERY_TOTAL"))
            updateTotalCmrUI()
            updateDeliveryDiscount()

            val discountPriceType =
                cartDetail.totalPrice.lastOrNull { it.type == "DISCOUNT_TOTAL" }
            // The discount total row uses the last DISCOUNT_TOTAL entry and is shown only when the
            // caller asks for it.
            isToShowDiscountUI(discountPriceType, isToShowDiscountUI)
            updateDiscountBreakupUI()
            updateCouponDiscountUI()

            adjustBottomSheetHeight()
        } ?: run {
            // With no cart detail the rows keep their earlier content, but the sheet is still
            // sized and the callback registered.
            adjustBottomSheetHeight()
        }

        // The arrow toggles the breakup rows and then notifies the caller. The listener is
        // replaced on each refresh, so only the latest callback runs.
        binding.imgDiscountArrowShipping.setOnClickListener {
            resetDiscountBreakUpUI()
            checkOutTotalAmountCallBack()
        }

        binding.imgInfoShipping.setOnClickListener {
            // The info dialog opens only when there are cart-line promotions. Otherwise the tap
            // does nothing.
            if (shippingCartLinePromotions.isNotEmpty()) {
                context.showCartLineDiscount(getShippingPromotionsDialogData(true))
            }
        }

    }

    /**
     * Only an expanded sheet is collapsed, and only then is the breakup closed, so its state
     * survives a refresh while collapsed.
     */
    private fun resetBottomASheet() {
        if (mBottomSheetBehavior != null && mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            hideDiscountBreakupUI()
        }
    }

    /**
     * Tag 100 keeps the breakup hidden while the slide callback runs.
     */
    private fun hideDiscountBreakupUI() {
        binding.llDiscountLayout.visibility = View.GONE
        binding.llDiscountLayout.tag = 100
        binding.imgDiscountArrowShipping.setImageResource(R.drawable.ic_summary_discount_orange_down_arrow)
    }

    /**
     * Toggles the discount breakup rows and the arrow icon
     */
    private fun resetDiscountBreakUpUI() {
        // The current visibility decides the direction of the toggle.
        if (binding.llDiscountLayout.visibility == View.VISIBLE) {
            binding.llDiscountLayout.visibility = View.GONE
            binding.llDiscountLayout.tag = 100
            binding.imgDiscountArrowShipping.setImageResource(R.drawable.ic_summary_discount_orange_down_arrow)
        } else {
            // Tag 999 lets the slide callback treat the open breakup like the other rows revealed
            // past 35 percent.
            binding.llDiscountLayout.tag = 999
            binding.llDiscountLayout.visibility = View.VISIBLE
            binding.imgDiscountArrowShipping.setImageResource(R.drawable.ic_summary_discount_orange_up_arrow)
        }
    }

    /*
    This will show the visibility and value of total amount from shipping_amount_layout
     */
    private fun updateTotalUI(cartPrice: CartPrice?) {
        //Total Amount
        if (cartPrice != null) {
            // Shows the already formatted total as it is.
            binding.tvTotalAmount.text = cartPrice.formattedPrice
        } else {
            // A missing total is only logged, and the earlier text stays.
            checkoutLoggerHelper.d("", "Invalid total amount. Total cannot be empty")
        }
    }

    /**
     * Space subtracted from the product list's bottom margin: 12dp with no discount rows and 20dp
     * with them, as set in updateCouponDiscountUI. It stays 0 until prices with a cart detail
     * arrive.
     */
    private var recyclerMargin = 0

    /*
    This will show the visibility and value of sub total amount from shipping_amount_layout
     */
    private fun updateSubTotalUI(cartPrice: CartPrice?) {
        if (cartPrice != null) {
            // Tag 997 makes the subtotal and its divider appear only near full expansion. A null
            // subtotal gets tag 100 and stays hidden.
            binding.clSubTotal.tag = 997
            binding.dividerClSubtotalLayoutEnd.tag = 997
            binding.clSubTotal.visibility = View.VISIBLE
            binding.dividerClSubtotalLayoutEnd.visibility = View.VISIBLE
            binding.tvSubTotalAmount.text = cartPrice.formattedPrice.trim()
        } else {
            binding.clSubTotal.tag = 100
            binding.dividerClSubtotalLayoutEnd.tag = 100
            binding.clSubTotal.visibility = View.GONE
            binding.dividerClSubtotalLayoutEnd.visibility = View.GONE

        }

    }

    /*
    This will show the visibility and value of shipping cost from shipping_amount_layout
     */
    private fun updateDeliveryUI(cartPrice: CartPrice?) {
        // An empty formatted price is treated like a missing one and shown as free delivery.
        if (cartPrice != null && (cartPrice.formattedPrice).isNotEmpty()) {
            binding.tvTotalDeliveryAmount.text = cartPrice.formattedPrice
            // The color is reset here because applyTotalDeliveryUI may have set the free color on
            // an earlier refresh.
            binding.tvTotalDeliveryAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.dividerClEntregasLayout.visibility = View.VISIBLE
            binding.dividerClEntregasLayout.tag = 998
            binding.tvDeliveryTotal.text =
                if (isFromShippingPage) {
                    context.getString(R.string.delivery_cost_shipping)
                } else {
                    if (isSingleGroup) context.getString(R.string.delivery_cost) else context.getString(R.string.delivery_total_cost)
                }

            applyIfSpecialProduct()
        } else {
            applyTotalDeliveryUI()
        }
    }

    /**
     * Free amounts use the theme's free color and a bold font.
     */
    private fun setGratisColor(textView: FATextView) {
        textView.setTextColor(faThemeFactory.freeTextColor())
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.lato_bold)
    }

    /**
     * Fallback when there is no delivery price: the amount shows the free text, while the label
     * follows the same choice as a priced delivery.
     */
    private fun applyTotalDeliveryUI() {
        binding.dividerClEntregasLayout.tag = 998
        binding.tvTotalDeliveryAmount.text = context.getString(R.string.delivery_free)
        setGratisColor(binding.tvTotalDeliveryAmount)
        binding.tvDeliveryTotal.text =
            if (isFromShippingPage) {
                context.getString(R.string.delivery_cost_shipping)
            } else {
                if (isSingleGroup) context.getString(R.string.delivery_cost) else context.getString(R.string.delivery_total_cost)
            }

        applyIfSpecialProduct()

    }

    /*
        Builds a row with a discount title and its amount
    */

    private fun dynamicDiscountRows(title: String, value: String): LinearLayout {
        // Rows are built in code because their number depends on the price list.
        val l1 = LinearLayout(context)
        l1.orientation = LinearLayout.HORIZONTAL
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so this is an 8px top gap and not 8dp.
        lp.setMargins(0, 8, 0, 0)
        l1.layoutParams = lp
        // With weights 2 and 1 out of 3, the title takes two thirds of the width and the amount
        // one third.
        l1.weightSum = 3f

        val firstTextView = TextView(context)
        firstTextView.text = title
        firstTextView.setTextColor(ContextCompat.getColor(firstTextView.context, R.color.label_black))
        firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        firstTextView.gravity = Gravity.START
        firstTextView.id = View.generateViewId()
        val param1 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        param1.weight = 2f
        firstTextView.layoutParams = param1
        l1.addView(firstTextView)

        val secondTextView = TextView(context)
        // The amount goes through a format string, not straight into the view, so the resource
        // controls how discounts look.
        secondTextView.text = secondTextView.context.getString(R.string.cart_summary_discount_price, value)
        secondTextView.setTextColor(ContextCompat.getColor(secondTextView.context, R.color.bilbao_green))
        secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        secondTextView.gravity = Gravity.END
        secondTextView.id = View.generateViewId()
        val param2 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        param2.weight = 1f
        secondTextView.layoutParams = param2

        l1.addView(secondTextView)
        return l1

    }

    /**
     * A new adapter is built on each refresh from the current cartProductList, replacing the
     * earlier one.
     */
    private fun initProductAdapter(checkoutFirebaseHelper: CheckoutFirebaseHelper, checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper) {
        this.orderSummaryProductAdapter = OrderSummaryProductAdapter()
        checkoutLoggerHelper.d("BottomSheet", "BottomSheet list of products: $cartProductList")

        orderSummaryProductAdapter.addItems(cartProductList)

        (productRecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The divider is added once; the recycler is kept across price refreshes.
            if (itemDecorationCount == 0) addItemDecoration(
                CheckoutDividerItemDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider
                    )!!, isHorizontal = false, isAlwaysDrawn = false
                )
            )
            adapter = orderSummaryProductAdapter
        }
    }

    /**
     * Measures with no size limit to get the view's natural height under its current child
     * visibility. Children set to GONE take no space.
     */
    private fun getViewHeight(view: View): Int {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }

    /**
     * Computed on each read, so it reflects whichever rows are visible at that moment.
     */
    private val peekHeight: Int
        get() {
            return getViewHeight(binding.defaultLayout) + (getViewHeight(controller))
        }

    /**
     * The total and delivery headers are forced visible every time, whatever the price data holds.
     */
    private fun updateHeader() {
        binding.clTotalLayout.visibility = VISIBLE
        binding.clTotalDeliveryLayout.visibility = VISIBLE

        // With partial checkout enabled, the count sums only active cart items using
        // getCartLineTotalQuantity. Otherwise it takes the count from the cart detail.
        val totalProductCount = if (checkoutFeatureFlagHelper?.isPartialCheckoutEnabled().orFalse()) {
            cartProductList.filter { it.cartItemId.isActive() }.sumOf { getCartLineTotalQuantity(it) }
        } else {
            orderSummaryPrice?.totalProductsQuantityCount.orEmpty()
        }

        // Uses the plural string only for more than one product, so 0 and 1 both use the singular.
        val getTextFormat = context.run {
            if (totalProductCount > 1) {
                getString(R.string.order_summary_productos_count)
            } else {
                getString(R.string.order_summary_producto_count)
            }
        }

        (count as AppCompatTextView).text = String.format(getTextFormat, totalProductCount.toString().trim())
    }

    /**
     * Rebuilds the discount rows from scratch. Each matching price adds one row, so two entries of
     * the same type give two rows.
     */
    private fun updateCouponDiscountUI() {
        var tag = false
        binding.couponDiscountLayout.removeAllViews()
        val discounts = orderSummaryPrice?.totalPrice
        discounts?.map { price ->

            when (price.type) {
                "DISCOUNT_TOTAL", "CMR_DISCOUNT_TOTAL" -> {
                    // DISCOUNT_TOTAL and CMR_DISCOUNT_TOTAL share the same label. Tag 999 reveals
                    // the block past 35 percent.
                    tag = true
                    binding.couponDiscountLayout.tag = 999
                    binding.couponDiscountLayout.visibility = View.VISIBLE
                    val typeDiscount = String.format(context.getString(R.string.summary_discount), context.getString(R.string.productos))
                    binding.couponDiscountLayout.addView(dynamicDiscountRows(typeDiscount, price.formattedPrice))

                }

                "CMR_ELITE_SHIPPING_DISCOUNT" -> {
                    tag = true
                    binding.couponDiscountLayout.tag = 999
                    binding.couponDiscountLayout.visibility = View.VISIBLE
                    val typeDiscount = String.format(context.getString(R.string.summary_discount), context.getString(R.string.elite))
                    binding.couponDiscountLayout.addView(dynamicDiscountRows(typeDiscount, price.formattedPrice))
                }

                "PAYMENT_DISCOUNT" -> {
                    tag = true
                    binding.couponDiscountLayout.tag = 999
                    binding.couponDiscountLayout.visibility = View.VISIBLE
                    val typeDiscount = String.format(context.getString(R.string.summary_discount), context.getString(R.string.pago))
                    binding.couponDiscountLayout.addView(dynamicDiscountRows(typeDiscount, price.formattedPrice))
                }

                "FIRST_PURCHASE_CART_DISCOUNT" -> {
                    tag = true
                    binding.couponDiscountLayout.tag = 999
                    binding.couponDiscountLayout.visibility = View.VISIBLE
                    val typeDiscount = String.format(context.getString(R.string.summary_discount), context.getString(R.string.first_purchase))
                    binding.couponDiscountLayout.addView(dynamicDiscountRows(typeDiscount, price.formattedPrice))
                }

                "COUPON_DISCOUNT" -> {
                    tag = true
                    binding.couponDiscountLayout.tag = 999
                    binding.couponDiscountLayout.visibility = View.VISIBLE
                    val couponDiscountText = context.getString(R.string.coupon_summary_discount)
                    binding.couponDiscountLayout.addView(dynamicDiscountRows(couponDiscountText, price.formattedPrice))
                }

            }
        }

        // tag records whether any row was added. With none, the block and its divider are hidden
        // with tag 100 and the smaller list margin is used.
        if (tag.orFalse().not()) {
            recyclerMargin = resources.getDimension(R.dimen.dimen_12dp).toInt()
            binding.couponDiscountLayout.tag = 100
            binding.dividerCouponDiscountLayout.tag = 100
            binding.couponDiscountLayout.visibility = GONE
            binding.dividerCouponDiscountLayout.visibility = GONE
        } else {
            // Discount rows make the expanded summary taller, so more margin is kept for the
            // product list.
            recyclerMargin = resources.getDimension(R.dimen.dimen_20dp).toInt()
            binding.dividerCouponDiscountLayout.visibility = View.VISIBLE
            binding.dividerCouponDiscountLayout.tag = 999
        }
    }

    /**
     * Lists the shipping promotions, not the cart-line ones, in the collapsible breakup.
     */
    private fun updateDiscountBreakupUI() {
        binding.llDiscountLayout.removeAllViews()

        val discounts = getShippingPromotionsDialogData(false)
        discounts.forEach {
            binding.llDiscountLayout.addView(dynamicDiscountRows(it.adjustmentDescription, it.adjustmentPrice))
        }
    }

    /**
     * Runs after updateDeliveryUI and can overwrite the delivery amount it set. Unlike
     * getPriceType, it takes the first entry of each type.
     */
    private fun updateDeliveryDiscount() {
        var discountText: String? = null
        var shippingAmount: String? = null
        val discounts = orderSummaryPrice?.totalPrice
        discounts?.firstOrNull { it.type == "SHIPPING_DISCOUNT" }?.let {
            discountText = it.formattedPrice
        }
        discounts?.firstOrNull { it.type == "DELIVERY_TOTAL" }?.let {
            shippingAmount = it.formattedPrice
        }

        // Loops over every price, so repeated types repeat their effect and the last one processed
        // sets the final text.
        discounts?.map { price ->
            if (price.type == "SHIPPING_DISCOUNT") {
                if (price.formattedPrice.isNotEmpty()) {
                    binding.tvDiscountAmount.visibility = VISIBLE
                    // Shows the undiscounted delivery amount struck through next to the discounted
                    // one.
                    binding.tvDiscountAmount.text = binding.tvDiscountAmount.context.getString(R.string.cart_summary_discount_price_strike, shippingAmount)
                    binding.tvDiscountAmount.showStrikeThrough(true)
                }
            }

            if (price.type == "DELIVERY_TOTAL") {
                // With a shipping discount, the final charge comes from ShippingUtils, and an
                // empty result is shown as free.
                if (discountText.isNullOrEmpty()
                        .not()
                ) {

                    val finalAmount =
                        ShippingUtils
                            .getDeliveryCharge(shippingAmount.orEmpty(), discountText.orEmpty(), coreUserProfileHelper.countryCode(), cartHelper)
                    if (finalAmount == "") {
                        binding.tvTotalDeliveryAmount.text = binding.tvTotalDeliveryAmount.context.getString(R.string.free)
                        setGratisColor(binding.tvTotalDeliveryAmount)
                    } else {
                        binding.tvTotalDeliveryAmount.text = finalAmount
                    }
                } else {
                    // Without a shipping discount, the delivery price is shown as it is, or as
                    // free when it is empty.
                    if (price.formattedPrice.isNullOrEmpty().not()) {
                        binding.tvTotalDeliveryAmount.text = price.formattedPrice
                    } else {
                        setGratisColor(binding.tvTotalDeliveryAmount)
                        binding.tvTotalDeliveryAmount.text = binding.tvTotalDeliveryAmount.context.getString(R.string.free)
                    }
                }
            }
        }
    }

    /**
     * Sets the order summary prices and the shipping promotions and refreshes the sheet
     * @param orderSummaryPrice that is CartDetail {@linked CartDetail}
     * @param isToShowDiscountUI that is boolean value, It will check if the discount total row is shown or not.
     */

    fun setBottomSheetPriceData(
        orderSummaryPrice: CartDetail?,
        shippingPromotions: List<ShippingPromotionDiscounts> = emptyList(),
        shippingCartLinePromotions: List<ShippingPromotionDiscounts> = emptyList(),
        isToShowDiscountUI: Boolean,
        checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
        checkoutFirebaseHelper: CheckoutFirebaseHelper,
        callback: () -> Unit = {}
    ) {
        // Replaces the stored prices and both promotion lists, then redraws the whole sheet.
        this.orderSummaryPrice = orderSummaryPrice
        this.shippingPromotions.clear()
        this.shippingCartLinePromotions.clear()
        this.shippingPromotions.addAll(shippingPromotions)
        this.shippingCartLinePromotions.addAll(shippingCartLinePromotions)
        showBottomSheetPrice(isToShowDiscountUI, callback, checkoutFirebaseHelper, checkoutFeatureFlagHelper)
    }

    /**
     * Appends the localized points label after a space.
     */
    fun setCmrPoints(cmrPoints: String) {
        binding.tvCmrPoints.text = cmrPoints + " " + context.getString(R.string.label_cmr_points)
    }

    /**
     * changePaymentButtonText and setButtontext have the same effect.
     */
    fun changePaymentButtonText(buttonText: String) {
        binding.buttonProcessPayment.text = buttonText
    }

    fun setButtontext(buttonText: String) {
        binding.buttonProcessPayment.text = buttonText
    }

    /**
     * An empty text changes only the enabled state and keeps the current label.
     */
    fun enablePaymentButton(isEnable: Boolean, buttonText: String = "") {
        binding.buttonProcessPayment.isEnabled = isEnable
        if (buttonText.isNotEmpty()) {
            binding.buttonProcessPayment.text = buttonText
        }
    }

    /**
     * Tag 1000 keeps the discount total visible when the sheet is collapsed. Otherwise tag 100
     * hides it. The info icon is set from the theme whenever the flag is true.
     */
    fun isToShowDiscountUI(cartPrice: CartPrice?, isToShowDiscountUI: Boolean) {
        if (isToShowDiscountUI) {
            binding.imgInfoShipping.setImageResource(faThemeFactory.infoIconRes())
            if (cartPrice != null) {
                binding.tvDiscountTotal.text = context.resources.getString(R.string.cart_summary_discount_price, cartPrice.formattedPrice)
                binding.tvDiscountTotal.setTextColor(ContextCompat.getColor(context, R.color.green_30871F))
                binding.clDiscountLayout.tag = 1000
                binding.clDiscountLayout.visibility = View.VISIBLE
            } else {
                binding.clDiscountLayout.tag = 100
                binding.clDiscountLayout.visibility = GONE
            }
        } else {
            binding.clDiscountLayout.tag = 100
            binding.clDiscountLayout.visibility = GONE
        }
    }

    /**
     * Only this payment option shows the points row. Any other value, including null, hides it.
     */
    fun showCMRPointsRedemptionUI(typeOfPaymentOption: String?, cmrBalance: String?) {
        if (typeOfPaymentOption == "CMR_POINT_REDEEM") {
            binding.clCmrPoints.visibility = VISIBLE
            binding.tvCmrAmount.text = context.resources.getString(R.string.amount_cmr, cmrBalance)
        } else {
            binding.clCmrPoints.visibility = GONE
        }
    }

    private fun updateTotalCmrUI() {
        // The last entry of either type decides which variant shows.
        val totalCmrPriceType =
            orderSummaryPrice?.totalPrice?.lastOrNull { it.type == "TOTAL_CMR" || it.type == "TOTAL_ELITE" }

        if (totalCmrPriceType != null) {
            // Both variants get tag 1000 so the total stays visible when collapsed. Only the plain
            // card total shows the icon.
            when (totalCmrPriceType.type) {

                "TOTAL_CMR" -> {
                    binding.ivTotalConCmr.visibility = VISIBLE
                    binding.clTotalCmrLayout.tag = 1000
                    binding.clTotalCmrLayout.visibility = VISIBLE
                    binding.tvTotalConCmrAmount.text = totalCmrPriceType.formattedPrice
                }

                "TOTAL_ELITE" -> {
                    binding.ivTotalConCmr.visibility = GONE
                    binding.clTotalCmrLayout.tag = 1000
                    binding.clTotalCmrLayout.visibility = VISIBLE
                    binding.tvTotalConCmrAmount.text = totalCmrPriceType.formattedPrice

                }
            }
        } else {
            binding.clTotalCmrLayout.tag = 100
            binding.clTotalCmrLayout.visibility = GONE
        }
    }

    /**
     * The flag is stored so that later height adjustments keep this choice.
     */
    fun showTermsAndCondition(isShow: Boolean) {
        isTermsConditionVisible = isShow
        binding.termsConditionLayout.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Delegates to ComponentDIImpl, which the init block uses to inject this view.
     */
    override fun inject(instance: Any) {
        componentDI.inject(instance)
    }

    /**
     * Exposes the delegate's application for the ComponentDI contract.
     */
    override fun getApplication(): DaggerApplication {
        return componentDI.application
    }
}
