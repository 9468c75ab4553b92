/*
 * Feeds the cart's RecyclerView from a list of CartViewType rows. The row's class picks a view
 * type, the view type picks a holder and its layout, and each holder binds its own row. Product
 * rows and connect rows both inflate the cart cell layout, while every other row gets the
 * save-for-later carousel. The listener, helpers and pagination LiveData are passed through to the
 * holders unchanged.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welderel.base.datamodels.CartLineQuantityConfig
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.CartViewHolder
import com.welderel.checkout.cart.model.viewtype.CartConnectProductView
import com.welderel.checkout.cart.model.viewtype.CartProductView
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.cart.viewholder.CartItemViewHolder
import com.welderel.checkout.cart.viewholder.ConnectItemViewHolder
import com.welderel.checkout.cart.viewholder.SaveLaterItemViewHolder
import com.welderel.checkout.databinding.ItemCartCellCcBinding
import com.welderel.checkout.databinding.RecyclerSaveForLaterCarouselCcBinding
import core.mobile.session.common.CoreUserProfileHelper

/**
 * These view type ids link getItemViewType to onCreateViewHolder, so the two must stay in
 * agreement.
 */
private const val TYPE_PRODUCT = 0
private const val TYPE_CONNECT = 1
private const val TYPE_SAVE_LATER = 2

/** The cart's list: a cell per line (a connect line in its own cell), then the save-for-later carousel. */
class CartAdapter(
    private val cartListener: CartListener,
    private val checkoutUtility: CheckoutUtility,
    private val cartLineQuantityConfig: CartLineQuantityConfig,
    private val featureFlagHelper: CheckoutFeatureFlagHelper,
    private val coreUserProfileHelper: CoreUserProfileHelper,
    private val checkoutFirebaseHelper: CheckoutFirebaseHelper,
    private val checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper,
    private val fetchNextLiveData: MutableLiveData<Int>?
) : RecyclerView.Adapter<CartViewHolder>() {

    var rows: List<CartViewType> = emptyList()
        set(value) {
            // The field is stored before notifying so that the adapter's callbacks read the new
            // list. Every assignment rebinds all rows, and changes inside the list are not
            // reported one by one.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = rows.size

    /**
     * Any row that is neither a product row nor a connect row falls through to the save-for-later
     * type, SaveLaterProductView for example.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is CartProductView -> TYPE_PRODUCT
        is CartConnectProductView -> TYPE_CONNECT
        else -> TYPE_SAVE_LATER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The product holder receives a callback that refreshes a single position; a cell
            // passing 3, for example, triggers notifyItemChanged(3) without replacing rows.
            TYPE_PRODUCT -> CartItemViewHolder(
                ItemCartCellCcBinding.inflate(inflater, parent, false), cartListener, checkoutUtility, true,
                cartLineQuantityConfig, featureFlagHelper, coreUserProfileHelper, checkoutFirebaseHelper,
                checkoutSharedPrefsHelper
            ) { notifyItemChanged(it) }
            // The connect holder reuses the product cell layout but takes fewer of the helpers.
            TYPE_CONNECT -> ConnectItemViewHolder(
                ItemCartCellCcBinding.inflate(inflater, parent, false), cartListener, checkoutUtility,
                featureFlagHelper, coreUserProfileHelper
            )
            else -> SaveLaterItemViewHolder(
                RecyclerSaveForLaterCarouselCcBinding.inflate(inflater, parent, false), cartListener,
                featureFlagHelper, fetchNextLiveData
            )
        }
    }

    /**
     * The position is passed along so that a holder can report its own index back through the
     * listener's position-taking callbacks.
     */
    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.onBind(rows[position], position)
    }
}
