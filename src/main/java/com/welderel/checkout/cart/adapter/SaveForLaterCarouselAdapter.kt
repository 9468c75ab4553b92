/*
 * Shows saved-for-later products and loads more pages on demand. Rows come from the public
 * sflProducts list rather than the base itemList, and each one is delegated to
 * SaveLaterCarouselViewHolder with the listener, feature flags and add-to-cart title. When the
 * last loaded item is bound and pagination reports more pages, the next page number is posted to
 * fetchNextLiveData. Callers replace sflProducts and pagination directly and must notify the
 * adapter.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.viewholder.SaveLaterCarouselViewHolder
import com.welderel.checkout.databinding.ItemSaveForLaterCellCarouselCcBinding
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.savelater.SFLPagination
import core.mobile.common.orEmpty

class SaveForLaterCarouselAdapter(private val addToCartTitle: String,
                                           var sflProducts: ArrayList<CartProduct>,
                                           private val cartListener: CartListener?,
                                           private val checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
                                           private val fetchNextLiveData: MutableLiveData<Int>?,
                                           var pagination: SFLPagination?
) : BaseRecyclerViewAdapter<CartProduct>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveLaterCarouselViewHolder {
        return SaveLaterCarouselViewHolder(ItemSaveForLaterCellCarouselCcBinding.inflate(LayoutInflater.from(parent.context), parent, false), cartListener, checkoutFeatureFlagHelper, addToCartTitle)
    }

    /**
     * The count follows sflProducts, so it must match the list used in onBindViewHolder.
     */
    override fun getItemCount(): Int = sflProducts?.size.orEmpty()


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as SaveLaterCarouselViewHolder).onBind(sflProducts[position])
        // Request the next page once the last loaded item is shown
        if (position == sflProducts.size - 1) {
            // With page 2 of 5, page 3 is posted. With page 5 of 5, nothing is posted. Rebinding
            // the last item before pagination updates posts the same number again.
            if ((pagination?.page.orEmpty()) < pagination?.totalPages.orEmpty()) {
                fetchNextLiveData?.setValue(pagination?.page.orEmpty() + 1)
            }
        }
    }
}
