/*
 * Declares typed, non-null references to the views of the add_card_bottom_sheet_cc layout, among
 * them a WebView, a scroll view and a discount banner, plus a nullable discount string variable.
 * The static inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind with
 * that layout id, and use DataBindingUtil's default component when the caller gives none. A
 * concrete subclass decides how setDiscount updates the views.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class AddCardBottomSheetCcBinding extends ViewDataBinding {
  @NonNull
  public final FATextView OuDiscountText;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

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
  public final NestedScrollView scrollview;

  @NonNull
  public final View slidingBar;

  @NonNull
  public final WebView webviewAddCard;

  /**
   * Backing value for the discount variable. The subclass's setDiscount writes it and getDiscount
   * reads it back; it stays null until set.
   */
  protected String mDiscount;

  /**
   * Receives views already found in the inflated hierarchy and keeps them as final fields.
   * _localFieldCount is passed on to ViewDataBinding, which uses it to track observable fields.
   */
  protected AddCardBottomSheetCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FATextView OuDiscountText, ConstraintLayout bottomSheetContainer,
      ConstraintLayout contentContainer, ImageView imageViewPaymentIcon,
      ImageView imgUnicaUnselected, ConstraintLayout ouDiscountContainer,
      ConstraintLayout paymentMethod, FATextView paymentMethodName, NestedScrollView scrollview,
      View slidingBar, WebView webviewAddCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OuDiscountText = OuDiscountText;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainer = contentContainer;
    this.imageViewPaymentIcon = imageViewPaymentIcon;
    this.imgUnicaUnselected = imgUnicaUnselected;
    this.ouDiscountContainer = ouDiscountContainer;
    this.paymentMethod = paymentMethod;
    this.paymentMethodName = paymentMethodName;
    this.scrollview = scrollview;
    this.slidingBar = slidingBar;
    this.webviewAddCard = webviewAddCard;
  }

  /**
   * Abstract so the implementation can record the new value and schedule a rebind of the views
   * that display it.
   */
  public abstract void setDiscount(@Nullable String Discount);

  @Nullable
  public String getDiscount() {
    return mDiscount;
  }

  /**
   * Inflates with the default binding component. attachToRoot has the usual LayoutInflater
   * meaning: when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static AddCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCardBottomSheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id lets the binding framework pick the implementation class that matches
    // this layout.
    return ViewDataBinding.<AddCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_card_bottom_sheet_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddCardBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCardBottomSheetCcBinding>inflateInternal(inflater, R.layout.add_card_bottom_sheet_cc, null, false, component);
  }

  @Deprecated
  public static AddCardBottomSheetCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout; a view from another layout would yield
    // a different binding type.
    return (AddCardBottomSheetCcBinding)bind(component, view, R.layout.add_card_bottom_sheet_cc);
  }
}
