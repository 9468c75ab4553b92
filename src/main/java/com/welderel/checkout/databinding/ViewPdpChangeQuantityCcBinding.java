/*
 * Gives typed, non-null access to the views of the view_pdp_change_quantity_cc layout and holds
 * the CartProduct.Quantity shown in it. Instances come from the inflate overloads, which build the
 * view tree, or from bind, which attaches to a view already inflated from that layout. Overloads
 * without a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 * The quantity is handed over through the abstract setItemQuantity and read back with
 * getItemQuantity.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class ViewPdpChangeQuantityCcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeQuantityLayout;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView textViewDecreaseQuantity;

  @NonNull
  public final AppCompatEditText txtQuantity;

  @NonNull
  public final View viewDecreaseQty;

  @NonNull
  public final View viewIncreaseQty;

  /**
   * Holds the last quantity passed to setItemQuantity, possibly null; the implementation shows a
   * null quantity as 0.
   */
  protected CartProduct.Quantity mItemQuantity;

  /**
   * Stores views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ViewPdpChangeQuantityCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout changeQuantityLayout, ImageView imgPlus,
      ImageView textViewDecreaseQuantity, AppCompatEditText txtQuantity, View viewDecreaseQty,
      View viewIncreaseQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeQuantityLayout = changeQuantityLayout;
    this.imgPlus = imgPlus;
    this.textViewDecreaseQuantity = textViewDecreaseQuantity;
    this.txtQuantity = txtQuantity;
    this.viewDecreaseQty = viewDecreaseQty;
    this.viewIncreaseQty = viewIncreaseQty;
  }

  /**
   * Implementations store the value and schedule the quantity text to be refreshed.
   */
  public abstract void setItemQuantity(@Nullable CartProduct.Quantity itemQuantity);

  @Nullable
  public CartProduct.Quantity getItemQuantity() {
    return mItemQuantity;
  }

  @NonNull
  public static ViewPdpChangeQuantityCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPdpChangeQuantityCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout parameters come from root; with attachToRoot false the caller must still add the
    // returned root view itself.
    return ViewDataBinding.<ViewPdpChangeQuantityCcBinding>inflateInternal(inflater, R.layout.view_pdp_change_quantity_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPdpChangeQuantityCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPdpChangeQuantityCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view and supplies its layout parameters.
    return ViewDataBinding.<ViewPdpChangeQuantityCcBinding>inflateInternal(inflater, R.layout.view_pdp_change_quantity_cc, null, false, component);
  }

  public static ViewPdpChangeQuantityCcBinding bind(@NonNull View view) {
    // Forwards with the default component, like the other overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPdpChangeQuantityCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_pdp_change_quantity_cc.
    return (ViewPdpChangeQuantityCcBinding)bind(component, view, R.layout.view_pdp_change_quantity_cc);
  }
}
