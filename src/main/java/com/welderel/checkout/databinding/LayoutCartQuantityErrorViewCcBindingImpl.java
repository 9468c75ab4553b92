/*
 * Binds a layout that declares no variables. The constructor maps the root ConstraintLayout and
 * three child views (two ImageViews and an AppCompatTextView) into a four-slot array, hands them
 * to the superclass and schedules one rebind. Nothing is bound, so executeBindings only clears the
 * dirty flag. After that first pass, hasPendingBindings returns false until invalidateAll is
 * called again.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

public class LayoutCartQuantityErrorViewCcBindingImpl extends LayoutCartQuantityErrorViewCcBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so these three ids take slots 1 to 3 and
        // mapBindings gets a size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_alert_icon, 1);
        sViewsWithIds.put(R.id.txtAlertErrorMsg, 2);
        sViewsWithIds.put(R.id.image_alert_cross, 3);
    }

    public LayoutCartQuantityErrorViewCcBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCartQuantityErrorViewCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots 3, 1, 0 and 2 to line up with the parameter order of the superclass
        // constructor, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.orderDetails.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and requests a rebind, so one executeBindings pass follows
        // construction.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
