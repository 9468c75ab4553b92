/*
 * Declares the abstract data binding for the row_external_debit_card_payment_method_cc layout. It
 * holds public final fields for the row's views, filled once by the constructor, and an
 * ExternalDebitCardRowDataHolder slot that subclasses fill through setRowData. Callers get an
 * instance from the static inflate or bind methods. These hand the layout id to ViewDataBinding
 * and return the binding the data binding component builds for it. After that, code reads views
 * through the fields and pushes new row data through setRowData, and getRowData returns what was
 * last stored.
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
import com.welderel.checkout.payment.models.ExternalDebitCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowExternalDebitCardPaymentMethodCcBinding extends ViewDataBinding {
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
   * Holds the last row data stored by a subclass's setRowData. It stays null until the first call
   * and may be set back to null.
   */
  protected ExternalDebitCardRowDataHolder mRowData;

  /**
   * Only stores the view references it receives. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks, and RowExternalDebitCardPaymentMethodCcBindingImpl
   * passes 0.
   */
  protected RowExternalDebitCardPaymentMethodCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FATextView alertMessageText, FATextView cardNumberText,
      Barrier cardNumberTextBarrier, ConstraintLayout containerPaymentOption,
      ConstraintLayout contentContainer, BaseUnderLineTextView editPaymentMethod,
      ImageView imageViewPaymentIcon, ImageView imgUser, FATextView newlyAddedCardTextSubTitle,
      FATextView newlyAddedCardTextTitle, FATextView payText, FATextView paymentMethodName,
      FATextView price, Barrier priceBarrier, AppCompatTextView textValidation, FATextView txtPromo,
      ConstraintLayout validationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMessageText = alertMessageText;
    this.cardNumberText = cardNumberText;
    this.cardNumberTextBarrier = cardNumberTextBarrier;
    this.containerPaymentOption = containerPaymentOption;
    this.contentContainer = contentContainer;
    this.editPaymentMethod = editPaymentMethod;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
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
   * RowExternalDebitCardPaymentMethodCcBindingImpl stores the holder in mRowData and schedules a
   * rebind. Null is accepted and binds every view as if all flags were false and all texts absent.
   */
  public abstract void setRowData(@Nullable ExternalDebitCardRowDataHolder rowData);

  @Nullable
  public ExternalDebitCardRowDataHolder getRowData() {
    return mRowData;
  }

  /**
   * Inflates with no parent, using the component from DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static RowExternalDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowExternalDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is not
    // added to it; with true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExternalDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates R.layout.row_external_debit_card_payment_method_cc with the given component and
    // returns the binding built for it, typed to this class.
    return ViewDataBinding.<RowExternalDebitCardPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_external_debit_card_payment_method_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowExternalDebitCardPaymentMethodCcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowExternalDebitCardPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_external_debit_card_payment_method_cc, null, false, component);
  }

  public static RowExternalDebitCardPaymentMethodCcBinding bind(@NonNull View view) {
    // The view must be the root of row_external_debit_card_payment_method_cc, because the layout
    // id decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExternalDebitCardPaymentMethodCcBinding bind(@NonNull View view,
      Object component) {
    // The cast holds only when the component builds a RowExternalDebitCardPaymentMethodCcBinding
    // for this layout id; any other result throws ClassCastException.
    return (RowExternalDebitCardPaymentMethodCcBinding)bind(component, view, R.layout.row_external_debit_card_payment_method_cc);
  }
}
