/*
 * Holds typed references to the views of the invoice_layout_cc layout (a request label, a
 * container and an invoice text) plus a PaymentViewModel variable. Every static inflate and bind
 * overload ends in inflateInternal or the base bind with that layout id. A subclass implements
 * setPaymentViewModel.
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
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class InvoiceLayoutCcBinding extends ViewDataBinding {
  @NonNull
  public final FATextView btnRequest;

  @NonNull
  public final ConstraintLayout clInvoice;

  @NonNull
  public final FATextView txtInvoice;

  /**
   * Null until setPaymentViewModel stores a value; read by getPaymentViewModel.
   */
  protected PaymentViewModel mPaymentViewModel;

  /**
   * Views are final and set once. _localFieldCount tells the base class how many observables it
   * tracks.
   */
  protected InvoiceLayoutCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FATextView btnRequest, ConstraintLayout clInvoice, FATextView txtInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.clInvoice = clInvoice;
    this.txtInvoice = txtInvoice;
  }

  /**
   * Inflates without a parent through the component overload, using the default component.
   */
  @NonNull
  public static InvoiceLayoutCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InvoiceLayoutCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceLayoutCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<InvoiceLayoutCcBinding>inflateInternal(inflater, R.layout.invoice_layout_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvoiceLayoutCcBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<InvoiceLayoutCcBinding>inflateInternal(inflater, R.layout.invoice_layout_cc, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static InvoiceLayoutCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceLayoutCcBinding bind(@NonNull View view, Object component) {
    return (InvoiceLayoutCcBinding)bind(component, view, R.layout.invoice_layout_cc);
  }

  /**
   * Abstract, so the subclass decides whether storing the view model also triggers a rebind.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }
}
