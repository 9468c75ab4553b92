/*
 * Abstract data-binding class for cmr_quota_bottomsheet_cc, exposing ten views. These are a
 * button, a plain View, a NestedScrollView, two FATextViews, three ConstraintLayouts and two
 * RecyclerViews. There are no binding variables, so after creation through the inflate or bind
 * factories any content or listeners must be set through these references. The short factory forms
 * supply DataBindingUtil.getDefaultComponent() and delegate to deprecated forms that pass
 * R.layout.cmr_quota_bottomsheet_cc to ViewDataBinding.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class CmrQuotaBottomsheetCcBinding extends ViewDataBinding {
  /**
   * All ten fields are final and non-null, set once by the constructor from the views the subclass
   * maps.
   */
  @NonNull
  public final FAButton btnAccept;

  @NonNull
  public final ConstraintLayout cmrQuotaBottomSheet;

  @NonNull
  public final FATextView deferredMonthsHeading;

  @NonNull
  public final ConstraintLayout deferredMonthsParentCl;

  /**
   * This binding sets no adapter or layout manager, so the list shows nothing until one is
   * attached elsewhere.
   */
  @NonNull
  public final RecyclerView deferredMonthsRv;

  @NonNull
  public final NestedScrollView installmentsContainer;

  @NonNull
  public final FATextView quotasHeading;

  @NonNull
  public final ConstraintLayout quotasParentCl;

  @NonNull
  public final RecyclerView quotasRv;

  /**
   * Typed as View rather than a widget class, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View slidingBar;

  /**
   * Parameters are in field order, and the subclass must keep it. Two RecyclerViews, two
   * FATextViews and three ConstraintLayouts share types, so passing two of them in swapped
   * positions would still compile but bind the wrong views.
   */
  protected CmrQuotaBottomsheetCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAButton btnAccept, ConstraintLayout cmrQuotaBottomSheet,
      FATextView deferredMonthsHeading, ConstraintLayout deferredMonthsParentCl,
      RecyclerView deferredMonthsRv, NestedScrollView installmentsContainer,
      FATextView quotasHeading, ConstraintLayout quotasParentCl, RecyclerView quotasRv,
      View slidingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.cmrQuotaBottomSheet = cmrQuotaBottomSheet;
    this.deferredMonthsHeading = deferredMonthsHeading;
    this.deferredMonthsParentCl = deferredMonthsParentCl;
    this.deferredMonthsRv = deferredMonthsRv;
    this.installmentsContainer = installmentsContainer;
    this.quotasHeading = quotasHeading;
    this.quotasParentCl = quotasParentCl;
    this.quotasRv = quotasRv;
    this.slidingBar = slidingBar;
  }

  @NonNull
  public static CmrQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, through the two-argument overload and the default component.
   */
  @NonNull
  public static CmrQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmrQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; when attachToRoot is true the inflated tree is
    // added to root.
    return ViewDataBinding.<CmrQuotaBottomsheetCcBinding>inflateInternal(inflater, R.layout.cmr_quota_bottomsheet_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmrQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmrQuotaBottomsheetCcBinding>inflateInternal(inflater, R.layout.cmr_quota_bottomsheet_cc, null, false, component);
  }

  /**
   * Binds to an existing view tree from cmr_quota_bottomsheet_cc instead of inflating; the
   * returned object is cast to this type.
   */
  public static CmrQuotaBottomsheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmrQuotaBottomsheetCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CmrQuotaBottomsheetCcBinding)bind(component, view, R.layout.cmr_quota_bottomsheet_cc);
  }
}
