/*
 * Binds one cart product row and turns taps and quantity edits on it into CartListener calls.
 * onBind casts the view type to CartProductView and stores its CartProduct in a lateinit field. It
 * then fills the badges, price, warranty, services, seller, quantity controls, stickers and
 * promotion row from that product. The limit per cart line comes from getCartLineLimitBasedOnFlag,
 * and it drives both the error banner and the disabled plus button. Both the edit field and the
 * plus/minus buttons end in updateQuantity or removeCartItem, passing a projected cart total read
 * from shared prefs. Every method that reads cartProduct needs onBind to have run first.
 */
package com.welderel.checkout.cart.viewholder

import android.graphics.Color
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.welderel.base.datamodels.CartLineQuantityConfig
import com.welderel.base.utils.bindingExtensions.hideKeyboard
import com.welderel.base.utils.bindingExtensions.isNull
import com.welderel.base.utils.bindingExtensions.printStackTraceInDebug
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.CartViewHolder
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.checkout.cart.model.viewtype.CartProductView
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.databinding.ItemCartCellCcBinding
import com.welderel.uidesignsystem.components.FACheckBox
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.components.TintableImageView
import core.mobile.cart.model.CartProduct
import core.mobile.common.orFalse
import core.mobile.session.common.CoreUserProfileHelper

private const val DISABLED_ALPHA = 0.5f
private const val ENABLED_ALPHA = 1.0f

