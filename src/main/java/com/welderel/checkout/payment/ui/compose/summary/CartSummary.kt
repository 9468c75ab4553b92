/*
 * Renders the checkout price summary as Compose rows built from the cart's list of typed price
 * entries. Both public entry points delegate to the private CartSummary: one draws it bare and can
 * pass a CMR points label, the other wraps it in a padded, rounded Surface. CartSummary stacks its
 * rows in a fixed order, and each row searches the same totalPrice list by a type string. Most
 * rows disappear when no matching entry exists, but the delivery cost row and the CMR points row
 * are always emitted. Nothing is remembered between recompositions, so the output depends only on
 * the arguments.
 */
package com.welderel.checkout.payment.ui.compose.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.dp_10
import com.welderel.base.views.base.compose.theme.dp_16
import com.welderel.base.views.base.compose.theme.dp_2
import com.welderel.base.views.base.compose.theme.dp_4
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.font_size_14
import com.welderel.checkout.R

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.common.orTrue
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SimplePaymentOption

@Composable
fun BottomSheetCartSummary(
    cartDetail: CartDetail,
    selectedPaymentOption: SimplePaymentOption,
    specialProductType: String,
    cmrPointsRedeem: String? = null
) {
    // The summary is passed through without any Surface, padding or clipping, so the caller's
    // container supplies the background and shape.
    CartSummary(
        cartDetail = cartDetail,
        selectedPaymentOption = selectedPaymentOption,
        specialProductType = specialProductType,
        cmrPointsRedeem = cmrPointsRedeem
    )
}

@Composable
fun NewCartSummary(
    cartDetail: CartDetail,
    selectedPaymentOption: SimplePaymentOption,
    specialProductType: String
) {
    // The clip comes after the padding, so the rounded corners are cut on the area inside the 16dp
    // horizontal inset. This entry point never passes cmrPointsRedeem, so the points label is
    // always absent here.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16)
            .clip(RoundedCornerShape(dp_10))
    ) {
        // The cmrPointsRedeem default of null is used, so CmrPoints can show at most the points
        // price.
        CartSummary(
            cartDetail = cartDetail,
            selectedPaymentOption = selectedPaymentOption,
            specialProductType = specialProductType
        )
    }
}

@Composable
private fun CartSummary(
    cartDetail: CartDetail,
    selectedPaymentOption: SimplePaymentOption,
    specialProductType: String,
    cmrPointsRedeem : String? = null
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(dp_8)
) {
    // The rows are drawn top to bottom in the order of these calls, so reordering these calls
    // reorders the visible summary. Each row reads the full price list and applies its own type
    // filter.
    CmrPoints(cmrPointsRedeem, cartDetail.totalPrice)
    SubTotal(cartDetail.totalPrice)
    TotalDeliveryCost(cartDetail.totalPrice, specialProductType)
    DeliveryDiscount(cartDetail.totalPrice)
    CouponDiscount(cartDetail.totalPrice)
    Total(cartDetail.totalPrice)
    CmrTotal(cartDetail.totalPrice, selectedPaymentOption)
}

@Composable
private fun CmrPoints(cmrPointsRedeem : String?, prices: List<CartPrice>) {
    // lastOrNull means that when several CMR_POINT_REDEEM entries exist, the one latest in the
    // list is shown.
    val total = prices.lastOrNull { it.type == "CMR_POINT_REDEEM" }
    // The Row and the Spacer below are emitted even when both the label and the price are null, so
    // this block always takes at least the 4dp gap.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Only the label carries weight(1f), so it fills the free width and pushes the price to
        // the end. Without a label, no child takes the extra width.
        cmrPointsRedeem?.let { text ->
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = FATheme.typography.normal.font_size_14,
            )
        }

        total?.formattedPrice?.let { price ->
            Text(
                text = price,
                style = FATheme.typography.normal.font_size_14,
            )
        }
    }
    Spacer(
        modifier = Modifier
            .height(height = dp_4)
    )
}

