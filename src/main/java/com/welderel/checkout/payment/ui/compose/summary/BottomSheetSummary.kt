/*
 * Builds the checkout bottom sheet: a collapsible list of cart products, the cart summary,
 * switchable consents and a pay button, stacked in one rounded column. All data comes in as
 * parameters, and user actions go back out through the consent, switch and pay callbacks, so the
 * caller owns every piece of state except one. That one is the product list's height, kept locally
 * and toggled by tapping the indicator image. The product count and its label are worked out
 * before the list is drawn.
 */
package com.welderel.checkout.payment.ui.compose.summary

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.Lato
import com.welderel.base.views.base.compose.theme.dp_0
import com.welderel.base.views.base.compose.theme.dp_10
import com.welderel.base.views.base.compose.theme.dp_100
import com.welderel.base.views.base.compose.theme.dp_16
import com.welderel.base.views.base.compose.theme.dp_2
import com.welderel.base.views.base.compose.theme.dp_20
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.font_size_14
import com.welderel.base.views.base.compose.theme.font_size_18
import com.welderel.checkout.R
import com.welderel.checkout.payment.ui.compose.consents.SwitchableConsents
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.payment.viewstate.SimplePaymentOption
import core.mobile.session.viewstate.CatalystConsentTemplateViewState

/**
 * Holds no state of its own. Consent changes only reach the screen if the caller stores the list
 * passed to onSwitch and sends it back in as templates.
 */
@Composable
fun BottomSheetSummary(
    products: List<CartProduct>,
    isPartialCheckoutEnabled: Boolean,
    cartDetail: CartDetail,
    templates: List<CatalystConsentTemplateViewState?>,
    selectedPaymentOption: SimplePaymentOption,
    specialProductType: String,
    @StringRes buttonTextId: Int,
    isButtonEnabled: Boolean,
    cmrPointsRedeem: String? = null,
    onConsentClick: (consentId: String) -> Unit,
    onSwitch: (updatedConsents: List<CatalystConsentTemplateViewState?>, switchedConsentIsOn: Boolean) -> Unit,
    onPay: () -> Unit
) {
    // The rounded clip wraps the whole sheet, so the product area's top corners are rounded too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dp_10))
    ) {
        // The product section has its own white background, so it stays separate from the summary
        // column below it.
        DraggableProducts(products, isPartialCheckoutEnabled)
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
        ) {
            // cmrPointsRedeem defaults to null and is passed on unchanged, as are the other
            // summary inputs.
            BottomSheetCartSummary(cartDetail, specialProductType = specialProductType, selectedPaymentOption = selectedPaymentOption, cmrPointsRedeem = cmrPointsRedeem)
            Spacer(modifier = Modifier.height(dp_8))
            Column(
                modifier = Modifier
                    .padding(horizontal = dp_8)
            ) {
                // Both consent callbacks are forwarded as they are; this composable does not read
                // or change the consent list.
                SwitchableConsents(
                    templates,
                    onConsentClick,
                    onSwitch
                )
            }

            Spacer(modifier = Modifier.height(dp_8))
            // The disabled colours apply whenever isButtonEnabled is false, and a disabled Compose
            // Button does not call onClick, so onPay only runs while the button is enabled.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dp_16),
                shape = RoundedCornerShape(dp_20),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.secondary_base_grey_blue),
                    contentColor = colorResource(id = R.color.white),
                    disabledBackgroundColor = colorResource(id = R.color.button_disabled_grey),
                    disabledContentColor = colorResource(id = R.color.button_disabled_text_grey)
                ),
                enabled = isButtonEnabled,
                onClick = { onPay() }
            ) {
                // The label comes from the caller's resource id, so the same button can be used
                // for different pay actions.
                Text(
                    text = stringResource(id = buttonTextId),
                    fontWeight = FontWeight.Bold,
                    fontFamily = Lato,
                    style = TextStyle().font_size_18
                )
            }
        }
    }
}

@Composable
private fun DraggableProducts(products: List<CartProduct>, isPartialCheckoutEnabled: Boolean) {
    // The count comes from PaymentUtil, which receives the list, the partial-checkout flag and the
    // list size. It is not simply products.size.
    val totalProducts = PaymentUtil.getProductCount(products, isPartialCheckoutEnabled, products.size)
    // Only a count above one picks the plural string; 1 and 0 both use the singular. For example,
    // 2 gives the plural string.
    val productsText = if (totalProducts > 1)
        stringResource(R.string.order_summary_productos_count) else
        stringResource(R.string.order_summary_producto_count)
    val context: Context = LocalContext.current
    // This value is the list column's height. It starts at dp_0, so the list is collapsed when
    // first shown, and remember keeps the choice across recompositions.
    val listOffsetY = remember { mutableStateOf(dp_0) }
    Column(
        modifier = Modifier.background(colorResource(id = R.color.white))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dp_16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping the indicator expands or collapses the product list
            Image(
                painter = painterResource(id = R.drawable.ic_zone_bottom_sheet_indicator),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // There are only two heights. Any value other than dp_0 collapses the list,
                    // and dp_0 expands it to dp_100.
                    if (listOffsetY.value == dp_0) {
                        listOffsetY.value = dp_100
                    } else {
                        listOffsetY.value = dp_0
                    }
                }
            )
        }
        // The height is fixed at the toggled value rather than sized to the content, and this
        // column has no scroll modifier.
        Column(
            modifier = Modifier
                .padding(horizontal = dp_10)
                .height(listOffsetY.value)
        ) {
            Row {
                Text(
                    text = stringResource(id = R.string.cart_summary_title),
                    style = FATheme.typography.extraBold.font_size_14
                )
                Spacer(modifier = Modifier.width(dp_2))
                Text(
                    text = productsText.format(totalProducts.toString().trim()),
                    color = colorResource(id = R.color.label_gray),
                    style = FATheme.typography.normal.font_size_14
                )
            }
            Spacer(modifier = Modifier.height(dp_10))
            // For a CONNECT product with children, the first child is drawn and the parent is
            // passed as the second argument. Any other product, including a CONNECT product with
            // no children, is passed with CartProduct.EMPTY.
            products.forEachIndexed { index, product ->
                if (product.productType == "CONNECT" && product.childProducts.isNotEmpty()) {
                    Product(product.childProducts.first(), product, context)
                } else {
                    Product(product, CartProduct.EMPTY, context)
                }
                // Dividers go only between rows, never after the last one. Three products give two
                // dividers, and a single product gives none.
                if (index + 1 != products.size) {
                    Spacer(modifier = Modifier.height(dp_2))
                    Divider(color = colorResource(id = R.color.gray94))
                    Spacer(modifier = Modifier.height(dp_2))
                }
            }
        }
    }
}
