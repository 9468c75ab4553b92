/*
 * Declares the binding type for the promotion-badge holder layout. It carries no variables or view
 * fields, only typed inflate and bind entry points that all resolve layout_promotion_badge_cc. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.layout_promotion_badge_cc: the promotion badge holder above the payment options.
 */
public abstract class LayoutPromotionBadgeCcBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded unchanged to ViewDataBinding.
   */
  protected LayoutPromotionBadgeCcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPromotionBadgeCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionBadgeCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and may be null; when true,
    // root receives the inflated view.
    return ViewDataBinding.<LayoutPromotionBadgeCcBinding>inflateInternal(inflater, R.layout.layout_promotion_badge_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPromotionBadgeCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPromotionBadgeCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to place the returned root in a
    // view tree.
    return ViewDataBinding.<LayoutPromotionBadgeCcBinding>inflateInternal(inflater, R.layout.layout_promotion_badge_cc, null, false, component);
  }

  public static LayoutPromotionBadgeCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPromotionBadgeCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_promotion_badge_cc; the generic binding is cast to this
    // type.
    return (LayoutPromotionBadgeCcBinding)bind(component, view, R.layout.layout_promotion_badge_cc);
  }
}
