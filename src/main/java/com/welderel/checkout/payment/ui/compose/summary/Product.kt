/*
 * Renders one cart line item of the checkout payment summary in Compose: a remotely loaded image,
 * brand and product name with prices, attributes and quantity, an optional connectivity plan
 * block, and rows for child products. Product builds a price model with PaymentUtil, and that
 * model's isCmr flag and cmrPrice value decide the icon, the colors and whether the final price is
 * struck through. ConnectProduct and ProductAttribute are private helpers placed inside Product's
 * main column. The image reaches the UI through remembered state that a Glide callback writes, so
 * the row first draws without it and recomposes once the bitmap arrives.
 */
package com.welderel.checkout.payment.ui.compose.summary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.welderel.base.views.base.compose.theme.dp_12
import com.welderel.base.views.base.compose.theme.dp_4
import com.welderel.base.views.base.compose.theme.dp_60
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.getFont_size_12
import com.welderel.base.views.base.compose.theme.getFont_size_14
import com.welderel.base.views.base.compose.theme.getFont_size_16
import com.welderel.checkout.R
import com.welderel.checkout.payment.util.PaymentUtil

import core.mobile.cart.model.CartProduct

@Composable
fun Product(product: CartProduct, connectProduct: CartProduct, context: Context) {
    // Remembered so the bitmap survives recompositions; it starts as null, which keeps the image
    // slot out of the layout until Glide delivers.
    val bitmapToUpdate = remember { mutableStateOf<Bitmap?>(null) }
    // Derived from the price list on every composition; the layout below only reads isCmr,
    // cmrPrice and finalPrice from it.
    val priceModel = PaymentUtil.getProductPriceModel(product.price)
    // The loaded image is pushed into state so the row recomposes once it is available
    Glide.with(context)
        .load(product.imageUrl)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The safe cast means a drawable that is not a BitmapDrawable stores null, so no
                // image is drawn for it.
                bitmapToUpdate.value = (resource as? BitmapDrawable)?.bitmap
            }

            // Nothing is reset here, so a bitmap already in state keeps being shown.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    Row {
        // The Image is emitted only for a non-null bitmap; otherwise the Spacer becomes the first
        // child and the text column starts 12dp from the left edge.
        bitmapToUpdate.value?.asImageBitmap()?.apply {
            Image(
                bitmap = this,
                contentDescription = "",
                contentScale = ContentScale.Inside,
                modifier = Modifier.size(dp_60)
            )
        }
        Spacer(modifier = Modifier.width(dp_12))
        // Weight 1f gives this column all width left after the 60dp image and the 12dp spacer.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // The weighted brand name takes the free width, pushing the CMR price group to the
                // right end of the row.
                Text(
                    text = product.brandName,
                    Modifier.weight(1f),
                    color = colorResource(id = R.color.label_gray),
                    style = FATheme.typography.normal.getFont_size_14()
                )
                Row(verticalAlignment = Alignment.Top) {
                    // A CMR price shows the icon plus 4dp spacing, and the price text below turns
                    // red instead of black.
                    if (priceModel.isCmr) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_con_cmr),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(dp_4))
                    }
                    // With an empty cmrPrice no price text is drawn, but the icon can still appear
                    // when isCmr is true.
                    if (priceModel.cmrPrice.isNotEmpty()) {
                        Text(
                            text = priceModel.cmrPrice, color = colorResource(
                                id = if (priceModel.isCmr)
                                    R.color.red
                                else
                                    R.color.black
                            ),
                            style = FATheme.typography.normal.getFont_size_14()
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(dp_4))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = product.productName,
                    Modifier.weight(1f),
                    color = colorResource(id = R.color.title_color),
                    style = FATheme.typography.normal.getFont_size_16()
                )
                // The final price is normal when isCmr is true or there is no CMR price; otherwise
                // it is grey with a line through it, e.g. isCmr false and cmrPrice "$10" strikes
                // the final price because the CMR price is the one to pay.
                if (priceModel.finalPrice.isNotEmpty()) {
                    Text(
                        text = priceModel.finalPrice, color = colorResource(
                            id =
                            if (priceModel.isCmr || priceModel.cmrPrice.isEmpty())
                                R.color.title_color
                            else
                                R.color.grey_strike
                        ), style = FATheme.typography.normal.getFont_size_14(),
                        textDecoration = if (priceModel.isCmr || priceModel.cmrPrice.isEmpty())
                            null
                        else
                            TextDecoration.LineThrough
                    )
                }
            }
            Spacer(modifier = Modifier.height(dp_4))
            Row {
                // The attribute text takes the remaining width so the quantity label sits at the
                // right.
                ProductAttribute(product.attribute, Modifier.weight(1f))
                // Quantity and the unit_type string are joined by one space, e.g. quantity 2 gives
                // "2 " followed by the unit text.
                Text(
                    text = "${product.quantity.quantity} ${
                        stringResource(
                            id =
                            R.string.unit_type
                        )
                    }",
                    color = colorResource(id = R.color.label_gray),
                    style = FATheme.typography.normal.getFont_size_12()
                )
            }
            Spacer(modifier = Modifier.height(dp_4))
            // This uses the separate connectProduct argument, not product; when it has no plan id
            // nothing is drawn, yet both surrounding 4dp spacers still apply.
            ConnectProduct(product = connectProduct)
            Spacer(modifier = Modifier.height(dp_4))
            Row {
                // Every child product goes into the same single Row, and each name has weight 1f,
                // so with three children the names split the width left after their prices into
                // thirds.
                product.childProducts.forEach { childProduct ->
                    Text(
                        text = childProduct.productName, Modifier.weight(1f),
                        color = colorResource(id = R.color.delivery_gray_text),
                        style = FATheme.typography.normal.getFont_size_16()
                    )
                    // Only the first price entry of type "normal" is used, and it is shown only if
                    // its formatted text is non-empty; otherwise the child name stands alone.
                    childProduct.price.find { it.type == "normal" }?.formattedPrice?.takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.delivery_gray_text),
                            style = FATheme.typography.normal.getFont_size_16()
                        )
                    }
                }
            }
        }
    }

}

