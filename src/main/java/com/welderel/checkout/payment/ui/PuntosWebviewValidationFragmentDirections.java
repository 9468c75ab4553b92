/*
 * Builds navigation actions out of the Puntos web-view validation screen. Each static method wraps
 * one action id, for the payment landing page or its V2, in ActionOnlyNavDirections, which carries
 * no arguments.
 */
package com.welderel.checkout.payment.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welderel.checkout.R;

public class PuntosWebviewValidationFragmentDirections {
    private PuntosWebviewValidationFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPuntosWebviewFragmentToPaymentLandingPageFragment() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_puntosWebviewFragment_to_paymentLandingPageFragment);
    }

    @NonNull
    public static NavDirections actionPuntosWebviewFragmentToPaymentLandingPageFragmentV2() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_puntosWebviewFragment_to_paymentLandingPageFragmentV2);
    }
}
