/*
 * Renders a list of shipping delivery options as selectable cards and sends taps on them to a
 * DeliveryMethodListener. Each bind in ShippingDeliveryOptionsViewHolder first resets the row's
 * shared views and then sets its icon, title, description, charge and banners from one
 * ShippingDeliveryOption in itemList. Selection lives in the items' isSelected flags. A selection
 * change clears the first selected item and marks the tapped one. It happens either at once or
 * when the listener invokes the callback it was handed. The QR alert depends on which row is
 * selected, so every selection change also redraws the rows that set shouldShowQrAlert.
 */
package com.welderel.checkout.shipping.adapter

import android.graphics.Typeface
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.bindingExtensions.showStrikeThrough
import com.welderel.base.utils.bindingExtensions.toHtmlSpanned
import com.welderel.base.utils.bindingExtensions.withClickableSpan
import com.welderel.base.views.TypeFaceHelper
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.databinding.ItemShippingDeliveryOptionsCcBinding
import com.welderel.checkout.shipping.CustomAlertView
import com.welderel.checkout.shipping.ShippingUtils
import com.welderel.checkout.shipping.model.ShippingDeliveryOption
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.theme.FaThemeFactory
import core.mobile.common.orFalse

/**
 * Adapter whose rows all share one layout. Its list state is the isSelected flag on each item plus
 * the one-way split flag below. The listener decides what happens after most taps.
 */
