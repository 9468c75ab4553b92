/*
 * Concrete binding for the carousel layout, whose root view is the FARecyclerView itself. With no
 * id table, mapBindings fills a one-slot array with the root at slot 0. The dirty flag is set to
 * 0x1 by invalidateAll and cleared by executeBindings, which touches no view.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.uidesignsystem.components.FARecyclerView;

public class RecyclerSaveForLaterCarouselCcBindingImpl extends RecyclerSaveForLaterCarouselCcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public RecyclerSaveForLaterCarouselCcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot suffices because the root is the only view bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerSaveForLaterCarouselCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FARecyclerView) bindings[0]
        );
    // Clears the root view's tag before setRootTag records this binding on root.
    this.recyclerSflCarousel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used here, and executeBindings resets it to zero under the same lock.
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
    // With a local field count of 0 nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
