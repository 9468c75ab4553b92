/*
 * Declares the typed view holder for the credit-card payment options screen, built from the layout
 * resource fragment_payment_options_cc. A caller gets an instance from one of the static inflate
 * methods, or from bind for a view that is already inflated. Both paths go through
 * ViewDataBinding, which creates the instance for this layout. The public final fields then give
 * direct access to each view and each nested binding. A PaymentViewModel is attached through the
 * abstract setter and read back through the getter.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so callers never construct it directly; they receive a concrete instance from the
 * static factories below, which cast what ViewDataBinding returns for this layout.
 */
public abstract class FragmentPaymentOptionsCcBinding extends ViewDataBinding {
  /**
   * Typed as a binding rather than a View, so the error layout's own child views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutApiErrorCcBinding apiErrorLayout;

  @NonNull
  public final ConstraintLayout clInvoice;

  @NonNull
  public final ConstraintLayout clInvoiceDetail;

  /**
   * Each field typed as a ...Binding is a nested binding with its own view fields, so code must go
   * one level deeper to reach those views.
   */
  @NonNull
  public final ContentBottomSheetPaymentCcBinding contentBottomSheetPayment;

  @NonNull
  public final FATextView couponDescription;

  @NonNull
  public final ConstraintLayout couponView;

  @NonNull
  public final View disableCouponView;

  @NonNull
  public final ConstraintLayout genericAlertCL;

  @NonNull
  public final ImageView genericAlertIV;

  @NonNull
  public final CardView genericAlertLayout;

  @NonNull
  public final TextView genericAlertTV;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final LayoutProductCartSummaryCcBinding layoutCartSummary;

  @NonNull
  public final LayoutContinuePaymentCcBinding layoutContinuePayment;

  @NonNull
  public final InvoiceFormDetailCcBinding layoutInvoiceDetailRoot;

  @NonNull
  public final InvoiceLayoutCcBinding layoutInvoiceRoot;

  @NonNull
  public final HeaderNonVinculationBannerCcBinding layoutNonVinculationBanner;

  @NonNull
  public final LayoutProductListCcBinding layoutProductList;

  @NonNull
  public final LayoutPromotionBadgeCcBinding layoutPromotion;

  @NonNull
  public final LinearLayout layoutPuntos;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNonVinculationBanner;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llPaymentBtmsheet;

  @NonNull
  public final LinearLayout llPromotionBadge;

  @NonNull
  public final LayoutNetworkErrorCcBinding networkErrorLayout;

  /**
   * Typed as the project's CustomBottomSheet, not a stock framework view, so the bottom sheet's
   * behaviour comes from that class.
   */
  @NonNull
  public final CustomBottomSheet paymentBottomSheet;

  @NonNull
  public final ConsentView paymentConsentView;

  @NonNull
  public final FARecyclerView paymentLandingRecyclerview;

  @NonNull
  public final HeaderPuntosPaymentMethodCcBinding puntosHeader;

  @NonNull
  public final AppCompatImageView removeCoupon;

  @NonNull
  public final RelativeLayout rlPayments;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewEliteUserOfferInfo;

  /**
   * Holds the view model for the binding; nothing in this class assigns it, so the getter returns
   * null until another class sets it.
   */
  protected PaymentViewModel mPaymentViewModel;

