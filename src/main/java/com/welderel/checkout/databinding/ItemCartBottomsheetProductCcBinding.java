/*
 * Declares the views of the cart bottom-sheet product row and its bindable CartProduct from the
 * checkout cart model. The views are two guidelines, the product image, four TextViews and two
 * price AppCompatTextViews. The factories either inflate item_cart_bottomsheet_product_cc or bind
 * an existing view. The variants without a component pass DataBindingUtil's default to the
 * deprecated ones, which call into ViewDataBinding. setCartProduct is abstract, and getCartProduct
 * reads the field back unchanged.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.CartProduct;

public abstract class ItemCartBottomsheetProductCcBinding extends ViewDataBinding {
  /**
   * Kept as a field even though the subclass's executeBindings writes no data into either
   * guideline or into imgItem.
   */
  @NonNull
  public final Guideline guidelineImage;

  @NonNull
  public final Guideline guidelineImageRight;

  @NonNull
  public final AppCompatImageView imgItem;

  /**
   * Receives the product's item_type text from the subclass, not a computed discount.
   */
  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewProductBrandName;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewUnit;

  /**
   * txtPrice and txtPriceFinal are both given the same "$ "-prefixed price string by the subclass.
   */
  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtPriceFinal;

  /**
   * The type is CartProduct from com.welderel.checkout.cart.model, not the core.mobile.cart.model
   * type used by the alert items.
   */
  @Bindable
  protected CartProduct mCartProduct;

  /**
   * The nine view references are taken in declaration order. Swapping two arguments of the same
   * type, for example txtPrice and txtPriceFinal, would still compile but bind each field to the
   * other view.
   */
  protected ItemCartBottomsheetProductCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineImage, Guideline guidelineImageRight,
      AppCompatImageView imgItem, TextView textViewDiscount, TextView textViewProductBrandName,
      TextView textViewProductName, TextView textViewUnit, AppCompatTextView txtPrice,
      AppCompatTextView txtPriceFinal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineImage = guidelineImage;
    this.guidelineImageRight = guidelineImageRight;
    this.imgItem = imgItem;
    this.textViewDiscount = textViewDiscount;
    this.textViewProductBrandName = textViewProductBrandName;
    this.textViewProductName = textViewProductName;
    this.textViewUnit = textViewUnit;
    this.txtPrice = txtPrice;
    this.txtPriceFinal = txtPriceFinal;
  }

  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static ItemCartBottomsheetProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCartBottomsheetProductCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCartBottomsheetProductCcBinding bind(@NonNull View view) {
    // Same as bind(view, component), with the component taken from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBottomsheetProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartBottomsheetProductCcBinding>inflateInternal(inflater, R.layout.item_cart_bottomsheet_product_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCartBottomsheetProductCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller must attach the returned root.
    return ViewDataBinding.<ItemCartBottomsheetProductCcBinding>inflateInternal(inflater, R.layout.item_cart_bottomsheet_product_cc, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCartBottomsheetProductCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from item_cart_bottomsheet_product_cc, the layout id passed
    // here.
    return (ItemCartBottomsheetProductCcBinding)bind(component, view, R.layout.item_cart_bottomsheet_product_cc);
  }
}
