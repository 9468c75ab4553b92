/*
 * Wraps a layout whose root view is itself an AndesPaymentPayOptionView, so there are no child
 * lookups. inflate passes the inflated root to bind, which casts it and stores it in both the root
 * field and vwPaymentPayOption.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentPayOptionView;

public final class AndesRowECommercePaymentPayOptionBinding implements ViewBinding {
  @NonNull
  private final AndesPaymentPayOptionView rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes it to both fields.
   */
  @NonNull
  public final AndesPaymentPayOptionView vwPaymentPayOption;

  private AndesRowECommercePaymentPayOptionBinding(@NonNull AndesPaymentPayOptionView rootView,
      @NonNull AndesPaymentPayOptionView vwPaymentPayOption) {
    this.rootView = rootView;
    this.vwPaymentPayOption = vwPaymentPayOption;
  }

  @Override
  @NonNull
  public AndesPaymentPayOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AndesRowECommercePaymentPayOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndesRowECommercePaymentPayOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the view is then added to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.andes_row_e_commerce_payment_pay_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndesRowECommercePaymentPayOptionBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookup nothing else would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other type; a view of that type or a
    // subclass passes.
    AndesPaymentPayOptionView vwPaymentPayOption = (AndesPaymentPayOptionView) rootView;

    return new AndesRowECommercePaymentPayOptionBinding((AndesPaymentPayOptionView) rootView,
        vwPaymentPayOption);
  }
}
