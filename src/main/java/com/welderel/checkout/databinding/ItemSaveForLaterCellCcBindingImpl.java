/*
 * Concrete binding for the save-for-later cell: it maps the inflated tree into the base-class
 * fields, registers the two included layouts as child bindings and passes the CartProduct down to
 * them. Changes are tracked as bits in mDirtyFlags, guarded by synchronized(this). Setters and
 * child-change callbacks set bits and request a rebind, then executeBindings takes and clears the
 * mask in one step before pushing the product into both children and running their pending
 * bindings. Lifecycle owners and invalidation are forwarded to both children so the cell refreshes
 * as one unit.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class ItemSaveForLaterCellCcBindingImpl extends ItemSaveForLaterCellCcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots are mapped: slot 0 is the root, slots 1 and 2 are the product-details and
    // shipping includes, and slot 3 is view7, found by id; these indexes must match the casts in
    // the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_add_to_cart_product_details_cc", "layout_cart_shipping_save_later_cell_cc"}, new int[] {1, 2}, new int[] {R.layout.layout_add_to_cart_product_details_cc, R.layout.layout_cart_shipping_save_later_cell_cc});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view7, 3);
  }

  public ItemSaveForLaterCellCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills a four-element array from sIncludes and sViewsWithIds,
    // and the private constructor casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSaveForLaterCellCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 matches the two child bindings, which arrive in onFieldChange as local field
    // ids 0 and 1.
    super(bindingComponent, root, 2
        , (com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) bindings[2]
        , (android.view.View) bindings[3]
        );
    setContainedBinding(this.layoutProductDetails);
    // Clears the root's marker tag from mapping; setRootTag then ties root to this binding so bind
    // can find it again.
    this.saveLaterItemLayout.setTag(null);
    setContainedBinding(this.transportView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x8 also forces the cartProduct push, because executeBindings tests the mask 0xc,
      // which is 0x4 | 0x8.
      mDirtyFlags = 0x8L;
    }
    layoutProductDetails.invalidateAll();
    transportView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work means unexecuted changes in this binding or in either child binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutProductDetails.hasPendingBindings()) {
      return true;
    }
    if (transportView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.cartProduct is handled; any other id returns false so the caller knows this layout
    // has no such variable.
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
      // Bit 0x4 marks the product as changed for the next executeBindings pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.cartProduct);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutProductDetails.setLifecycleOwner(lifecycleOwner);
    transportView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the order in which the children were registered; a true result tells
    // the framework this binding needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutProductDetails((com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBinding) object, fieldId);
      case 1 :
        return onChangeTransportView((com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutProductDetails(LayoutAddToCartProductDetailsCcBinding LayoutProductDetails, int fieldId) {
    // Only a whole-binding change (BR._all) counts. Bits 0x1 and 0x2 make the binding dirty but
    // fall outside the 0xc mask, so they do not push cartProduct again.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTransportView(LayoutCartShippingSaveLaterCellCcBinding TransportView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so changes made while bindings run set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    core.mobile.cart.model.CartProduct cartProduct = mCartProduct;

    // Example: after setCartProduct alone the mask is 0x4, and 0x4 & 0xc is nonzero, so both
    // children get the product; after only a child change the mask is 0x1, and 0x1 & 0xc is 0, so
    // the push is skipped.
    if ((dirtyFlags & 0xcL) != 0) {

        this.layoutProductDetails.setCartProduct(cartProduct);
        this.transportView.setCartProduct(cartProduct);
    }
    // Children run their own pending bindings on every pass, so a product set above reaches their
    // views in this same pass.
    executeBindingsOn(layoutProductDetails);
    executeBindingsOn(transportView);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then resets it to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutProductDetails
      flag 1 (0x2L): transportView
      flag 2 (0x4L): cartProduct
      flag 3 (0x8L): null
    flag mapping end*/
}
