/*
 * Binds the credit-card payment layout to a typed holder exposing an AndesProcessPaymentView and
 * an ObmetroEmptyView under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves both required children in order and throws
 * if either is missing, so a returned holder has every field set.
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
import cl.obmetro.checkout.andes.payment.view.AndesProcessPaymentView;
import cl.obmetro.common.views.ObmetroEmptyView;

public final class LayoutPaymentCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AndesProcessPaymentView processPaymentView;

  @NonNull
  public final ObmetroEmptyView vWEmptyView;

  private LayoutPaymentCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AndesProcessPaymentView processPaymentView,
      @NonNull ObmetroEmptyView vWEmptyView) {
    this.rootView = rootView;
    this.processPaymentView = processPaymentView;
    this.vWEmptyView = vWEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view. For example,
    // if processPaymentView is found but vWEmptyView is not, id equals R.id.vWEmptyView and the
    // message below names it.
    missingId: {
      id = R.id.processPaymentView;
      AndesProcessPaymentView processPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (processPaymentView == null) {
        break missingId;
      }

      id = R.id.vWEmptyView;
      ObmetroEmptyView vWEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vWEmptyView == null) {
        break missingId;
      }

      return new LayoutPaymentCreditCardBinding((ConstraintLayout) rootView, processPaymentView,
          vWEmptyView);
    }
    // getResourceName gives the full resource name (package, type and entry), which makes a
    // clearer error than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
