/*
 * Binds the cmr quota bottom sheet layout to typed view references without any data variables, so
 * its binding pass does nothing beyond tracking a dirty flag. The public constructor has
 * mapBindings walk the inflated tree into a 10-slot array, with the root at slot 0 and the
 * id-bearing views at slots 1 to 9 as listed in sViewsWithIds. The private constructor then casts
 * each slot into the superclass fields. invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under the object's lock.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

public class CmrQuotaBottomsheetCcBindingImpl extends CmrQuotaBottomsheetCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.btn_accept goes to
        // slot 9, which the constructor casts to FAButton, so each number here must agree with the
        // matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_bar, 1);
        sViewsWithIds.put(R.id.installments_container, 2);
        sViewsWithIds.put(R.id.deferred_months_parent_cl, 3);
        sViewsWithIds.put(R.id.deferred_months_heading, 4);
        sViewsWithIds.put(R.id.deferred_months_rv, 5);
        sViewsWithIds.put(R.id.quotas_parent_cl, 6);
        sViewsWithIds.put(R.id.quotas_heading, 7);
        sViewsWithIds.put(R.id.quotas_rv, 8);
        sViewsWithIds.put(R.id.btn_accept, 9);
    }
    public CmrQuotaBottomsheetCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine ids above; it must cover the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CmrQuotaBottomsheetCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FAButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that mapBindings read to find the root, and setRootTag then records this
        // binding on root so a later bind on the same view can find it.
        this.cmrQuotaBottomSheet.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones once super returned; this
        // call replaces it with 1 and schedules the first executeBindings pass.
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
            // Accepts any id without storing the value, since this class has no variable field to
            // assign.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
