/*
 * Declares the binding type for the promotion-products row layout. It exposes two included
 * sub-bindings and two label text views as final fields, plus a cart product slot whose setter a
 * subclass supplies. The static inflate overloads all end in inflateInternal with the row layout
 * id, and the bind overloads end in the base bind call. The one-argument versions fill in
 * DataBindingUtil's default component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.CartProduct;

public abstract class ItemPromotionProductsCcBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAddToCartProductDetailsWithoutQtyCcBinding layoutProductDetails;

  @NonNull
  public final LayoutCartShippingSaveLaterCellCcBinding transportView;

  @NonNull
  public final TextView txtAddPromotion;

  @NonNull
  public final TextView txtLabelPromotions;

  /**
   * Holds whatever the subclass's setCartProduct stored; getCartProduct returns it unchanged,
   * including null.
   */
  protected CartProduct mCartProduct;

  protected ItemPromotionProductsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAddToCartProductDetailsWithoutQtyCcBinding layoutProductDetails,
      LayoutCartShippingSaveLaterCellCcBinding transportView, TextView txtAddPromotion,
      TextView txtLabelPromotions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProductDetails = layoutProductDetails;
    this.transportView = transportView;
    this.txtAddPromotion = txtAddPromotion;
    this.txtLabelPromotions = txtLabelPromotions;
  }

  public abstract void setCartProduct(CartProduct cartProduct);

  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  /**
   * Passes the default component on to the two-argument overload, which inflates with no parent
   * and does not attach.
   */
  @NonNull
  public static ItemPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The caller's root is handed to inflateInternal with attachToRoot. When attachToRoot is true,
    // the inflated row is added to that parent as well.
    return ViewDataBinding.<ItemPromotionProductsCcBinding>inflateInternal(inflater, R.layout.item_promotion_products_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPromotionProductsCcBinding>inflateInternal(inflater, R.layout.item_promotion_products_cc, null, false, component);
  }

  public static ItemPromotionProductsCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionProductsCcBinding bind(@NonNull View view,
      Object component) {
    // The base bind looks up the binding for this view and layout id, and the cast narrows it to
    // this type. It fails if the view was inflated from a different layout.
    return (ItemPromotionProductsCcBinding)bind(component, view, R.layout.item_promotion_products_cc);
  }
}
