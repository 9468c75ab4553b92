/*
 * Gives typed access to the views of the cart promotion row: an add button, a product image, and
 * text views for brand, description, normal price and promotion price. It also holds a CartProduct
 * as the promotion variable. The static inflate methods create item_cart_promotion_cc with its
 * binding, and bind wraps an existing view from that layout. The abstract setPromotion leaves
 * storing and rebinding to a subclass, while getPromotion returns the stored field.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class ItemCartPromotionCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPromotion;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatTextView txtNormalPrice;

  @NonNull
  public final AppCompatTextView txtProductBrand;

  @NonNull
  public final AppCompatTextView txtProductDescription;

  @NonNull
  public final AppCompatTextView txtPromotionPrice;

  /**
   * Written only by a subclass's setPromotion, so it stays null until that is called.
   */
  protected CartProduct mPromotion;

  /**
   * The views arrive already found and are stored as given; _localFieldCount goes to the base
   * class as the number of observed fields.
   */
  protected ItemCartPromotionCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddPromotion, AppCompatImageView imgProduct,
      AppCompatTextView txtNormalPrice, AppCompatTextView txtProductBrand,
      AppCompatTextView txtProductDescription, AppCompatTextView txtPromotionPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPromotion = btnAddPromotion;
    this.imgProduct = imgProduct;
    this.txtNormalPrice = txtNormalPrice;
    this.txtProductBrand = txtProductBrand;
    this.txtProductDescription = txtProductDescription;
    this.txtPromotionPrice = txtPromotionPrice;
  }

  /**
   * Abstract so the subclass decides how a new promotion marks itself dirty; null is an accepted
   * value.
   */
  public abstract void setPromotion(@Nullable CartProduct promotion);

  @Nullable
  public CartProduct getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static ItemCartPromotionCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.getDefaultComponent(); with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_cart_promotion_cc with an explicit binding component; the non-deprecated
   * overloads pass the default one.
   */
  @NonNull
  @Deprecated
  public static ItemCartPromotionCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartPromotionCcBinding>inflateInternal(inflater, R.layout.item_cart_promotion_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartPromotionCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartPromotionCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and parent layout params are not applied.
    return ViewDataBinding.<ItemCartPromotionCcBinding>inflateInternal(inflater, R.layout.item_cart_promotion_cc, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_cart_promotion_cc, using the default component.
   */
  public static ItemCartPromotionCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartPromotionCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the view was inflated from item_cart_promotion_cc.
    return (ItemCartPromotionCcBinding)bind(component, view, R.layout.item_cart_promotion_cc);
  }
}
