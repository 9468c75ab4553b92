/*
 * Lays out a split shipment as a list of delivery groups, each with a grid of product images, its
 * own nested list of delivery options and the selected option's charge and detail. Items that are
 * not SplitProducts get a disclaimer row instead. SplitParentViewHolder reads its group from
 * itemList on bind, builds the image grid and a fresh delivery-options adapter, then fills in the
 * selected option's text. Choices and redirects from the nested adapter are re-posted through
 * clickLiveData and redirectLiveData, paired with the group's adapter position, while delete taps
 * go straight to the listener. A ready callback, if set before binding, fires once after a
 * delivery-options list is first laid out and is then cleared.
 */
package com.welderel.checkout.shipping.adapter

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welderel.base.utils.bindingExtensions.isNull
import com.welderel.base.utils.bindingExtensions.showStrikeThrough
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.cart.util.RecyclerItemDecorator
import com.welderel.checkout.databinding.ItemSplitInternationalSellerDisclaimerCcBinding
import com.welderel.checkout.databinding.RowSplitParentItemCcBinding
import com.welderel.checkout.shipping.ShippingUtils
import com.welderel.checkout.shipping.model.BaseSplitProduct
import com.welderel.checkout.shipping.model.ShippingDeliveryOption
import com.welderel.checkout.shipping.model.SplitItemViewType
import com.welderel.checkout.shipping.model.SplitProducts
import com.welderel.uidesignsystem.components.FARecyclerView
import com.welderel.uidesignsystem.components.TextViewLatoRegular
import com.welderel.uidesignsystem.theme.FaThemeFactory
import kotlin.Pair

