/*
 * Supplies the navigation action that leads from the card list screen to the save-external-credit
 * screen, as a NavDirections value that carries no arguments.
 */
package com.welderel.checkout.payment.ui.externalcreditcard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welderel.checkout.R;

public class ExternalCreditCardListFragmentDirections {
  private ExternalCreditCardListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSwipeableCardListFragmentToSaveExternalCreditFragment(
      ) {
    // Only the action id is wrapped, so the destination receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_swipeableCardListFragment_to_saveExternalCreditFragment);
  }
}
