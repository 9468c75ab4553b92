/*
 * Abstract binding for the CMR payment-method row. It holds one public final reference per view in
 * row_cmr_payment_method_v2_cc, covering text fields, images, containers and two Barriers, plus
 * the row's data holder. The constructor takes those views in a fixed order from a concrete
 * subclass and stores each in the field of the same name. The static inflate and bind overloads
 * that take no component supply DataBindingUtil.getDefaultComponent() and pass the layout id to
 * ViewDataBinding to build the concrete binding. Row data goes in through the abstract setRowData
 * and comes back out through getRowData.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseTouchImageView;
import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.CmrRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowCmrPaymentMethodV2CcBinding extends ViewDataBinding {
  @NonNull
  public final FATextView OuDiscountSmallText;

  @NonNull
  public final FATextView OuDiscountText;

  @NonNull
  public final FATextView alertMessageText;

  @NonNull
  public final FATextView cardNumberText;

  /**
   * A ConstraintLayout Barrier is a helper other views constrain against, exposed here like the
   * visible views.
   */
  @NonNull
  public final Barrier cardNumberTextBarrier;

  @NonNull
  public final ConstraintLayout containerPaymentOption;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout ctcContainer;

  @NonNull
  public final BaseTouchImageView ctcTooltip;

  @NonNull
  public final FATextView deferredMonthsText;

  @NonNull
  public final BaseUnderLineTextView editPaymentMethod;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final ImageView imgUnica;

  @NonNull
  public final ImageView imgUnicaUnselected;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final FATextView installmentsAmountAndCtc;

  @NonNull
  public final ConstraintLayout installmentsNumberButton;

  @NonNull
  public final FATextView installmentsNumberButtonText;

  @NonNull
  public final ImageView installmentsNumberButtonTextImage;

  @NonNull
  public final FATextView installmentsWithoutInterest;

  @NonNull
  public final FATextView installmentsWithoutInterestPrefix;

  @NonNull
  public final ConstraintLayout ouLayout;

  @NonNull
  public final FATextView paymentMethodName;

  @NonNull
  public final FATextView price;

  /**
   * Second Barrier in the layout, kept alongside price like cardNumberTextBarrier beside
   * cardNumberText.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final FATextView textValidation;

  @NonNull
  public final FATextView txtPromo;

  @NonNull
  public final ConstraintLayout validationContainer;

  /**
   * Backing field for getRowData. This class only reads it, so it holds whatever the subclass's
   * setRowData stores and is null until then.
   */
  protected CmrRowDataHolder mRowData;

  /**
   * The subclass must pass the views in exactly this order. Many neighbouring parameters share a
   * type, such as the run of FATextView arguments, so a swap would compile and silently bind the
   * wrong view.
   */
  protected RowCmrPaymentMethodV2CcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FATextView OuDiscountSmallText, FATextView OuDiscountText,
      FATextView alertMessageText, FATextView cardNumberText, Barrier cardNumberTextBarrier,
      ConstraintLayout containerPaymentOption, ConstraintLayout contentContainer,
      ConstraintLayout ctcContainer, BaseTouchImageView ctcTooltip, FATextView deferredMonthsText,
      BaseUnderLineTextView editPaymentMethod, ImageView imageViewPaymentIcon, ImageView imgUnica,
      ImageView imgUnicaUnselected, ImageView imgUser, FATextView installmentsAmountAndCtc,
      ConstraintLayout installmentsNumberButton, FATextView installmentsNumberButtonText,
      ImageView installmentsNumberButtonTextImage, FATextView installmentsWithoutInterest,
      FATextView installmentsWithoutInterestPrefix, ConstraintLayout ouLayout,
      FATextView paymentMethodName, FATextView price, Barrier priceBarrier, FATextView textValidation,
      FATextView txtPromo, ConstraintLayout validationContainer) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.OuDiscountSmallText = OuDiscountSmallText;
    this.OuDiscountText = OuDiscountText;
    this.alertMessageText = alertMessageText;
    this.cardNumberText = cardNumberText;
    this.cardNumberTextBarrier = cardNumberTextBarrier;
    this.containerPaymentOption = containerPaymentOption;
    this.contentContainer = contentContainer;
    this.ctcContainer = ctcContainer;
    this.ctcTooltip = ctcTooltip;
    this.deferredMonthsText = deferredMonthsText;
    this.editPaymentMethod = editPaymentMethod;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.imgUnica = imgUnica;
    this.imgUnicaUnselected = imgUnicaUnselected;
    this.imgUser = imgUser;
    this.installmentsAmountAndCtc = installmentsAmountAndCtc;
    this.installmentsNumberButton = installmentsNumberButton;
    this.installmentsNumberButtonText = installmentsNumberButtonText;
    this.installmentsNumberButtonTextImage = installmentsNumberButtonTextImage;
    this.installmentsWithoutInterest = installmentsWithoutInterest;
    this.installmentsWithoutInterestPrefix = installmentsWithoutInterestPrefix;
    this.ouLayout = ouLayout;
    this.paymentMethodName = paymentMethodName;
    this.price = price;
    this.priceBarrier = priceBarrier;
    this.textValidation = textValidation;
    this.txtPromo = txtPromo;
    this.validationContainer = validationContainer;
  }

  @NonNull
  public static RowCmrPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. This overload has no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCmrPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the overload below but with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCmrPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<RowCmrPaymentMethodV2CcBinding>inflateInternal(inflater, R.layout.row_cmr_payment_method_v2_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowCmrPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the row detached.
    return ViewDataBinding.<RowCmrPaymentMethodV2CcBinding>inflateInternal(inflater, R.layout.row_cmr_payment_method_v2_cc, null, false, component);
  }

  public static RowCmrPaymentMethodV2CcBinding bind(@NonNull View view) {
    // Uses the default component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCmrPaymentMethodV2CcBinding bind(@NonNull View view, Object component) {
    // The layout id lets the library pick the binding for view, and the result is cast to this
    // abstract type.
    return (RowCmrPaymentMethodV2CcBinding)bind(component, view, R.layout.row_cmr_payment_method_v2_cc);
  }

  /**
   * Declared abstract so the concrete binding decides how the new holder is stored and applied.
   */
  public abstract void setRowData(@Nullable CmrRowDataHolder rowData);

  @Nullable
  public CmrRowDataHolder getRowData() {
    // Returns the last holder stored in mRowData, or null if none has been set.
    return mRowData;
  }
}
