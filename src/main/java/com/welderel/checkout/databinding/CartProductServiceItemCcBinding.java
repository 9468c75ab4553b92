/*
 * Abstract data-binding class for cart_product_service_item_cc, holding three view references and
 * one binding variable, an ExtraWarranty kept in mService. The subclass implements setService,
 * which stores the value and schedules a rebind, and getService reads the same field back. The
 * factory methods inflate the layout or bind an existing view, with the short forms supplying
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.ExtraWarranty;
import com.welderel.uidesignsystem.components.FACheckBox;

public abstract class CartProductServiceItemCcBinding extends ViewDataBinding {
  @NonNull
  public final FACheckBox checkboxService;

  /**
   * In the subclass this receives mapBindings slot 0, the layout's root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerReceiverOptions;

  @NonNull
  public final AppCompatTextView serviceTitle;

  /**
   * Written only by setService; protected so the generated subclass can read it while evaluating
   * bindings. Null is allowed and leaves the title without a label.
   */
  protected ExtraWarranty mService;

  protected CartProductServiceItemCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FACheckBox checkboxService,
      ConstraintLayout containerReceiverOptions, AppCompatTextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxService = checkboxService;
    this.containerReceiverOptions = containerReceiverOptions;
    this.serviceTitle = serviceTitle;
  }

  /**
   * Implementations store the value in mService and request a rebind so the title text follows it.
   */
  public abstract void setService(@Nullable ExtraWarranty service);

  @Nullable
  public ExtraWarranty getService() {
    return mService;
  }

  @NonNull
  public static CartProductServiceItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartProductServiceItemCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartProductServiceItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartProductServiceItemCcBinding>inflateInternal(inflater, R.layout.cart_product_service_item_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CartProductServiceItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartProductServiceItemCcBinding>inflateInternal(inflater, R.layout.cart_product_service_item_cc, null, false, component);
  }

  /**
   * Binds to an existing tree from cart_product_service_item_cc; mService starts unset until
   * setService is called.
   */
  public static CartProductServiceItemCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartProductServiceItemCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CartProductServiceItemCcBinding)bind(component, view, R.layout.cart_product_service_item_cc);
  }
}
