/*
 * Renders a payment footer card with two parts: a row pairing a total label with the caller's
 * formatted amount and an optional payment-type icon, then a full-width pay button. The selected
 * option is used only to look up the icon. The composable keeps no state of its own: the label,
 * the enabled flag and the click handler all come from the caller, so its content changes only
 * when it recomposes with new arguments. A preview renders it with sample values.
 */
package com.welderel.checkout.payment.ui.compose.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.dp_10
import com.welderel.base.views.base.compose.theme.dp_20
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.font_size_16
import com.welderel.base.views.base.compose.theme.font_size_18
import com.welderel.base.views.base.compose.theme.lato
import com.welderel.checkout.R
import com.welderel.checkout.payment.util.PaymentUtil

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SimplePaymentOption

/**
 * Displays the "Continue Payment" button.
 *
 * Shows the total amount and an optional payment type icon, followed by a full-width
 * call-to-action button. The button enabled state and action are controlled by the caller.
 *
 * @param totalPrice The formatted total payment amount shown in the footer row.
 * @param selectedPaymentOption The currently selected payment option used to resolve the payment icon.
 * @param buttonTextId String resource ID for the button label.
 * @param isButtonEnabled Whether the button interaction is enabled.
 * @param onPay Lambda invoked when the user taps the button.
 */
@Composable
fun ContinuePayment(totalPrice: String,
                    selectedPaymentOption: SimplePaymentOption,
                    buttonTextId: Int,
                    isButtonEnabled: Boolean,
                    onPay: () -> Unit) {
    // The lookup result may be null, and that case is handled below by leaving the icon out rather
    // than drawing a placeholder.
    val iconDrawable =
        PaymentUtil.getIconsBasedOnSelectedPaymentOption(selectedPaymentOption)
    // Only the top corners are rounded by the clip, so the bottom edge of the card stays square.
    Card(
        modifier =
            Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = dp_10, topEnd = dp_10))) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(dp_10),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f makes the label take all leftover width in the row, which pushes the
                // icon and amount group to the right edge.
                Text(
                    text = stringResource(R.string.delivery_total),
                    modifier = Modifier.weight(1f),
                    style = FATheme.typography.bold.font_size_16)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is drawn only when a drawable id was found; with null the amount
                    // sits alone. The null contentDescription makes accessibility services skip
                    // the image, leaving the amount text to be read.
                    iconDrawable?.let {
                        Image(
                            painter = painterResource(id = iconDrawable), contentDescription = null)
                    }
                    Text(
                        text = totalPrice,
                        style = FATheme.typography.bold.font_size_16)
                }
            }
            // A fixed gap separates the total row from the button so they do not touch.
            Spacer(modifier = Modifier.height(dp_8))
            // When isButtonEnabled is false, the Material button ignores taps, so onPay is never
            // called, and it switches to the disabled grey background and text colors given here.
            Button(
                onClick = { onPay() },
                modifier = Modifier.fillMaxWidth(),
                enabled = isButtonEnabled,
                shape = RoundedCornerShape(dp_20),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.secondary_base_grey_blue),
                        contentColor = colorResource(R.color.white),
                        disabledBackgroundColor = colorResource(R.color.button_disabled_grey),
                        disabledContentColor = colorResource(R.color.button_disabled_text_grey))) {
                // The fontWeight and fontFamily passed directly take precedence over the same
                // attributes in the style, which here supplies only the size.
                Text(
                    text = stringResource(buttonTextId),
                    fontWeight = FontWeight.Bold,
                    fontFamily = lato,
                    style = TextStyle().font_size_18)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewContinuePayment() {
    // Copying EMPTY with a card type gives the icon lookup a concrete option to resolve, so the
    // preview can show an icon beside the sample total.
    ContinuePayment(
        totalPrice = "$30.000",
        selectedPaymentOption =
            SimplePaymentOption.EMPTY.copy(paymentOptionType = PaymentOptionType.CMR_CREDIT_CARD),
        buttonTextId = R.string.text_pay,
        isButtonEnabled = true,
        onPay = {})
}
