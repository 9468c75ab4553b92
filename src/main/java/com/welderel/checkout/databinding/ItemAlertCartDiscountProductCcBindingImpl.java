/*
 * Pushes a CartAdjustment into the cart-discount alert item. setCartProduct stores the value, sets
 * bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later swaps the mask for zero
 * under the lock and, if bit 0x1 or 0x2 was set, reads the product name, image and adjustment
 * description and writes them to the views. The constructor resolves four views by position,
 * clears their tags, and calls invalidateAll so the first pass writes every view.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;

import core.mobile.cart.model.CartAdjustment;

public class ItemAlertCartDiscountProductCcBindingImpl extends ItemAlertCartDiscountProductCcBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Both are null: the layout has no include entries and no views looked up only by id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemAlertCartDiscountProductCcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAlertCartDiscountProductCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, 1 the image, 2 the product name and 3 the description; a null slot
    // yields a null argument instead of a cast.
    super(bindingComponent, root, 0, bindings[1] ==  null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1], bindings[3] ==  null ? null : (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[3], bindings[2] ==  null ? null : (com.welderel.uidesignsystem.components.TextViewLatoBold) bindings[2]);
    imgItem.setTag(null);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    tvDiscountDescription.setTag(null);
    tvProductName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 forces a full write in executeBindings even when no variable has changed.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.cartProduct == variableId) {
      setCartProduct((CartAdjustment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCartProduct(@Nullable CartAdjustment CartProduct) {
    this.mCartProduct = CartProduct;
    // The bit is set under the same lock that executeBindings uses to read and clear the mask. A
    // change that lands during a rebind is therefore either consumed by that pass or left for the
    // next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cartProduct);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside one lock means changes that arrive while views are being
      // written set fresh bits, and those bits trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    core.mobile.cart.model.CartAdjustment cartProduct = mCartProduct;
    String cartProductProductName = null;
    String cartProductProductImage = null;
    String cartProductAdjustmentDescription = null;

    // The 0x3 test accepts either bit: after only setCartProduct the mask is 0x1, after
    // invalidateAll it is 0x2, and both pass.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null adjustment all three strings stay null, so the text views are set to
            // null and loadImage still gets called, with a null URL.
            if (cartProduct != null) {
              // read cartProduct.productName
              cartProductProductName = cartProduct.getProductName();
              // read cartProduct.productImage
              cartProductProductImage = cartProduct.getProductImage();
              // read cartProduct.adjustmentDescription
              cartProductAdjustmentDescription = cartProduct.getAdjustmentDescription();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.welderel.checkout.base.utils.BindingUtilsCC.loadImage(this.imgItem, cartProductProductImage, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountDescription, cartProductAdjustmentDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, cartProductProductName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): cartProduct
      flag 1 (0x2L): null
    flag mapping end*/
}