class ShippingDeliveryOptionsAdapter(
    private val deliveryMethodListener: DeliveryMethodListener,
    private val checkoutUtility: CheckoutUtility,
    private val cartHelper: CartHelper,
    private val faThemeFactory: FaThemeFactory
) :
    BaseRecyclerViewAdapter<ShippingDeliveryOption>() {
    val deliveryOptionclickLiveData = MutableLiveData<Pair<ShippingDeliveryOption, Int>>()
    val redirectLiveData = MutableLiveData<Pair<ShippingDeliveryOption, Int>>()
    /**
     * Only ever switched from false to true, by isLaunchedFromSplitAdapter(). Rows bound before
     * that call keep their normal card styling until they are bound again.
     */
    private var isLaunchedFromSplitAdapter = false

    /**
     * Each holder inflates its own binding with attachToParent false, because RecyclerView
     * attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemShippingDeliveryOptionsCcBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShippingDeliveryOptionsViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position. The id is also the position, so ids follow positions, not items.
     */
    override fun getItemViewType(position: Int) = position
    override fun getItemId(position: Int) = position.toLong()


    /**
     * Declared inner so the holder can read itemList, call notifyItemChanged and reach the
     * adapter's listener, flags and helpers.
     */
    inner class ShippingDeliveryOptionsViewHolder(private val itemShippingDeliveryOptionsBinding: ItemShippingDeliveryOptionsCcBinding) :
        BaseViewHolder(itemShippingDeliveryOptionsBinding.root) {
        // Binds the item at position by first hiding the optional views and then turning on what
        // the item's flags ask for. A rebind of the same view therefore never keeps visibility
        // from an earlier state.
        override fun onBind(position: Int) {
            // The option@ label lets the nested with/apply blocks below reach the
            // ShippingDeliveryOption while their own receiver is a view.
            with(itemList[position]) option@{

                // Writes the chosen drawable id back into the item, so deliveryImage always
                // matches the current shippingType and isEnabled. For example, a disabled
                // storePickUp gets ic_delivery_withdrawal_store_disable.
                this.deliveryImage = getIcon(this.shippingType, this.isEnabled)

                val binding = itemShippingDeliveryOptionsBinding
                // These three views are hidden before the when, so each branch only needs to show
                // what its type uses.
                binding.radSelectedAddress.isVisible = false
                binding.imgVwDeliveryOptionNovios.isVisible = false
                binding.lytShippingDeliveryOptionTitle.root.isVisible = false
                // NOVIOS shows only the standalone image. The five listed delivery types show the
                // radio button plus the title block with the icon. Any other type shows only the
                // radio button, and its deliveryImage is set but not displayed here.
                when (this.shippingType) {
                    "NOVIOS" -> {
                        binding.imgVwDeliveryOptionNovios.isVisible = true
                        binding.imgVwDeliveryOptionNovios.setImageResource(deliveryImage)
                    }
                    "storePickUp",
                    "homeDeliverySpecificDateTime",
                    "expressSameDayDelivery",
                    "homeDeliveryDateRange",
                    "expressDelivery" -> {
                        binding.radSelectedAddress.isVisible = true
                        binding.lytShippingDeliveryOptionTitle.root.isVisible = true
                        binding.lytShippingDeliveryOptionTitle.imgVwDeliveryOption.setImageResource(
                            deliveryImage
                        )
                    }
                    else -> {
                        binding.radSelectedAddress.isVisible = true
                    }
                }

                // The container's enabled and selected states mirror the item's, which lets
                // state-based drawables on it follow the item.
                with(binding.containerDeliveryOptions) {
                    isEnabled = this@option.isEnabled
                    isSelected = this@option.isSelected

                }
                with(binding.lytShippingDeliveryOptionTitle) {
                    imgVwDeliveryOption.isSelected = this@option.isSelected
                    // The title text depends only on whether the type is storePickUp. Every other
                    // type, NOVIOS included, gets the home_delivery string.
                    txtVwDeliveryOption.apply {
                        isSelected = this@option.isSelected
                        if (this@option.shippingType == "storePickUp")
                            setText(R.string.withdraw_from_store)
                        else
                            setText(R.string.home_delivery)
                        // setTypeface with style NORMAL keeps the given typeface as it is, so a
                        // bold typeface left by an earlier selected bind would stay bold.
                        // Typeface.create first derives the normal style from the current family.
                        if (this@option.isSelected) setTypeface(
                            typeface,
                            Typeface.BOLD
                        ) else setTypeface(
                            Typeface.create(typeface, Typeface.NORMAL),
                            Typeface.NORMAL
                        )
                    }
                }

                // Split styling removes the card shadow and swaps the inner background for the
                // themed one. Nothing here resets it, because the flag never returns to false.
                if (this@ShippingDeliveryOptionsAdapter.isLaunchedFromSplitAdapter) {
                    binding.crdVwDeliveryOption.cardElevation = 0f
                    binding.innerConstraint.background =
                        AppCompatResources.getDrawable(
                            binding.innerConstraint.context,
                            faThemeFactory.splitDeliveryOptionBackground()
                        )
                }

                with(binding.innerConstraint) {
                    isSelected = this@option.isSelected
                }

                // Sets the warning banner from the bound state. It runs again after a row tap,
                // since that tap may change what the row shows.
                showHomeDeliveryWarningMessage(this)

                // Hands the option to the data-binding layout, so any expressions in the XML see
                // the same item.
                binding.shippingDeliveryOptions = this

                // Same object as the receiver above. It is captured here so the click lambdas
                // below check isEnabled and shippingType as they were at bind time.
                val deliveryOption = itemList[position]
                // Only enabled rows get the selection click handler on the radio selector and on
                // the whole container. clickWithDebounce wraps the taps.
                if (deliveryOption.isEnabled) {
                    binding.radSelectedAddress.isClickable = true
                    clickWithDebounce(
                        listOf(
                            binding.vwDeliveryOptionRadBtnSelector,
                            binding.containerDeliveryOptions
                        )
                    ) {
                        // The selected index is looked up at tap time, not at bind time, because
                        // other rows may have changed the selection since this row was bound.
                        val selectedPosition = itemList.indexOfFirst { it.isSelected }
                        // Tapping the row that is already selected does nothing, unless its type
                        // is one of the isSpecialProduct types. Those fire again on each tap. For
                        // example, with row 0 selected, tapping row 0 returns here for
                        // storePickUp, but NOVIOS goes on to onChangeSlotClicked.
                        if (selectedPosition == position && !isSpecialProduct(
                                deliveryOption.shippingType
                            )
                        ) return@clickWithDebounce
                        // This clears the previously selected row (if any) and selects this one,
                        // so at most one item has isSelected set. Both rows, and every row with
                        // the QR alert flag, are redrawn with notifyItemChanged. If nothing was
                        // selected, indexOfFirst gives -1 and only this row and the QR alert rows
                        // change.
                        val unselectRunnable: () -> Unit = {
                            if (selectedPosition >= 0) {
                                itemList[selectedPosition].isSelected = false
                                notifyItemChanged(selectedPosition)
                            }
                            itemList[position].isSelected = true
                            notifyItemChanged(position)
                            notifyQrAlertRows()
                        }
                        // Special types notify the listener and then select the row at once. Other
                        // types pass unselectRunnable to onDeliveryMethodSelected, so their
                        // selection changes only when the listener invokes that callback.
                        if (isSpecialProduct(this.shippingType)) {
                            deliveryMethodListener.onChangeSlotClicked(itemList[position])
                            unselectRunnable()
                        } else {
                            deliveryMethodListener.onDeliveryMethodSelected(
                                itemList[position],
                                unselectRunnable
                            )
                        }
                        // this is the bound option here, so the banner is refreshed from the
                        // item's fields right after the tap.
                        showHomeDeliveryWarningMessage(this)
                    }
                } else {
                    // Disabled rows lose radio clickability and get a grey title. They get no
                    // selection handler, so a tap on the container does not change isSelected.
                    binding.radSelectedAddress.isClickable = false
                    itemShippingDeliveryOptionsBinding.deliveryOption.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey
                        )
                    )

                }

                // Kept in line with isEnabled on every bind, so a row that becomes disabled also
                // stops taking taps on the selector view.
                binding.vwDeliveryOptionRadBtnSelector.isClickable = deliveryOption.isEnabled

                // The title and description are set before the charge and the banners.
                // showDescription also decides whether the other-person pickup link is visible.
                showTitle(this)
                showDescription(this)
                val deliveryCharge = binding.deliveryCharge
                val originalDeliveryCharge = binding.originalDeliveryCharge
                setDeliveryChargeTextColor(
                    this,
                    deliveryCharge,
                    originalDeliveryCharge
                )
                // The change text, the edit icon and the interactive edit layout share one
                // handler, so whichever of them the flag at the end of onBind shows behaves the
                // same way.
                clickWithDebounce(
                    listOf(
                        binding.deliveryChange,
                        binding.imgEdit,
                        binding.lytShippingEditDeliveryMethod.root
                    )
                ) {
                    // For an enabled row, the selection moves here at once, with the same steps as
                    // unselectRunnable. The listener is then called through
                    // handleChangeButtonClick.
                    if(deliveryOption.isEnabled) {
                        val selectedPosition = itemList.indexOfFirst { it.isSelected }
                        if (selectedPosition >= 0) {
                            itemList[selectedPosition].isSelected = false
                            notifyItemChanged(selectedPosition)
                        }
                        itemList[position].isSelected = true
                        notifyItemChanged(position)
                        notifyQrAlertRows()
                    }
                    // Runs for disabled rows too. For them, handleChangeButtonClick picks the
                    // availability flow or the why-disabled path instead of the slot change.
                    handleChangeButtonClick(itemList[position])
                }
                // The other-person pickup link reacts only on enabled rows. As with
                // onDeliveryMethodSelected, the row becomes selected only when the listener
                // invokes the callback.
                clickWithDebounce(
                    listOf(binding.imgVwEditOtherPerson, binding.txtVwEditOtherPerson)
                ) {
                    if(deliveryOption.isEnabled) {
                        deliveryMethodListener.onCcOtherPersonPickupClicked(itemList[position]) {
                            val selectedPosition = itemList.indexOfFirst { it.isSelected }
                            if (selectedPosition >= 0) {
                                itemList[selectedPosition].isSelected = false
                                notifyItemChanged(selectedPosition)
                            }
                            itemList[position].isSelected = true
                            notifyItemChanged(position)
                            notifyQrAlertRows()
                        }
                    }
                }

                // A missing flag counts as false through orFalse, so the banner stays hidden.
                if (itemList[position].shouldShowProductOnlyAvailableInStore.orFalse()) {
                    with(binding.lytProductOnlyAvailableInStore) {
                        isVisible = true
                        // An empty listener still makes the banner clickable, so taps on it are
                        // consumed there and do not pass to views beneath it.
                        setOnClickListener {

                        }
                    }
                } else {
                    binding.lytProductOnlyAvailableInStore.isVisible = false
                }

                // Depends on which row is selected, not only on this item. That is why the
                // selection code calls notifyQrAlertRows.
                if (showQRAlertview(this@option)) {
                    with(binding.lytShowQrAlertvView.root) {
                        isVisible = true
                        setOnClickListener {

                        }
                    }
                    // Inside this block, this.message is the alert view's own current message, not
                    // a field of the option.
                    with(binding.lytShowQrAlertvView.qrAlertView) {

                        // Adds a "see more" span to the alert text. Tapping it replaces the
                        // message with the expanded string resource.
                        setSpannedText(
                            this.message?.withClickableSpan(
                                itemView.context.getString(R.string.see_more),
                                R.color.dark_grey_767676,
                                context = itemView.context
                            ) {
                                binding.lytShowQrAlertvView.qrAlertView.setMessage(R.string.alert_qr_expanded)
                            },
                            R.color.dark_grey_767676
                        )
                    }
                } else {
                    binding.lytShowQrAlertvView.root.isVisible = false
                }

                // The coupon alert is reset to its collapsed text on every bind, so an expanded
                // message does not survive a rebind.
                binding.vwCustomAlertCcCoupons.isVisible =
                    shouldShowCcCouponsMessage.orFalse()
                if (this.shouldShowCcCouponsMessage.orFalse()) {
                    setCollapsedShippingCcCouponsMessage(binding.vwCustomAlertCcCoupons)
                }

                // Same pattern as the store-only banner: a visible banner gets an empty click
                // listener, so it consumes taps.
                if (checkForObmetroProductWarningMessage(this)) {
                    binding.lytObmetroProductWarningMessage.isVisible = true
                    binding.lytObmetroProductWarningMessage.setOnClickListener {
                    }
                } else {
                    binding.lytObmetroProductWarningMessage.isVisible = false
                }

                // On Android, setOnClickListener(null) still marks the view clickable, while
                // attaching no action.
                if (this.shouldShowInternationalSellerMessage) {
                    binding.lytInternationalSellerMessage.isVisible = true
                    binding.lytInternationalSellerMessage.setOnClickListener(null)
                } else {
                    binding.lytInternationalSellerMessage.isVisible = false
                }

                // Exactly one of the two edit styles is visible: the interactive layout, or the
                // plain change text with its edit icon.
                if (this.shouldShowInteractiveEditButton) {
                    binding.lytShippingEditDeliveryMethod.root.isVisible = true
                    binding.deliveryChange.isVisible = false
                    binding.imgEdit.isVisible = false
                } else {
                    binding.lytShippingEditDeliveryMethod.root.isVisible = false
                    binding.deliveryChange.isVisible = true
                    binding.imgEdit.isVisible = true
                }

                binding.lytInternationalSellerDisclaimer.isVisible =
                    this.shouldShowInternationalDisclaimer
            }
        }

        // Fills the charge label in three cases. For example, price "$3.990" with no
        // discountedPrice shows "$3.990" in label_black. A price equal to the free string shows it
        // bold in the free color. A discount shows the original struck through and the value from
        // ShippingUtils.getDeliveryCharge.
        private fun setDeliveryChargeTextColor(
            deliveryOption: ShippingDeliveryOption,
            deliveryChargeTv: FATextView,
            originalDeliveryChargeTv: AppCompatTextView
        ) {
            // The first case covers a missing or empty discount, or a price that already reads as
            // the free string. The orFalse on an already non-null Boolean leaves the value
            // unchanged.
            if (deliveryChargeTv.context.let { context ->
                    deliveryOption.discountedPrice.isNullOrEmpty().orFalse() || deliveryOption.price == context.getString(R.string.free)
                }) {
                // The early return keeps a paid price without a discount from getting the free
                // styling below.
                if (deliveryOption.price != deliveryChargeTv.context.getString(R.string.free)) {
                    deliveryChargeTv.text = deliveryOption.price
                    deliveryChargeTv.setTextColor(
                        ContextCompat.getColor(
                            deliveryChargeTv.context,
                            R.color.label_black
                        )
                    )
                    return
                }
                deliveryChargeTv.text = deliveryOption.price
                deliveryChargeTv.typeface =
                    TypeFaceHelper.getLatoBold(deliveryChargeTv.context)
                // freeDeliveryChargeColor's result goes straight to setTextColor, so it is used as
                // a color value. paidDeliveryChargeColor below is resolved through
                // ContextCompat.getColor, so it is used as a color resource id.
                deliveryChargeTv.setTextColor(faThemeFactory.freeDeliveryChargeColor())
            } else {
                // Reached only when discountedPrice is non-empty and price is not the free string.
                // The original charge is shown struck through next to the computed one.
                originalDeliveryChargeTv.isVisible = true
                originalDeliveryChargeTv.showStrikeThrough(true)
                // The price, the discounted price, the country code and cartHelper all feed the
                // shown amount. An empty result switches the label to the free text below.
                val deliveryCharge = ShippingUtils.getDeliveryCharge(
                    deliveryOption.price,
                    deliveryOption.discountedPrice.orEmpty(),
                    checkoutUtility.countryCode(),
                    cartHelper
                )

                //deliveryCharge.isEmpty() means the delivery option price is free
                if (deliveryCharge.isEmpty()) {
                    deliveryChargeTv.text =
                        deliveryChargeTv.context.getString(R.string.free)
                    deliveryChargeTv.setTextColor(faThemeFactory.freeDeliveryChargeColor())
                    deliveryChargeTv.typeface =
                        TypeFaceHelper.getLatoBold(deliveryChargeTv.context)
                } else {
                    deliveryChargeTv.text = deliveryCharge
                    deliveryChargeTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            faThemeFactory.paidDeliveryChargeColor()
                        )
                    )
                }
            }

        }

        // Returns true only when the first selected item in the whole list is storePickUp and this
        // option sets shouldShowQrAlert. With nothing selected, selectedItem is null and the
        // result is false.
        private fun showQRAlertview(deliveryOption: ShippingDeliveryOption): Boolean {
            val selectedItem = itemList.firstOrNull { it.isSelected }
            if (selectedItem?.shippingType == "storePickUp" && deliveryOption.shouldShowQrAlert.orFalse()) {
                return true
            }
            return false
        }

        // Redraws every row whose item sets shouldShowQrAlert, whether or not it was already
        // notified, because those rows are the ones whose QR alert visibility depends on the
        // current selection.
        private fun notifyQrAlertRows() {
            itemList.forEachIndexed { index, item ->
                if (item.shouldShowQrAlert.orFalse()) notifyItemChanged(index)
            }
        }

        // A null flag counts as false, so the Obmetro banner stays hidden.
        private fun checkForObmetroProductWarningMessage(deliveryOption: ShippingDeliveryOption): Boolean {
            return deliveryOption.shouldShowObmetroWarningMessage.orFalse()
        }

        // Shown only when all three hold: the type is homeDeliverySpecificDateTime, the option is
        // enabled, and the message is not empty. Any other case hides the banner, which clears
        // what an earlier bind left.
        private fun showHomeDeliveryWarningMessage(deliveryOption: ShippingDeliveryOption) {
            if (deliveryOption.shippingType == "homeDeliverySpecificDateTime" && deliveryOption.isEnabled && deliveryOption.homeDeliveryWarningMessage.isNotEmpty()) {
                itemShippingDeliveryOptionsBinding.homeDeliveryWarningMessage.apply {
                    root.isVisible = true
                    root.setBackgroundColor(
                        root.resources.getColor(R.color.warning_message_background_color)
                    )
                    txtVwRegularProduct.text = deliveryOption.homeDeliveryWarningMessage
                }
            } else {
                itemShippingDeliveryOptionsBinding.homeDeliveryWarningMessage.root.isVisible = false
            }
        }

        // Hides both parts of the other-person pickup link together. showDescription calls it
        // first on every bind.
        private fun hideOtherPersonPickupLink() {
            itemShippingDeliveryOptionsBinding.imgVwEditOtherPerson.isVisible = false
            itemShippingDeliveryOptionsBinding.txtVwEditOtherPerson.isVisible = false
        }

        // A blank string, whitespace included, hides the link. Otherwise the text is parsed as
        // HTML and both the icon and the text are shown.
        private fun showShippingCcOtherPersonPickupLink(ccOtherPersonPickupEdit: String) {
            if (ccOtherPersonPickupEdit.isBlank()) {
                hideOtherPersonPickupLink()
                return
            }

            with(itemShippingDeliveryOptionsBinding) {
                imgVwEditOtherPerson.isVisible = true
                with(txtVwEditOtherPerson) {
                    text = ccOtherPersonPickupEdit.toHtmlSpanned()
                    isVisible = true
                }
            }
        }

        // A non-empty deliveryOptionTitle is rendered as HTML with the view's current font and
        // color. An empty one falls back to the plain deliveryOption text in bold black. Inside
        // the with block, deliveryOption is still the parameter, because locals take precedence
        // over the TextView's members.
        private fun showTitle(deliveryOption: ShippingDeliveryOption) {
            with(itemShippingDeliveryOptionsBinding.deliveryOption) {
                if (deliveryOption.deliveryOptionTitle.isNotEmpty()) {
                    text = deliveryOption.deliveryOptionTitle.toHtmlSpanned()
                } else {
                    text = deliveryOption.deliveryOption
                    typeface = TypeFaceHelper.getLatoBold(context)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }
            }
        }

        // Maps each shipping type to a drawable id. The five delivery types return a selector when
        // enabled and a fixed disabled icon otherwise. NOVIOS, the intangible types, SOFT_GOOD and
        // DONATION ignore isEnabled. Unknown types fall back to the express selector.
        private fun getIcon(shippingType: String, isEnabled: Boolean): Int {
            return when (shippingType) {
                "NOVIOS" -> {
                    R.drawable.ic_delivery_option_novios
                }
                "storePickUp" -> {
                    if (isEnabled)
                        R.drawable.selector_delivery_option_store_pickup
                    else
                        R.drawable.ic_delivery_withdrawal_store_disable
                }
                "homeDeliverySpecificDateTime" -> {
                    if (isEnabled)
                        R.drawable.selector_delivery_option_home_delivery
                    else
                        R.drawable.ic_delivery_dispatch_date_time_disable
                }
                "expressSameDayDelivery" -> {
                    if (isEnabled)
                        R.drawable.selector_delivery_option_express
                    else
                        R.drawable.ic_delivery_express_dispatch_disable
                }
                "homeDeliveryDateRange" -> {
                    if (isEnabled)
                        R.drawable.selector_delivery_option_date_range
                    else
                        R.drawable.ic_delivery_dispatch_date_range_disable
                }
                "intangibleService" -> {
                    R.drawable.ic_delivery_intangible
                }
                "SOFT_GOOD" -> {
                    R.drawable.ic_delivery_intangible
                }
                "expressDelivery" -> {
                    if (isEnabled)
                        R.drawable.selector_delivery_option_express
                    else
                        R.drawable.ic_delivery_express_dispatch_disable
                }
                "intangibleWarranty" -> {
                    R.drawable.ic_delivery_intangible
                }
                "DONATION" -> {
                    R.drawable.ic_donation
                }
                else -> {
                    R.drawable.selector_delivery_option_express
                }
            }
        }

        // The checks run in order and the first match returns. Disabled storePickUp with
        // isCCAvailable comes first, then disabled home-delivery types with isHDAvailable, then
        // one case for each enabled or available type. Every other type reaches the generic block
        // at the end.
        private fun showDescription(deliveryOption: ShippingDeliveryOption) {
            // Always hidden first. Only the two storePickUp paths show the link again, so other
            // types never keep it from an earlier bind.
            hideOtherPersonPickupLink()
            if (!deliveryOption.isEnabled && deliveryOption.shippingType == "storePickUp" && deliveryOption.isCCAvailable) {
                with(itemShippingDeliveryOptionsBinding) {
                    deliveryDetail.setText(R.string.cc_not_available_for_zone)
                    lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(R.string.dispatch_address_change)
                    deliveryChange.setText(R.string.dispatch_address_change_underlined)
                }
                showShippingCcOtherPersonPickupLink(deliveryOption.ccOtherPersonPickupEdit)
                return
            } else {
                // Fills the hd_not_available_for_zone format with the municipal of the delivery
                // address, and offers an address change instead of a slot change.
                if (!deliveryOption.isEnabled && deliveryOption.isHDAvailable && (deliveryOption.shippingType == "homeDeliveryDateRange" || deliveryOption.shippingType == "homeDeliverySpecificDateTime")) {
                    val description = String.format(
                        itemView.context.getString(R.string.hd_not_available_for_zone),
                        deliveryOption.deliveryAddress.municipal
                    )
                    itemShippingDeliveryOptionsBinding.deliveryDetail.text = description
                    itemShippingDeliveryOptionsBinding.deliveryChange.setText(R.string.dispatch_address_change_underlined)
                    itemShippingDeliveryOptionsBinding.lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(R.string.dispatch_address_change)
                    return
                }

                // The store pickup detail is shown only when deliveryDescription is non-empty. Its
                // change text is deliveryEdit parsed as HTML and is used by both edit styles.
                if (deliveryOption.shippingType == "storePickUp") {
                    with(itemShippingDeliveryOptionsBinding) {
                        with(deliveryDetail) {
                            if (deliveryOption.deliveryDescription.isNullOrEmpty().not()
                                    .orFalse()
                            ) {
                                isVisible = true
                                text = deliveryOption.deliveryDescription
                            } else {
                                isVisible = false
                            }
                        }
                        deliveryOption.deliveryEdit.toHtmlSpanned().let {
                            deliveryChange.setText(it)
                            lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(it)
                        }
                    }
                    showShippingCcOtherPersonPickupLink(deliveryOption.ccOtherPersonPickupEdit)
                    return
                }

                // These time-slot types use literal strings, not string resources. The underlined
                // variant goes to deliveryChange and the plain one to the interactive edit layout.
                if (deliveryOption.shippingType == "expressSameDayDelivery") {
                    with(itemShippingDeliveryOptionsBinding) {
                        deliveryDetail.isVisible = false
                        lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(("Cambiar horario").toHtmlSpanned())
                        deliveryChange.setText(("<u>Cambiar horario</u>").toHtmlSpanned())
                    }
                    return
                }

                if (deliveryOption.shippingType == "homeDeliveryDateRange") {
                    with(itemShippingDeliveryOptionsBinding) {
                        deliveryDetail.isVisible = false
                        lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(("Cambiar fecha").toHtmlSpanned())
                        deliveryChange.setText(("<u>Cambiar fecha</u>").toHtmlSpanned())
                    }
                    return
                }

                // Shows the slot label when it is present and hides the detail line otherwise. The
                // change text matches homeDeliveryDateRange.
                if (deliveryOption.shippingType == "homeDeliverySpecificDateTime") {
                    with(itemShippingDeliveryOptionsBinding) {
                        with(deliveryDetail) {
                            if (deliveryOption.deliverySlotTimeLable.isNullOrEmpty().not()
                                    .orFalse()
                            ) {
                                isVisible = true
                                text = deliveryOption.deliverySlotTimeLable
                            } else {
                                isVisible = false
                            }
                        }
                        lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText("Cambiar fecha".toHtmlSpanned())
                        deliveryChange.setText("<u>Cambiar fecha</u>".toHtmlSpanned())
                    }
                    return
                }
                // NOVIOS rows use the change controls for the greeting message text, not for a
                // delivery edit.
                if (deliveryOption.shippingType == "NOVIOS") {
                    itemShippingDeliveryOptionsBinding.run {
                        deliveryDetail.text =
                            deliveryOption.deliveryDetail
                        deliveryChange.text =
                            itemView.context.getString(R.string.greet_them_with_a_message_underlined).toHtmlSpanned()
                        lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(
                            itemView.context.getString(R.string.greet_them_with_a_message).toHtmlSpanned()
                        )
                    }
                    return
                }

            }

            // Generic fallback for types not matched above, such as the intangible ones.
            // deliveryDetail and deliveryEdit are used without any visibility change.
            with(itemShippingDeliveryOptionsBinding) {
                deliveryDetail.text = deliveryOption.deliveryDetail
                lytShippingEditDeliveryMethod.txtVwChangeDeliveryMethod.setText(deliveryOption.deliveryEdit.toHtmlSpanned())
                deliveryChange.text = deliveryOption.deliveryEdit.toHtmlSpanned()
            }
        }

        // Types that skip the deferred selection callback and repeat onChangeSlotClicked even when
        // tapped while already selected.
        private fun isSpecialProduct(shippingType: String): Boolean {
            return shippingType == "intangibleWarranty" ||
                    shippingType == "intangibleService" ||
                    shippingType == "DONATION" ||
                    shippingType == "SOFT_GOOD" ||
                    shippingType == "NOVIOS"
        }

        // Order matters. Any enabled option goes to onChangeSlotClicked, whatever its type. Only
        // disabled options reach the availability checks, which mirror the not-available texts
        // that showDescription sets. Anything else reports its shippingType to
        // onWhyDisabledClicked.
        private fun handleChangeButtonClick(selectedDeliveryOption: ShippingDeliveryOption) {
            when {
                selectedDeliveryOption.isEnabled -> {
                    deliveryMethodListener.onChangeSlotClicked(selectedDeliveryOption)
                }

                selectedDeliveryOption.shippingType == "storePickUp" && selectedDeliveryOption.isCCAvailable -> {
                    deliveryMethodListener.navigateToAvailabilityAddressFlow(selectedDeliveryOption)
                }

                selectedDeliveryOption.isHDAvailable && (selectedDeliveryOption.shippingType == "homeDeliverySpecificDateTime" || selectedDeliveryOption.shippingType == "homeDeliveryDateRange") -> {
                    deliveryMethodListener.navigateToAvailabilityAddressFlow(selectedDeliveryOption)
                }

                else -> {
                    deliveryMethodListener.onWhyDisabledClicked(selectedDeliveryOption.shippingType)
                }
            }
        }


        // Together with setExpandedShippingCcCouponsMessage, this forms a toggle. Each one sets
        // its string resource and then adds a span whose tap calls the other. The message, and so
        // the span, is rebuilt on each switch.
        private fun setCollapsedShippingCcCouponsMessage(vwCustomAlertCcCoupons: CustomAlertView) {
            vwCustomAlertCcCoupons.setMessage(R.string.shipping_cc_coupons_message_collapsed)
            vwCustomAlertCcCoupons.run {
                setSpannedText(
                    (message?.withClickableSpan(
                        context.getString(R.string.see_more),
                        R.color.label_black,
                        context = context
                    ) {
                        setExpandedShippingCcCouponsMessage(vwCustomAlertCcCoupons)
                    }), R.color.label_black
                )
            }
        }

        // Expanded state of the coupon alert. Its "see less" span calls back into the collapsed
        // setter on the same view.
        private fun setExpandedShippingCcCouponsMessage(customAlertView: CustomAlertView) {
            customAlertView.setMessage(R.string.shipping_cc_coupons_message_expanded)
            customAlertView.run {
                setSpannedText(
                    (message?.withClickableSpan(
                        context.getString(R.string.see_less),
                        R.color.label_black,
                        context = context
                    ) {
                        setCollapsedShippingCcCouponsMessage(customAlertView)
                    }),
                    R.color.label_black
                )
            }
        }

    }

    /**
     * Has the same name as the private flag and only sets it to true. Calling it more than once
     * changes nothing.
     */
    fun isLaunchedFromSplitAdapter() {
        isLaunchedFromSplitAdapter = true
    }


    /**
     * Callbacks from the row click handlers. The two methods that take a callback receive the code
     * that moves the selection to the tapped row, and the selection changes only if they invoke
     * it.
     */
    interface DeliveryMethodListener {
        fun onDeliveryMethodSelected(deliveryMethod: ShippingDeliveryOption, callback: () -> Unit)
        fun onWhyDisabledClicked(shippingType: String)
        fun onChangeSlotClicked(deliveryMethod: ShippingDeliveryOption)
        fun navigateToAvailabilityAddressFlow(deliveryMethod: ShippingDeliveryOption)
        fun onDeliveryGroupDeleteClick(position: Int)
        fun onCcOtherPersonPickupClicked(
            deliveryOption: ShippingDeliveryOption,
            callback: () -> Unit,
        )
    }
}
