/*
 * Declares the image view and the bindable CartProduct for the corporate gift-card alert item,
 * plus factories that inflate item_alert_gift_card_corp_cc or bind an existing view. The factories
 * without a component pass DataBindingUtil's default to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with this layout id. The setter is abstract, and
 * getCartProduct returns the stored value unchanged.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public abstract class ItemAlertGiftCardCorpCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItem;

  /**
   * Only its image URL is read by the subclass's executeBindings; null is accepted.
   */
  @Bindable
  protected CartProduct mCartProduct;

  protected ItemAlertGiftCardCorpCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the binding keeps pointing at the image view of the tree it was built for.
    this.imgItem = imgItem;
  }

  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static ItemAlertGiftCardCorpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlertGiftCardCorpCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlertGiftCardCorpCcBinding bind(@NonNull View view) {
    // Same as bind(view, component), with the component taken from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlertGiftCardCorpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters during inflation; the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAlertGiftCardCorpCcBinding>inflateInternal(inflater, R.layout.item_alert_gift_card_corp_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAlertGiftCardCorpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root itself.
    return ViewDataBinding.<ItemAlertGiftCardCorpCcBinding>inflateInternal(inflater, R.layout.item_alert_gift_card_corp_cc, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAlertGiftCardCorpCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout id passed here.
    return (ItemAlertGiftCardCorpCcBinding)bind(component, view, R.layout.item_alert_gift_card_corp_cc);
  }
}
