/*
 * Binds the pay-by-cash payment layout to a typed holder. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the single required child and throws
 * at once if it is absent. The holder keeps the root ConstraintLayout and the PayByCashProcessView
 * for callers to use directly.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.PayByCashProcessView;

public final class LayoutPayByCashPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayByCashProcessView payByCashPaymentView;

  private LayoutPayByCashPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayByCashProcessView payByCashPaymentView) {
    this.rootView = rootView;
    this.payByCashPaymentView = payByCashPaymentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayByCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayByCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false holds off
    // attaching so bind works on a detached tree. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_pay_by_cash_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayByCashPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id keeps the last
    // id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.payByCashPaymentView;
      PayByCashProcessView payByCashPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (payByCashPaymentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutPayByCashPaymentBinding((ConstraintLayout) rootView, payByCashPaymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