@Composable
private fun ConnectProduct(product: CartProduct) {
    // A null connectOptions, a null planId or an empty planId all skip the whole block.
    if (!product.connectOptions?.planId.isNullOrEmpty()) {
        Row(verticalAlignment = Alignment.Top) {
            // The operator icon resource is chosen by PaymentUtil from the product.
            Image(
                painter = painterResource(
                    id = PaymentUtil
                        .getOperatorIcon(product)
                ), contentDescription = null
            )
            Spacer(modifier = Modifier.width(dp_8))
            Column {
                Row(verticalAlignment = Alignment.Top) {
                    // Missing contract type or period are passed as empty strings, so the resource
                    // text still renders with blanks in those places.
                    Text(
                        text = stringResource(
                            R.string.connect_contract,
                            product.connectOptions?.contractType ?: "",
                            product.connectOptions?.contractPeriod ?: ""
                        ).format(),
                        modifier = Modifier.weight(1f),
                        style = FATheme.typography.normal.getFont_size_12(),
                        color = colorResource(
                            id = R.color
                                .black
                        )
                    )
                    // A fixed monthly label in black faces the contract description on the same
                    // line.
                    Text(
                        text = stringResource(R.string.cargo_fijo_mensual),
                        style = FATheme.typography.normal.getFont_size_12(),
                        color = colorResource(
                            id = R.color
                                .black
                        )
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.connect_mobile_data, product.connectOptions?.internet ?: "").format(),
                        modifier = Modifier.weight(1f),
                        style = FATheme.typography.normal.getFont_size_12(),
                        color = colorResource(id = R.color.label_gray)
                    )
                    // The monthly cost is shown unformatted, and a null value becomes an empty
                    // text.
                    Text(
                        text = product.connectOptions?.monthlyCost ?: "",
                        style = FATheme.typography.normal.getFont_size_12(),
                        color = colorResource(id = R.color.black)
                    )
                }
            }
        }
    }
}

@Composable
private fun ProductAttribute(attribute: CartProduct.Attribute, modifier: Modifier) {
    // The builder only concatenates plain text; it is turned into a String at the end, so no spans
    // reach the Text.
    val stringSpannableBuilder = SpannableStringBuilder()
    if (attribute.colorName.isNotEmpty()) {
        stringSpannableBuilder.append(
            stringResource(id = R.string.cart_color_attribute, attribute.colorName).format()
        )
    }
    // The separator appears only when both parts exist, e.g. color "Red" and size "m" give the
    // color text, " | ", then the size text with "M"; with only a size, just the size text.
    if (attribute.colorName.isNotEmpty() && attribute.size.isNotEmpty()) {
        stringSpannableBuilder.append(" | ")
    }
    if (attribute.size.isNotEmpty()) {
        // The size is uppercased before it is inserted into its resource string.
        stringSpannableBuilder.append(
            stringResource(id = R.string.cart_size_attribute, attribute.size.uppercase()).format()
        )
    }
    // With neither color nor size this draws an empty Text that still fills the weighted space it
    // was given.
    Text(
        text = stringSpannableBuilder.toString(),
        modifier,
        style = FATheme.typography.normal.getFont_size_14(),
        color = colorResource(id = R.color.label_gray),
    )
}
