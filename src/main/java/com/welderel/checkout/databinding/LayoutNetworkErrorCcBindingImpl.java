/*
 * Implements the network-error binding over a single root LinearLayout. setIsVisible records the
 * flag, marks it dirty and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the lock and applies the visibility. Because the constructor calls invalidateAll, the
 * first pass always applies the flag, so a new layout starts GONE unless setIsVisible(true) runs
 * first.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.BR;

/**
 * Concrete binding for R.layout.layout_network_error_cc.
 */
public class LayoutNetworkErrorCcBindingImpl extends LayoutNetworkErrorCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** Bit 0x1: isVisible changed; bit 0x2: rebind everything. */
    private long mDirtyFlags = -1L;

    public LayoutNetworkErrorCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes the only slot, index 0; no view has an id mapping or include, so both
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutNetworkErrorCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x2 instead of OR-ing, which is enough because 0x2 alone
        // makes executeBindings apply the flag.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.isVisible == variableId) {
            // Unboxes the argument, so for this id it must be a non-null Boolean. Any other id
            // returns false, telling the caller the variable is not part of this layout.
            setIsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        // Example: after setIsVisible(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and the root
        // becomes VISIBLE. A pass with no bits set leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
