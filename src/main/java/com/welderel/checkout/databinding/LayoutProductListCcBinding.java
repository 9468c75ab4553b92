/*
 * Declares the binding type for the product-list holder layout, which has no variables or view
 * fields and serves as a typed entry point only. Each inflate and bind overload resolves
 * layout_product_list_cc. The ones without a component parameter supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

/**
 * Binding for R.layout.layout_product_list_cc: the holder of the product list in the payment summary.
 */
public abstract class LayoutProductListCcBinding extends ViewDataBinding {
  /**
   * The local field count passes unchanged to ViewDataBinding; the concrete class gives 0.
   */
  protected LayoutProductListCcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutProductListCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductListCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and may be null; when true it
    // must be the parent that takes the view.
    return ViewDataBinding.<LayoutProductListCcBinding>inflateInternal(inflater, R.layout.layout_product_list_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductListCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductListCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching here, so the returned root still has to be added to a view tree
    // by the caller.
    return ViewDataBinding.<LayoutProductListCcBinding>inflateInternal(inflater, R.layout.layout_product_list_cc, null, false, component);
  }

  public static LayoutProductListCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_product_list_cc, since the generic binding is cast to
    // this type.
    return (LayoutProductListCcBinding)bind(component, view, R.layout.layout_product_list_cc);
  }
}
