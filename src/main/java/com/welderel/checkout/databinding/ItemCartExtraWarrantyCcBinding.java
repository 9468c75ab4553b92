/*
 * Gives typed access to the three views of the extra warranty cart row (a tick image, the warranty
 * text and their ConstraintLayout container) and holds one ExtraWarranty variable. The static
 * inflate methods build item_cart_extra_warranty_cc together with its binding, and bind wraps a
 * view already inflated from that layout. The abstract setter leaves storing the value to the
 * subclass, and the getter returns the stored field.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.ExtraWarranty;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class ItemCartExtraWarrantyCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final FATextView txtWarranty;

  @NonNull
  public final ConstraintLayout warrantyCartContainer;

  /**
   * Only the subclass setter writes this; getExtraWarranty returns null until that setter is
   * called.
   */
  protected ExtraWarranty mExtraWarranty;

  /**
   * The views arrive already found and are stored as given; _localFieldCount tells the base class
   * how many observed fields the subclass tracks.
   */
  protected ItemCartExtraWarrantyCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgTick, FATextView txtWarranty,
      ConstraintLayout warrantyCartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTick = imgTick;
    this.txtWarranty = txtWarranty;
    this.warrantyCartContainer = warrantyCartContainer;
  }

  public abstract void setExtraWarranty(@Nullable ExtraWarranty extraWarranty);

  @Nullable
  public ExtraWarranty getExtraWarranty() {
    return mExtraWarranty;
  }

  @NonNull
  public static ItemCartExtraWarrantyCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartExtraWarrantyCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cart_extra_warranty_cc with an explicit component; the non-deprecated
    // overloads pass the default component here.
    return ViewDataBinding.<ItemCartExtraWarrantyCcBinding>inflateInternal(inflater, R.layout.item_cart_extra_warranty_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartExtraWarrantyCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartExtraWarrantyCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is not attached, and no parent layout params apply to its root.
    return ViewDataBinding.<ItemCartExtraWarrantyCcBinding>inflateInternal(inflater, R.layout.item_cart_extra_warranty_cc, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemCartExtraWarrantyCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartExtraWarrantyCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the view was inflated from item_cart_extra_warranty_cc.
    return (ItemCartExtraWarrantyCcBinding)bind(component, view, R.layout.item_cart_extra_warranty_cc);
  }
}
