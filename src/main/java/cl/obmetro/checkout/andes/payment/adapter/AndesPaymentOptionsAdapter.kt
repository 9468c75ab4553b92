/*
 * Drives a RecyclerView that shows a checkout payment screen as a flat list of row view states,
 * each mapped to a view holder by its type. Callers load rows with setItems or updateData, or with
 * the two update-selection methods, which take a fresh response, rewrite its selection flags and
 * only then replace the held list. Other methods patch a single row, found by the first index
 * whose type matches, and then notify the RecyclerView. The listener and the three flag fields are
 * handed to view holders only when onCreateViewHolder builds them, so those values must be set
 * before the rows are first laid out to reach every holder. User actions inside the rows reach the
 * caller through the Listener callbacks.
 */
package cl.obmetro.checkout.andes.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.checkout.andes.payment.viewholder.AndesPaymentDeliveryDetailsViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesPaymentPurchaseSummaryPriceViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesPaymentPurchaseSummaryProductViewHolder
import cl.obmetro.checkout.andes.payment.viewholder.AndesPaymentPurchaseSummaryTitleViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesECommercePaymentOptionSuitViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentCouponViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentCouponViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentEmptyRowViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInvoiceViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionCommonHeaderViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardsHeaderViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPayOptionViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesSavedPaymentsParentViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.CouponsEnum
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.imageloader.ImageLoader

import com.dortaro.moca.MOCA

