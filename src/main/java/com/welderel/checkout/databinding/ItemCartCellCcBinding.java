/*
 * Gives typed access to the views of the cart cell layout item_cart_cell_cc and to seven bindings
 * of layouts included in it, and carries two CartProduct variables: the cart product and a connect
 * product. The static inflate methods build the view tree and its binding from the layout
 * resource, while bind attaches a binding to a view that already exists. Either product is set
 * through the abstract setters, whose subclass stores the value and schedules a rebind; the
 * getters only return the stored field.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class ItemCartCellCcBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierProductDetails;

  @NonNull
  public final ConstraintLayout cartItemLayout;

  @NonNull
  public final LayoutPromotionProductsCcBinding layoutAddPromotion;

  @NonNull
  public final ItemPromotionProductsCcBinding layoutAddedProduct;

  @NonNull
  public final LayoutConnectProductDetailsCcBinding layoutConnectProductDetails;

  @NonNull
  public final LayoutAddToCartProductDetailsCcBinding layoutProductDetails;

  /**
   * layoutServices and layoutWarranty share one binding type because the same selection layout is
   * included twice; they are separate instances with separate views.
   */
  @NonNull
  public final LayoutWarrantyServiceSelectionCcBinding layoutServices;

  @NonNull
  public final LayoutWarrantyServiceSelectionCcBinding layoutWarranty;

  @NonNull
  public final Barrier serviceLayoutBarrier;

  @NonNull
  public final LayoutCartShippingSaveLaterCellCcBinding transportView;

  /**
   * Only the subclass setter writes this, so getCartProduct returns null until setCartProduct has
   * been called.
   */
  protected CartProduct mCartProduct;

  /**
   * Written only by setConnectProduct in the subclass; null until then.
   */
  protected CartProduct mConnectProduct;

  /**
   * The views and included bindings arrive already found and are stored as given; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected ItemCartCellCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierProductDetails, ConstraintLayout cartItemLayout,
      LayoutPromotionProductsCcBinding layoutAddPromotion,
      ItemPromotionProductsCcBinding layoutAddedProduct,
      LayoutConnectProductDetailsCcBinding layoutConnectProductDetails,
      LayoutAddToCartProductDetailsCcBinding layoutProductDetails,
      LayoutWarrantyServiceSelectionCcBinding layoutServices,
      LayoutWarrantyServiceSelectionCcBinding layoutWarranty, Barrier serviceLayoutBarrier,
      LayoutCartShippingSaveLaterCellCcBinding transportView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierProductDetails = barrierProductDetails;
    this.cartItemLayout = cartItemLayout;
    this.layoutAddPromotion = layoutAddPromotion;
    this.layoutAddedProduct = layoutAddedProduct;
    this.layoutConnectProductDetails = layoutConnectProductDetails;
    this.layoutProductDetails = layoutProductDetails;
    this.layoutServices = layoutServices;
    this.layoutWarranty = layoutWarranty;
    this.serviceLayoutBarrier = serviceLayoutBarrier;
    this.transportView = transportView;
  }

  /**
   * Abstract so the subclass can record which variable changed before it rebinds; null is an
   * accepted value.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  public abstract void setConnectProduct(@Nullable CartProduct connectProduct);

  @Nullable
  public CartProduct getConnectProduct() {
    return mConnectProduct;
  }

  @NonNull
  public static ItemCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.getDefaultComponent(); with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_cart_cell_cc with an explicit binding component; the non-deprecated overloads
   * pass the default component here.
   */
  @NonNull
  @Deprecated
  public static ItemCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartCellCcBinding>inflateInternal(inflater, R.layout.item_cart_cell_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartCellCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view is not attached and no parent layout params are applied to its
   * root.
   */
  @NonNull
  @Deprecated
  public static ItemCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartCellCcBinding>inflateInternal(inflater, R.layout.item_cart_cell_cc, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_cart_cell_cc instead of inflating a new one.
   */
  public static ItemCartCellCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartCellCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the view was inflated from item_cart_cell_cc.
    return (ItemCartCellCcBinding)bind(component, view, R.layout.item_cart_cell_cc);
  }
}
