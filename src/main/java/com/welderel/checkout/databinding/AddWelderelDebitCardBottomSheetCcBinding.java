/*
 * Holds non-null references to the twelve views of add_welderel_debit_card_bottom_sheet_cc and a
 * nullable discount value. It offers the same inflate and bind entry points as the other sheet
 * bindings. Each static factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is passed. The concrete subclass decides
 * how setDiscount changes the views.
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

/**
 * Typed view references for add_welderel_debit_card_bottom_sheet_cc. It has discount banner
 * fields and a discount variable named as in AddCardBottomSheetCcBinding, plus the external debit
 * button and texts.
 */
public abstract class AddWelderelDebitCardBottomSheetCcBinding extends ViewDataBinding {
  @NonNull
  public final FATextView OuDiscountText;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final FAButton buttonLaunchExtDebitCardWebview;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView imageViewPaymentIcon;

  @NonNull
  public final ImageView imgUnicaUnselected;

  @NonNull
  public final ConstraintLayout ouDiscountContainer;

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
   * Current discount, null until setDiscount is called; getDiscount returns it unchanged.
   */
  protected String mDiscount;

  /**
   * Each field is assigned once, from the views the implementation found in the inflated
   * hierarchy. _localFieldCount is passed to ViewDataBinding, which uses it to track observable
   * fields.
   */
  protected AddWelderelDebitCardBottomSheetCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FATextView OuDiscountText, ConstraintLayout bottomSheetContainer,
      FAButton buttonLaunchExtDebitCardWebview, ConstraintLayout contentContainer,
      ImageView imageViewPaymentIcon, ImageView imgUnicaUnselected,
      ConstraintLayout ouDiscountContainer, ConstraintLayout paymentMethod,
      FATextView paymentMethodName, View slidingBar,
      FATextView textViewExternalDebitCarChargeMessage, FATextView textViewLaunchExtDebitWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OuDiscountText = OuDiscountText;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonLaunchExtDebitCardWebview = buttonLaunchExtDebitCardWebview;
    this.contentContainer = contentContainer;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.imgUnicaUnselected = imgUnicaUnselected;
    this.ouDiscountContainer = ouDiscountContainer;
    this.paymentMethod = paymentMethod;
    this.paymentMethodName = paymentMethodName;
    this.slidingBar = slidingBar;
    this.textViewExternalDebitCarChargeMessage = textViewExternalDebitCarChargeMessage;
    this.textViewLaunchExtDebitWebview = textViewLaunchExtDebitWebview;
  }

  /**
   * Abstract so the implementation can store the value and schedule a rebind of the views that
   * show it.
   */
  public abstract void setDiscount(@Nullable String Discount);

  @Nullable
  public String getDiscount() {
    return mDiscount;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static AddWelderelDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWelderelDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWelderelDebitCardBottomSheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddWelderelDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the binding framework create the implementation class that
    // matches this layout.
    return ViewDataBinding.<AddWelderelDebitCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_welderel_debit_card_bottom_sheet_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddWelderelDebitCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot set to false.
    return ViewDataBinding.<AddWelderelDebitCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_welderel_debit_card_bottom_sheet_cc, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast assumes it is the root of
   * add_welderel_debit_card_bottom_sheet_cc.
   */
  @Deprecated
  public static AddWelderelDebitCardBottomSheetCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddWelderelDebitCardBottomSheetCcBinding)bind(component, view, R.layout.add_welderel_debit_card_bottom_sheet_cc);
  }
}
