/*
 * Binds the payment iframe layout, whose root CoordinatorLayout is its only bound view, to a typed
 * holder. No child lookups are made, so bind cannot fail over a missing id, only over a null or
 * wrongly typed root.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cl.obmetro.R;

public final class PaymentIframeLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutBottomFpayIframe;

  private PaymentIframeLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutBottomFpayIframe) {
    this.rootView = rootView;
    this.layoutBottomFpayIframe = layoutBottomFpayIframe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentIframeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentIframeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. With attachToParent true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_iframe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentIframeLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labeled rootView despite the non-null
    // annotation, since such annotations are not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so layoutBottomFpayIframe and getRoot return the same object.
    // A root of any other type throws ClassCastException here.
    CoordinatorLayout layoutBottomFpayIframe = (CoordinatorLayout) rootView;
    return new PaymentIframeLayoutBinding((CoordinatorLayout) rootView, layoutBottomFpayIframe);
  }
}
