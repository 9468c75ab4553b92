/*
 * Declares typed, non-null references to the views of add_external_debit_card_bottom_sheet_cc: a
 * container, a payment method header with an icon and a name, two message texts and a button. It
 * declares no binding variables, so the class only locates views. The inflate and bind overloads
 * lead to ViewDataBinding.inflateInternal or bind with this layout id, and supply
 * DataBindingUtil's default component when the caller gives none.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class AddExternalDebitCardBottomSheetCcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final FAButton buttonLaunchExtDebitCardWebview;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final FATextView paymentMethodName;

  @NonNull
  public final View slidingBar;

  @NonNull
  public final FATextView textViewExternalDebitCarChargeMessage;

  @NonNull
  public final FATextView textViewLaunchExtDebitWebview;

  /**
   * Stores each view found by the implementation class exactly once; the fields are final and
   * cannot be replaced later.
   */
  protected AddExternalDebitCardBottomSheetCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetContainer,
      FAButton buttonLaunchExtDebitCardWebview, ImageView imageViewPaymentIcon,
      ConstraintLayout paymentMethod, FATextView paymentMethodName, View slidingBar,
      FATextView textViewExternalDebitCarChargeMessage, FATextView textViewLaunchExtDebitWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonLaunchExtDebitCardWebview = buttonLaunchExtDebitCardWebview;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.paymentMethod = paymentMethod;
    this.paymentMethodName = paymentMethodName;
    this.slidingBar = slidingBar;
    this.textViewExternalDebitCarChargeMessage = textViewExternalDebitCarChargeMessage;
    this.textViewLaunchExtDebitWebview = textViewLaunchExtDebitWebview;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static AddExternalDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddExternalDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddExternalDebitCardBottomSheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddExternalDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the binding framework choose the implementation class for this layout.
    return ViewDataBinding.<AddExternalDebitCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_external_debit_card_bottom_sheet_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddExternalDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<AddExternalDebitCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_external_debit_card_bottom_sheet_cc, null, false, component);
  }

  @Deprecated
  public static AddExternalDebitCardBottomSheetCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of add_external_debit_card_bottom_sheet_cc.
    return (AddExternalDebitCardBottomSheetCcBinding)bind(component, view, R.layout.add_external_debit_card_bottom_sheet_cc);
  }
}
