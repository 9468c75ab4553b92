/*
 * Wraps the process-payments layout, whose root is a CoordinatorLayout, and exposes only that root
 * because no child views are bound; the inflate overloads inflate the layout and pass the root to
 * bind, which wraps it.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cl.obmetro.R;

public final class ViewProcessPaymentsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ViewProcessPaymentsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while attachment happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.view_process_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessPaymentsBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only checks are this null test and the cast below,
    // which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProcessPaymentsBinding((CoordinatorLayout) rootView);
  }
}