class SplitAdapter(
    private val deliveryMethodListener: ShippingDeliveryOptionsAdapter.DeliveryMethodListener,
    private val checkoutUtility: CheckoutUtility,
    private val cartHelper: CartHelper,
    private val faThemeFactory: FaThemeFactory
) : BaseRecyclerViewAdapter<BaseSplitProduct>() {

    /**
     * Receives (group position, option) when an enabled option is tapped in a group's nested list;
     * postValue hands the value to the main thread, and several quick posts may reach observers as
     * only the last one.
     */
    val clickLiveData = MutableLiveData<Pair<Int, ShippingDeliveryOption>>()
    /**
     * Receives (group position, option) for every redirect event from a nested list, with no
     * enabled check.
     */
    val redirectLiveData = MutableLiveData<Pair<Int, ShippingDeliveryOption>>()

    interface RecyclerViewReadyCallback {
        fun onLayoutReady()
    }

    /**
     * Shared by all holders and set to null after the first global layout, so it must be set again
     * to fire a second time.
     */
    private var recyclerViewReadyCallback: RecyclerViewReadyCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // View types are SplitItemViewType ordinals, matching getItemViewType; any type other than
        // DELIVERY_GROUP inflates the disclaimer row.
        return if (viewType == SplitItemViewType.DELIVERY_GROUP.ordinal) {
            val rowSplitParentItemCcBinding = RowSplitParentItemCcBinding.inflate(inflater, parent, false)
            SplitParentViewHolder(rowSplitParentItemCcBinding)
        } else {
            val rowSplitItemCcBinding = ItemSplitInternationalSellerDisclaimerCcBinding.inflate(inflater, parent, false)
            SplitInternationalSellerDisclaimerViewHolder(rowSplitItemCcBinding)
        }
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the id, so a row keeps the same id only while it stays at the
        // same index.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a SplitProducts, whatever its type, is shown as a disclaimer row.
        return if (itemList[position] is SplitProducts) {
            SplitItemViewType.DELIVERY_GROUP.ordinal
        } else
            SplitItemViewType.INTERNATIONAL_SELLER_DISCLAIMER.ordinal
    }

    fun setRecyclerViewReadyCallback(recyclerViewReadyCallback: RecyclerViewReadyCallback) {
        this.recyclerViewReadyCallback = recyclerViewReadyCallback
    }

    inner class SplitParentViewHolder(private val rowSplitParentItemBinding: RowSplitParentItemCcBinding) :
        BaseViewHolder(rowSplitParentItemBinding.root), View.OnClickListener {

        /**
         * The cast throws ClassCastException when the holder is created if the row's context is
         * not a LifecycleOwner; the nested LiveData observers below rely on it.
         */
        private val lifecycleOwner: LifecycleOwner = itemView.context as LifecycleOwner
        private var imageAdapter: ProductsImagesAdapter? = null
        /**
         * The group last bound, read later by onClick and by the image grid's show-all flag.
         */
        private lateinit var splitItem: SplitProducts

        override fun onBind(position: Int) {
            val splitItem = itemList[position] as SplitProducts
            this.splitItem = splitItem
            rowSplitParentItemBinding.splitData = splitItem
            itemView.apply {
                // With exactly one delivery option, the expand/collapse label and the item detail
                // are made visible.
                if (splitItem.deliveryOption.size == 1) {
                    findViewById<TextViewLatoRegular>(R.id.txtExpandCollapse).visibility = View.VISIBLE
                    findViewById<TextViewLatoRegular>(R.id.tvItemDetail).visibility = View.VISIBLE
                    splitItem.isExpanded = true
                }
            }
            // All three views send their taps to onClick below.
            listOf<View>(
                itemView.findViewById<TextViewLatoRegular>(R.id.txtExpandCollapse),
                itemView.findViewById<ImageButton>(R.id.imgDelete),
                itemView.findViewById<TextView>(R.id.txtMoreImageCount)
            ).clickWithDebounce(this)

            val recyclerImages = rowSplitParentItemBinding.recyclerImages
            // splitItem must be assigned before this call, because the image grid reads its
            // isImageExpanded flag.
            initProductImagesRecyclerview(recyclerImages)
            initDeliveryOptionsRecyclerview()
            setSelectedDeliveryOptionDetail(splitItem, position)
            (itemList[adapterPosition] as SplitProducts).isExpanded = true
            splitItem.isExpanded = true
        }

        private fun initProductImagesRecyclerview(recyclerImages: FARecyclerView) {
            val splitData = itemList[adapterPosition] as SplitProducts
            val productList = splitData.products
            // Lines flagged isValidBundleLine are dropped, so both the grid and the more-images
            // count cover only the remaining products.
            val filteredValidBundleItems = productList.filter {
                !it.isValidBundleLine
            }
            // The image adapter is built once per holder. A recycled holder keeps its grid setup
            // and only swaps the items and this group's show-all flag.
            if (imageAdapter.isNull()) {
                imageAdapter = ProductsImagesAdapter()
                imageAdapter?.setAllImagesVisible(splitItem.isImageExpanded)
                imageAdapter?.setHasStableIds(true)
                imageAdapter?.setItems(filteredValidBundleItems)
                with(recyclerImages) {
                    // The grid has five columns, the same constant that sets the more-images
                    // threshold below.
                    layoutManager = GridLayoutManager(this@SplitParentViewHolder.itemView.context, PRODUCT_IMAGES_MAX_ROW_ITEMS)
                    val spaceBetweenImages = checkoutUtility.convertDpToPixel(4f, context)
                        .toInt()
                    // Adds a 4dp spacing, converted to pixels, through RecyclerItemDecorator; this
                    // runs only on first setup, so rebinding does not stack decorations.
                    addItemDecoration(RecyclerItemDecorator(0, 0, spaceBetweenImages, 0))
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    isNestedScrollingEnabled = false

                    adapter = imageAdapter
                }
            } else {
                imageAdapter?.apply {
                    setAllImagesVisible(splitItem.isImageExpanded)
                    clearItems()
                    setItems(filteredValidBundleItems)
                    // A full refresh is used because both the item list and the show-all flag may
                    // have changed.
                    notifyDataSetChanged()
                }
            }
            // Only the first 5 images fit in a row. With 7 images, the label shows the
            // remaining 2. It is set on every bind, since a recycled holder may come from another
            // group, and stays hidden once this group's images are all shown.
            if (filteredValidBundleItems.size > PRODUCT_IMAGES_MAX_ROW_ITEMS && !splitItem.isImageExpanded) {
                val moreImagesCount = filteredValidBundleItems.size - PRODUCT_IMAGES_MAX_ROW_ITEMS
                itemView.findViewById<TextView>(R.id.txtMoreImageCount).text =
                    SpannedString.valueOf(String.format(itemView.context.getString(R.string.count_split_more_images), moreImagesCount))
                itemView.findViewById<View>(R.id.layout_more_images).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.layout_more_images).visibility = View.GONE
            }
        }

        /**
         * Takes the first option that is both selected and enabled; if none matches, the option
         * stays null and every later field falls back to an empty or default value.
         */
        private fun setSelectedDeliveryOptionDetail(item: SplitProducts, position: Int) {
            var selectedOption: ShippingDeliveryOption? = null
            for (option in item.shippingDeliveryOptions) {
                if (option.isSelected && option.isEnabled) {
                    selectedOption = option
                    break
                }
            }
            // The group number is 1-based, so position 0 is shown as "1", followed by the selected
            // option's name.
            rowSplitParentItemBinding.itemName = String.format(
                itemView.context.getString(R.string.title_selected_delivery_method),
                (position + 1).toString(),
                selectedOption?.deliveryOption
            )
            // The same format with an empty option name, so the title carries only the group
            // number.
            var title = String.format(
                itemView.context.getString(R.string.title_selected_delivery_method), position + 1, ""
            )
            // The plain price is shown when there is no discounted price or the price equals the
            // localized free text; with no selected option, both checks pass and the charge is an
            // empty string.
            if (selectedOption?.discountedPrice.isNullOrEmpty() || selectedOption?.price == itemView.context.getString(R.string.free)) {
                rowSplitParentItemBinding.setDeliveryCharge(selectedOption?.price ?: "")
            } else {
                // Otherwise the original price is put, struck through, into tvItemType, which is
                // kept hidden. The charge comes from ShippingUtils using the country code, and an
                // empty result is shown as the free text.
                rowSplitParentItemBinding.tvItemType.visibility = View.GONE
                rowSplitParentItemBinding.tvItemType.showStrikeThrough(true)
                rowSplitParentItemBinding.tvItemType.text = selectedOption?.price ?: ""
                selectedOption?.let {
                    val charge = ShippingUtils.getDeliveryCharge(
                        it.price,
                        it.discountedPrice ?: "",
                        checkoutUtility.countryCode(),
                        cartHelper
                    )
                    rowSplitParentItemBinding.setDeliveryCharge(charge.ifEmpty { itemView.context.getString(R.string.free) })
                }
            }

            // The delivery detail is only written when an option is selected; otherwise
            // setItemDetail is not called on this bind.
            if (!selectedOption.isNull()) {
                title = String.format(itemView.context.getString(R.string.title_selected_delivery_method), position + 1, "")
                rowSplitParentItemBinding.setItemDetail(selectedOption?.deliveryDetail ?: "")
            }
            // The same title text goes to both views.
            rowSplitParentItemBinding.itemTitle.text = title
            rowSplitParentItemBinding.productCount.text = title
        }

        private fun initDeliveryOptionsRecyclerview() {
            // A new nested adapter is built on every bind and replaces whatever adapter this
            // holder's list had before.
            val deliveryOptionsAdapter = ShippingDeliveryOptionsAdapter(deliveryMethodListener, checkoutUtility, cartHelper, faThemeFactory)
            deliveryOptionsAdapter.setHasStableIds(true)
            deliveryOptionsAdapter.isLaunchedFromSplitAdapter()
            val rv = itemView.findViewById<FARecyclerView>(R.id.recyclerDeliveryOptions)
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rv.isNestedScrollingEnabled = false
            rv.adapter = deliveryOptionsAdapter

            // Notifies the ready callback once, after the first layout pass
            rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerViewReadyCallback?.onLayoutReady()
                    recyclerViewReadyCallback = null
                    rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            val splitDeliveryGroup = itemList[adapterPosition] as SplitProducts

            // Only entries that are ShippingDeliveryOption are kept, and the index is ignored.
            val deliveryOptionList = splitDeliveryGroup.deliveryOption.mapIndexedNotNull { _, item ->
                item as? ShippingDeliveryOption
            }

            deliveryOptionsAdapter.addItems(ArrayList(deliveryOptionList))
            // Taps on disabled options are ignored. For enabled ones, the pair carries the
            // position at tap time, then the detail is refreshed from the group captured at bind
            // time.
            deliveryOptionsAdapter.deliveryOptionclickLiveData.observe(lifecycleOwner) {
                if (it.first.isEnabled) {
                    clickLiveData.postValue(Pair(adapterPosition, it.first))
                    setSelectedDeliveryOptionDetail(splitDeliveryGroup, adapterPosition)
                }
            }
            deliveryOptionsAdapter.redirectLiveData.observe(lifecycleOwner) {
                redirectLiveData.postValue(Pair(adapterPosition, it.first))
            }
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                // Only the position is passed on; this adapter does not change its own list here.
                R.id.imgDelete -> deliveryMethodListener.onDeliveryGroupDeleteClick(adapterPosition)
                R.id.txtMoreImageCount -> {
                    // The flag is stored on the group itself, so a later rebind keeps all images
                    // shown and the more-images label hidden.
                    splitItem.isImageExpanded = true
                    imageAdapter?.setAllImagesVisible(true)
                    itemView.findViewById<View>(R.id.layout_more_images).visibility = View.GONE
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object{
        /**
         * Sets both the number of grid columns and the image count above which the more-images
         * label appears.
         */
        const val PRODUCT_IMAGES_MAX_ROW_ITEMS = 5
    }
}