class CartItemViewHolder(
    private val cartCellBinding: ItemCartCellCcBinding,
    private val cartListener: CartListener?,
    private val checkoutUtility: CheckoutUtility,
    private val shouldShowSaveForLaterInCart: Boolean,
    private val cartLineQuantityConfig: CartLineQuantityConfig,
    private val featureFlagManager: CheckoutFeatureFlagHelper,
    private val coreUserProfileHelper: CoreUserProfileHelper,
    private val checkoutFirebaseHelper: CheckoutFirebaseHelper,
    private val checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper,
    private val onDataSetChanged: (Int) -> Unit
    ) :
    CartViewHolder(cartCellBinding.root), View.OnClickListener {

    /**
     * Set again on each onBind, so the click and edit handlers act on whichever product this
     * recycled holder last bound. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartProduct: CartProduct

    override fun onBind(
        viewType: CartViewType,
        position: Int
    ) {
        // Unchecked cast: the adapter must only send CartProductView items to this holder, or this
        // line throws ClassCastException.
        val cartProductView = viewType as CartProductView
        this.cartProduct = cartProductView.cartProduct
        // Gives the data-binding layout the product, so layout expressions bound to it update
        // along with the views set by hand below.
        cartCellBinding.cartProduct = this.cartProduct
        // EMPTY marks the absence of a badge. The else branch hides the badge so a recycled row
        // doesn't keep the badge of the product it showed before.
        if (cartProduct.discountBadge != CartProduct.DiscountBadge.EMPTY) {
            showDiscountBadge()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).visibility = View.GONE
        }
        itemView.showAttributes(cartProduct.attribute)
        itemView.showDeliveryOptions(cartProduct,featureFlagManager,coreUserProfileHelper)
        cartCellBinding.root.showPrice(cartProduct.price)
        showWarrantyDetails(cartProductView.selectedWarranty)
        showServicesDetails(cartProductView.selectedService, cartProductView.multipleSelectedServices)
        val isMarketPlaceEnable = featureFlagManager.isMarketPlaceCheckoutEnabled()
        showSellerName(isMarketPlaceEnable,itemView,cartProduct)
        setBottomPadding()
        val isUpdateCartQuantityEnabled = featureFlagManager.isUpdateCartQuantityEnabled()
        initUpdateCartQuantityView(isUpdateCartQuantityEnabled,itemView,position)
        showPartialCheckOutView(itemView, cartProduct)
        itemView.showStickers(cartProduct)
        itemView.showEventBadge(cartProduct)
        itemView.showShippingInfo(cartProduct)
        itemView.showPaintColor(cartProduct)
        // Either the flag on the view type or the one on the product disables the plus button,
        // dims its icon to half alpha and shows the warning layout.
        if (cartProductView.hasCartMaxQuantityReached || cartProduct.hasMaxQuantityReached) {
            itemView.findViewById<View>(R.id.view_increase_qty).isEnabled = false
            itemView.findViewById<ImageView>(R.id.img_plus).alpha = .5f
            itemView.findViewById<View>(R.id.layout_cart_warning).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.view_increase_qty).isEnabled = true
            itemView.findViewById<ImageView>(R.id.img_plus).alpha = 1f
            itemView.findViewById<View>(R.id.layout_cart_warning).visibility = View.GONE
        }
        // This runs after the max-quantity block above and sets the same increase button and plus
        // icon again. When neither line-limit condition holds, it re-enables them, so the
        // max-quantity state is applied again right after it.
        showCartQtyErrorView(cartProduct, cartProductView.isShowCartLineErrorView)
        // Only the button and icon are set again here. layout_cart_warning keeps the visibility
        // chosen by the first max-quantity block.
        if (cartProductView.hasCartMaxQuantityReached || cartProduct.hasMaxQuantityReached) {
            itemView.findViewById<View>(R.id.view_increase_qty).isEnabled = false
            itemView.findViewById<ImageView>(R.id.img_plus).alpha = .5f
        }
        itemView.findViewById<FATextView>(R.id.txt_save_for_later).visibility =
            if (cartProduct.savedForLaterEnabled && shouldShowSaveForLaterInCart) View.VISIBLE else View.GONE
        // The title is parsed as legacy-mode HTML, so markup in saveLaterTitle renders as styled
        // text rather than literal tags.
        itemView.findViewById<FATextView>(R.id.txt_save_for_later).text = Html.fromHtml(cartProductView.saveLaterTitle, Html.FROM_HTML_MODE_LEGACY)
        // Every view in this list routes its taps through the debounced listener to onClick, which
        // branches on the view id. cart_item_layout has no branch there, so taps on it reach
        // onClick and do nothing.
        listOf<View>(
            cartCellBinding.root.findViewById<ConstraintLayout>(R.id.cart_item_layout),
            cartCellBinding.root.findViewById<View>(R.id.imageFrame),
            cartCellBinding.root.findViewById<View>(R.id.view_decrease_qty),
            cartCellBinding.root.findViewById<View>(R.id.view_increase_qty),
            cartCellBinding.root.findViewById<ImageView>(R.id.img_connect_cross),
            cartCellBinding.root.findViewById<View>(R.id.layout_add_promotion),
            cartCellBinding.root.findViewById<View>(R.id.layout_warranty),
            cartCellBinding.root.findViewById<View>(R.id.layout_services),
            itemView.findViewById<FATextView>(R.id.txt_save_for_later),
            itemView.findViewById<ImageView>(R.id.image_alert_cross)
        ).clickWithDebounce(this)
        // Event name and badge for compatibility group 2
        if (cartProduct.compatibilityGroup == 2) {
            // Uses the first customInfo entry named "eventName" and its first value. A missing
            // entry or an empty value list leaves the label empty.
            val customInfo = cartProduct.customInfo.firstOrNull { it.name == "eventName" }
            val customInfoValue = customInfo?.values?.firstOrNull()
            itemView.findViewById<TextView>(R.id.txtNovios).text = customInfoValue?:""
            val accountCountry = coreUserProfileHelper.countryCode()
            // A country code equal to "PE" selects ic_celebremos. Any other value selects the
            // other drawable. The drawable is set as the background, not as the image source.
            if(accountCountry== "PE"){
                itemView.findViewById<ImageView>(R.id.imgNovios).background= ContextCompat.getDrawable(itemView.context, R.drawable.ic_celebremos)
            }else{
                itemView.findViewById<ImageView>(R.id.imgNovios).background= ContextCompat.getDrawable(itemView.context, R.drawable.ic_novios_welderel)
            }
        }

        // Promotions section
        val promotionOption = cartProduct.promotionOption
        // The promotion row shows only for a non-empty promotion id. The label falls back to a
        // string resource when the description is empty.
        itemView.findViewById<View>(R.id.layout_add_promotion).visibility = if (promotionOption.id.isNotEmpty()) View.VISIBLE else View.GONE
        if (promotionOption.description.isNotEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.txtLabelPromotions).text = promotionOption.description
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.txtLabelPromotions).text = itemView.context.getString(R.string.promotions_for_the_product)
        }
    }

    private fun initUpdateCartQuantityView(
        isUpdateCartQuantityEnabled: Boolean,
        itemView: View,
        position: Int
    ) {
        // Quantity before the edit, captured by the touch listener and read by the editor-action
        // listener through the shared closure. It restarts at 0 on every bind, and stays 0 if the
        // field's tag is null when touched.
        var quantityEdit = 0
        itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).isEnabled =
            isUpdateCartQuantityEnabled
        // Returns false so the touch still reaches the EditText for focus and cursor placement.
        // toInt throws NumberFormatException if the tag's text isn't a whole number.
        itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).setOnTouchListener { view, _ ->
            view as EditText
            if (!view.tag.isNull()) {
                quantityEdit = view.tag.toString().toInt()
            }
            false
        }
        // A commit fires on any key-down event or on the IME Done action. Clearing focus first
        // ends editing before the update is sent.
        itemView.findViewById<AppCompatEditText>(R.id.txtQuantity)
            .setOnEditorActionListener { textView, actionId, keyEvent ->
                if ((
                    keyEvent !=
                        null && keyEvent.action == KeyEvent.ACTION_DOWN
                    ) || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).clearFocus()
                    val cartLineLimit = getCartLineLimitBasedOnFlag()
                    if (textView.text.isNotEmpty()) {
                        // Non-numeric text, or a value beyond Int range, makes toInt throw
                        // NumberFormatException.
                        val quantity = textView.text.toString().toInt()
                        // Typing 0 removes the line through the non-swipe path instead of sending
                        // a zero quantity.
                        if (quantity == 0) {
                            removeCartItem()
                        } else if (cartLineLimit != 0 && quantity > cartLineLimit) {
                            // A limit of 0 means no limit. Input above the limit is clamped: with
                            // limit 10, typed 15 and a previous 3, this sends quantity 10 with old
                            // quantity 3 and a cart count one above the stored total.
                            val currentCartCount =
                                getCurrentCartCount(quantityEdit, cartLineLimit)
                            updateQuantity(cartLineLimit, quantityEdit, currentCartCount)
                        } else {
                            val currentCartCount =
                                getCurrentCartCount(quantityEdit, quantity)
                            updateQuantity(quantity, quantityEdit, currentCartCount)
                        }
                    } else {
                        // An empty field commits nothing. Redrawing the row's current position puts
                        // the last shown quantity back in the field.
                        onDataSetChanged.invoke(adapterPosition)
                        itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).hideKeyboard()
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                false
            }
    }

    /**
     * Set bottom padding based on whether the cart product has warranty, services or promotion.
     */
    private fun setBottomPadding() {
        // A row with no warranty, services or promotion gets no bottom padding. Otherwise 16dp,
        // converted to pixels and truncated to Int, is applied to the bottom edge only.
        if (cartProduct.warrantyOption == CartProduct.WarrantyOption.EMPTY &&
            cartProduct.serviceOptions.isEmpty() &&
            cartProduct.promotionOption.id.isEmpty()
        ) {
            cartCellBinding.root.findViewById<ConstraintLayout>(R.id.cart_item_layout).setPadding(
                0,
                0,
                0,
                0
            )
        } else {
            val paddingBottom = checkoutUtility.convertDpToPixel(
                16f,
                itemView.context
            ).toInt()
            cartCellBinding.root.findViewById<ConstraintLayout>(R.id.cart_item_layout).setPadding(
                0,
                0,
                0,
                paddingBottom
            )
        }
    }

    /**
     * With partial checkout on, the checkbox reflects the line's isActive flag. With it off, the
     * box is INVISIBLE rather than GONE, so it still takes its layout space.
     */
    private fun showPartialCheckOutView(itemView: View, cartProduct: CartProduct) {
        if (featureFlagManager.isPartialCheckoutEnabled()) {
            itemView.findViewById<FACheckBox>(R.id.checkActive).visibility = View.VISIBLE
            itemView.findViewById<FACheckBox>(R.id.checkActive).isChecked = cartProduct.cartItemId.isActive
            // The isPressed check passes only user taps. Setting isChecked above while the
            // listener from an earlier bind is still attached would otherwise fire an update for a
            // programmatic change.
            itemView.findViewById<FACheckBox>(R.id.checkActive).setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    updateCheckBoxState(isChecked)
                }
            }
        } else {
            itemView.findViewById<FACheckBox>(R.id.checkActive).visibility = View.INVISIBLE
        }
    }

    // Limit per cart line: seller override or default from config, or the product's own limit from the API
    private fun getCartLineLimitBasedOnFlag(): Int {
        // With the flag off, the first override whose sellers include this seller wins. For
        // example, if seller A is listed with value 5, A gets 5 and any unlisted seller gets the
        // config default. With the flag on, the product's own qtyLimits is used. Callers treat a
        // result of 0 as no limit.
        val isMaxLimitEnabled = featureFlagManager.isMaxQtyLimitFromApiResponse()
        return if (isMaxLimitEnabled.not()) {
            var cartLimitHelper = cartLineQuantityConfig.overrides.find { overrides ->
                overrides.sellers.contains(cartProduct.cartItemId.sellerId)
            }
            cartLimitHelper?.value ?: cartLineQuantityConfig.default
        } else {
            cartProduct.qtyLimits
        }
    }
    /**
     * Show/Remove display of alert text view based on cart product quantity.
     */
    private fun showCartQtyErrorView(cartProduct: CartProduct, isShowCartLineErrorView: Boolean) {
        val cartLineLimit = getCartLineLimitBasedOnFlag()
        // The check uses >=, so reaching the limit already counts. With limit 10 and quantity 10,
        // the banner shows and the plus button is disabled.
        val isQuantityMoreThanLimit = cartLineLimit != 0 && cartProduct.quantity.quantity >= cartLineLimit
        if (isShowCartLineErrorView || isQuantityMoreThanLimit) {
            // The limit is put into the message by String.format, so the resource string must hold
            // a single format placeholder for the number.
            val cartLimitText =
                itemView.context.getString(R.string.cart_quantity_error_message).format(
                    cartLineLimit
                )
            itemView.findViewById<View>(R.id.layout_cart_error)
                .findViewById<AppCompatTextView>(R.id.txtAlertErrorMsg)
                .text = cartLimitText
            itemView.findViewById<View>(R.id.view_increase_qty).isEnabled = false
            itemView.findViewById<ImageView>(R.id.img_plus).alpha = .5f
            itemView.findViewById<View>(R.id.layout_cart_error).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.view_increase_qty).isEnabled = true
            itemView.findViewById<ImageView>(R.id.img_plus).alpha = 1f
            itemView.findViewById<View>(R.id.layout_cart_error).visibility = View.GONE
        }
    }

    private fun getCartQuantity(): Int {
        // Reads the stored total cart quantity. It returns 0 when the key has never been written.
        return checkoutSharedPrefsHelper.getSharedPrefsFromApp().getInt(
            "CATALYST_CART_QUANTITY",
            0
        )
    }

    /**
     * Projects the cart total after an edit by moving the stored count by exactly one, whatever
     * the size of the edit. With a stored 7, before 2 and after 5, it returns 8; equal values also
     * count as an increase.
     */
    private fun getCurrentCartCount(beforeEditValue: Int, afterEditValue: Int): Int {
        var currentCartCount = getCartQuantity()
        if (beforeEditValue > afterEditValue) {
            currentCartCount -= 1
        } else {
            currentCartCount += 1
        }
        return currentCartCount
    }

    /**
     * Show discount badge for cart product.
     */
    private fun showDiscountBadge() {
        // Shows the discount value followed by a percent sign.
        itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).text =
            "${cartProduct.discountBadge.discountValue}%"
        itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).visibility =
            View.VISIBLE
        // Color.parseColor throws IllegalArgumentException for a color string it can't parse. The
        // exception is caught and printed, and the badge stays visible with its previous colors.
        // Only the background is set when both colors are present; the text color is used only
        // when the background is empty.
        try {
            if (cartProduct.discountBadge.backgroundColor.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge)
                    .setBackgroundColor(Color.parseColor(cartProduct.discountBadge.backgroundColor))
            } else if (cartProduct.discountBadge.textColor.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge)
                    .setTextColor(Color.parseColor(cartProduct.discountBadge.textColor))
            }
        } catch (issue: IllegalArgumentException) {
            issue.printStackTraceInDebug()
        }
    }

    private fun showServicesDetails(
        extraService: ExtraWarranty,
        multipleSelectedServices: List<ExtraWarranty>?
    ) {
        // The services row reuses the warranty layout's view ids, so its icon and label are set
        // here on every bind.
        val layoutServicesView = itemView.findViewById<View>(R.id.layout_services)
        layoutServicesView.findViewById<TintableImageView>(R.id.img_icon)
            .setImageResource(R.drawable.ic_cart_services)
        layoutServicesView.findViewById<AppCompatTextView>(R.id.txtLabelAddWarranty)
            .setText(R.string.add_additional_services)
        // A non-empty variantId switches to the down-arrow icon and the totals text color.
        // Otherwise the plus icon is used.
        if (extraService.variantId.isNotEmpty()) {
            layoutServicesView.findViewById<AppCompatImageView>(R.id.add_warranty_service)
                .setImageResource(R.drawable.ic_down_arrow)
            layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty).typeface =
                ResourcesCompat.getFont(layoutServicesView.context, R.font.lato_regular)
            layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty)
                .setTextColor(
                    ContextCompat.getColor(
                        layoutServicesView.context,
                        R.color.additional_services_total_text_color
                    )
                )
        } else {
            layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty).typeface =
                ResourcesCompat.getFont(layoutServicesView.context, R.font.lato_regular)
            layoutServicesView.findViewById<AppCompatImageView>(R.id.add_warranty_service)
                .setImageResource(R.drawable.ic_plus_large)
        }

        // The remote flag chooses between the list of selected services and the single selected
        // service. One selected service shows its label; more than one shows the "varios" string
        // followed by additionalServicesTotal. A null or empty list leaves the text unchanged by
        // this branch.
        if (checkoutFirebaseHelper.isMultipleAdditionalServicesEnabled()) {
            if (!multipleSelectedServices.isNullOrEmpty()) {
                if (multipleSelectedServices.size == 1) {
                    layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty).text = HtmlCompat.fromHtml(
                        multipleSelectedServices[0].label,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else if (multipleSelectedServices.size > 1) {
                    layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty).text = HtmlCompat.fromHtml(
                        "${layoutServicesView.context.getString(R.string.varios)} ${cartProduct.additionalServicesTotal}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        } else {
            // In single-service mode, a service other than EMPTY shows its HTML label. Otherwise
            // the generic "from" string is shown.
            if (extraService != ExtraWarranty.EMPTY) {
                layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty).text = HtmlCompat.fromHtml(
                    extraService.label,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                layoutServicesView.findViewById<FATextView>(R.id.txtAddedWarranty)
                    .setText(R.string.from)
            }
        }
    }

    private fun showWarrantyDetails(
        extraWarranty: ExtraWarranty
    ) {
        val layoutWarrantyView = itemView.findViewById<View>(R.id.layout_warranty)
        // A non-empty variantId marks a chosen warranty, which gets its HTML label, the totals
        // color and the down-arrow icon. The else branch restores the "add" label, the "from"
        // text, black text and the plus icon, so a recycled row loses the earlier selection.
        if (extraWarranty.variantId.isNotEmpty()) {
            layoutWarrantyView.findViewById<AppCompatTextView>(R.id.txtLabelAddWarranty)
                .setText(R.string.added_extra_warranty)
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty).typeface =
                ResourcesCompat.getFont(layoutWarrantyView.context, R.font.lato_regular)
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty)
                .setTextColor(
                    ContextCompat.getColor(
                        layoutWarrantyView.context,
                        R.color.additional_services_total_text_color
                    )
                )
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty).text =
                HtmlCompat.fromHtml(
                    extraWarranty.label,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            layoutWarrantyView.findViewById<AppCompatImageView>(R.id.add_warranty_service)
                .setImageResource(R.drawable.ic_down_arrow)
        } else {
            layoutWarrantyView.findViewById<AppCompatTextView>(R.id.txtLabelAddWarranty)
                .setText(R.string.add_extended_warrenty)
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty)
                .setText(R.string.from)
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.label_black
                    )
                )
            layoutWarrantyView.findViewById<FATextView>(R.id.txtAddedWarranty).typeface =
                ResourcesCompat.getFont(layoutWarrantyView.context, R.font.lato_regular)
            layoutWarrantyView.findViewById<AppCompatImageView>(R.id.add_warranty_service)
                .setImageResource(R.drawable.ic_plus_large)
        }
    }

    private fun updateCheckBoxState(isChecked: Boolean) {
        // Collects the parent line id followed by the ids of its WARRANTY and SERVICE children, so
        // the listener toggles them together. Children of any other type are left out.
        val listOfCartLineIds: ArrayList<String> = arrayListOf()
        listOfCartLineIds.add(cartProduct.cartItemId.cartLineId)
        cartProduct.childProducts.forEach { childProduct ->
            if (childProduct.productType == "WARRANTY" || childProduct.productType == "SERVICE") {
                listOfCartLineIds.add(childProduct.cartItemId.cartLineId)
            }
        }
        cartListener?.onUpdateCheckBox(listOfCartLineIds, isChecked)
    }

    private fun updateQuantity(quantity: Int, oldQuantity: Int, currentQty: Int) {
        // Uses the same id collection as updateCheckBoxState. The listener receives the new
        // quantity, the quantity before the change and the projected cart total, in that order.
        val listOfCartLineIds: ArrayList<String> = arrayListOf()
        listOfCartLineIds.add(cartProduct.cartItemId.cartLineId)
        cartProduct.childProducts.forEach { childProduct ->
            if (childProduct.productType == "WARRANTY" || childProduct.productType == "SERVICE") {
                listOfCartLineIds.add(childProduct.cartItemId.cartLineId)
            }
        }
        cartListener?.onUpdateQuantity(listOfCartLineIds, quantity, oldQuantity, currentQty)
    }

    fun addToSaveLater() {
        cartListener?.onAddToSaveLater(cartProduct)
    }

    fun isSaveForLaterEnabled() = cartProduct.savedForLaterEnabled

    /**
     * The default false takes the regular removal path, which also passes whether save-for-later
     * is enabled. Only a swipe caller passes true.
     */
    fun removeCartItem(isDeleteFromSwipe: Boolean = false) {
        if (isDeleteFromSwipe) {
            cartListener?.onDeleteItemFromSwipe(cartProduct)
        } else {
            cartListener?.onProductRemoveFromCart(cartProduct, isSaveForLaterEnabled())
        }
    }

    override fun onClick(view: View?) {
        // view?.id is null for a null view, and so is any id without a matching branch. Both fall
        // through the when and do nothing.
        when (view?.id) {
            R.id.imageFrame -> cartListener?.onProductClick(cartProduct)
            R.id.view_increase_qty -> {
                val editTextValue = itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).text
                // orFalse turns a null text into false, so an empty or null field ignores the tap.
                if (editTextValue?.isNotEmpty().orFalse()) {
                    val currentQuantity = editTextValue.toString().toInt()
                    // With 3 in the field and a stored cart total of 7, this sends
                    // updateQuantity(4, 3, 8). The line limit is applied through the disabled
                    // state of view_increase_qty set in onBind, not here.
                    updateQuantity(currentQuantity + 1, currentQuantity,getCartQuantity() + 1)
                }
            }
            R.id.view_decrease_qty -> {
                val editTextValue = itemView.findViewById<AppCompatEditText>(R.id.txtQuantity).text
                if (editTextValue?.isNotEmpty().orFalse()) {
                    val currentQuantity = editTextValue.toString().toInt()
                    // Above 1 the quantity drops by one and the projected total by one. At exactly
                    // 1 the line is removed instead. A value of 0 or below does nothing.
                    if (currentQuantity > 1) {
                        updateQuantity(currentQuantity - 1, currentQuantity,getCartQuantity() - 1)
                    } else if (currentQuantity == 1) {
                        removeCartItem()
                    }
                }
            }
            // adapterPosition is read at tap time. It is RecyclerView.NO_POSITION (-1) if the
            // holder is no longer bound to an adapter position.
            R.id.layout_warranty -> cartListener?.onAddWarrantyClick(adapterPosition, cartProduct)
            R.id.layout_services -> cartListener?.onAddServicesClick(adapterPosition, cartProduct)
            R.id.img_connect_cross -> removeCartItem()
            R.id.txt_save_for_later -> addToSaveLater()
            R.id.layout_add_promotion -> cartListener?.onAddPromotionClick(cartProduct.promotionOption)
            R.id.image_alert_cross -> cartListener?.onErrorAlertCrossClick(adapterPosition, cartProduct)
        }
    }

}
