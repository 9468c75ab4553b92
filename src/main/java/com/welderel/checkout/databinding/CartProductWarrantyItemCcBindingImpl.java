/*
 * Concrete binding for cart_product_warranty_item_cc. It maps the root and two id'd views into a
 * three-slot array, passes them to the base constructor and registers itself on the root. Without
 * variables, its rebind cycle only sets mDirtyFlags in invalidateAll and clears it in
 * executeBindings.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARadioButton;

public class CartProductWarrantyItemCcBindingImpl extends CartProductWarrantyItemCcBinding
     {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The title goes in slot 1 and the radio button in slot 2; slot 0 is reserved for the root,
   * giving mapBindings a count of 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.warranty_title, 1);
    sViewsWithIds.put(R.id.radio_button_warranty, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CartProductWarrantyItemCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CartProductWarrantyItemCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order 0, 2, 1 matches the base parameters containerReceiverOptions,
    // radioButtonWarranty, warrantyTitle.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FARadioButton) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // Only the root had a layout tag to clear; setRootTag then records this binding on it.
    this.containerReceiverOptions.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Reports any id as accepted without storing it, because this layout's binding declares no
        // variable.
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind; hasPendingBindings then returns false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
