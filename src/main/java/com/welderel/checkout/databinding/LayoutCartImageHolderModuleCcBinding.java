/*
 * Declares the typed references for the cart image-holder module, an image view and an event badge
 * text view, together with its CartProduct variable, leaving setCartProduct to a subclass. The
 * static inflate and bind factories all resolve to that module's layout id through
 * ViewDataBinding, and those without a component argument use DataBindingUtil's default component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import core.mobile.cart.model.CartProduct;

public abstract class LayoutCartImageHolderModuleCcBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEventBadge;
  /**
   * Written by the subclass's setCartProduct and returned by getCartProduct; it is null until a
   * product is set.
   */
  protected CartProduct mCartProduct;

  protected LayoutCartImageHolderModuleCcBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView imgItem
      , androidx.appcompat.widget.AppCompatTextView txtEventBadge
      ) {
    // Both view references are stored exactly as the caller passes them, after ViewDataBinding is
    // set up with the given field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.txtEventBadge = txtEventBadge;
  }

  /**
   * Each subclass defines what setting the product marks or schedules.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);
  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static LayoutCartImageHolderModuleCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static LayoutCartImageHolderModuleCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCartImageHolderModuleCcBinding) ViewDataBinding.inflateInternal(inflater, com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartImageHolderModuleCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static LayoutCartImageHolderModuleCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutCartImageHolderModuleCcBinding) ViewDataBinding.inflateInternal(inflater, com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static LayoutCartImageHolderModuleCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static LayoutCartImageHolderModuleCcBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCartImageHolderModuleCcBinding)bind(component, view, com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc);
  }

}
