/*
 * Exposes typed references to the views of the layout_cart_summary_cc layout, so callers reach
 * each view through a field instead of looking it up by id. Callers get an instance from the
 * static bind and inflate methods. These pass R.layout.layout_cart_summary_cc to the
 * ViewDataBinding helpers bind and inflateInternal, then cast the ViewDataBinding they return to
 * this type. The constructor receives every view already located and stores each in a final field,
 * so a binding keeps the same views for its whole life. Overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FAImageView;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TintableImageView;

public abstract class LayoutCartSummaryCcBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once, in the constructor, from the arguments the subclass
   * pulls out of the inflated layout.
   */
  @NonNull
  public final FAButton btnContinuePurchase;

  @NonNull
  public final ConstraintLayout clDiscountLayout;

  @NonNull
  public final ConstraintLayout clExpandedInfoLayout;

  @NonNull
  public final ConstraintLayout clSubTotal;

  @NonNull
  public final ConstraintLayout clTotalCmrLayout;

  @NonNull
  public final ConstraintLayout clTotalLayout;

  @NonNull
  public final TintableImageView imgDiscountArrow;

  @NonNull
  public final FAImageView imgInfo;

  @NonNull
  public final AppCompatImageView ivBottomSheetController;

  @NonNull
  public final AppCompatImageView ivTotalConCmr;

  @NonNull
  public final LinearLayout llCartSummary;

  @NonNull
  public final LinearLayout llDiscountLayout;

  @NonNull
  public final FATextView tvDescuentos;

  @NonNull
  public final FATextView tvDiscountTotal;

  @NonNull
  public final FATextView tvHomeDeliveryStatus;

  @NonNull
  public final FATextView tvOrderSummary;

  @NonNull
  public final FATextView tvSubTotal;

  @NonNull
  public final FATextView tvSubTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalConCmr;

  @NonNull
  public final FATextView tvTotalConCmrAmount;

  /**
   * The views arrive as positional arguments in a fixed order that the subclass's super call must
   * follow exactly. Adding, removing or reordering a view means changing both places together, or
   * a view lands in the wrong field. _localFieldCount goes straight to ViewDataBinding.
   */
  protected LayoutCartSummaryCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FAButton btnContinuePurchase, ConstraintLayout clDiscountLayout,
      ConstraintLayout clExpandedInfoLayout, ConstraintLayout clSubTotal,
      ConstraintLayout clTotalCmrLayout, ConstraintLayout clTotalLayout,
      TintableImageView imgDiscountArrow, FAImageView imgInfo, AppCompatImageView ivBottomSheetController,
      AppCompatImageView ivTotalConCmr, LinearLayout llCartSummary, LinearLayout llDiscountLayout,
      FATextView tvDescuentos, FATextView tvDiscountTotal, FATextView tvHomeDeliveryStatus,
      FATextView tvOrderSummary, FATextView tvSubTotal, FATextView tvSubTotalAmount,
      AppCompatTextView tvTotal, AppCompatTextView tvTotalAmount, AppCompatTextView tvTotalConCmr,
      FATextView tvTotalConCmrAmount) {
    // super must run first so the component and root are stored before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinuePurchase = btnContinuePurchase;
    this.clDiscountLayout = clDiscountLayout;
    this.clExpandedInfoLayout = clExpandedInfoLayout;
    this.clSubTotal = clSubTotal;
    this.clTotalCmrLayout = clTotalCmrLayout;
    this.clTotalLayout = clTotalLayout;
    this.imgDiscountArrow = imgDiscountArrow;
    this.imgInfo = imgInfo;
    this.ivBottomSheetController = ivBottomSheetController;
    this.ivTotalConCmr = ivTotalConCmr;
    this.llCartSummary = llCartSummary;
    this.llDiscountLayout = llDiscountLayout;
    this.tvDescuentos = tvDescuentos;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvHomeDeliveryStatus = tvHomeDeliveryStatus;
    this.tvOrderSummary = tvOrderSummary;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalAmount = tvSubTotalAmount;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalConCmr = tvTotalConCmr;
    this.tvTotalConCmrAmount = tvTotalConCmrAmount;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent().
   */
  public static LayoutCartSummaryCcBinding bind(@NonNull View view) {
    // Pass the root view of an inflated layout_cart_summary_cc, because the overload this calls
    // binds it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged. As with LayoutInflater.inflate, when
   * attachToRoot is false the root only supplies layout parameters, and the view is not added to
   * it.
   */
  @NonNull
  public static LayoutCartSummaryCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCartSummaryCcBinding bind(@NonNull View view, Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view belongs to. The result comes
    // back typed as ViewDataBinding and is narrowed here.
    return (LayoutCartSummaryCcBinding)bind(component, view, R.layout.layout_cart_summary_cc);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCartSummaryCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and builds its binding in one call, passing root and
    // attachToRoot through.
    return (LayoutCartSummaryCcBinding)inflateInternal(inflater, R.layout.layout_cart_summary_cc, root, attachToRoot, component);
  }

  /**
   * This delegates to the two-argument overload, which calls inflateInternal with a null parent
   * and attachToRoot false. The returned root view therefore has no parent and no parent layout
   * parameters.
   */
  @NonNull
  public static LayoutCartSummaryCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCartSummaryCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the inflated view stays detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return (LayoutCartSummaryCcBinding)inflateInternal(inflater, R.layout.layout_cart_summary_cc, null, false, component);
  }
}
