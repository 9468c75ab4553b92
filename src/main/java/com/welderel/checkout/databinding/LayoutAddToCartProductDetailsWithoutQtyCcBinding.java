/*
 * Declares the typed view references and the CartProduct variable for the product-details layout
 * without a quantity module, leaving setCartProduct to a subclass. The static inflate and bind
 * factories all resolve to that layout id through ViewDataBinding, and those without a component
 * argument use DataBindingUtil's default component.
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

public abstract class LayoutAddToCartProductDetailsWithoutQtyCcBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineImage;
    @NonNull
    public final android.widget.ImageView imageViewCross;
    @NonNull
    public final android.widget.ImageView imgItem;
    @NonNull
    public final com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding layoutChangeQty;
    @NonNull
    public final com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice;
    @NonNull
    public final android.widget.TextView txtdiscount;
  /**
   * Set only through the subclass's setCartProduct and returned by getCartProduct; it is null
   * until a product is set.
   */
  protected CartProduct mCartProduct;

  /**
   * _localFieldCount sizes the table of observed fields in ViewDataBinding. The six references are
   * stored exactly as the caller passes them.
   */
  protected LayoutAddToCartProductDetailsWithoutQtyCcBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.Guideline guidelineImage
      , android.widget.ImageView imageViewCross
      , android.widget.ImageView imgItem
      , com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding layoutChangeQty
      , com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice
      , android.widget.TextView txtdiscount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineImage = guidelineImage;
    this.imageViewCross = imageViewCross;
    this.imgItem = imgItem;
    this.layoutChangeQty = layoutChangeQty;
    this.layoutTitleAndPrice = layoutTitleAndPrice;
    this.txtdiscount = txtdiscount;
  }

  /**
   * Each subclass decides whether setting the product also marks dirty state or schedules a
   * rebind.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);
  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAddToCartProductDetailsWithoutQtyCcBinding) ViewDataBinding.inflateInternal(inflater, com.welderel.checkout.R.layout.layout_add_to_cart_product_details_without_qty_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (LayoutAddToCartProductDetailsWithoutQtyCcBinding) ViewDataBinding.inflateInternal(inflater, com.welderel.checkout.R.layout.layout_add_to_cart_product_details_without_qty_cc, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static LayoutAddToCartProductDetailsWithoutQtyCcBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddToCartProductDetailsWithoutQtyCcBinding)bind(component, view, com.welderel.checkout.R.layout.layout_add_to_cart_product_details_without_qty_cc);
  }

}
