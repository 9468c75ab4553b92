/*
 * Gives typed access to the container layout of the empty payment-method row and to its rowData
 * variable, an EmptyViewHolder. The static inflate and bind overloads that take no component pass
 * the default binding component on. Every path ends in inflateInternal or bind with the
 * row_empty_payment_method_cc layout id, and the library picks the concrete subclass from that id.
 * That subclass implements setRowData and stores the value in mRowData for the getter.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.ui.EmptyViewHolder;

public abstract class RowEmptyPaymentMethodCcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPaymentOption;

  /**
   * Null until setRowData is called; getRowData returns it as is.
   */
  protected EmptyViewHolder mRowData;

  protected RowEmptyPaymentMethodCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerPaymentOption) {
    // _localFieldCount sets how many observable slots the base class reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPaymentOption = containerPaymentOption;
  }

  /**
   * Implementations must assign mRowData for getRowData to reflect the new value.
   */
  public abstract void setRowData(@Nullable EmptyViewHolder rowData);

  @Nullable
  public EmptyViewHolder getRowData() {
    return mRowData;
  }

  @NonNull
  public static RowEmptyPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEmptyPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmptyPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<RowEmptyPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_empty_payment_method_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowEmptyPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no container layout params.
    return ViewDataBinding.<RowEmptyPaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_empty_payment_method_cc, null, false, component);
  }

  public static RowEmptyPaymentMethodCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmptyPaymentMethodCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from a layout other than
    // row_empty_payment_method_cc.
    return (RowEmptyPaymentMethodCcBinding)bind(component, view, R.layout.row_empty_payment_method_cc);
  }
}
