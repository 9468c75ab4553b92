/*
 * Declares the image and two text views plus the bindable CartAdjustment for the cart-discount
 * alert item, with static factories that inflate item_alert_cart_discount_product_cc or bind an
 * existing view. The factories without a component fill in DataBindingUtil's default and delegate
 * to the deprecated variants. Those variants call ViewDataBinding's inflateInternal or bind with
 * this layout id. setCartProduct is left abstract, so the concrete subclass decides how a new
 * value leads to a view refresh, while getCartProduct returns the stored field as is.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.TextViewLatoBold;
import com.welderel.uidesignsystem.components.TextViewLatoRegular;

import core.mobile.cart.model.CartAdjustment;

public abstract class ItemAlertCartDiscountProductCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItem;

  @NonNull
  public final TextViewLatoRegular tvDiscountDescription;

  @NonNull
  public final TextViewLatoBold tvProductName;

  /**
   * Holds the adjustment whose product name, image and description the subclass's executeBindings
   * writes to the views. It may be null, and getCartProduct then returns null.
   */
  @Bindable
  protected CartAdjustment mCartProduct;

  /**
   * The view references arrive already resolved from the inflated tree and are stored in final
   * fields. A binding instance therefore stays tied to one view tree for its whole life.
   */
  protected ItemAlertCartDiscountProductCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItem, TextViewLatoRegular tvDiscountDescription,
      TextViewLatoBold tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.tvDiscountDescription = tvDiscountDescription;
    this.tvProductName = tvProductName;
  }

  public abstract void setCartProduct(@Nullable CartAdjustment cartProduct);

  @Nullable
  public CartAdjustment getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static ItemAlertCartDiscountProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlertCartDiscountProductCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlertCartDiscountProductCcBinding bind(@NonNull View view) {
    // Same as bind(view, component), with the component taken from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlertCartDiscountProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent, the attach flag and this layout's resource id to inflateInternal, so the
    // returned binding wraps a freshly inflated tree.
    return ViewDataBinding.<ItemAlertCartDiscountProductCcBinding>inflateInternal(inflater, R.layout.item_alert_cart_discount_product_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAlertCartDiscountProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemAlertCartDiscountProductCcBinding>inflateInternal(inflater, R.layout.item_alert_cart_discount_product_cc, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAlertCartDiscountProductCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout id. The cast assumes the view came
    // from item_alert_cart_discount_product_cc.
    return (ItemAlertCartDiscountProductCcBinding)bind(component, view, R.layout.item_alert_cart_discount_product_cc);
  }
}
