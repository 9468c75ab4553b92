/*
 * Binds the andes_layout_orders_confirmation_payment_detail layout to typed fields for its payment
 * method, total and payment detail views. The inflate overloads inflate detached and may attach
 * the view afterwards; both then call bind. bind checks seven child IDs in order, stops at the
 * first one missing and throws with that ID's resource name. Only a complete set of views produces
 * a holder, and its root is cast to ConstraintLayout.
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
import cl.obmetro.checkout.andes.payment.view.AndesPayByCashInfoView;
import cl.obmetro.common.views.ObmetroImageView;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class AndesLayoutOrdersConfirmationPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObmetroImageView imgVwPayOptionIcon;

  @NonNull
  public final ConstraintLayout layoutPaymentMethod;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final AndesPayByCashInfoView payByCashView;

  @NonNull
  public final TextViewLatoBold textCardDetail;

  @NonNull
  public final TextViewLatoRegular textInstallmentDetail;

  @NonNull
  public final TextViewLatoRegular textPayWithCashToken;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private AndesLayoutOrdersConfirmationPaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObmetroImageView imgVwPayOptionIcon,
      @NonNull ConstraintLayout layoutPaymentMethod, @NonNull ConstraintLayout layoutTotal,
      @NonNull AndesPayByCashInfoView payByCashView, @NonNull TextViewLatoBold textCardDetail,
      @NonNull TextViewLatoRegular textInstallmentDetail,
      @NonNull TextViewLatoRegular textPayWithCashToken) {
    this.rootView = rootView;
    this.imgVwPayOptionIcon = imgVwPayOptionIcon;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutTotal = layoutTotal;
    this.payByCashView = payByCashView;
    this.textCardDetail = textCardDetail;
    this.textInstallmentDetail = textInstallmentDetail;
    this.textPayWithCashToken = textPayWithCashToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndesLayoutOrdersConfirmationPaymentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root belongs to no hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndesLayoutOrdersConfirmationPaymentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by hand after inflation, so attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.andes_layout_orders_confirmation_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndesLayoutOrdersConfirmationPaymentDetailBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // Lookups run top to bottom; for example, if textCardDetail is absent, the first four lookups
    // have passed, id holds R.id.textCardDetail at the break, and the last two are never tried.
    missingId: {
      id = R.id.imgVwPayOptionIcon;
      // The cast assumes the layout declares an ObmetroImageView for this ID; any other view type
      // throws ClassCastException, not the missing-view error.
      ObmetroImageView imgVwPayOptionIcon = (ObmetroImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVwPayOptionIcon == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      ConstraintLayout layoutPaymentMethod = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ConstraintLayout layoutTotal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.payByCashView;
      // The custom pay-by-cash view is found the same way as the plain views, so it must sit
      // somewhere under the root.
      AndesPayByCashInfoView payByCashView = (AndesPayByCashInfoView) ViewBindings.findChildViewById(rootView, id);
      if (payByCashView == null) {
        break missingId;
      }

      id = R.id.textCardDetail;
      TextViewLatoBold textCardDetail = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
      if (textCardDetail == null) {
        break missingId;
      }

      id = R.id.textInstallmentDetail;
      TextViewLatoRegular textInstallmentDetail = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
      if (textInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.textPayWithCashToken;
      TextViewLatoRegular textPayWithCashToken = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
      if (textPayWithCashToken == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new AndesLayoutOrdersConfirmationPaymentDetailBinding((ConstraintLayout) rootView,
          imgVwPayOptionIcon, layoutPaymentMethod, layoutTotal, payByCashView, textCardDetail,
          textInstallmentDetail, textPayWithCashToken);
    }
    // The ID is turned into its full resource name only on failure, so a successful bind never
    // reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
