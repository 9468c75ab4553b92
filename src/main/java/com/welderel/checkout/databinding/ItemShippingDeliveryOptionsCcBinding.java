/*
 * Typed binding for one delivery-option row, exposing the views of
 * R.layout.item_shipping_delivery_options_cc, such as barriers, text views, images, a radio
 * button, alert and disclaimer views, along with four nested bindings for included sub-layouts.
 * Two variables, a ShippingDeliveryOption and an isDiscountApplied flag, are kept in protected
 * fields and applied to the views by a subclass through the abstract setters. Instances come from
 * inflate, which builds the view tree, or bind, which attaches to a view already inflated from
 * that layout. The short static overloads supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.shipping.CustomAlertView;
import com.welderel.checkout.shipping.model.ShippingDeliveryOption;
import com.welderel.checkout.shipping.ui.view.InternationalSellerDisclaimerLayout;
import com.welderel.uidesignsystem.components.FAConstraintLayout;
import com.welderel.uidesignsystem.components.FARadioButton;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TextViewLatoRegular;

public abstract class ItemShippingDeliveryOptionsCcBinding extends ViewDataBinding {
  /**
   * Barriers only position other views from the extent of the views they reference and draw
   * nothing, so callers seldom need them.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrierRadNovios;

  @NonNull
  public final ConstraintLayout containerDeliveryOptions;

  @NonNull
  public final CardView crdVwDeliveryOption;

  /**
   * deliveryChange and deliveryCharge differ by one letter and by type (AppCompatTextView versus
   * FATextView), so check which one you mean when editing.
   */
  @NonNull
  public final AppCompatTextView deliveryChange;

  @NonNull
  public final FATextView deliveryCharge;

  @NonNull
  public final AppCompatTextView deliveryDetail;

  @NonNull
  public final FATextView deliveryOption;

  /**
   * This is a nested binding, not a view: its views are reached through its own fields, and its
   * root view through getRoot().
   */
  @NonNull
  public final RowOrderConfirmationDeliveryTimeCcBinding homeDeliveryWarningMessage;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgVwDeliveryOptionNovios;

  @NonNull
  public final ImageView imgVwEditOtherPerson;

  @NonNull
  public final FAConstraintLayout innerConstraint;

  @NonNull
  public final InternationalSellerDisclaimerLayout lytInternationalSellerDisclaimer;

  /**
   * lytInternationalSellerMessage, lytProductOnlyAvailableInStore and
   * lytObmetroProductWarningMessage are typed as plain View. Callers can use only View methods on
   * them unless they cast.
   */
  @NonNull
  public final View lytInternationalSellerMessage;

  @NonNull
  public final View lytProductOnlyAvailableInStore;

  @NonNull
  public final LayoutShippingDeliveryOptionTitleCcBinding lytShippingDeliveryOptionTitle;

  @NonNull
  public final LayoutShippingEditDeliveryMethodCcBinding lytShippingEditDeliveryMethod;

  @NonNull
  public final ItemQralertviewShippingOptionsCcBinding lytShowQrAlertvView;

  @NonNull
  public final View lytObmetroProductWarningMessage;

  @NonNull
  public final AppCompatTextView originalDeliveryCharge;

  @NonNull
  public final FARadioButton radSelectedAddress;

  @NonNull
  public final TextViewLatoRegular txtVwEditOtherPerson;

  @NonNull
  public final CustomAlertView vwCustomAlertCcCoupons;

  @NonNull
  public final View vwDeliveryOptionRadBtnSelector;

  /**
   * Backing field for the shippingDeliveryOptions variable; it is null until set, and
   * getShippingDeliveryOptions returns it unchanged.
   */
  protected ShippingDeliveryOption mShippingDeliveryOptions;

  /**
   * A primitive boolean, so it reads false until setIsDiscountApplied stores a value.
   */
  protected boolean mIsDiscountApplied;

  /**
   * Argument order must match the subclass's call exactly: several arguments share a type (five
   * Barriers, three AppCompatTextViews and four plain Views), so a swapped pair would still
   * compile but wire the wrong view.
   */
  protected ItemShippingDeliveryOptionsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, Barrier barrier2, Barrier barrier3,
      Barrier barrier4, Barrier barrierRadNovios, ConstraintLayout containerDeliveryOptions,
      CardView crdVwDeliveryOption, AppCompatTextView deliveryChange, FATextView deliveryCharge,
      AppCompatTextView deliveryDetail, FATextView deliveryOption,
      RowOrderConfirmationDeliveryTimeCcBinding homeDeliveryWarningMessage, ImageView imgEdit,
      ImageView imgVwDeliveryOptionNovios, ImageView imgVwEditOtherPerson,
      FAConstraintLayout innerConstraint,
      InternationalSellerDisclaimerLayout lytInternationalSellerDisclaimer,
      View lytInternationalSellerMessage, View lytProductOnlyAvailableInStore,
      LayoutShippingDeliveryOptionTitleCcBinding lytShippingDeliveryOptionTitle,
      LayoutShippingEditDeliveryMethodCcBinding lytShippingEditDeliveryMethod,
      ItemQralertviewShippingOptionsCcBinding lytShowQrAlertvView,
      View lytObmetroProductWarningMessage, AppCompatTextView originalDeliveryCharge,
      FARadioButton radSelectedAddress, TextViewLatoRegular txtVwEditOtherPerson,
      CustomAlertView vwCustomAlertCcCoupons, View vwDeliveryOptionRadBtnSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrierRadNovios = barrierRadNovios;
    this.containerDeliveryOptions = containerDeliveryOptions;
    this.crdVwDeliveryOption = crdVwDeliveryOption;
    this.deliveryChange = deliveryChange;
    this.deliveryCharge = deliveryCharge;
    this.deliveryDetail = deliveryDetail;
    this.deliveryOption = deliveryOption;
    this.homeDeliveryWarningMessage = homeDeliveryWarningMessage;
    this.imgEdit = imgEdit;
    this.imgVwDeliveryOptionNovios = imgVwDeliveryOptionNovios;
    this.imgVwEditOtherPerson = imgVwEditOtherPerson;
    this.innerConstraint = innerConstraint;
    this.lytInternationalSellerDisclaimer = lytInternationalSellerDisclaimer;
    this.lytInternationalSellerMessage = lytInternationalSellerMessage;
    this.lytProductOnlyAvailableInStore = lytProductOnlyAvailableInStore;
    this.lytShippingDeliveryOptionTitle = lytShippingDeliveryOptionTitle;
    this.lytShippingEditDeliveryMethod = lytShippingEditDeliveryMethod;
    this.lytShowQrAlertvView = lytShowQrAlertvView;
    this.lytObmetroProductWarningMessage = lytObmetroProductWarningMessage;
    this.originalDeliveryCharge = originalDeliveryCharge;
    this.radSelectedAddress = radSelectedAddress;
    this.txtVwEditOtherPerson = txtVwEditOtherPerson;
    this.vwCustomAlertCcCoupons = vwCustomAlertCcCoupons;
    this.vwDeliveryOptionRadBtnSelector = vwDeliveryOptionRadBtnSelector;
  }

  /**
   * Abstract so the concrete binding decides how the option reaches the views; the annotation
   * allows null.
   */
  public abstract void setShippingDeliveryOptions(
      @Nullable ShippingDeliveryOption shippingDeliveryOptions);

  @Nullable
  public ShippingDeliveryOption getShippingDeliveryOptions() {
    return mShippingDeliveryOptions;
  }

  /**
   * Takes a primitive, so there is no null state to handle, unlike the option setter.
   */
  public abstract void setIsDiscountApplied(boolean isDiscountApplied);

  public boolean getIsDiscountApplied() {
    return mIsDiscountApplied;
  }

  @NonNull
  public static ItemShippingDeliveryOptionsCcBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component to the deprecated variants.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShippingDeliveryOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShippingDeliveryOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the row's root; the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemShippingDeliveryOptionsCcBinding>inflateInternal(inflater, R.layout.item_shipping_delivery_options_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShippingDeliveryOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the row gets no layout params from a parent, and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<ItemShippingDeliveryOptionsCcBinding>inflateInternal(inflater, R.layout.item_shipping_delivery_options_cc, null, false, component);
  }

  public static ItemShippingDeliveryOptionsCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShippingDeliveryOptionsCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from item_shipping_delivery_options_cc.
    return (ItemShippingDeliveryOptionsCcBinding)bind(component, view, R.layout.item_shipping_delivery_options_cc);
  }
}
