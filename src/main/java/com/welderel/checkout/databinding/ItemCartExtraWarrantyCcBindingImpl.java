/*
 * Maps the three views of the extra warranty row into the binding fields and keeps a dirty mask
 * for them. Setting the warranty stores it for the getter, and a binding pass only resets the mask
 * without writing to the views. Nothing is observed, so onFieldChange never reports a change.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.ExtraWarranty;

public class ItemCartExtraWarrantyCcBindingImpl extends ItemCartExtraWarrantyCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the text goes to slot 1, the tick image to slot 2 and the
        // root container to slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_warranty, 1);
        sViewsWithIds.put(R.id.imgTick, 2);
    }

    public ItemCartExtraWarrantyCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observed local fields are passed to super, which matches onFieldChange returning false
     * for every id.
     */
    private ItemCartExtraWarrantyCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tag removes the marker mapBindings used to find the root container.
        this.warrantyCartContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it keeps hasPendingBindings true until the next
                // pass clears it.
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
        // Returns true only for the extraWarranty id; a value of another type for that id fails
        // the cast.
        if (BR.extraWarranty == variableId) {
            setExtraWarranty((com.welderel.checkout.cart.model.ExtraWarranty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setExtraWarranty(@Nullable ExtraWarranty ExtraWarranty) {
        this.mExtraWarranty = ExtraWarranty;
    }

    @Override
    protected void executeBindings() {
        // The mask is reset under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
