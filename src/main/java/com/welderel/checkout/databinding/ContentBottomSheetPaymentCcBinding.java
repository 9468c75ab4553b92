/*
 * Gives typed access to the four views of the payment bottom-sheet layout. The inflate and bind
 * factories create or attach a binding for that layout through data binding. The constructor
 * stores the views the concrete subclass looks up, so callers read them as final fields.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Binding for R.layout.content_bottom_sheet_payment_cc: the payment bottom sheet's layout (the
 * sheet itself), its expand/collapse handle, its products count and its products list.
 */
public abstract class ContentBottomSheetPaymentCcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomSheetPaymentLayout;

  @NonNull
  public final AppCompatImageView ivBottomSheetController;

  @NonNull
  public final FARecyclerView recyclerviewProducts;

  @NonNull
  public final FATextView tvOrderQuantity;

  /**
   * The view arguments follow the order of the fields, which is not the order of their binding
   * slots; the concrete class maps each slot to the matching parameter.
   */
  protected ContentBottomSheetPaymentCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomSheetPaymentLayout, AppCompatImageView ivBottomSheetController,
      FARecyclerView recyclerviewProducts, FATextView tvOrderQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPaymentLayout = bottomSheetPaymentLayout;
    this.ivBottomSheetController = ivBottomSheetController;
    this.recyclerviewProducts = recyclerviewProducts;
    this.tvOrderQuantity = tvOrderQuantity;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ContentBottomSheetPaymentCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBottomSheetPaymentCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentBottomSheetPaymentCcBinding>inflateInternal(inflater, R.layout.content_bottom_sheet_payment_cc, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the sheet root's layout_ attributes.
   */
  @NonNull
  public static ContentBottomSheetPaymentCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBottomSheetPaymentCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentBottomSheetPaymentCcBinding>inflateInternal(inflater, R.layout.content_bottom_sheet_payment_cc, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ContentBottomSheetPaymentCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBottomSheetPaymentCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for view is cast to this type.
    return (ContentBottomSheetPaymentCcBinding)bind(component, view, R.layout.content_bottom_sheet_payment_cc);
  }
}