@Composable
private fun SubTotal(prices: List<CartPrice>) {
    // When there is no SUB_TOTAL entry, nothing is emitted, including the trailing spacer. If
    // there are duplicates, the last one wins.
    prices.lastOrNull { it.type == "SUB_TOTAL" }?.let { total ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.delivery_subtotal),
                style = FATheme.typography.normal.font_size_14,
            )
            Text(text = total.formattedPrice, style = FATheme.typography.normal.font_size_14)
        }
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }
}

/**
 * The plain let, unlike the ?.let in the other rows, runs even when no DELIVERY_TOTAL entry
 * exists, so this row is always shown. The title comes from specialProductType: for example,
 * "DONATION" selects delivery_donation_cost, and any unlisted value falls back to delivery_cost.
 */
@Composable
private fun TotalDeliveryCost(prices: List<CartPrice>, specialProductType: String) =
    prices.lastOrNull { it.type == "DELIVERY_TOTAL" }.let { total ->

        val costTitle: Int = when (specialProductType) {
            "SOFT_GOOD" -> R.string.delivery_intangible_cost
            "DONATION" -> R.string.delivery_donation_cost
            "NOVIOS" -> R.string.delivery_novios_cost
            else -> R.string.delivery_cost
        }

        // A missing or empty delivery price is shown as free
        val isFreePrice = total?.formattedPrice?.isEmpty().orTrue()

        // With a null total, formattedPrice?.isEmpty() yields null before orTrue. With a
        // formattedPrice of "", isEmpty is true. Only a non-empty formattedPrice shows the price
        // in black.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = costTitle),
                style = FATheme.typography.normal.font_size_14,
            )

            // The else branch is reached only when isFreePrice is false, which needs a non-null
            // total, so toString here prints the formatted price itself.
            Text(
                text = if (isFreePrice) stringResource(id = R.string.delivery_free)
                else total?.formattedPrice.toString(),
                color = colorResource(
                    id = if (isFreePrice) R.color.success_dark_green
                    else R.color.black
                ),
                style = FATheme.typography.normal.font_size_14,
            )

        }
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }

@Composable
private fun DeliveryDiscount(prices: List<CartPrice>) {
    // The amount is not shown raw. It is inserted as the argument of the
    // cart_summary_discount_price format string and coloured green, while the label uses
    // label_black.
    prices.lastOrNull { it.type == "SHIPPING_DISCOUNT" }?.let { total ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.shipping_summary_discount),
                color = colorResource(id = R.color.label_black),
                style = FATheme.typography.normal.font_size_14,
            )
            Text(
                text = stringResource(
                    id = R.string.cart_summary_discount_price,
                    total.formattedPrice
                ),
                color = colorResource(id = R.color.bilbao_green),
                style = FATheme.typography.normal.font_size_14,
            )
        }
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }
}

