/*
 * Abstract data-binding class for cart_product_warranty_item_cc, holding its root
 * ConstraintLayout, an FARadioButton and a title text view. It has no binding variables, so an
 * instance from the inflate or bind factories is used only through its view references. Each
 * factory without a component argument forwards with DataBindingUtil.getDefaultComponent() to the
 * deprecated form, which calls ViewDataBinding with the layout id.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARadioButton;

public abstract class CartProductWarrantyItemCcBinding extends ViewDataBinding {
  /**
   * The subclass passes mapBindings slot 0 here, the layout root.
   */
  @NonNull
  public final ConstraintLayout containerReceiverOptions;

  /**
   * No binding expression touches it, so its checked state is handled only through this reference.
   */
  @NonNull
  public final FARadioButton radioButtonWarranty;

  @NonNull
  public final AppCompatTextView warrantyTitle;

  /**
   * Arguments follow field order, not mapBindings slot order; the subclass passes slots 0, 2 and 1
   * to match.
   */
  protected CartProductWarrantyItemCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerReceiverOptions,
      FARadioButton radioButtonWarranty, AppCompatTextView warrantyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerReceiverOptions = containerReceiverOptions;
    this.radioButtonWarranty = radioButtonWarranty;
    this.warrantyTitle = warrantyTitle;
  }

  @NonNull
  public static CartProductWarrantyItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static CartProductWarrantyItemCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartProductWarrantyItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartProductWarrantyItemCcBinding>inflateInternal(inflater, R.layout.cart_product_warranty_item_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CartProductWarrantyItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartProductWarrantyItemCcBinding>inflateInternal(inflater, R.layout.cart_product_warranty_item_cc, null, false, component);
  }

  public static CartProductWarrantyItemCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must have been inflated from cart_product_warranty_item_cc; the result is cast to this
   * type.
   */
  @Deprecated
  public static CartProductWarrantyItemCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CartProductWarrantyItemCcBinding)bind(component, view, R.layout.cart_product_warranty_item_cc);
  }
}
