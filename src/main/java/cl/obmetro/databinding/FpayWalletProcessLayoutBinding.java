/*
 * Binds the fpay_wallet_process_layout layout, exposing its single required child, a
 * FpayProcessView, under a ConstraintLayout root. Both inflate overloads call bind after
 * inflating, and bind throws with the ID's resource name if that child is absent.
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
import cl.obmetro.checkout.andes.payment.view.FpayProcessView;

public final class FpayWalletProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FpayProcessView fPayPaymentView;

  /**
   * Private, so instances come only from bind after the child has been found.
   */
  private FpayWalletProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FpayProcessView fPayPaymentView) {
    this.rootView = rootView;
    this.fPayPaymentView = fPayPaymentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpayWalletProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpayWalletProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fpay_wallet_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpayWalletProcessLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // A failed lookup breaks out to the error code below instead of returning null.
    missingId: {
      // This is the only lookup, so any failure message always names fPayPaymentView.
      id = R.id.fPayPaymentView;
      FpayProcessView fPayPaymentView = (FpayProcessView) ViewBindings.findChildViewById(rootView, id);
      if (fPayPaymentView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FpayWalletProcessLayoutBinding((ConstraintLayout) rootView, fPayPaymentView);
    }
    // Resolves the numeric ID to its resource name for the message; an ID with no resource name
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