@Composable
private fun CouponDiscount(prices: List<CartPrice>) {

    // These six types only decide whether the divider appears. The rows below are chosen by the
    // when branches, which cover the same six types.
    val cartPriceTypes = listOf(
        "CMR_DISCOUNT_TOTAL",
        "DISCOUNT_TOTAL",
        "COUPON_DISCOUNT",
        "PAYMENT_DISCOUNT",
        "FIRST_PURCHASE_CART_DISCOUNT",
        "CMR_ELITE_SHIPPING_DISCOUNT"
    )

    // firstOrNull is enough here, because only whether a match exists is used, not which entry it
    // is.
    val discount = prices.firstOrNull { it.type in cartPriceTypes }

    Column {

        // Unlike the other rows, this one iterates every entry in list order. Two COUPON_DISCOUNT
        // entries therefore produce two rows, and the discount rows keep the order they have in
        // the list.
        prices.forEach { price ->

            when (price.type) {
                "FIRST_PURCHASE_CART_DISCOUNT" -> {
                    // summary_discount is a format string that takes another resolved string as
                    // its argument. Here that argument is first_purchase, and the elite and pago
                    // branches below use the same pattern.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                id = R.string.summary_discount,
                                stringResource(id = R.string.first_purchase)
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                        Text(
                            text = stringResource(
                                id = R.string.cart_summary_discount_price,
                                price.formattedPrice
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp_4)
                    )
                }

                "DISCOUNT_TOTAL", "CMR_DISCOUNT_TOTAL" -> {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.cart_summary_discount),
                            style = FATheme.typography.normal.font_size_14,
                        )
                        // This price Text sets no style, so it falls back to the ambient text
                        // style, while the sibling discount rows use font_size_14.
                        Text(
                            text = stringResource(
                                id = R.string.cart_summary_discount_price,
                                price.formattedPrice
                            ),
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp_4)
                    )
                }

                "CMR_ELITE_SHIPPING_DISCOUNT" -> {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                id = R.string.summary_discount,
                                stringResource(id = R.string.elite)
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                        Text(
                            text = stringResource(
                                id = R.string.cart_summary_discount_price,
                                price.formattedPrice
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp_4)
                    )
                }

                "PAYMENT_DISCOUNT" -> {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                id = R.string.summary_discount,
                                stringResource(id = R.string.pago)
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                        Text(
                            text = stringResource(
                                id = R.string.cart_summary_discount_price,
                                price.formattedPrice
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp_4)
                    )
                }

                "COUPON_DISCOUNT" -> {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = R.string.coupon_summary_discount),
                            style = FATheme.typography.normal.font_size_14,
                        )
                        Text(
                            text = stringResource(
                                id = R.string.cart_summary_discount_price,
                                price.formattedPrice
                            ),
                            style = FATheme.typography.normal.font_size_14,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp_4)
                    )
                }
                else -> Unit
            }
        }
    }

    // The divider is only shown when at least one discount line exists
    if (discount != null) {
        // The divider gets 4dp of space on each side, separating the discount block from the Total
        // row that follows.
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )

        Divider()

        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }
}

@Composable
private fun Total(prices: List<CartPrice>) {
    // This is the only row besides CmrTotal that uses the bold typography, and when there are
    // duplicates the last TOTAL entry is shown.
    prices.lastOrNull { it.type == "TOTAL" }?.let { total ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.delivery_total),
                style = FATheme.typography.bold.font_size_14,
            )
            Text(
                text = total.formattedPrice,
                style = FATheme.typography.bold.font_size_14
            )
        }
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }
}

@Composable
private fun CmrTotal(prices: List<CartPrice>, selectedPaymentOption: SimplePaymentOption) {


    // Both conditions must hold: the option is a CMR credit card or a Banco Welderel debit card,
    // and its price is marked isOpportunity. Otherwise the generic CMR icon is used.
    val isOpportunityCmr = listOf(
        PaymentOptionType.CMR_CREDIT_CARD,
        PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
    ).contains(selectedPaymentOption.type) && selectedPaymentOption.price.isOpportunity

    // This row uses firstOrNull while the other single-entry rows use lastOrNull, so if there are
    // duplicate TOTAL_CMR entries the first one is shown.
    prices.firstOrNull { it.type == "TOTAL_CMR" }?.let { total ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.delivery_total_cmr),
                style = FATheme.typography.bold.font_size_14
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription marks the icon as decorative, so accessibility
                // services read only the label and the price.
                Image(
                    painter = painterResource(id =
                        if(isOpportunityCmr)
                            R.drawable.ic_payment_cmr_price
                        else
                            R.drawable.ic_con_cmr
                    ),
                    contentDescription = null
                )
                // A 2dp gap separates the icon from the price inside the inner, vertically centred
                // Row.
                Spacer(
                    modifier = Modifier
                        .width(width = dp_2)
                )
                Text(
                    text = total.formattedPrice,
                    style = FATheme.typography.bold.font_size_14
                )
            }
        }
        // Like the other rows, this row ends with a 4dp spacer, which also leaves a gap at the
        // bottom of the summary.
        Spacer(
            modifier = Modifier
                .height(height = dp_4)
        )
    }
}
