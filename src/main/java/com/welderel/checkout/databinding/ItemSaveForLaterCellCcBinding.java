/*
 * Typed binding for the save-for-later cart cell, holding the layout's root ConstraintLayout,
 * view7, and nested bindings for the product details and shipping sub-layouts, plus a CartProduct
 * variable. Callers get an instance from inflate, which builds the view tree from
 * R.layout.item_save_for_later_cell_cc, or from bind, which wraps a view already inflated from it.
 * setCartProduct is abstract, so the concrete binding decides how the product reaches the views.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class ItemSaveForLaterCellCcBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAddToCartProductDetailsCcBinding layoutProductDetails;

  @NonNull
  public final ConstraintLayout saveLaterItemLayout;

  @NonNull
  public final LayoutCartShippingSaveLaterCellCcBinding transportView;

  @NonNull
  public final View view7;

  /**
   * Backing field for the cartProduct variable, written by the subclass setter; getCartProduct
   * returns it unchanged, so it reads null until a product is set.
   */
  protected CartProduct mCartProduct;

  /**
   * The view and binding arguments arrive already resolved from the inflated tree and are stored
   * once in final fields; _localFieldCount is the number of observed fields the framework tracks
   * for this binding.
   */
  protected ItemSaveForLaterCellCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddToCartProductDetailsCcBinding layoutProductDetails,
      ConstraintLayout saveLaterItemLayout, LayoutCartShippingSaveLaterCellCcBinding transportView,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProductDetails = layoutProductDetails;
    this.saveLaterItemLayout = saveLaterItemLayout;
    this.transportView = transportView;
    this.view7 = view7;
  }

  /**
   * A null product is allowed by the annotation; the concrete binding stores it and schedules a
   * rebind.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static ItemSaveForLaterCellCcBinding inflate(@NonNull LayoutInflater inflater) {
    // These overloads pass DataBindingUtil.getDefaultComponent() as the component to the deprecated variants.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaveForLaterCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveForLaterCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the framework created for it; a
    // non-null root supplies layout params, and the tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemSaveForLaterCellCcBinding>inflateInternal(inflater, R.layout.item_save_for_later_cell_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSaveForLaterCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaveForLaterCellCcBinding>inflateInternal(inflater, R.layout.item_save_for_later_cell_cc, null, false, component);
  }

  public static ItemSaveForLaterCellCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaveForLaterCellCcBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view, so the view must come from
    // item_save_for_later_cell_cc for the cast to hold.
    return (ItemSaveForLaterCellCcBinding)bind(component, view, R.layout.item_save_for_later_cell_cc);
  }
}
