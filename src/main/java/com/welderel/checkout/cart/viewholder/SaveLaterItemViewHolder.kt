/*
 * Shows the save-for-later products as a horizontal carousel inside a single cart row. The first
 * bind with a SaveLaterProductView creates a SaveForLaterCarouselAdapter and sets up the inner
 * RecyclerView with a horizontal layout manager. It also turns off change animations and attaches
 * the adapter. Later binds reuse that adapter, replacing its products and pagination and
 * refreshing every cell. Binds with any other view type leave the row untouched.
 */
package com.welderel.checkout.cart.viewholder

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.CartViewHolder
import com.welderel.checkout.cart.adapter.SaveForLaterCarouselAdapter
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.cart.model.viewtype.SaveLaterProductView
import com.welderel.checkout.databinding.RecyclerSaveForLaterCarouselCcBinding
import com.welderel.uidesignsystem.components.FARecyclerView

import core.mobile.cart.model.CartProduct

class SaveLaterItemViewHolder constructor(
    private val sflCarouselBinding: RecyclerSaveForLaterCarouselCcBinding,
    private val cartListener: CartListener?,
    private val checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
    private val fetchNextLiveData: MutableLiveData<Int>?,
) : CartViewHolder(sflCarouselBinding.root) {
    /**
     * Null until the first matching bind, then kept for the holder's lifetime. As a result,
     * addToCartTitle and fetchNextLiveData take effect only at creation.
     */
    var saveForLaterCarouselAdapter: SaveForLaterCarouselAdapter? = null
    override fun onBind(viewType: CartViewType, position: Int) {
        if (viewType is SaveLaterProductView) {
            val saveLaterProducts = viewType.saveLaterProduct
            val sflPagination = viewType.sflPagination
            if (saveForLaterCarouselAdapter != null) {
                saveForLaterCarouselAdapter?.apply {
                    // The cast throws ClassCastException if saveLaterProduct is a List that is not
                    // an ArrayList; the same holds at creation below.
                    sflProducts = saveLaterProducts as ArrayList<CartProduct>
                    pagination = sflPagination
                    // Redraws every carousel cell, since no finer change information is available
                    // here.
                    notifyDataSetChanged()
                }
            } else {
                saveForLaterCarouselAdapter =
                    SaveForLaterCarouselAdapter(
                        addToCartTitle = viewType.addToCartTitle,
                        sflProducts = saveLaterProducts as ArrayList<CartProduct>,
                        cartListener = cartListener,
                        checkoutFeatureFlagHelper = checkoutFeatureFlagHelper,
                        fetchNextLiveData = fetchNextLiveData,
                        pagination = sflPagination
                    )
                // Layout manager and adapter are attached only once, on the creating bind.
                itemView.findViewById<FARecyclerView>(R.id.recyclerSflCarousel).layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                // The cast throws if the RecyclerView has no item animator or one that is not a
                // SimpleItemAnimator.
                val animator = itemView.findViewById<FARecyclerView>(R.id.recyclerSflCarousel).itemAnimator as SimpleItemAnimator

                // With change animations off, refreshed cells are redrawn in place instead of
                // cross-fading.
                animator.supportsChangeAnimations = false
                itemView.findViewById<FARecyclerView>(R.id.recyclerSflCarousel).adapter = saveForLaterCarouselAdapter
            }
        }
    }
}
