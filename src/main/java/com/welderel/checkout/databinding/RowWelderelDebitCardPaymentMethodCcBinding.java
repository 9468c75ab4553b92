/*
 * Declares the abstract data binding for the row_welderel_debit_card_payment_method_cc layout,
 * shaped like the external debit card row binding. It has view fields set once by the constructor,
 * a WelderelDebitCardRowDataHolder slot read by getRowData, and static inflate and bind entry
 * points. Inflating or binding passes the layout id to ViewDataBinding, which returns the binding
 * the component builds. Callers then update the row only through setRowData, and the
 * implementation of that method decides how the views change.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.WelderelDebitCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Holds the views of row_welderel_debit_card_payment_method_cc that the row exposes, plus a
 * WelderelDebitCardRowDataHolder. The concrete binding supplies setRowData and the binding logic.
 */
public abstract class RowWelderelDebitCardPaymentMethodCcBinding extends ViewDataBinding {
  /**
   * OuDiscountSmallText, OuDiscountText, disabledText, fpayValidationTextBarrier, imgUnica and
   * imgUnicaUnselected have no counterpart in RowExternalDebitCardPaymentMethodCcBinding; the
   * other fields share names and types with it.
   */
  @NonNull
  public final FATextView OuDiscountSmallText;

  @NonNull
  public final FATextView OuDiscountText;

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
  public final FATextView disabledText;

  @NonNull
  public final BaseUnderLineTextView editPaymentMethod;

  @NonNull
  public final Barrier fpayValidationTextBarrier;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final ImageView imgUnica;

  @NonNull
  public final ImageView imgUnicaUnselected;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final FATextView newlyAddedCardTextSubTitle;

  @NonNull
  public final FATextView newlyAddedCardTextTitle;

  @NonNull
  public final FATextView payText;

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

  /**
   * Stays null until an implementation of setRowData stores a holder, and getRowData returns it as
   * is.
   */
  protected WelderelDebitCardRowDataHolder mRowData;

  /**
   * Only stores the references. Callers must pass views in parameter order: many neighbouring
   * parameters share a type, so a swap would compile but expose the wrong view.
   */
  protected RowWelderelDebitCardPaymentMethodCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FATextView OuDiscountSmallText, FATextView OuDiscountText,
      FATextView alertMessageText, FATextView cardNumberText, Barrier cardNumberTextBarrier,
      ConstraintLayout containerPaymentOption, ConstraintLayout contentContainer,
      FATextView disabledText, BaseUnderLineTextView editPaymentMethod,
      Barrier fpayValidationTextBarrier, ImageView imageViewPaymentIcon, ImageView imgUnica,
      ImageView imgUnicaUnselected, ImageView imgUser, FATextView newlyAddedCardTextSubTitle,
      FATextView newlyAddedCardTextTitle, FATextView payText, FATextView paymentMethodName,
      FATextView price, Barrier priceBarrier, AppCompatTextView textValidation, FATextView txtPromo,
      ConstraintLayout validationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OuDiscountSmallText = OuDiscountSmallText;
    this.OuDiscountText = OuDiscountText;
    this.alertMessageText = alertMessageText;
    this.cardNumberText = cardNumberText;
    this.cardNumberTextBarrier = cardNumberTextBarrier;
    this.containerPaymentOption = containerPaymentOption;
    this.contentContainer = contentContainer;
    this.disabledText = disabledText;
    this.editPaymentMethod = editPaymentMethod;
    this.fpayValidationTextBarrier = fpayValidationTextBarrier;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.imgUnica = imgUnica;
    this.imgUnicaUnselected = imgUnicaUnselected;
    this.imgUser = imgUser;
    this.newlyAddedCardTextSubTitle = newlyAddedCardTextSubTitle;
    this.newlyAddedCardTextTitle = newlyAddedCardTextTitle;
    this.payText = payText;
    this.paymentMethodName = paymentMethodName;
    this.price = price;
    this.priceBarrier = priceBarrier;
    this.textValidation = textValidation;
    this.txtPromo = txtPromo;
    this.validationContainer = validationContainer;
  }

  /**
   * Abstract here, so each concrete binding must store the holder and arrange for the views to
   * update. Null is accepted.
   */
  public abstract void setRowData(@Nullable WelderelDebitCardRowDataHolder rowData);

  @Nullable
  public WelderelDebitCardRowDataHolder getRowData() {
    return mRowData;
  }

  @NonNull
  public static RowWelderelDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowWelderelDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated row
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWelderelDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates R.layout.row_welderel_debit_card_payment_method_cc with the given component,
    // optionally attaching it to root, and returns the binding typed to this class.
    return ViewDataBinding.<RowWelderelDebitCardPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_welderel_debit_card_payment_method_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowWelderelDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Passes no parent and no attachment, so the row root's layout_ attributes get no parent to
    // apply them.
    return ViewDataBinding.<RowWelderelDebitCardPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_welderel_debit_card_payment_method_cc, null, false, component);
  }

  public static RowWelderelDebitCardPaymentMethodCcBinding bind(@NonNull View view) {
    // The view must be the root of row_welderel_debit_card_payment_method_cc.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWelderelDebitCardPaymentMethodCcBinding bind(@NonNull View view,
      Object component) {
    // Throws ClassCastException if the binding built for this layout id is not a
    // RowWelderelDebitCardPaymentMethodCcBinding.
    return (RowWelderelDebitCardPaymentMethodCcBinding)bind(component, view, R.layout.row_welderel_debit_card_payment_method_cc);
  }
}
