/*
 * Abstract data-binding class for the cart_badge_view_cc layout, holding a single FATextView
 * reference. The inflate overloads create a new view tree from R.layout.cart_badge_view_cc, and
 * the bind overloads wrap an existing one. Each short form supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated form that calls
 * ViewDataBinding directly.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class CartBadgeViewCcBinding extends ViewDataBinding {
  /**
   * No setter or binding variable is declared, so any change to this view is made through the
   * reference itself.
   */
  @NonNull
  public final FATextView txtBadge;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected CartBadgeViewCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FATextView txtBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBadge = txtBadge;
  }

  @NonNull
  public static CartBadgeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Leaves the view tree detached with no parent, via the two-argument overload and the default
   * component.
   */
  @NonNull
  public static CartBadgeViewCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartBadgeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartBadgeViewCcBinding>inflateInternal(inflater, R.layout.cart_badge_view_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CartBadgeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartBadgeViewCcBinding>inflateInternal(inflater, R.layout.cart_badge_view_cc, null, false, component);
  }

  /**
   * Wraps a view already inflated from cart_badge_view_cc rather than inflating a new one; the
   * result is cast to this type.
   */
  public static CartBadgeViewCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartBadgeViewCcBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartBadgeViewCcBinding)bind(component, view, R.layout.cart_badge_view_cc);
  }
}
