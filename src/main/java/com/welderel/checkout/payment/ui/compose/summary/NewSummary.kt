/*
 * Builds the checkout payment summary as one vertical column: a collapsible products card, then
 * NewCartSummary, then NewSummaryConsents, separated by fixed spacers. NewSummary reads the
 * Android context once and passes it down so each product row can use it. The products card
 * computes its headline count through PaymentUtil and keeps its own expanded flag in remembered
 * state. The consent callbacks given to NewSummary are handed to NewSummaryConsents unchanged.
 */
package com.welderel.checkout.payment.ui.compose.summary

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.dp_1
import com.welderel.base.views.base.compose.theme.dp_10
import com.welderel.base.views.base.compose.theme.dp_16
import com.welderel.base.views.base.compose.theme.dp_2
import com.welderel.base.views.base.compose.theme.dp_4
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.font_size_16
import com.welderel.checkout.R
import com.welderel.checkout.payment.ui.compose.consents.NewSummaryConsents
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.payment.viewstate.SimplePaymentOption
import core.mobile.session.viewstate.CatalystConsentTemplateViewState

@Composable
fun NewSummary(products: MutableList<CartProduct>,
               isPartialCheckoutEnabled: Boolean,
               cartDetail: CartDetail,
               templates: List<CatalystConsentTemplateViewState>,
               selectedPaymentOption: SimplePaymentOption,
               specialProductType: String,
               onConsentClick: (String) -> Unit,
               onSwitch: (templates: List<CatalystConsentTemplateViewState>,
                               hasInitialLoaded: Boolean) -> Unit){

    // Read once here and threaded through Products into every Product row, so rows do not look it
    // up themselves.
    val context = LocalContext.current

    Column( modifier = Modifier ) {

        // The headline count depends on the partial-checkout flag and the cart's total quantity as
        // well as on the list, so it can differ from products.size.
        Products(products = products, isPartialCheckoutEnabled, cartDetail.totalProductsQuantityCount,  context = context)

        Spacer(modifier = Modifier.height(dp_8))

        NewCartSummary(cartDetail = cartDetail,selectedPaymentOption,specialProductType)

        Spacer(modifier = Modifier.height(dp_8))

        // No wrapping or filtering happens here: consent clicks and switch events go straight back
        // to the caller.
        NewSummaryConsents(
            templates = templates,
            onConsentClick = onConsentClick,
            onSwitch = onSwitch
        )

    }
}

@Composable
@Preview
private fun PreviewProducts() {
    // With an empty list and the card starting collapsed, the preview shows only the header row.
    Products(products = emptyList(), false,10,  context = LocalContext.current)
}

@Composable
private fun Products(
    products: List<CartProduct>,
    isPartialCheckoutEnabled: Boolean,
    totalProductsQuantityCount: Int, context: Context
) {
    // PaymentUtil derives the count from the list, the flag and the total together; this value
    // drives both the wording and the number shown.
    val productCount = PaymentUtil.getProductCount(products, isPartialCheckoutEnabled,totalProductsQuantityCount)
    // Only counts above 1 take the plural template, so 0 and 1 both use the singular one; for
    // example, 2 selects order_summary_productos_count.
    val productsString =  if (productCount > 1) stringResource(R.string.order_summary_productos_count) else stringResource(R.string.order_summary_producto_count)

    // Starts collapsed, and because it is only remembered it returns to collapsed whenever this
    // composable leaves composition and comes back.
    var showAll by remember { mutableStateOf(false) }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16)
            .clip(shape = RoundedCornerShape(dp_10))
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(dp_8)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dp_10),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
// Products
                Text(
                    text = stringResource(R.string.productos)
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
                    style = FATheme.typography.extraBold.font_size_16
                )

                Spacer(modifier = Modifier.width(dp_4))

                // The chosen template must have a placeholder for the number; with 3, the plural
                // template receives "3".
                val productsCount = String.format(productsString, productCount.toString().trim())
                Text(
                    text = productsCount,
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.label_gray),
                )

                Image(
                    painter = painterResource(id = if(showAll) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow),
                    contentDescription = "arrow down",
                    modifier = Modifier
                        .padding(top = dp_1)
                        .size(dp_16)
                        .clickable {
                            // Flipping this recomposes the card: the arrow icon swaps and the
                            // product rows below appear or disappear.
                            showAll = !showAll
                        }
                )
            }
            if(showAll){
                Column(modifier = Modifier) {
                    // A CONNECT product that has children is shown through its first child, with
                    // the parent passed alongside. Every other product, including a CONNECT
                    // product with no children, is passed with CartProduct.EMPTY in the parent's
                    // place.
                    products.forEachIndexed {indexedValue,product->
                        if (product.productType == "CONNECT" && !product.childProducts.isEmpty()) {
                            Product(product.childProducts.first(), product,context)
                        } else {
                            Product(product, CartProduct.EMPTY,context)
                        }
                        // Dividers go only between rows, never after the last one; with 3 products
                        // they follow indexes 0 and 1, and a single product gets none.
                        if ((indexedValue+1) != products.size) {
                            Spacer(modifier = Modifier.height(dp_2))
                            Divider(color = colorResource(id = R.color.gray94))
                            Spacer(modifier = Modifier.height(dp_2))
                        }
                    }
                }
            }
        }
    }
}
