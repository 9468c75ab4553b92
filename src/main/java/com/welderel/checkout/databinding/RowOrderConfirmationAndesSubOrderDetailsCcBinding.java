/*
 * Declares the typed handle for the sub-order details row layout: it holds the row's four named
 * views, one of them a nested binding for the seller delivery section, plus one sub-order
 * view-state variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() and defer to the deprecated forms that take an
 * explicit component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.checkout.ocp.view.OrderConfirmationDeliveryTimeView;
import com.welderel.checkout.ocp.view.OrderConfirmationSubOrderProductView;
import com.welderel.checkout.ocp.view.OrderConfirmationSunOrderHeaderView;

import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState;

public abstract class RowOrderConfirmationAndesSubOrderDetailsCcBinding extends ViewDataBinding {
  @NonNull
  public final OrderConfirmationDeliveryTimeView layoutAlertDeliveryTime;

  /**
   * This is a binding object rather than a view. Callers reach the included seller layout's own
   * views and variables through it, and the concrete class links it to this binding as a contained
   * binding.
   */
  @NonNull
  public final LayoutSellerDeliveryNumberCcBinding layoutSellerDeliveryInfo;

  @NonNull
  public final OrderConfirmationSubOrderProductView lyProductContainer;

  @NonNull
  public final OrderConfirmationSunOrderHeaderView lySubOrderHeader;

  /**
   * Backing field for the subOrderDetail variable. The concrete setter writes it, and
   * getSubOrderDetail returns it unchanged; it is null until something is set.
   */
  protected FAOrderConfirmationSubOrderViewState mSubOrderDetail;

  /**
   * _localFieldCount is the number of observer slots ViewDataBinding keeps for this binding. The
   * concrete class passes 1, the slot its onFieldChange uses for the nested seller binding.
   */
  protected RowOrderConfirmationAndesSubOrderDetailsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderConfirmationDeliveryTimeView layoutAlertDeliveryTime,
      LayoutSellerDeliveryNumberCcBinding layoutSellerDeliveryInfo,
      OrderConfirmationSubOrderProductView lyProductContainer,
      OrderConfirmationSunOrderHeaderView lySubOrderHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAlertDeliveryTime = layoutAlertDeliveryTime;
    this.layoutSellerDeliveryInfo = layoutSellerDeliveryInfo;
    this.lyProductContainer = lyProductContainer;
    this.lySubOrderHeader = lySubOrderHeader;
  }

  /**
   * setVariable forwards BR.subOrderDetail here, so both paths end in the same concrete
   * implementation.
   */
  public abstract void setSubOrderDetail(FAOrderConfirmationSubOrderViewState subOrderDetail);

  public FAOrderConfirmationSubOrderViewState getSubOrderDetail() {
    return mSubOrderDetail;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to its parent itself.
   */
  @NonNull
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view is detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<RowOrderConfirmationAndesSubOrderDetailsCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_andes_sub_order_details_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowOrderConfirmationAndesSubOrderDetailsCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_andes_sub_order_details_cc, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout. The cast assumes the binding found for
   * that layout id is of this type.
   */
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderConfirmationAndesSubOrderDetailsCcBinding bind(@NonNull View view,
      Object component) {
    return (RowOrderConfirmationAndesSubOrderDetailsCcBinding)bind(component, view, R.layout.row_order_confirmation_andes_sub_order_details_cc);
  }
}
