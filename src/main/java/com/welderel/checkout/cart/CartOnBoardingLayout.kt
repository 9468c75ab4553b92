/*
 * Shows a dimmed onboarding overlay that pictures the first cart cell and highlights its product
 * image. Construction injects dependencies, inflates the layout into itself and wires the dismiss
 * button, which only hides the view. showNewCartPodsOnBoarding copies the live cell into a bitmap,
 * lines up the overlay's product image with the cell's own image, loads the image URL, makes the
 * overlay visible and stores a preference flag.
 */
package com.welderel.checkout.cart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.base.imageLoader.ImageLoader
import com.welderel.base.imageLoader.getFormattedImageUrl
import com.welderel.base.utils.bindingExtensions.toHtmlSpan
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.databinding.LayoutCartOnboardingCcBinding
import com.welderel.uidesignsystem.theme.FaThemeFactory
import core.mobile.cart.model.CartProduct
import javax.inject.Inject

class CartOnBoardingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ComponentDI by ComponentDIImpl(context) {
    private val binding: LayoutCartOnboardingCcBinding
    @Inject
    lateinit var faThemeFactory: FaThemeFactory

    init {
        // Injection must come first, because the block below reads faThemeFactory, and a lateinit
        // property throws if read before it is set.
        inject(this)
        val view = LayoutInflater.from(context)
        // With attachToRoot true, the inflated views become children of this layout.
        binding = LayoutCartOnboardingCcBinding.inflate(view, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_030303_60_transparent))
        with(binding) {
            tvOnBoardingMsg.text = context.getString(R.string.cart_onBoarding_msg).toHtmlSpan()
            tvUnderstood.setOnClickListener { dismissOnBoardingScreen() }
            tvLabelNew.setBackgroundColor(faThemeFactory.newLabelBackgroundColor())
        }
    }

    /**
     * Draws the view's current appearance into a new ARGB bitmap of the same size. The view must
     * already be laid out, since createBitmap rejects a zero width or height. A null view gives
     * null.
     */
    private fun captureSnapshot(firstItemView: View?): Bitmap? {
        val bitmap = firstItemView?.let { view ->
            val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            view.draw(canvas)
            bmp
        }
        return bitmap
    }

    private fun dismissOnBoardingScreen() {
        visibility = View.GONE
    }

    /**
     * Finds the product image inside the cell: compatibilityGroup 1 uses the connect details
     * layout, and any other value uses the standard one. Returns the image's left edge relative to
     * its own parent, or null when any lookup fails.
     */
    private fun getLeftMarginOfImageView(firstItemView: View?, cartProduct: CartProduct): Int? {
        val newLayoutProductDetails =
            firstItemView?.findViewById<ConstraintLayout>(R.id.newLayoutProductDetails)
        val newLayoutConnectProductDetails =
            firstItemView?.findViewById<ConstraintLayout>(R.id.newLayoutConnectProductDetails)
        val productImage = if (cartProduct.compatibilityGroup == 1) {
            newLayoutConnectProductDetails?.findViewById<AppCompatImageView>(R.id.productImageFrame)
        } else {
            newLayoutProductDetails?.findViewById<AppCompatImageView>(R.id.productImageFrame)
        }
        return productImage?.left
    }

    fun showNewCartPodsOnBoarding(
        checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper,
        firstItemView: View?,
        cartProduct: CartProduct,
        imgUrl: String
    ) {
        // A null view sets a null bitmap, leaving the cell image empty.
        binding.cartCell.setImageBitmap(firstItemView?.let { captureSnapshot(it) })
        val leftMargin = getLeftMarginOfImageView(firstItemView, cartProduct)
        val liveParams = binding.productImage.layoutParams as MarginLayoutParams
        // Without a found left edge, the existing margins are kept.
        leftMargin?.let {
            liveParams.setMargins(
                it, liveParams.topMargin, liveParams.rightMargin, liveParams.bottomMargin
            )
        }
        // Reassigning the params makes the view apply the new margin on its next layout.
        binding.productImage.layoutParams = liveParams
        ImageLoader(context).load(imgUrl.getFormattedImageUrl()).into(binding.productImage)
        visibility = View.VISIBLE
        // Recorded as soon as the overlay is shown, not when it is dismissed.
        checkoutSharedPrefsHelper.saveBooleanInPreferencesCC("CART_ONBOARDING_SHOWN", true)
    }
}
