/*
 * Holds typed references to the views of the continue-payment card layout, plus a PaymentViewModel
 * slot, and offers static factories that inflate that layout or bind an existing view to it. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * which does the real work through ViewDataBinding with the layout_continue_payment_cc resource.
 * The subclass in this package supplies the views through the protected constructor and implements
 * setViewModel.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class LayoutContinuePaymentCcBinding extends ViewDataBinding {
  @NonNull
  public final FAButton btnPurchase;

  @NonNull
  public final ConstraintLayout clTotalCmrLayout;

  @NonNull
  public final AppCompatImageView ivCards;

  @NonNull
  public final FATextView tvCartTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotal;

  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * here passes 0.
   */
  protected LayoutContinuePaymentCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FAButton btnPurchase, ConstraintLayout clTotalCmrLayout, AppCompatImageView ivCards,
      FATextView tvCartTotalAmount, AppCompatTextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.clTotalCmrLayout = clTotalCmrLayout;
    this.ivCards = ivCards;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvTotal = tvTotal;
  }

  /**
   * Implementations store the model in mViewModel, which is what getViewModel returns; it stays
   * null until this is called.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContinuePaymentCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContinuePaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached and gets no parent
    // layout params.
    return (LayoutContinuePaymentCcBinding)ViewDataBinding.<LayoutContinuePaymentCcBinding>inflateInternal(inflater, R.layout.layout_continue_payment_cc, null, false, component);
  }

  @NonNull
  public static LayoutContinuePaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContinuePaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutContinuePaymentCcBinding)ViewDataBinding.<LayoutContinuePaymentCcBinding>inflateInternal(inflater, R.layout.layout_continue_payment_cc, root, attachToRoot, component);
  }

  public static LayoutContinuePaymentCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContinuePaymentCcBinding bind(@NonNull View view, Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (LayoutContinuePaymentCcBinding)bind(component, view, R.layout.layout_continue_payment_cc);
  }
}
