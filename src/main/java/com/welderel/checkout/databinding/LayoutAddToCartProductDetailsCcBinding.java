/*
 * Declares the typed view fields and factory methods for a cart product details layout and leaves
 * binding of the product to a subclass. Each inflate overload ends in inflateInternal with this
 * layout's resource id; the shorter overloads supply the default binding component. The bind
 * overloads attach to a view that has already been inflated, in the same way. The product is held
 * in mCartProduct, which getCartProduct returns.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.StickerView;
import com.welderel.uidesignsystem.components.FACheckBox;

import core.mobile.cart.model.CartProduct;

/**
 * Views are exposed as public final fields assigned once by the constructor; eight of them are
 * bindings of included layouts rather than plain views.
 */
public abstract class LayoutAddToCartProductDetailsCcBinding extends ViewDataBinding {
  @NonNull
  public final FACheckBox checkActive;

  @NonNull
  public final Guideline guidelineImage;

  @NonNull
  public final LayoutCartImageHolderModuleCcBinding imageFrame;

  @NonNull
  public final ImageView imgConnectCross;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final LayoutCartColorCodeViewCcBinding layoutCartColorCode;

  @NonNull
  public final LayoutCartQuantityErrorViewCcBinding layoutCartError;

  @NonNull
  public final LayoutCartPriceModuleCcBinding layoutCartPrice;

  @NonNull
  public final LayoutCartQuantityWarningViewCcBinding layoutCartWarning;

  @NonNull
  public final ViewPdpChangeQuantityCcBinding layoutChangeQty;

  @NonNull
  public final ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice;

  @NonNull
  public final LayoutCartShippingModuleCcBinding shippingInfoLayout;

  @NonNull
  public final StickerView stickers;

  /**
   * Null until something assigns it; it is protected so the implementing subclass can store the
   * product and read it while binding.
   */
  protected CartProduct mCartProduct;

  /**
   * _localFieldCount goes to the parent to size its observed-field slots; the remaining arguments
   * are stored field by field, unchanged.
   */
  protected LayoutAddToCartProductDetailsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FACheckBox checkActive, Guideline guidelineImage,
      LayoutCartImageHolderModuleCcBinding imageFrame, ImageView imgConnectCross,
      Barrier labelBarrier, LayoutCartColorCodeViewCcBinding layoutCartColorCode,
      LayoutCartQuantityErrorViewCcBinding layoutCartError,
      LayoutCartPriceModuleCcBinding layoutCartPrice,
      LayoutCartQuantityWarningViewCcBinding layoutCartWarning,
      ViewPdpChangeQuantityCcBinding layoutChangeQty,
      ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice,
      LayoutCartShippingModuleCcBinding shippingInfoLayout, StickerView stickers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkActive = checkActive;
    this.guidelineImage = guidelineImage;
    this.imageFrame = imageFrame;
    this.imgConnectCross = imgConnectCross;
    this.labelBarrier = labelBarrier;
    this.layoutCartColorCode = layoutCartColorCode;
    this.layoutCartError = layoutCartError;
    this.layoutCartPrice = layoutCartPrice;
    this.layoutCartWarning = layoutCartWarning;
    this.layoutChangeQty = layoutChangeQty;
    this.layoutTitleAndPrice = layoutTitleAndPrice;
    this.shippingInfoLayout = shippingInfoLayout;
    this.stickers = stickers;
  }

  /**
   * Left to the subclass; getCartProduct returns mCartProduct, so a product passed here appears
   * there only if the implementation assigns that field.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static LayoutAddToCartProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent view and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddToCartProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddToCartProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; when attachToRoot is false, a non-null root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LayoutAddToCartProductDetailsCcBinding>inflateInternal(inflater, R.layout.layout_add_to_cart_product_details_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAddToCartProductDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddToCartProductDetailsCcBinding>inflateInternal(inflater, R.layout.layout_add_to_cart_product_details_cc, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static LayoutAddToCartProductDetailsCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddToCartProductDetailsCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_add_to_cart_product_details_cc.
    return (LayoutAddToCartProductDetailsCcBinding)bind(component, view, R.layout.layout_add_to_cart_product_details_cc);
  }
}
