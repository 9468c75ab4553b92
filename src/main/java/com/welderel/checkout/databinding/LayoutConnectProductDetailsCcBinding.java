/*
 * Typed access to the views of layout_connect_product_details_cc, plus two CartProduct variables
 * whose data fills some of those views. Two fields hold the bindings of included layouts rather
 * than views, so views inside those layouts are reached through the child bindings. The setters
 * are abstract: the subclass stores the value, marks it dirty and requests a rebind, while the
 * getters here simply return the stored field. The static bind and inflate overloads supply this
 * layout's id and, when no component is given, the default one.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class LayoutConnectProductDetailsCcBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guidelineImage;

  @NonNull
  public final AppCompatImageView imgClaro;

  @NonNull
  public final AppCompatImageView imgConnectCross;

  @NonNull
  public final AppCompatImageView imgItem;

  /**
   * Binding of an included layout; it receives the connect product during the subclass's binding
   * pass.
   */
  @NonNull
  public final LayoutCartPriceModuleCcBinding layoutCartPrice;

  /**
   * Binding of an included layout; it receives the cart product during the subclass's binding
   * pass.
   */
  @NonNull
  public final ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice;

  @NonNull
  public final AppCompatTextView txtClaroPrice;

  @NonNull
  public final AppCompatTextView txtContract;

  @NonNull
  public final AppCompatTextView txtMobileData;

  @NonNull
  public final AppCompatTextView txtMonthlyFixedCharge;

  @NonNull
  public final AppCompatTextView txtTeamValue;

  @NonNull
  public final AppCompatTextView txtdiscount;

  @NonNull
  public final View view8;

  /**
   * Protected so the subclass setter can write it. It is null until setCartProduct is called.
   */
  protected CartProduct mCartProduct;

  /**
   * Same storage rule as mCartProduct, written by setConnectProduct.
   */
  protected CartProduct mConnectProduct;

  /**
   * Arguments are positional and must follow the order of the subclass's super call, including the
   * two included-layout bindings.
   */
  protected LayoutConnectProductDetailsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline17, Guideline guidelineImage,
      AppCompatImageView imgClaro, AppCompatImageView imgConnectCross, AppCompatImageView imgItem,
      LayoutCartPriceModuleCcBinding layoutCartPrice,
      ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice, AppCompatTextView txtClaroPrice,
      AppCompatTextView txtContract, AppCompatTextView txtMobileData,
      AppCompatTextView txtMonthlyFixedCharge, AppCompatTextView txtTeamValue,
      AppCompatTextView txtdiscount, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline17 = guideline17;
    this.guidelineImage = guidelineImage;
    this.imgClaro = imgClaro;
    this.imgConnectCross = imgConnectCross;
    this.imgItem = imgItem;
    this.layoutCartPrice = layoutCartPrice;
    this.layoutTitleAndPrice = layoutTitleAndPrice;
    this.txtClaroPrice = txtClaroPrice;
    this.txtContract = txtContract;
    this.txtMobileData = txtMobileData;
    this.txtMonthlyFixedCharge = txtMonthlyFixedCharge;
    this.txtTeamValue = txtTeamValue;
    this.txtdiscount = txtdiscount;
    this.view8 = view8;
  }

  /**
   * Implementations store the value and schedule a rebind; the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setCartProduct(CartProduct cartProduct);

  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  /**
   * Like setCartProduct, but its value feeds the included price binding and the connect option
   * texts.
   */
  public abstract void setConnectProduct(CartProduct connectProduct);

  public CartProduct getConnectProduct() {
    return mConnectProduct;
  }

  public static LayoutConnectProductDetailsCcBinding bind(@NonNull View view) {
    // Pass the root view of an inflated layout_connect_product_details_cc.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConnectProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectProductDetailsCcBinding bind(@NonNull View view, Object component) {
    return (LayoutConnectProductDetailsCcBinding)bind(component, view, R.layout.layout_connect_product_details_cc);
  }

  @Deprecated
  @NonNull
  public static LayoutConnectProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and builds its binding, forwarding root and
    // attachToRoot.
    return (LayoutConnectProductDetailsCcBinding)inflateInternal(inflater, R.layout.layout_connect_product_details_cc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload passes a null parent and false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (LayoutConnectProductDetailsCcBinding)inflateInternal(inflater, R.layout.layout_connect_product_details_cc, null, false, component);
  }
}
