/*
 * Binds one saved-for-later product into a carousel cell and routes taps on that cell to the cart
 * listener. onBind(cartProduct) stores the product and hands it to the data binding. It then sets
 * the discount badge, attributes, price, seller, stock-dependent button state, event badge and
 * shipping info, and attaches debounced click handling. onClick reads the product stored by the
 * last bind. The overridden onBind(viewType, position) does nothing, so callers must use the
 * product overload before any click can arrive.
 */
package com.welderel.checkout.cart.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.CartViewHolder
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.databinding.ItemSaveForLaterCellCarouselCcBinding
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.components.TextViewLatoRegular

import core.mobile.cart.model.CartProduct

private const val DISABLED_ALPHA = 0.6f
private const val ENABLED_ALPHA = 1.0f

class SaveLaterCarouselViewHolder(
    private val itemSaveForLaterCellBinding: ItemSaveForLaterCellCarouselCcBinding,
    private val cartListener: CartListener?,
    private val checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
    private val addToCartTitle: String
) : CartViewHolder(itemSaveForLaterCellBinding.root), View.OnClickListener {
    /**
     * Set only by onBind(cartProduct); reading it earlier throws
     * UninitializedPropertyAccessException, which would happen in showButtonView,
     * showDiscountBadge or onClick.
     */
    private lateinit var saveLaterProduct: CartProduct

    /**
     * Both branches set all three views, so a recycled cell never keeps the previous product's
     * state. An in-stock product gets full alpha and a visible add button. An out-of-stock one is
     * dimmed to 0.6, with the button hidden and the unavailable label shown.
     */
    private fun showButtonView() {
        if (saveLaterProduct.isProductInStock()) {
            itemView.findViewById<ConstraintLayout>(R.id.carouselParent).alpha = ENABLED_ALPHA
            itemView.findViewById<LinearLayoutCompat>(R.id.btnAddCart).visibility = View.VISIBLE
            itemView.findViewById<FATextView>(R.id.txtNoDisponible).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.carouselParent).alpha = DISABLED_ALPHA
            itemView.findViewById<LinearLayoutCompat>(R.id.btnAddCart).visibility = View.GONE
            itemView.findViewById<FATextView>(R.id.txtNoDisponible).visibility = View.VISIBLE
        }
    }

    private fun showDiscountBadge() {
        // The EMPTY sentinel hides the badge; otherwise a discountValue of 20 shows "20%".
        // Color.parseColor throws IllegalArgumentException if backgroundColor or textColor is not
        // a parsable color string.
        if (saveLaterProduct.discountBadge != CartProduct.DiscountBadge.EMPTY) {
            saveLaterProduct.discountBadge.apply {
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).text = "$discountValue%"
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).setBackgroundColor(Color.parseColor(backgroundColor))
                itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).setTextColor(Color.parseColor(textColor))
            }
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.txtDiscountBadge).visibility = View.GONE
        }
    }

    // Binding is done through onBind(cartProduct)
    override fun onBind(viewType: CartViewType, position: Int) {
    }

    fun onBind(cartProduct: CartProduct) {
        saveLaterProduct = cartProduct
        itemSaveForLaterCellBinding.cartProduct = cartProduct
        showDiscountBadge()
        // Inside apply, this is itemView, so each show helper receives the cell's root view to
        // find its children in.
        itemView.apply {
            showAttributes(this, saveLaterProduct.attribute)
            showPrice(this, saveLaterProduct.price)
            showSellerName(checkoutFeatureFlagHelper.isMarketPlaceCheckoutEnabled(), this, saveLaterProduct)
            showButtonView()
            showEventBadge(this, cartProduct)
            showShippingInfo(this, cartProduct)
            // The three views share this holder as their listener through clickWithDebounce, so
            // taps end up in onClick below. They are re-registered on every bind.
            listOf(
                findViewById<AppCompatImageView>(R.id.imgItem),
                findViewById<LinearLayoutCompat>(R.id.btnAddCart),
                findViewById<ImageView>(R.id.imgCross)
            ).clickWithDebounce(this@SaveLaterCarouselViewHolder)
            findViewById<TextViewLatoRegular>(R.id.textView_product_name).maxLines = 2
        }
    }

    /**
     * A null view, or any id other than the three registered ones, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgItem -> cartListener?.onProductClick(saveLaterProduct)
            R.id.imgCross -> removeSaveLater()
            R.id.btnAddCart -> moveToCart()
        }
    }

    fun removeSaveLater() {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not currently
        // bound to an adapter position; it is passed on unchecked.
        val position = bindingAdapterPosition
        cartListener?.onSaveLaterItemRemoved(position = position, savedProduct = saveLaterProduct)
    }

    fun moveToCart() {
        cartListener?.onMoveSavedItemToCart(saveLaterProduct)
    }
}
