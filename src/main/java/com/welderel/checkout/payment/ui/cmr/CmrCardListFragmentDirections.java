/*
 * Builds the navigation actions that leave the CMR card-list screen, each as an
 * ActionOnlyNavDirections that carries only an action id from R and an empty argument bundle.
 */
package com.welderel.checkout.payment.ui.cmr;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welderel.checkout.R;

public class CmrCardListFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories and is never instantiated.
   */
  private CmrCardListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCmrCardListFragmentToCmrPuntosSplit() {
    return new ActionOnlyNavDirections(R.id.action_cmr_card_list_fragment_to_cmr_puntos_split);
  }

  @NonNull
  public static NavDirections actionCmrCardListFragmentToPaymentLandingFragment() {
    return new ActionOnlyNavDirections(R.id.action_cmr_card_list_fragment_to_paymentLandingFragment);
  }

  @NonNull
  public static NavDirections actionCmrCardListFragmentToSaveExternalCreditFragment() {
    return new ActionOnlyNavDirections(R.id.action_cmr_card_list_fragment_to_saveExternalCreditFragment);
  }
}
