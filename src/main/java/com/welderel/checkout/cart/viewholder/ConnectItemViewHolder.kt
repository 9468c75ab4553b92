/*
 * Binds one cart row for a connect product, a parent cart product whose first child product
 * supplies the shown item details. onBind casts the row's view type, stores the parent and that
 * child, hands both to the data binding, then sets section visibility, the operator icon, bottom
 * padding, attributes, delivery options, price and the discount badge. Taps on the cross, the item
 * image and the add-promotion icon go through a debounce to onClick, which forwards to the
 * listener using the products stored by the latest onBind, so onBind must run before any click is
 * handled.
 */
package com.welderel.checkout.cart.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welderel.base.utils.bindingExtensions.printStackTraceInDebug
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.CartListener
import com.welderel.checkout.cart.CartViewHolder
import com.welderel.checkout.cart.model.viewtype.CartConnectProductView
import com.welderel.checkout.cart.model.viewtype.CartViewType
import com.welderel.checkout.databinding.ItemCartCellCcBinding
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.components.TintableImageView
import core.mobile.cart.model.CartProduct
import core.mobile.session.common.CoreUserProfileHelper

class ConnectItemViewHolder(
    private val cartCellBinding: ItemCartCellCcBinding,
    private val cartListener: CartListener?,
    private val checkoutUtility: CheckoutUtility,
    private val checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
    private val coreUserProfileHelper: CoreUserProfileHelper
) :
    CartViewHolder(cartCellBinding.root), View.OnClickListener {

    /**
     * First child of cartProduct, set in onBind; used for the binding, attributes, delivery
     * options and product clicks. Being lateinit, reading it before onBind throws.
     */
    private lateinit var childProduct: CartProduct

    /**
     * Parent connect product set in onBind; supplies operator, promotion, price, discount badge
     * and the item removed from the cart.
     */
    private lateinit var cartProduct: CartProduct

    /**
     * Shows the badge text as the discount value plus a percent sign, so a value of 20 becomes
     * "20%". Only one color is applied: a non-empty background color wins, and the text color is
     * used only when the background color is empty.
     */
    private fun showDiscountBadge() {
        val discountBadge = cartProduct.discountBadge
        itemView.findViewById<AppCompatTextView>(R.id.txtdiscount).apply {
            text = "${discountBadge.discountValue}%"
        }
        itemView.findViewById<AppCompatTextView>(R.id.txtdiscount).visibility = View.VISIBLE
        // Color.parseColor throws IllegalArgumentException for an unrecognised color string;
        // catching it keeps the badge visible with its default colors.
        try {
            if (discountBadge.backgroundColor.isNotEmpty())
                itemView.findViewById<AppCompatTextView>(R.id.txtdiscount)
                    .setBackgroundColor(Color.parseColor(discountBadge.backgroundColor))
            else if (discountBadge.textColor.isNotEmpty())
                itemView.findViewById<AppCompatTextView>(R.id.txtdiscount)
                    .setTextColor(Color.parseColor(discountBadge.textColor))
        } catch (e: IllegalArgumentException) {
            printStackTraceInDebug(e)
        }
    }

    @SuppressLint("NonConstantResourceId")
    @DrawableRes
    fun getOperatorIcon(): Int {
        // Exact, case-sensitive match on the operator name; a null connectOptions or any other
        // name falls back to the app icon.
        return when (cartProduct.connectOptions?.operator) {
            "WOM" -> R.drawable.ic_wom
            "CLARO" -> R.drawable.ic_claro
            "ENTEL" -> R.drawable.ic_entel
            "MOVISTAR" -> R.drawable.ic_movistar
            else -> R.drawable.welderel_icon }
    }

    override fun onBind(viewType: CartViewType, position: Int) {
        // Throws ClassCastException if this holder is bound with any other view type.
        cartProduct = (viewType as CartConnectProductView).cartProduct
        // first() throws NoSuchElementException when the connect product has no child products.
        childProduct = cartProduct.childProducts.first()
        cartCellBinding.cartProduct = childProduct
        cartCellBinding.connectProduct = cartProduct
        // This holder uses the connect details section and hides the plain product section.
        itemView.findViewById<View>(R.id.layoutConnectProductDetails).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.layoutProductDetails).visibility = View.GONE

        // Registers this holder as the debounced click handler for the three tappable views
        // handled in onClick.
        clickWithDebounce(
            listOf(
                itemView.findViewById<View>(R.id.layoutConnectProductDetails).findViewById<ImageView>(R.id.img_connect_cross),
                itemView.findViewById<View>(R.id.layoutConnectProductDetails).findViewById<ImageView>(R.id.imgItem),
                itemView.findViewById<TintableImageView>(R.id.add_promotion)
            ), this
        )

        // The placeholder shows until the drawable is loaded into the operator image.
        Glide.with(itemView)
            .load(getOperatorIcon())
            .placeholder(R.drawable.welderel_icon)
            .into(itemView.findViewById<AppCompatImageView>(R.id.imgClaro))

        itemView.findViewById<AppCompatImageView>(R.id.imgClaro).visibility = View.VISIBLE

        itemView.findViewById<FATextView>(R.id.txt_save_for_later).visibility =
            if (cartProduct.savedForLaterEnabled) View.VISIBLE else View.GONE

        val promotionOption = cartProduct.promotionOption

        val layout_add_promotion = itemView.findViewById<View>(R.id.layout_add_promotion)
        val layout_warranty = itemView.findViewById<View>(R.id.layout_warranty)
        val layout_services = itemView.findViewById<View>(R.id.layout_services)
        val cart_item_layout = itemView.findViewById<ConstraintLayout>(R.id.cart_item_layout)

        // The promotion row and its label appear only when the promotion option has a non-empty
        // id.
        val showPromotions = promotionOption.id.isNotEmpty()

        layout_add_promotion.visibility = if (showPromotions) View.VISIBLE else View.GONE

        if (showPromotions) {
            itemView.findViewById<TextView>(R.id.txtLabelPromotions).apply {
                text = cartProduct.promotionOption.description
            }
        }

        // Warranty and services visibility are not set here, so this check sees whatever state
        // those layouts already have. When any of the three rows is visible, the item layout gets
        // 16dp of bottom padding, converted to pixels for the current screen density.
        if (layout_warranty.visibility == View.VISIBLE || layout_services.visibility == View.VISIBLE
            || layout_add_promotion.visibility == View.VISIBLE) {

            val sixteenDp = checkoutUtility.convertDpToPixel(16.0f, itemView.context ).toInt()

            // setting bottom padding
            cart_item_layout.setPadding(0,0,0,sixteenDp)
        } else {
            // setting 0 padding
            cart_item_layout.setPadding(0,0,0,0)
        }

        showAttributes(
            itemView.findViewById<View>(R.id.layoutConnectProductDetails),
            childProduct.attribute
        )

        showDeliveryOptions(itemView, childProduct, checkoutFeatureFlagHelper, coreUserProfileHelper)
        showPrice(
            itemView.findViewById<View>(R.id.layoutConnectProductDetails).findViewById<View>(R.id.layoutCartPrice),
            cartProduct.price
        )

        // The badge is shown only when it differs from the EMPTY sentinel; otherwise the badge
        // view is hidden.
        if (cartProduct.discountBadge != CartProduct.DiscountBadge.EMPTY)
            showDiscountBadge()
        else
            itemView.findViewById<AppCompatTextView>(R.id.txtdiscount).visibility = View.GONE
    }

    /**
     * A null view or any other view id is ignored.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.imgItem -> cartListener?.onProductClick(childProduct)
            R.id.img_connect_cross-> removeCartItem()
            R.id.add_promotion -> cartListener?.onAddPromotionClick(cartProduct.promotionOption)
        }
    }

    /**
     * Removes the parent connect product, not the child, and passes true to the listener.
     */
    fun removeCartItem() {
        cartListener?.onProductRemoveFromCart(cartProduct, true)
    }
}