  /**
   * Takes one argument per public field, in the same order as the field declarations, and stores
   * each one once, which is why every field can be final.
   */
  protected FragmentPaymentOptionsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutApiErrorCcBinding apiErrorLayout, ConstraintLayout clInvoice,
      ConstraintLayout clInvoiceDetail, ContentBottomSheetPaymentCcBinding contentBottomSheetPayment,
      FATextView couponDescription, ConstraintLayout couponView, View disableCouponView,
      ConstraintLayout genericAlertCL, ImageView genericAlertIV, CardView genericAlertLayout,
      TextView genericAlertTV, AppBarLayout header, AppCompatImageView imgCoupon,
      LayoutProductCartSummaryCcBinding layoutCartSummary,
      LayoutContinuePaymentCcBinding layoutContinuePayment,
      InvoiceFormDetailCcBinding layoutInvoiceDetailRoot, InvoiceLayoutCcBinding layoutInvoiceRoot,
      HeaderNonVinculationBannerCcBinding layoutNonVinculationBanner,
      LayoutProductListCcBinding layoutProductList, LayoutPromotionBadgeCcBinding layoutPromotion,
      LinearLayout layoutPuntos, LinearLayout llBottom, LinearLayout llNonVinculationBanner,
      LinearLayout llOuter, LinearLayout llPaymentBtmsheet, LinearLayout llPromotionBadge,
      LayoutNetworkErrorCcBinding networkErrorLayout, CustomBottomSheet paymentBottomSheet,
      ConsentView paymentConsentView, FARecyclerView paymentLandingRecyclerview,
      HeaderPuntosPaymentMethodCcBinding puntosHeader, AppCompatImageView removeCoupon,
      RelativeLayout rlPayments, CoordinatorLayout rootView, NestedScrollView scrollView,
      AppCompatTextView textViewEliteUserOfferInfo) {
    // The root view, the binding component and the local field count go to the base class first,
    // as Java requires the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.apiErrorLayout = apiErrorLayout;
    this.clInvoice = clInvoice;
    this.clInvoiceDetail = clInvoiceDetail;
    this.contentBottomSheetPayment = contentBottomSheetPayment;
    this.couponDescription = couponDescription;
    this.couponView = couponView;
    this.disableCouponView = disableCouponView;
    this.genericAlertCL = genericAlertCL;
    this.genericAlertIV = genericAlertIV;
    this.genericAlertLayout = genericAlertLayout;
    this.genericAlertTV = genericAlertTV;
    this.header = header;
    this.imgCoupon = imgCoupon;
    this.layoutCartSummary = layoutCartSummary;
    this.layoutContinuePayment = layoutContinuePayment;
    this.layoutInvoiceDetailRoot = layoutInvoiceDetailRoot;
    this.layoutInvoiceRoot = layoutInvoiceRoot;
    this.layoutNonVinculationBanner = layoutNonVinculationBanner;
    this.layoutProductList = layoutProductList;
    this.layoutPromotion = layoutPromotion;
    this.layoutPuntos = layoutPuntos;
    this.llBottom = llBottom;
    this.llNonVinculationBanner = llNonVinculationBanner;
    this.llOuter = llOuter;
    this.llPaymentBtmsheet = llPaymentBtmsheet;
    this.llPromotionBadge = llPromotionBadge;
    this.networkErrorLayout = networkErrorLayout;
    this.paymentBottomSheet = paymentBottomSheet;
    this.paymentConsentView = paymentConsentView;
    this.paymentLandingRecyclerview = paymentLandingRecyclerview;
    this.puntosHeader = puntosHeader;
    this.removeCoupon = removeCoupon;
    this.rlPayments = rlPayments;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textViewEliteUserOfferInfo = textViewEliteUserOfferInfo;
  }

  /**
   * Left abstract, so how the view model is stored and pushed into the views depends on the
   * concrete binding; null is allowed by its annotation.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static FragmentPaymentOptionsCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOptionsCcBinding>inflateInternal(inflater, R.layout.fragment_payment_options_cc, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentOptionsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOptionsCcBinding>inflateInternal(inflater, R.layout.fragment_payment_options_cc, null, false, component);
  }

  /**
   * Binds an existing view hierarchy instead of inflating a new one, using the default component.
   */
  public static FragmentPaymentOptionsCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentOptionsCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for this layout resource, and the cast
    // narrows it to this type so callers can use the typed fields.
    return (FragmentPaymentOptionsCcBinding)bind(component, view, R.layout.fragment_payment_options_cc);
  }
}
