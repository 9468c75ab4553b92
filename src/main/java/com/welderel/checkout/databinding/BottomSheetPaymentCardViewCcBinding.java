/*
 * Abstract data-binding class for the bottom_sheet_payment_card_view_cc layout, exposing five of
 * its views as final fields. Callers get an instance in one of two ways: the inflate overloads
 * create the layout, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component argument forward to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent(). Those counterparts call ViewDataBinding.inflateInternal
 * or bind with R.layout.bottom_sheet_payment_card_view_cc. The concrete subclass fills the fields
 * through the protected constructor, so they are set once and do not change for the life of the
 * binding.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class BottomSheetPaymentCardViewCcBinding extends ViewDataBinding {
  /**
   * No setter or binding variable is declared in this class, so these references are the only way
   * to change the views after construction.
   */
  @NonNull
  public final ConstraintLayout clExpandedInfoLayout;

  @NonNull
  public final AppCompatImageView ivBottomSheetController;

  @NonNull
  public final FARecyclerView recyclerviewProducts;

  @NonNull
  public final FATextView tvOrderQuantity;

  @NonNull
  public final FATextView tvOrderSummary;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding; the views are stored in the order the subclass passes them.
   */
  protected BottomSheetPaymentCardViewCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clExpandedInfoLayout, AppCompatImageView ivBottomSheetController,
      FARecyclerView recyclerviewProducts, FATextView tvOrderQuantity, FATextView tvOrderSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExpandedInfoLayout = clExpandedInfoLayout;
    this.ivBottomSheetController = ivBottomSheetController;
    this.recyclerviewProducts = recyclerviewProducts;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvOrderSummary = tvOrderSummary;
  }

  @NonNull
  public static BottomSheetPaymentCardViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and root-level layout params are not
   * applied; goes through the two-argument overload with the default component.
   */
  @NonNull
  public static BottomSheetPaymentCardViewCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed to inflateInternal unchanged; when attachToRoot is true the
   * inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPaymentCardViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentCardViewCcBinding>inflateInternal(inflater, R.layout.bottom_sheet_payment_card_view_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentCardViewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentCardViewCcBinding>inflateInternal(inflater, R.layout.bottom_sheet_payment_card_view_cc, null, false, component);
  }

  /**
   * Does not inflate; view must be the root of a tree inflated from
   * bottom_sheet_payment_card_view_cc, and the result is cast to this type.
   */
  public static BottomSheetPaymentCardViewCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPaymentCardViewCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetPaymentCardViewCcBinding)bind(component, view, R.layout.bottom_sheet_payment_card_view_cc);
  }
}
