/*
 * Holds typed references to the views of the invoice_form_detail_cc layout plus a PaymentViewModel
 * variable for it. Every static inflate and bind overload ends in inflateInternal or the base bind
 * with that layout id. A concrete subclass supplies setPaymentViewModel and fills the view fields.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class InvoiceFormDetailCcBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnEditInvoice;

  @NonNull
  public final ImageView imgDeleteInvoice;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ConstraintLayout invoiceFormDetail;

  @NonNull
  public final FATextView textBillingInfo;

  @NonNull
  public final FATextView textRut;

  @NonNull
  public final FATextView textRutName;

  @NonNull
  public final FATextView txtInvoiceName;

  /**
   * Set by the subclass's setPaymentViewModel and read back by getPaymentViewModel; null until a
   * view model is set.
   */
  protected PaymentViewModel mPaymentViewModel;

  /**
   * All view fields are final and assigned once here. _localFieldCount is the number of
   * observables the base class tracks.
   */
  protected InvoiceFormDetailCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnEditInvoice, ImageView imgDeleteInvoice, ImageView imgEdit,
      ConstraintLayout invoiceFormDetail, FATextView textBillingInfo, FATextView textRut,
      FATextView textRutName, FATextView txtInvoiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditInvoice = btnEditInvoice;
    this.imgDeleteInvoice = imgDeleteInvoice;
    this.imgEdit = imgEdit;
    this.invoiceFormDetail = invoiceFormDetail;
    this.textBillingInfo = textBillingInfo;
    this.textRut = textRut;
    this.textRutName = textRutName;
    this.txtInvoiceName = txtInvoiceName;
  }

  @NonNull
  public static InvoiceFormDetailCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. The inflated view is added to root only when root is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static InvoiceFormDetailCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceFormDetailCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InvoiceFormDetailCcBinding>inflateInternal(inflater, R.layout.invoice_form_detail_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InvoiceFormDetailCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root.
    return ViewDataBinding.<InvoiceFormDetailCcBinding>inflateInternal(inflater, R.layout.invoice_form_detail_cc, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static InvoiceFormDetailCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceFormDetailCcBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view is the root of invoice_form_detail_cc.
    return (InvoiceFormDetailCcBinding)bind(component, view, R.layout.invoice_form_detail_cc);
  }

  /**
   * Declared here so callers can set the view model through this type; the subclass decides
   * whether setting it refreshes any view.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }
}
