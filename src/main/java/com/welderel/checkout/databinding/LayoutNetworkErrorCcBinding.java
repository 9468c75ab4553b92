/*
 * Declares the binding type for the no-connection message, with one flag, mIsVisible, that the
 * concrete binding turns into the root's visibility. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent().
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

/**
 * Binding for R.layout.layout_network_error_cc: the message shown in place of a screen when there is no connection; the host binds its visibility.
 */
public abstract class LayoutNetworkErrorCcBinding extends ViewDataBinding {
  /**
   * Starts false, Java's default for a boolean field, until setIsVisible stores a value.
   */
  @Bindable
  protected boolean mIsVisible;

  protected LayoutNetworkErrorCcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** Shows the layout when true and hides it (GONE) when false, at the next binding pass. */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static LayoutNetworkErrorCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetworkErrorCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view and may
    // be null.
    return ViewDataBinding.<LayoutNetworkErrorCcBinding>inflateInternal(inflater, R.layout.layout_network_error_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNetworkErrorCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetworkErrorCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<LayoutNetworkErrorCcBinding>inflateInternal(inflater, R.layout.layout_network_error_cc, null, false, component);
  }

  public static LayoutNetworkErrorCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNetworkErrorCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_network_error_cc; the generic result is cast to this
    // type.
    return (LayoutNetworkErrorCcBinding)bind(component, view, R.layout.layout_network_error_cc);
  }
}
