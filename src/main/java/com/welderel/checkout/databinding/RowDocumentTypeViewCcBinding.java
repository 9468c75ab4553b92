/*
 * Holds typed references to the rut entry row's edit text, its TextInputLayout and a label, plus
 * two variables: a constants object and the payment view model. The static inflate and bind
 * overloads that take no component pass the default binding component on. Every path ends in
 * inflateInternal or bind with the row_document_type_view_cc layout id. Setting the variables goes
 * through the abstract setters, and the concrete subclass stores them in the protected fields that
 * the getters return.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.CheckoutConstants;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAEditText;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RowDocumentTypeViewCcBinding extends ViewDataBinding {
  @NonNull
  public final FAEditText etRutNumber;

  @NonNull
  public final TextInputLayout layoutRutNumber;

  @NonNull
  public final FATextView txtRutNumber;

  /**
   * Null until setConstants runs; the implementation stores it without scheduling a rebind.
   */
  protected CheckoutConstants mConstants;

  /**
   * Null until setPaymentViewModel runs; the bindings read it at each executeBindings.
   */
  protected PaymentViewModel mPaymentViewModel;

  protected RowDocumentTypeViewCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAEditText etRutNumber, TextInputLayout layoutRutNumber,
      FATextView txtRutNumber) {
    // The implementation passes 5 here, one slot per observable it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRutNumber = etRutNumber;
    this.layoutRutNumber = layoutRutNumber;
    this.txtRutNumber = txtRutNumber;
  }

  /**
   * Implementations must assign mConstants for getConstants to return the new value.
   */
  public abstract void setConstants(@Nullable CheckoutConstants constants);

  @Nullable
  public CheckoutConstants getConstants() {
    return mConstants;
  }

  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static RowDocumentTypeViewCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDocumentTypeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocumentTypeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<RowDocumentTypeViewCcBinding>inflateInternal(inflater, R.layout.row_document_type_view_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowDocumentTypeViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no container layout params.
    return ViewDataBinding.<RowDocumentTypeViewCcBinding>inflateInternal(inflater, R.layout.row_document_type_view_cc, null, false, component);
  }

  public static RowDocumentTypeViewCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDocumentTypeViewCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast fails for a view inflated from another
    // layout.
    return (RowDocumentTypeViewCcBinding)bind(component, view, R.layout.row_document_type_view_cc);
  }
}
