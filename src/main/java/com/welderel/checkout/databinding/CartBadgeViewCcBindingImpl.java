/*
 * Concrete binding for cart_badge_view_cc that finds the root ConstraintLayout and txtBadge
 * through mapBindings, registers itself on the root and starts dirty. With no variables,
 * setVariable, onFieldChange and executeBindings do no view work. They only keep mDirtyFlags
 * consistent, so hasPendingBindings returns false after a rebind.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

public class CartBadgeViewCcBindingImpl extends CartBadgeViewCcBinding
     {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * txtBadge takes slot 1 and the root takes slot 0, which is why mapBindings is asked for 2
   * slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtBadge, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at construction; invalidateAll narrows this to 0x1 and executeBindings clears
   * it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CartBadgeViewCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CartBadgeViewCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FATextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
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
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered; the base was given a local field
    // count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
