/*
 * Formats a CartProduct into the bottom-sheet product row. setCartProduct stores the product, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the mask under the lock and, if
 * bit 0x1 or 0x2 is set, reads price, item type, brand, name and total quantity. It builds a "$ "
 * price string and an " un." quantity string and writes six text views. The two guidelines and the
 * image are found through sViewsWithIds and receive no data.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.CartProduct;

public class ItemCartBottomsheetProductCcBindingImpl extends ItemCartBottomsheetProductCcBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no bound expressions take slots 7 to 9, after the root at 0 and the six
    // bound views at 1 to 6, which gives the size 10 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guidelineImage, 7);
    sViewsWithIds.put(R.id.imgItem, 8);
    sViewsWithIds.put(R.id.guidelineImageRight, 9);
  }

  @NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemCartBottomsheetProductCcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCartBottomsheetProductCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: slot 5 is textViewDiscount, 1 brand name, 2 name, 4
    // unit, 3 txtPrice and 6 txtPriceFinal.
    super(bindingComponent, root, 0, bindings[7] ==  null ? null : (androidx.constraintlayout.widget.Guideline) bindings[7], bindings[9] ==  null ? null : (androidx.constraintlayout.widget.Guideline) bindings[9], bindings[8] ==  null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[8], bindings[5] ==  null ? null : (android.widget.TextView) bindings[5], bindings[1] ==  null ? null : (android.widget.TextView) bindings[1], bindings[2] ==  null ? null : (android.widget.TextView) bindings[2], bindings[4] ==  null ? null : (android.widget.TextView) bindings[4], bindings[3] ==  null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[3], bindings[6] ==  null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // Only the root and the six bound text views have their tags cleared; the guidelines and the
    // image, found by id, are left as they are.
    textViewDiscount.setTag(null);
    textViewProductBrandName.setTag(null);
    textViewProductName.setTag(null);
    textViewUnit.setTag(null);
    txtPrice.setTag(null);
    txtPriceFinal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    CartProduct cartProduct = mCartProduct;
    // Defaults used when cartProduct is null: quantity 0 and null strings.
    int cartProductTotalQuantity = 0;
    String cartProductPrice = null;
    String cartProductItem_type = null;
    String cartProductBrandName = null;
    java.lang.String cartProductPricePrepend = null;
    String cartProductName = null;
    java.lang.String cartProductTotalQuantityAppend = null;

    // Either bit passes this test. For example, price "12.50" gives "$ 12.50" and quantity 3 gives
    // "3 un.". With a null product the concatenations still run and give "$ null" and "0 un.".
    if ((dirtyFlags & 0x3L) != 0) {



            // Without a product every getter is skipped and the defaults above remain.
            if (cartProduct != null) {
              // read cartProduct.price
              cartProductPrice = cartProduct.getPrice();
              // read cartProduct.item_type
              cartProductItem_type = cartProduct.getItem_type();
              // read cartProduct.brandName
              cartProductBrandName = cartProduct.getBrandName();
              // read cartProduct.name
              cartProductName = cartProduct.getName();
              // read cartProduct.totalQuantity
              cartProductTotalQuantity = cartProduct.getTotalQuantity();
            }


            // read ("$ ") + (cartProduct.price)
            cartProductPricePrepend = ("$ ") + (cartProductPrice);
            // read (cartProduct.totalQuantity) + (" un.")
            cartProductTotalQuantityAppend = (cartProductTotalQuantity) + (" un.");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Null strings from an absent product are passed through, so setText receives null instead
      // of the call being skipped.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDiscount, cartProductItem_type);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductBrandName, cartProductBrandName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductName, cartProductName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnit, cartProductTotalQuantityAppend);
      // txtPriceFinal gets the same string as txtPrice; no separate final price is computed here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, cartProductPricePrepend);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceFinal, cartProductPricePrepend);
    }
  }
  /* flag mapping
      flag 0 (0x1L): cartProduct
      flag 1 (0x2L): null
    flag mapping end*/
}
