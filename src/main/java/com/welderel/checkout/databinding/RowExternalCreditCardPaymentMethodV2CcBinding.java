/*
 * Declares the binding for the external credit card payment row. It holds a final reference to
 * each mapped view of the row_external_credit_card_payment_method_v2_cc layout, plus the current
 * ExternalCreditCardRowDataHolder. RowExternalCreditCardPaymentMethodV2CcBindingImpl supplies the
 * view mapping and setRowData. The static inflate and bind overloads either inflate that layout or
 * attach to a view already inflated from it. The non-deprecated overloads pass the default data
 * binding component on to the deprecated ones that take an explicit component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.ExternalCreditCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Views are exposed as public final fields, assigned once in the constructor. Callers can reach
 * them directly, but the view references cannot be swapped after construction.
 */
public abstract class RowExternalCreditCardPaymentMethodV2CcBinding extends ViewDataBinding {
  @NonNull
  public final FATextView OuDiscountSmallText;

  @NonNull
  public final FATextView alertMessageText;

  @NonNull
  public final FATextView cardNumberText;

  @NonNull
  public final Barrier cardNumberTextBarrier;

  @NonNull
  public final ConstraintLayout containerPaymentOption;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final BaseUnderLineTextView editPaymentMethod;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final ImageView imgUser;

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
  public final FATextView paymentMethodName;

  @NonNull
  public final FATextView price;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final AppCompatTextView textValidation;

  @NonNull
  public final FATextView txtPromo;

  @NonNull
  public final ConstraintLayout validationContainer;

  @Bindable
  protected ExternalCreditCardRowDataHolder mRowData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0. The remaining arguments are assigned positionally to the same-named fields, so the
   * subclass must pass its slots in exactly this order. Swapping two views of the same type would
   * compile but bind the wrong view.
   */
  protected RowExternalCreditCardPaymentMethodV2CcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FATextView OuDiscountSmallText, FATextView alertMessageText,
      FATextView cardNumberText, Barrier cardNumberTextBarrier,
      ConstraintLayout containerPaymentOption, ConstraintLayout contentContainer,
      BaseUnderLineTextView editPaymentMethod, ImageView imageViewPaymentIcon, ImageView imgUser,
      ConstraintLayout installmentsNumberButton, FATextView installmentsNumberButtonText,
      ImageView installmentsNumberButtonTextImage, FATextView installmentsWithoutInterest,
      FATextView installmentsWithoutInterestPrefix, FATextView paymentMethodName, FATextView price,
      Barrier priceBarrier, AppCompatTextView textValidation, FATextView txtPromo,
      ConstraintLayout validationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OuDiscountSmallText = OuDiscountSmallText;
    this.alertMessageText = alertMessageText;
    this.cardNumberText = cardNumberText;
    this.cardNumberTextBarrier = cardNumberTextBarrier;
    this.containerPaymentOption = containerPaymentOption;
    this.contentContainer = contentContainer;
    this.editPaymentMethod = editPaymentMethod;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.imgUser = imgUser;
    this.installmentsNumberButton = installmentsNumberButton;
    this.installmentsNumberButtonText = installmentsNumberButtonText;
    this.installmentsNumberButtonTextImage = installmentsNumberButtonTextImage;
    this.installmentsWithoutInterest = installmentsWithoutInterest;
    this.installmentsWithoutInterestPrefix = installmentsWithoutInterestPrefix;
    this.paymentMethodName = paymentMethodName;
    this.price = price;
    this.priceBarrier = priceBarrier;
    this.textValidation = textValidation;
    this.txtPromo = txtPromo;
    this.validationContainer = validationContainer;
  }

  /**
   * The value may be null. The implementation decides whether storing it also marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setRowData(@Nullable ExternalCreditCardRowDataHolder rowData);

  @Nullable
  public ExternalCreditCardRowDataHolder getRowData() {
    // Returns the last holder stored, or null if none was set yet.
    return mRowData;
  }

  @NonNull
  public static RowExternalCreditCardPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated row is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExternalCreditCardPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding typed as this class. component may be null.
    return ViewDataBinding.<RowExternalCreditCardPaymentMethodV2CcBinding>inflateInternal(inflater, R.layout.row_external_credit_card_payment_method_v2_cc, root, attachToRoot, component);
  }

  @NonNull
  public static RowExternalCreditCardPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // row's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExternalCreditCardPaymentMethodV2CcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowExternalCreditCardPaymentMethodV2CcBinding>inflateInternal(inflater, R.layout.row_external_credit_card_payment_method_v2_cc, null, false, component);
  }

  public static RowExternalCreditCardPaymentMethodV2CcBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExternalCreditCardPaymentMethodV2CcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to create for view; the result is then cast to
    // this type.
    return (RowExternalCreditCardPaymentMethodV2CcBinding)bind(component, view, R.layout.row_external_credit_card_payment_method_v2_cc);
  }
}
