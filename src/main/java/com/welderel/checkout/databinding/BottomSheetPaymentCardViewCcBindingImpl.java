/*
 * Concrete binding for bottom_sheet_payment_card_view_cc. The constructor collects the layout's
 * views through mapBindings, hands them to the base class, tags the root with this binding and
 * marks it dirty. The layout has no binding variables, so the invalidateAll, hasPendingBindings
 * and executeBindings cycle only sets and clears mDirtyFlags and never writes to a view.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;

public class BottomSheetPaymentCardViewCcBindingImpl extends BottomSheetPaymentCardViewCcBinding
     {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the ids
   * take slots 1 to 5 and the count passed to mapBindings is 6.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBottomSheetController, 1);
    sViewsWithIds.put(R.id.clExpandedInfoLayout, 2);
    sViewsWithIds.put(R.id.tvOrderSummary, 3);
    sViewsWithIds.put(R.id.tvOrderQuantity, 4);
    sViewsWithIds.put(R.id.recyclerviewProducts, 5);
  }

  @NonNull
  private final CardView mboundView0;

  /**
   * Starts with every bit set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetPaymentCardViewCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BottomSheetPaymentCardViewCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes views in its own parameter order, not slot order, so slot 2 goes
    // first; mixing up the casts would throw ClassCastException or bind the wrong view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (FARecyclerView) bindings[5]
        , (FATextView) bindings[4]
        , (FATextView) bindings[3]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view so DataBindingUtil.getBinding can return it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
