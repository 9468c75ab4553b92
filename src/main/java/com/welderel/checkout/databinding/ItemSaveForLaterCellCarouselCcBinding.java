/*
 * Declares the binding type for the save-for-later carousel card. It exposes the add-to-cart
 * button, the close image, an availability text view, the inner ConstraintLayout and four included
 * module bindings (image, title/subtitle, price, shipping), plus an abstract cart product setter.
 * The inflate overloads all end in inflateInternal with the carousel layout id, and the bind
 * overloads cast the result of the base bind call.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.cart.model.CartProduct;

public abstract class ItemSaveForLaterCellCarouselCcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnAddCart;

  @NonNull
  public final ConstraintLayout carouselParent;

  /**
   * The four included module bindings are final and non-null, so a subclass must supply each one
   * from its own bindings array.
   */
  @NonNull
  public final LayoutCartImageHolderModuleCcBinding imageFrame;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LayoutCartPriceModuleCcBinding layoutCartPrice;

  @NonNull
  public final ViewCartProductTitleAndSubtitleCcBinding layoutTitleAndPrice;

  @NonNull
  public final LayoutCartShippingModuleCcBinding shippingInfoLayout;

  @NonNull
  public final FATextView txtNoDisponible;

  /**
   * This CartProduct is core.mobile.cart.model.CartProduct, not the
   * com.welderel.checkout.cart.model type used by ItemPromotionProductsCcBinding.
   */
  protected CartProduct mCartProduct;

  protected ItemSaveForLaterCellCarouselCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnAddCart, ConstraintLayout carouselParent,
      LayoutCartImageHolderModuleCcBinding imageFrame, ImageView imgCross,
      LayoutCartPriceModuleCcBinding layoutCartPrice,
      ViewCartProductTitleAndSubtitleCcBinding layoutTitleAndPrice,
      LayoutCartShippingModuleCcBinding shippingInfoLayout, FATextView txtNoDisponible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCart = btnAddCart;
    this.carouselParent = carouselParent;
    this.imageFrame = imageFrame;
    this.imgCross = imgCross;
    this.layoutCartPrice = layoutCartPrice;
    this.layoutTitleAndPrice = layoutTitleAndPrice;
    this.shippingInfoLayout = shippingInfoLayout;
    this.txtNoDisponible = txtNoDisponible;
  }

  /**
   * Subclasses decide how a new product reaches the views; getCartProduct only returns the last
   * stored reference.
   */
  public abstract void setCartProduct(CartProduct cartProduct);

  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  /**
   * The caller picks the parent and whether to attach; the default component is added before
   * delegating.
   */
  @NonNull
  public static ItemSaveForLaterCellCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveForLaterCellCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSaveForLaterCellCarouselCcBinding>inflateInternal(inflater, R.layout.item_save_for_later_cell_carousel_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaveForLaterCellCarouselCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveForLaterCellCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemSaveForLaterCellCarouselCcBinding>inflateInternal(inflater, R.layout.item_save_for_later_cell_carousel_cc, null, false, component);
  }

  public static ItemSaveForLaterCellCarouselCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaveForLaterCellCarouselCcBinding bind(@NonNull View view,
      Object component) {
    // Casts the result of the base bind for the carousel layout id; a view from any other layout
    // fails the cast.
    return (ItemSaveForLaterCellCarouselCcBinding)bind(component, view, R.layout.item_save_for_later_cell_carousel_cc);
  }
}
