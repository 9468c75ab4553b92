/*
 * Concrete binding for the store-in-store button layout: it finds the root linear layout and the
 * five image views by id, hands the image views to the parent, and keeps the dirty flag that Data
 * Binding uses to schedule rebinds. No variables or observable fields are bound.
 */
package com.welderel.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.base.R;

public class LayoutStoreInStoreButtonBindingImpl extends LayoutStoreInStoreButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.marketplace_button, 1);
    sViewsWithIds.put(R.id.tienda_button, 2);
    sViewsWithIds.put(R.id.obmetro_button, 3);
    sViewsWithIds.put(R.id.tottus_button, 4);
    sViewsWithIds.put(R.id.linio_button, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutStoreInStoreButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root hierarchy into a six-slot array, with the root at slot 0 and the
    // views listed in sViewsWithIds at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutStoreInStoreButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: linio is index 5, marketplace 1, obmetro 3, tienda 2,
    // tottus 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        );
    // Clearing the layout tag on the root and then tagging it with this binding lets a later bind
    // on the same view find this instance.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after super but before the constructor body, so this replaces the
        // initial all-ones value with 1. Either way hasPendingBindings stays true until
        // executeBindings clears it.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no field change requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing bindings only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