class AndesPaymentOptionsAdapter(
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<AndesPaymentOptionsViewHolder>() {

    /**
     * Rows in display order; the position-based adapter methods and getItemIndex all read this
     * list. setItems swaps in a new list object, while the other update methods clear and refill
     * this one in place.
     */
    private var list: MutableList<AndesPaymentComponentViewState> = mutableListOf()
    /**
     * Starts as NO_OP, so any callback fired before setListener is silently dropped.
     */
    private var listener: Listener = Listener.NO_OP
    /**
     * Passed only to the PAYMENT_METHODS view holder when it is created.
     */
    private var isFPayInstalled: Boolean = false
    /**
     * Passed only to the option suit view holder when it is created.
     */
    private var isOptionSuitEnabled: Boolean = false
    /**
     * Passed as-is to the option suit view holder when it is created; this adapter never reads the
     * string's value itself.
     */
    private var isFacturaEnabled: String = "ENABLED"

    /**
     * Single outlet for every user action raised by the rows; view holders receive it in their
     * constructors rather than through bind.
     */
    interface Listener {
        fun onDniSuccess(isAgeQualified: Boolean)
        fun onDniBottomFragmentDismiss()
        fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit)
        fun onPaymentFacturaModalClicked()
        fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState)
        fun onSeeMoreClicked()
        fun onSeeLessClicked()
        fun onUpdateCartClicked()
        fun onCouponIntentionClicked()
        fun invoiceEdit()
        fun invoiceDelete()
        fun onCouponAddClicked(couponCode: String)
        fun onCouponRemoveClicked()
        fun onSavedPaymentClicked(savedCard: SavedCard)
        fun onFPayLinkingTextClicked(fpayLinkingUrl: String)
        fun showMoreSavedCardsClicked(isShowMore: Boolean)

        companion object {
            // Default listener in which every callback returns Unit, so holders can call it
            // without null checks.
            val NO_OP = object : Listener {
                override fun onDniSuccess(isAgeQualified: Boolean) = Unit
                override fun onDniBottomFragmentDismiss() = Unit
                override fun onPaymentOptionSuitChanged(optionSuit: AndesPaymentOptionSuitViewState.OptionSuit) =
                    Unit

                override fun onPaymentFacturaModalClicked() = Unit
                override fun onPaymentPayOptionClicked(payOptionViewState: AndesPaymentOptionsViewState) =
                    Unit

                override fun onSeeMoreClicked() = Unit
                override fun onSeeLessClicked() = Unit
                override fun onUpdateCartClicked() = Unit
                override fun onCouponIntentionClicked() = Unit
                override fun invoiceEdit() = Unit
                override fun invoiceDelete() = Unit
                override fun onCouponAddClicked(couponCode: String) = Unit
                override fun onCouponRemoveClicked() = Unit
                override fun onSavedPaymentClicked(savedCard: SavedCard) = Unit
                override fun onFPayLinkingTextClicked(fpayLinkingUrl: String) = Unit
                override fun showMoreSavedCardsClicked(isShowMore: Boolean) = Unit
            }
        }
    }

    /**
     * Holders created earlier keep the listener they were built with, because the listener is only
     * read in onCreateViewHolder.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * viewType is the Int produced by getItemViewType and turned back into a Type here. Any type
     * not listed, including UNKNOWN, falls through to an empty row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndesPaymentOptionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (AndesPaymentComponentViewState.Type.from(viewType)) {

            AndesPaymentComponentViewState.Type.PAYMENT_OPTION_SUIT -> {
                AndesECommercePaymentOptionSuitViewHolder(
                    layoutInflater,
                    parent,
                    listener,
                    isOptionSuitEnabled,
                    isFacturaEnabled
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS_HEADER -> {
                AndesPaymentOptionSavedCardsHeaderViewHolder(
                    layoutInflater,
                    parent,
                    listener,
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS -> {
                AndesSavedPaymentsParentViewHolder(
                    layoutInflater,
                    parent,
                    listener,
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_CHOOSE_OPTION_HEADER -> {
                AndesPaymentOptionCommonHeaderViewHolder(
                    layoutInflater,
                    parent,
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_COUPONS -> {
                AndesPaymentCouponViewHolder(
                    layoutInflater,
                    parent,
                    listener,
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_METHODS -> {
                AndesPaymentPayOptionViewHolder(
                    layoutInflater,
                    parent,
                    listener,
                    isFPayInstalled
                )
            }

            AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_TITLE_COMPONENT -> {
                AndesPaymentPurchaseSummaryTitleViewHolder(layoutInflater, parent)
            }

            AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_PRODUCT_COMPONENT -> {
                // The product summary holder also receives the listener, while the title and price
                // summary holders do not.
                AndesPaymentPurchaseSummaryProductViewHolder(layoutInflater, parent,listener)
            }

            AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY_PRICE_COMPONENT -> {
                AndesPaymentPurchaseSummaryPriceViewHolder(layoutInflater, parent)
            }
            AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY -> {
                AndesPaymentDeliveryDetailsViewHolder(layoutInflater, parent, imageLoader)
            }

            else -> AndesPaymentEmptyRowViewHolder(layoutInflater, parent)
        }
    }

    /**
     * Only the view state is passed at bind time; the flags and listener were fixed when the
     * holder was created.
     */
    override fun onBindViewHolder(holder: AndesPaymentOptionsViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rows whose type is PAYMENT_METHODS are cast to AndesPaymentOptionsViewState and checked by
     * payment option type. For example, a WALLET option keeps PAYMENT_METHODS, while an option
     * type outside the six listed becomes UNKNOWN and is drawn as an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val viewState = list[position].type()) {
            AndesPaymentComponentViewState.Type.PAYMENT_METHODS -> {
                getPaymentMethodViewState(list[position] as AndesPaymentOptionsViewState)
            }

            else -> viewState
        }.value()
    }

    /**
     * Returns the live list, not a copy; edits made through it bypass every notify call.
     */
    fun getItems() = list

    /**
     * Copies the given rows into a new list but leaves the flag fields unchanged.
     */
    fun setItems(newList: List<AndesPaymentComponentViewState>) {
        list = newList.toMutableList()
        notifyDataSetChanged()
    }

    fun getList(): MutableList<AndesPaymentComponentViewState> {
        return list
    }

    /**
     * Six payment option types are allowed through as PAYMENT_METHODS and every other one maps to
     * UNKNOWN.
     */
    private fun getPaymentMethodViewState(viewState: AndesPaymentOptionsViewState): AndesPaymentComponentViewState.Type {
        return when (viewState.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            PaymentOptionType.PAY_AT_AGENCY -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            PaymentOptionType.WALLET -> {
                AndesPaymentComponentViewState.Type.PAYMENT_METHODS
            }

            else -> AndesPaymentComponentViewState.Type.UNKNOWN
        }
    }

    /**
     * The flags are stored before the refill and the full notify, so any holders created during
     * that relayout receive the new values.
     */
    fun updateData(list: List<AndesPaymentComponentViewState>, isFPayInstalled: Boolean, isOptionSuitEnabled: Boolean, isFacturaEnabled: String) {
        this.list.clear()
        this.isFPayInstalled = isFPayInstalled
        this.isOptionSuitEnabled = isOptionSuitEnabled
        this.isFacturaEnabled = isFacturaEnabled
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Works on a copy of the response, not on the current rows. If the response is empty, nothing
     * changes at all, including the flags.
     */
    fun updateSelectedPaymentOptionMethod(payOptionViewState: AndesPaymentOptionsViewState, response: List<AndesPaymentComponentViewState>, isFPayInstalled: Boolean, isOptionSuitEnabled: Boolean) {
        val list = mutableListOf<AndesPaymentComponentViewState>()
        list.addAll(response)
        if (list.isNotEmpty()) {
            // Replacing an element by index inside forEachIndexed does not change the list size,
            // so the iteration stays valid. For example, with options of ids A and B and B chosen,
            // A gets isSelected false and B gets isSelected true.
            list.forEachIndexed { index, it ->
                if (it is AndesPaymentOptionsViewState) {
                    if (it.id == payOptionViewState.id) {
                        list[index] = it.copy(
                            isSelected = true
                        )
                    } else {
                        list[index] = it.copy(
                            isSelected = false
                        )
                    }
                }
                // Every coupon row in the response is re-enabled once a payment option is chosen.
                if (it is AndesPaymentCouponViewState) {
                    list[index] = it.copy(
                        isEnabled = true
                    )
                }
            }
            // Update saved card selection
            val savedCardPosition =
                list.indexOfFirst { it.type() == AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS }
            // Picking a regular payment option clears the selection on every saved card, so no
            // saved card stays selected alongside it.
            if (savedCardPosition != -1) {
                var selectedSavedCardList = list[savedCardPosition]
                if (selectedSavedCardList is AndesPaymentOptionSavedCardViewState) {
                    val selectedList = mutableListOf<SavedCard>()
                    selectedSavedCardList.savedCards.forEach { item ->
                        selectedList.add(item.copy(isSelected = false))
                    }
                    selectedSavedCardList = selectedSavedCardList.copy(
                        savedCards = selectedList
                    )
                    list[savedCardPosition] = selectedSavedCardList
                }
            }
            // The flags are only updated on this non-empty path, just before the whole list is
            // replaced and redrawn.
            this.isFPayInstalled = isFPayInstalled
            this.isOptionSuitEnabled = isOptionSuitEnabled
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the first coupon row with isEnabled false, keeping its status and id. If the row at
     * that index is not a coupon view state, it is replaced with EMPTY.
     */
    fun setCouponDisabled() {
        val viewState = if (list.isNotEmpty()) {
            val couponPosition =
                getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_COUPONS)
            val itemViewState = list[couponPosition]
            val couponViewState = if (itemViewState is AndesPaymentCouponViewState) {
                AndesPaymentCouponViewState(
                    couponStatus = itemViewState.couponStatus,
                    couponId = itemViewState.couponId,
                    isEnabled = false,
                )
            } else {
                AndesPaymentCouponViewState.EMPTY
            }

            list[couponPosition] = couponViewState
            couponPosition
        } else {
            null
        }
        // The list is written on the calling thread, but the single-item change notice is handed
        // to MOCA.runOnUiThread. When the list is empty, no notice is sent.
        viewState?.let {
            MOCA.runOnUiThread {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Mirror of updateSelectedPaymentOptionMethod for saved cards. It starts from a copy of the
     * response, and an empty response leaves both the rows and the flags as they were.
     */
    fun updateSelectedSavedPaymentMethod(
        savedCard: SavedCard,
        response: List<AndesPaymentComponentViewState>,
        isFPayInstalled: Boolean,
        isOptionSuitEnabled: Boolean
    ) {
        val list = mutableListOf<AndesPaymentComponentViewState>()
        list.addAll(response)
        if (list.isNotEmpty()) {
            // The position is looked up in the response rows, as in
            // updateSelectedPaymentOptionMethod.
            val position = list.indexOfFirst { it.type() == AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS }
            if (position != -1) {
                var savedCardList = list[position]
                if (savedCardList is AndesPaymentOptionSavedCardViewState) {
                    val selectedList = mutableListOf<SavedCard>()
                    // Matches cards by id. For example, with cards c1 and c2 and c2 chosen, the
                    // result is c1 with isSelected false and c2 with isSelected true.
                    savedCardList.savedCards.forEach { item ->
                        if (item.id == savedCard.id)
                            selectedList.add(item.copy(isSelected = true))
                        else
                            selectedList.add(item.copy(isSelected = false))
                    }
                    savedCardList = savedCardList.copy(
                        savedCards = selectedList
                    )
                    list[position] = savedCardList
                }
                // Payment option rows are only deselected when a saved-cards row exists. Without
                // one, the options keep whatever isSelected values the response carried. Coupon
                // rows are not touched here.
                list.forEachIndexed { index, it ->
                    if (it is AndesPaymentOptionsViewState) {
                        list[index] = it.copy(
                            isSelected = false
                        )
                    }
                }
            }
            this.isFPayInstalled = isFPayInstalled
            this.isOptionSuitEnabled = isOptionSuitEnabled
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Gives an empty list in three cases: no rows, no saved-cards row, or a row of that type that
     * is not AndesPaymentOptionSavedCardViewState.
     */
    fun getSavedCardList(): List<SavedCard> {
        return if (list.isNotEmpty()) {
            val savedCardPosition =
                getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS)
            return if (savedCardPosition != -1) {
                val savedCardList = list[savedCardPosition]
                if (savedCardList is AndesPaymentOptionSavedCardViewState) {
                    savedCardList.savedCards
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Uses the same replace-then-post pattern as setCouponDisabled: the first saved-cards row is
     * rewritten with the new isShowMore flag, and only that position is notified through
     * MOCA.runOnUiThread.
     */
    fun showMoreSavedCardsClicked(isShowMore: Boolean) {
        val viewState = if (list.isNotEmpty()) {
            val savedCardPosition =
                getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS)
            val itemViewState = list[savedCardPosition]
            val state = if (itemViewState is AndesPaymentOptionSavedCardViewState) {
                // The row is rebuilt from three fields, so only isShowMore reflects the new value.
                AndesPaymentOptionSavedCardViewState(
                    savedCards = itemViewState.savedCards,
                    paymentIntentId = itemViewState.paymentIntentId,
                    isShowMore = isShowMore
                )
            } else {
                AndesPaymentOptionSavedCardViewState.EMPTY
            }
            list[savedCardPosition] = state
            savedCardPosition
        } else {
            null
        }
        viewState?.let {
            MOCA.runOnUiThread {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Patches the first option suit row. If the row at that index is not an option suit view
     * state, it is replaced with EMPTY.
     */
    fun updateFPayLinkingViewState(isUserLinkedWithFpay: Boolean, fpayLinkingUrl: String) {
        if (list.isNotEmpty()) {
            val paymentOptionSuitPosition =
                getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_OPTION_SUIT)
            val itemViewState = list[paymentOptionSuitPosition]
            val viewState = if (itemViewState is AndesPaymentOptionSuitViewState) {
                // Only the FPay linking fields change, and listenerEnabled is forced to false. The
                // option suit and the invoice are carried over.
                AndesPaymentOptionSuitViewState(
                    optionSuit = itemViewState.optionSuit,
                    invoiceViewState = itemViewState.invoiceViewState,
                    listenerEnabled = false,
                    isUserLinkedWithFpay = isUserLinkedWithFpay,
                    fpayLinkingUrl = fpayLinkingUrl,
                )
            } else {
                AndesPaymentOptionSuitViewState.EMPTY
            }
            list[paymentOptionSuitPosition] = viewState
            // Redraws the whole list rather than only the patched row.
            notifyDataSetChanged()
        }
    }

    /**
     * The coupon row is rebuilt from only a status and the given code. A row at that index that is
     * not a coupon view state is kept unchanged instead of being emptied.
     */
    fun updateCouponNonEligibleState(couponCode: String) {
        if (list.isNotEmpty()) {
            val couponPosition =
                getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_COUPONS)
            val itemViewState = list[couponPosition]
            val couponViewState = if (itemViewState is AndesPaymentCouponViewState) {
                AndesPaymentCouponViewState(
                    couponStatus = CouponsEnum.COUPON_NOT_ELIGIBLE,
                    couponId = couponCode

                )
            } else {
                itemViewState
            }
            list[couponPosition] = couponViewState
            // Notified directly on the calling thread, unlike setCouponDisabled, which posts its
            // notice through MOCA.
            notifyItemChanged(couponPosition)
        }
    }

    /**
     * Returns the index of the first row with the given type, or -1 when there is none. Later rows
     * of the same type are never reached by the patch methods.
     */
    private fun getItemIndex(type: AndesPaymentComponentViewState.Type): Int {
        return list.indexOfFirst { it.type() == type }
    }

    /**
     * Stores the flags without notifying, so they only reach holders created afterwards. When the
     * saved-cards row has cards but none is selected, the first card is reported to
     * listener.onSavedPaymentClicked. For example, with cards c1 and c2 and neither selected, the
     * listener gets c1. If c2 is already selected, nothing is called.
     */
    fun setFavouritePaymentMethodForFirstTime(isFPayInstalled: Boolean, isOptionSuitEnabled: Boolean) {
        this.isFPayInstalled = isFPayInstalled
        this.isOptionSuitEnabled = isOptionSuitEnabled
        val list = mutableListOf<AndesPaymentComponentViewState>()
        list.addAll(this.list)
        if (list.isNotEmpty()) {
            // The position is looked up in this.list, which matches the copy made just above
            // because the copy is taken from it unchanged.
            val position = getItemIndex(AndesPaymentComponentViewState.Type.PAYMENT_SAVED_CARDS)
            if (position != -1) {
                val savedCard = list[position]
                if (savedCard is AndesPaymentOptionSavedCardViewState) {
                    val selectedCard = mutableListOf<SavedCard>()
                    val filteredList = savedCard.savedCards.filter {
                        it.isSelected
                    }
                    // Both conditions are needed: reading savedCards[0] is only reached when at
                    // least one card exists.
                    if (filteredList.isEmpty() && savedCard.savedCards.isNotEmpty()) {
                        selectedCard.addAll(savedCard.savedCards)
                        selectedCard[0] = savedCard.savedCards[0].copy(isSelected = true)
                        listener.onSavedPaymentClicked(savedCard.savedCards[0])
                    }
                }
            }
        }
    }

    /**
     * Because invoiceViewState defaults to EMPTY, calling this method without that argument clears
     * the invoice shown in the option suit row.
     */
    fun updateFacturaViewState(
        optionSuit: AndesPaymentOptionSuitViewState.OptionSuit,
        invoiceViewState: AndesPaymentInvoiceViewState = AndesPaymentInvoiceViewState.EMPTY
    ) {
        if (list.isNotEmpty()) {
            val paymentOptionSuitPosition = getItemIndex(
                AndesPaymentComponentViewState.Type.PAYMENT_OPTION_SUIT
            )
            val itemViewState = list[paymentOptionSuitPosition]
            // The new option suit and invoice replace the old ones, the FPay linking fields are
            // carried over, and listenerEnabled is forced to false. A row at that index that is
            // not an option suit view state is kept unchanged.
            val viewState = if (itemViewState is AndesPaymentOptionSuitViewState) {
                AndesPaymentOptionSuitViewState(
                    optionSuit = optionSuit,
                    invoiceViewState = invoiceViewState,
                    listenerEnabled = false,
                    isUserLinkedWithFpay = itemViewState.isUserLinkedWithFpay,
                    fpayLinkingUrl = itemViewState.fpayLinkingUrl,
                )
            } else {
                itemViewState
            }
            list[paymentOptionSuitPosition] = viewState
            // Redraws the whole list, as updateFPayLinkingViewState does after patching the same
            // row.
            notifyDataSetChanged()
        }
    }
}
