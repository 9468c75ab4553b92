/*
 * Holds typed references to the spinner and text view of the document selection row layout, plus
 * the payment view model variable its bindings read. The static inflate and bind overloads that
 * take no component pass the default binding component on. Every path ends in inflateInternal or
 * bind with the same layout id, and the library uses that id to build the concrete subclass. That
 * subclass implements setPaymentViewModel and stores the value in mPaymentViewModel, which the
 * getter returns.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowDocumentSelectionDniCeCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner spinnerDocumentType;

  @NonNull
  public final FATextView tvDocumentType;

  /**
   * Null until setPaymentViewModel is first called; getPaymentViewModel returns it as is.
   */
  protected PaymentViewModel mPaymentViewModel;

  protected RowDocumentSelectionDniCeCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner spinnerDocumentType, FATextView tvDocumentType) {
    // _localFieldCount sets how many observable slots the base class keeps for updateRegistration;
    // the implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerDocumentType = spinnerDocumentType;
    this.tvDocumentType = tvDocumentType;
  }

  /**
   * Implementations must store the value in mPaymentViewModel and schedule a rebind, or the getter
   * and the bound views go stale.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static RowDocumentSelectionDniCeCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the globally set default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDocumentSelectionDniCeCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocumentSelectionDniCeCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater; with attachToRoot false, root only supplies
    // layout params and the view is returned unattached.
    return ViewDataBinding.<RowDocumentSelectionDniCeCcBinding>inflateInternal(inflater, R.layout.row_document_selection_dni_ce_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowDocumentSelectionDniCeCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout params from a container.
    return ViewDataBinding.<RowDocumentSelectionDniCeCcBinding>inflateInternal(inflater, R.layout.row_document_selection_dni_ce_cc, null, false, component);
  }

  public static RowDocumentSelectionDniCeCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDocumentSelectionDniCeCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding class; the cast fails if the view
    // came from a different layout.
    return (RowDocumentSelectionDniCeCcBinding)bind(component, view, R.layout.row_document_selection_dni_ce_cc);
  }
}
