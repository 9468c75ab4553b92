/*
 * Declares the typed handle for the custom_order_summary_cc layout. It holds 34 final view
 * references in alphabetical order, each assigned once in the constructor, along with static
 * factories that inflate the layout or bind an existing view. The layout's root card is not among
 * these fields; the implementing class keeps it privately. Every inflate overload reaches
 * inflateInternal with this layout id, and bind looks the binding up for a given view. The
 * non-deprecated overloads differ from the deprecated ones only in supplying DataBindingUtil's
 * default component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FAImageView;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TintableImageView;

public abstract class CustomOrderSummaryCcBinding extends ViewDataBinding {
  /**
   * Typed as the checkout ConsentView rather than a generic View, so callers can reach its own
   * methods without a cast.
   */
  @NonNull
  public final ConsentView bottomsheetConsentView;

  @NonNull
  public final FAButton buttonProcessPayment;

  @NonNull
  public final ConstraintLayout clCmrPoints;

  @NonNull
  public final ConstraintLayout clDiscountLayout;

  @NonNull
  public final ConstraintLayout clSubTotal;

  @NonNull
  public final ConstraintLayout clTotalCmrLayout;

  @NonNull
  public final ConstraintLayout clTotalDeliveryLayout;

  @NonNull
  public final ConstraintLayout clTotalLayout;

  @NonNull
  public final LinearLayout couponDiscountLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * The four divider fields are plain View, so only generic View calls such as visibility changes
   * apply to them.
   */
  @NonNull
  public final View dividerClEntregasLayout;

  @NonNull
  public final View dividerClSubtotalLayoutEnd;

  @NonNull
  public final View dividerCouponDiscountLayout;

  @NonNull
  public final View dividerTermsCondition;

  @NonNull
  public final TintableImageView imgDiscountArrowShipping;

  @NonNull
  public final FAImageView imgInfoShipping;

  /**
   * This field is an AppCompat image view, unlike imgInfoShipping and imgDiscountArrowShipping, so
   * methods those design-system classes add are not available on it.
   */
  @NonNull
  public final AppCompatImageView ivTotalConCmr;

  @NonNull
  public final LinearLayout llDiscountLayout;

  @NonNull
  public final LinearLayout llPaymentSummary;

  @NonNull
  public final LinearLayout outerLlPaymentSummary;

  @NonNull
  public final ConstraintLayout termsConditionLayout;

  @NonNull
  public final FATextView tvCmrAmount;

  @NonNull
  public final FATextView tvCmrPoints;

  @NonNull
  public final FATextView tvDeliveryTotal;

  @NonNull
  public final FATextView tvDescuentos;

  /**
   * This is an AppCompatTextView while the other text fields are FATextView, so FATextView methods
   * cannot be called on it without a different view type in the layout.
   */
  @NonNull
  public final AppCompatTextView tvDiscountAmount;

  @NonNull
  public final FATextView tvDiscountTotal;

  @NonNull
  public final FATextView tvSubTotal;

  @NonNull
  public final FATextView tvSubTotalAmount;

  @NonNull
  public final FATextView tvTotal;

  @NonNull
  public final FATextView tvTotalAmount;

  @NonNull
  public final FATextView tvTotalConCmr;

  @NonNull
  public final FATextView tvTotalConCmrAmount;

  @NonNull
  public final FATextView tvTotalDeliveryAmount;

  /**
   * Parameters arrive in alphabetical field order, and the implementing class passes its cast
   * bindings slots in exactly this order. Twelve parameters are FATextView and seven are
   * ConstraintLayout, so swapping two of the same type still compiles but wires the wrong views to
   * the fields.
   */
  protected CustomOrderSummaryCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsentView bottomsheetConsentView, FAButton buttonProcessPayment,
      ConstraintLayout clCmrPoints, ConstraintLayout clDiscountLayout,
      ConstraintLayout clSubTotal, ConstraintLayout clTotalCmrLayout,
      ConstraintLayout clTotalDeliveryLayout, ConstraintLayout clTotalLayout,
      LinearLayout couponDiscountLayout, LinearLayout defaultLayout, View dividerClEntregasLayout,
      View dividerClSubtotalLayoutEnd, View dividerCouponDiscountLayout, View dividerTermsCondition,
      TintableImageView imgDiscountArrowShipping, FAImageView imgInfoShipping,
      AppCompatImageView ivTotalConCmr, LinearLayout llDiscountLayout,
      LinearLayout llPaymentSummary, LinearLayout outerLlPaymentSummary,
      ConstraintLayout termsConditionLayout, FATextView tvCmrAmount, FATextView tvCmrPoints,
      FATextView tvDeliveryTotal, FATextView tvDescuentos, AppCompatTextView tvDiscountAmount,
      FATextView tvDiscountTotal, FATextView tvSubTotal, FATextView tvSubTotalAmount,
      FATextView tvTotal, FATextView tvTotalAmount, FATextView tvTotalConCmr,
      FATextView tvTotalConCmrAmount, FATextView tvTotalDeliveryAmount) {
    // The implementing class passes 0 for _localFieldCount, so no observable fields are tracked by
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetConsentView = bottomsheetConsentView;
    this.buttonProcessPayment = buttonProcessPayment;
    this.clCmrPoints = clCmrPoints;
    this.clDiscountLayout = clDiscountLayout;
    this.clSubTotal = clSubTotal;
    this.clTotalCmrLayout = clTotalCmrLayout;
    this.clTotalDeliveryLayout = clTotalDeliveryLayout;
    this.clTotalLayout = clTotalLayout;
    this.couponDiscountLayout = couponDiscountLayout;
    this.defaultLayout = defaultLayout;
    this.dividerClEntregasLayout = dividerClEntregasLayout;
    this.dividerClSubtotalLayoutEnd = dividerClSubtotalLayoutEnd;
    this.dividerCouponDiscountLayout = dividerCouponDiscountLayout;
    this.dividerTermsCondition = dividerTermsCondition;
    this.imgDiscountArrowShipping = imgDiscountArrowShipping;
    this.imgInfoShipping = imgInfoShipping;
    this.ivTotalConCmr = ivTotalConCmr;
    this.llDiscountLayout = llDiscountLayout;
    this.llPaymentSummary = llPaymentSummary;
    this.outerLlPaymentSummary = outerLlPaymentSummary;
    this.termsConditionLayout = termsConditionLayout;
    this.tvCmrAmount = tvCmrAmount;
    this.tvCmrPoints = tvCmrPoints;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvDescuentos = tvDescuentos;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalAmount = tvSubTotalAmount;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalConCmr = tvTotalConCmr;
    this.tvTotalConCmrAmount = tvTotalConCmrAmount;
    this.tvTotalDeliveryAmount = tvTotalDeliveryAmount;
  }

  @NonNull
  public static CustomOrderSummaryCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the inflated view root's layout params without
    // adding it; true also adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOrderSummaryCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here with R.layout.custom_order_summary_cc, so pointing this
    // class at another layout means changing this id and the three others below together.
    return ViewDataBinding.<CustomOrderSummaryCcBinding>inflateInternal(inflater, R.layout.custom_order_summary_cc, root, attachToRoot, component);
  }

  @NonNull
  public static CustomOrderSummaryCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOrderSummaryCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated card stays detached and gets no parent layout
    // params until the caller adds it.
    return ViewDataBinding.<CustomOrderSummaryCcBinding>inflateInternal(inflater, R.layout.custom_order_summary_cc, null, false, component);
  }

  public static CustomOrderSummaryCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomOrderSummaryCcBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for this layout id and casts it, so the view must come from
    // custom_order_summary_cc for the cast to hold.
    return (CustomOrderSummaryCcBinding)bind(component, view, R.layout.custom_order_summary_cc);
  }
}
