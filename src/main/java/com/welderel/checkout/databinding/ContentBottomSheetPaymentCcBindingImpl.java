/*
 * Maps the inflated payment bottom-sheet tree onto the base class's view fields. The layout
 * declares no variables or expressions, so a binding pass only clears the dirty flag.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

/**
 * Concrete binding for R.layout.content_bottom_sheet_payment_cc.
 */
public class ContentBottomSheetPaymentCcBindingImpl extends ContentBottomSheetPaymentCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) is the sheet layout itself; the looked-up views take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBottomSheetController, 1);
        sViewsWithIds.put(R.id.tvOrderQuantity, 2);
        sViewsWithIds.put(R.id.recyclerviewProducts, 3);
    }

    /** Bit 0x1: rebind everything (the layout has no variables). */
    private long mDirtyFlags = -1L;

    public ContentBottomSheetPaymentCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentBottomSheetPaymentCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to recyclerviewProducts and slot 2 to tvOrderQuantity because the superclass
        // takes the list before the text; swapping them would make the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.welderel.uidesignsystem.components.FARecyclerView) bindings[3]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            );
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.bottomSheetPaymentLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single flag, so one pass is scheduled even though it
        // has nothing to set.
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
        // No variable id is accepted, so every call reports false.
        return false;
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
