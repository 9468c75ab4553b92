/*
 * Declares the typed handle for the content_bottom_sheet_cc layout, which exposes a single
 * LinearLayout, along with static factories that either inflate that layout or bind a view already
 * inflated from it. Every inflate overload ends in inflateInternal with the same layout id. The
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

public abstract class ContentBottomSheetCcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  protected ContentBottomSheetCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @NonNull
  public static ContentBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, and the one-argument inflate below passes null for it.
    return ViewDataBinding.<ContentBottomSheetCcBinding>inflateInternal(inflater, R.layout.content_bottom_sheet_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBottomSheetCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and no attach leaves the inflated tree detached and without parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<ContentBottomSheetCcBinding>inflateInternal(inflater, R.layout.content_bottom_sheet_cc, null, false, component);
  }

  public static ContentBottomSheetCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBottomSheetCcBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for this layout id and casts it, so the view must come from
    // content_bottom_sheet_cc for the cast to hold.
    return (ContentBottomSheetCcBinding)bind(component, view, R.layout.content_bottom_sheet_cc);
  }
}
