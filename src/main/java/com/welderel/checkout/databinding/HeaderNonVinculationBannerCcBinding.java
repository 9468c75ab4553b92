/*
 * Exposes no views or variables for the banner layout, only the factories. inflate builds a new
 * tree from header_non_vinculation_banner_cc through data binding, and bind wraps an existing one;
 * both return this abstract type, backed by its concrete subclass.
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
 * Binding for R.layout.header_non_vinculation_banner_cc: the holder of the banner for users whose CMR card is not linked.
 */
public abstract class HeaderNonVinculationBannerCcBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes zero because nothing in the layout
   * is observed.
   */
  protected HeaderNonVinculationBannerCcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderNonVinculationBannerCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes the binding component as an Object; the non-deprecated overloads
   * pass DataBindingUtil's default component instead.
   */
  @NonNull
  @Deprecated
  public static HeaderNonVinculationBannerCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNonVinculationBannerCcBinding>inflateInternal(inflater, R.layout.header_non_vinculation_banner_cc, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNonVinculationBannerCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNonVinculationBannerCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderNonVinculationBannerCcBinding>inflateInternal(inflater, R.layout.header_non_vinculation_banner_cc, null, false, component);
  }

  /**
   * Finds or creates the binding for a view tree inflated from this layout, using the default
   * component.
   */
  public static HeaderNonVinculationBannerCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNonVinculationBannerCcBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderNonVinculationBannerCcBinding)bind(component, view, R.layout.header_non_vinculation_banner_cc);
  }
}
