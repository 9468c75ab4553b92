/*
 * Binds a bottom-sheet layout made of a root and six views with ids. It has no variables or
 * expressions, so a binding pass only clears the dirty flag. The public constructor maps the
 * inflated view tree into a seven-slot array. The private constructor passes those slots to the
 * base class, then tags the root and marks the binding dirty.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.R;

public class ExtCcQuotaBottomsheetCcBindingImpl extends ExtCcQuotaBottomsheetCcBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the
        // six ids take slots 1 to 6, and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_bar, 1);
        sViewsWithIds.put(R.id.installments_container, 2);
        sViewsWithIds.put(R.id.quotas_parent_cl, 3);
        sViewsWithIds.put(R.id.quotas_heading, 4);
        sViewsWithIds.put(R.id.quotas_rv, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
    }

    public ExtCcQuotaBottomsheetCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExtCcQuotaBottomsheetCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has none to handle. The
        // root from slot 0 is passed as the ConstraintLayout field, and the other casts pick slots
        // by type rather than in slot order.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FAButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that the root carried while mapBindings read the tree. setRootTag then
        // stores this binding on the root view, where later lookups find it.
        this.extCcQuotaBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // sets the flag back to zero.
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
        // No variable is stored, so every id is reported as set and the value is dropped.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
