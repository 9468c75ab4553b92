/*
 * Gives typed, non-null access to the views of the row_pse_payment_method_cc layout and holds the
 * PseRowDataHolder that drives them. Callers get an instance from an inflate overload, which
 * builds the view tree, or from bind, which attaches to a view already inflated from that layout.
 * Every overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Row data is handed over through the abstract setRowData;
 * the implementation stores it in mRowData and schedules the view updates, and getRowData returns
 * that stored value.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.PseRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowPsePaymentMethodCcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPaymentOption;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FATextView disabledText;

  @NonNull
  public final BaseUnderLineTextView editPaymentMethod;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final FATextView paymentMethodName;

  @NonNull
  public final Barrier paymentMethodNameTextBarrier;

  @NonNull
  public final FATextView price;

  @NonNull
  public final Barrier priceBarrier;

  /**
   * Holds the holder returned by getRowData; it is null until a value is set, or after null is
   * passed in.
   */
  protected PseRowDataHolder mRowData;

  /**
   * Receives views the subclass has already looked up from the inflated tree; _localFieldCount is
   * the number of observable fields the binding tracks and goes to ViewDataBinding unchanged.
   */
  protected RowPsePaymentMethodCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPaymentOption, ConstraintLayout contentContainer,
      FATextView disabledText, BaseUnderLineTextView editPaymentMethod,
      ImageView imageViewPaymentIcon, FATextView paymentMethodName,
      Barrier paymentMethodNameTextBarrier, FATextView price, Barrier priceBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPaymentOption = containerPaymentOption;
    this.contentContainer = contentContainer;
    this.disabledText = disabledText;
    this.editPaymentMethod = editPaymentMethod;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodNameTextBarrier = paymentMethodNameTextBarrier;
    this.price = price;
    this.priceBarrier = priceBarrier;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed and leaves every bound
   * view in its default, enabled state.
   */
  public abstract void setRowData(@Nullable PseRowDataHolder rowData);

  @Nullable
  public PseRowDataHolder getRowData() {
    return mRowData;
  }

  @NonNull
  public static RowPsePaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPsePaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout parameters come from root, but with attachToRoot false the returned root view is not
    // added to root, so the caller must add it.
    return ViewDataBinding.<RowPsePaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_pse_payment_method_cc, root, attachToRoot, component);
  }

  @NonNull
  public static RowPsePaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPsePaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the inflated view and
    // supplies its layout parameters.
    return ViewDataBinding.<RowPsePaymentMethodCcBinding>inflateInternal(inflater, R.layout.row_pse_payment_method_cc, null, false, component);
  }

  public static RowPsePaymentMethodCcBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPsePaymentMethodCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library creates for this layout id; the cast holds only when view was
    // inflated from row_pse_payment_method_cc.
    return (RowPsePaymentMethodCcBinding)bind(component, view, R.layout.row_pse_payment_method_cc);
  }
}
