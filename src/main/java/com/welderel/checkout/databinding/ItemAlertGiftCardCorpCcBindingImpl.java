/*
 * Loads a CartProduct's image into the gift-card alert item's one bound image view. setCartProduct
 * records the product, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * mask under the lock and, when bit 0x1 or 0x2 is present, passes the image URL to
 * BindingUtilsCC.loadImage with 0 as the last argument. The constructor maps two views, clears
 * their tags and invalidates, so the first pass reaches loadImage.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;

import core.mobile.cart.model.CartProduct;

public class ItemAlertGiftCardCorpCcBindingImpl extends ItemAlertGiftCardCorpCcBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemAlertGiftCardCorpCcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the ConstraintLayout root and 1 for imgItem.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAlertGiftCardCorpCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, bindings[1] ==  null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
    imgItem.setTag(null);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests a full refresh whether or not a product was ever set.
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
      setCartProduct((CartProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCartProduct(@Nullable CartProduct CartProduct) {

    this.mCartProduct = CartProduct;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll while adding the product-changed bit.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cartProductImageUrl = null;
    core.mobile.cart.model.CartProduct cartProduct = mCartProduct;

    // Either bit passes: the mask 0x1, 0x2 or 0x3 all lead to the image being reloaded.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null product leaves the URL null, and that null is still handed to loadImage
            // rather than skipping the call.
            if (cartProduct != null) {
              // read cartProduct.imageUrl
              cartProductImageUrl = cartProduct.getImageUrl();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.welderel.checkout.base.utils.BindingUtilsCC.loadImage(this.imgItem, cartProductImageUrl, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): cartProduct
      flag 1 (0x2L): null
    flag mapping end*/
}
