/*
 * Declares the typed handle for the ext_cc_quota_bottomsheet_cc layout, with static factories that
 * inflate the layout or bind an existing view. It holds seven final view references: a sliding
 * bar, a scroll container, a quotas heading, a quotas list with its parent, an accept button, and
 * extCcQuotaBottomSheet. Unlike the cmr quota binding's casts in this package, it holds no
 * deferred-months views. Every inflate overload reaches inflateInternal with the same layout id.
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

public abstract class ExtCcQuotaBottomsheetCcBinding extends ViewDataBinding {
  @NonNull
  public final FAButton btnAccept;

  @NonNull
  public final ConstraintLayout extCcQuotaBottomSheet;

  @NonNull
  public final NestedScrollView installmentsContainer;

  @NonNull
  public final FATextView quotasHeading;

  @NonNull
  public final ConstraintLayout quotasParentCl;

  /**
   * A plain RecyclerView; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView quotasRv;

  @NonNull
  public final View slidingBar;

  /**
   * Parameters follow alphabetical field order. extCcQuotaBottomSheet and quotasParentCl are both
   * ConstraintLayout, so an implementing class that passes them swapped still compiles but wires
   * the wrong views.
   */
  protected ExtCcQuotaBottomsheetCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAButton btnAccept, ConstraintLayout extCcQuotaBottomSheet,
      NestedScrollView installmentsContainer, FATextView quotasHeading,
      ConstraintLayout quotasParentCl, RecyclerView quotasRv, View slidingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.extCcQuotaBottomSheet = extCcQuotaBottomSheet;
    this.installmentsContainer = installmentsContainer;
    this.quotasHeading = quotasHeading;
    this.quotasParentCl = quotasParentCl;
    this.quotasRv = quotasRv;
    this.slidingBar = slidingBar;
  }

  @NonNull
  public static ExtCcQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true the tree is added to
    // root; with false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtCcQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use R.layout.ext_cc_quota_bottomsheet_cc, so the layout and this class
    // must keep matching view ids and types.
    return ViewDataBinding.<ExtCcQuotaBottomsheetCcBinding>inflateInternal(inflater, R.layout.ext_cc_quota_bottomsheet_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ExtCcQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtCcQuotaBottomsheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the inflated tree detached until the caller adds it.
    return ViewDataBinding.<ExtCcQuotaBottomsheetCcBinding>inflateInternal(inflater, R.layout.ext_cc_quota_bottomsheet_cc, null, false, component);
  }

  public static ExtCcQuotaBottomsheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtCcQuotaBottomsheetCcBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for this layout id and casts it, so the view must come from
    // ext_cc_quota_bottomsheet_cc for the cast to hold.
    return (ExtCcQuotaBottomsheetCcBinding)bind(component, view, R.layout.ext_cc_quota_bottomsheet_cc);
  }
}
