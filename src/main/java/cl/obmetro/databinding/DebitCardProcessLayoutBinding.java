/*
 * Exposes the three required children of the debit_card_process_layout layout, whose root is a
 * CoordinatorLayout. The inflate overloads end in bind, which looks up the scroll container, the
 * empty view and the payment process view in that order. A null lookup stops the sequence and
 * throws with the missing ID's name; the holder is built only when all three succeed.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentDebitProcessView;
import cl.obmetro.common.views.ObmetroEmptyView;

public final class DebitCardProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView debitLayout;

  @NonNull
  public final ObmetroEmptyView vWEmptyView;

  @NonNull
  public final AndesPaymentDebitProcessView vwPaymentDebitStepOne;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private DebitCardProcessLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView debitLayout, @NonNull ObmetroEmptyView vWEmptyView,
      @NonNull AndesPaymentDebitProcessView vwPaymentDebitStepOne) {
    this.rootView = rootView;
    this.debitLayout = debitLayout;
    this.vWEmptyView = vWEmptyView;
    this.vwPaymentDebitStepOne = vwPaymentDebitStepOne;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.debit_card_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardProcessLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id tracks the current lookup; for example, a missing vWEmptyView leaves id at
    // R.id.vWEmptyView, and vwPaymentDebitStepOne is never searched.
    missingId: {
      id = R.id.debitLayout;
      NestedScrollView debitLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (debitLayout == null) {
        break missingId;
      }

      id = R.id.vWEmptyView;
      ObmetroEmptyView vWEmptyView = (ObmetroEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (vWEmptyView == null) {
        break missingId;
      }

      id = R.id.vwPaymentDebitStepOne;
      // Found by searching all descendants of the root, so the view may be nested inside
      // debitLayout.
      AndesPaymentDebitProcessView vwPaymentDebitStepOne = (AndesPaymentDebitProcessView) ViewBindings.findChildViewById(rootView, id);
      if (vwPaymentDebitStepOne == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException
      // here, even though all three children were found.
      return new DebitCardProcessLayoutBinding((CoordinatorLayout) rootView, debitLayout,
          vWEmptyView, vwPaymentDebitStepOne);
    }
    // Reports the resource name, not the raw integer, of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
