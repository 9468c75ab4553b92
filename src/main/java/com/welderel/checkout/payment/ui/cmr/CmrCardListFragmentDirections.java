package com.welderel.checkout.payment.ui.cmr;

import androidx.annotation.NonNull;
import androidx.navigation.a;
import androidx.navigation.p;

import com.welderel.checkout.R;

/**
 * Holds only static methods, so the constructor is private.
 */
public class CmrCardListFragmentDirections {
  private CmrCardListFragmentDirections() {
  }

  /**
   * Each call returns a new object built only from the action id, so these actions take no
   * parameters. Removing an action id from the resources stops this class compiling.
   */
  @NonNull
  public static p actionCmrCardListFragmentToCmrPuntosSplit() {
    return new a(R.id.action_cmr_card_list_fragment_to_cmr_puntos_split);
  }

  @NonNull
  public static p actionCmrCardListFragmentToPaymentLandingFragment() {
    return new a(R.id.action_cmr_card_list_fragment_to_paymentLandingFragment);
  }

  @NonNull
  public static p actionCmrCardListFragmentToSaveExternalCreditFragment() {
    return new a(R.id.action_cmr_card_list_fragment_to_saveExternalCreditFragment);
  }
}
