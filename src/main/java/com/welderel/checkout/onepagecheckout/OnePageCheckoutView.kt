/*
 * Builds the one-page checkout screen: a scrolling column of cart, shipping, payment, coupon,
 * order summary and consent sections, with a pay button fixed in a bottom bar. The only state held
 * here is a saved consent flag. It starts from the view model's check of the consents, and the
 * consent section's change callback updates it. The flag sets whether the pay button is enabled.
 * Navigation and click events are not handled here but passed out through the callback parameters.
 */
package com.welderel.checkout.onepagecheckout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welderel.checkout.R
import com.welderel.checkout.consent.ConsentView
import com.welderel.checkout.onepagecheckout.api.model.ui.OnePageUIData
import com.welderel.checkout.onepagecheckout.cartcomponent.CartView
import com.welderel.checkout.onepagecheckout.couponcomponent.CouponView
import com.welderel.checkout.onepagecheckout.ordersummary.OrderSummaryView
import com.welderel.checkout.onepagecheckout.paymentcomponent.PaymentView
import com.welderel.checkout.onepagecheckout.shippingcomponent.ShippingView
import com.welderel.checkout.onepagecheckout.viewmodel.OnePageCheckoutViewModel
import com.welderel.uidesignsystem.components.compose.Button
import com.welderel.uidesignsystem.components.compose.ButtonContainer
import com.welderel.uidesignsystem.theme.compose.WelderelTheme
import com.welderel.uidesignsystem.theme.compose.general_padding
import com.welderel.uidesignsystem.theme.compose.general_padding_8

/**
 * Lays out every section from one OnePageUIData snapshot and forwards user events to the caller's
 * lambdas.
 */
@Composable
internal fun OnePageCheckoutView(
    onePageUIData: OnePageUIData,
    viewModel: OnePageCheckoutViewModel,
    onShippingHomeNavigate: () -> Unit,
    onPaymentHomeNavigate: () -> Unit,
    onConsentClick: (String, String) -> Unit,
    onProceedButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no keys, rememberSaveable runs this initializer only on first composition, so later
    // onePageUIData with different consents does not re-run the check. The stored value also
    // survives configuration changes.
    val consentsProvided = rememberSaveable {
        mutableStateOf(viewModel.hasConsentsProvided(onePageUIData.consents.consents))
    }
    val scaffoldBackground = WelderelTheme.colors.surface
    // The button sits in bottomBar so it stays pinned while the Column scrolls, and Scaffold
    // reports the bar's height through scaffoldPadding.
    Scaffold(
        backgroundColor = scaffoldBackground,
        modifier = modifier.fillMaxWidth(),
        bottomBar = {
            OnePageButtonView(
                onProceedButtonClick = onProceedButtonClick,
                enabled = consentsProvided.value
            )
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = general_padding,
                    top = general_padding,
                    end = general_padding,
                    // keeps the last item clear of the bottom bar
                    bottom = scaffoldPadding.calculateBottomPadding() + general_padding_8
                )
                .verticalScroll(rememberScrollState())
        ) {
            // Sections appear top to bottom in call order, and each one after the cart adds
            // general_padding_8 of top spacing.
            CartView(
                cartCount = onePageUIData.cartCount,
                cartItems = onePageUIData.cartItems
            )
            ShippingView(
                shippingData = onePageUIData.shippingData,
                onNavigate = onShippingHomeNavigate,
                modifier = Modifier.padding(top = general_padding_8)
            )
            PaymentView(
                paymentData = onePageUIData.paymentData,
                onNavigate = onPaymentHomeNavigate,
                modifier = Modifier.padding(top = general_padding_8)
            )
            CouponView(
                onNavigate = onPaymentHomeNavigate,
                onCouponDismiss = { },
                modifier = Modifier.padding(top = general_padding_8)
            )
            OrderSummaryView(
                orderSummaryData = onePageUIData.orderSummaryTotals,
                modifier = Modifier.padding(top = general_padding_8)
            )
            // Each boolean ConsentView reports overwrites consentsProvided, which recomposes the
            // bottom bar. For example, reporting false disables the pay button until a later true
            // arrives.
            ConsentView(
                consents = onePageUIData.consents.consents,
                viewModel = viewModel,
                onConsentClick = onConsentClick,
                onConsentCheckedChange = { consentsProvided.value = it },
                modifier = Modifier.padding(top = general_padding_8)
            )
        }
    }
}

/**
 * Draws the pay-now button inside a ButtonContainer. While enabled is false the button is shown
 * but cannot be clicked.
 */
@Composable
fun OnePageButtonView(
    onProceedButtonClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    ButtonContainer(modifier = modifier) {
        Button(
            text = stringResource(id = R.string.pay_now),
            onClick = { onProceedButtonClick() },
            modifier = Modifier.padding(general_padding),
            enabled = enabled
        )
    }
}
