/*
 * Concrete binding for the seller and delivery number layout. It finds the icon and the text view
 * by id and hands them to the base class. It keeps a dirty flag that executeBindings only clears,
 * because the layout binds no variables.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

public class LayoutSellerDeliveryNumberCcBindingImpl extends LayoutSellerDeliveryNumberCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers are slots in the binding array. Slot 0 is the root, 1 is the icon and 2 is
        // the text view, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.ivGreenIcon, 1);
        sViewsWithIds.put(R.id.tvSellerNameAndDeliveryNumber, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutSellerDeliveryNumberCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSellerDeliveryNumberCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (com.welderel.uidesignsystem.components.FAImageView) bindings[1],
            (com.welderel.uidesignsystem.components.TextViewLatoBold) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll marks the flag so that the first executeBindings pass runs, even though
        // that pass only clears it.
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
            // This stays true from construction until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
