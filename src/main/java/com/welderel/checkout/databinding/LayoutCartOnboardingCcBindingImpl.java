/*
 * Holds the cart onboarding views with no data expressions. Each view except the root is located
 * by its id, and the binding pass only clears the dirty flag. invalidateAll sets flag 0x1 and
 * requests a rebind, and hasPendingBindings reports that flag until executeBindings resets it to
 * zero.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

public class LayoutCartOnboardingCcBindingImpl extends LayoutCartOnboardingCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide where each view lands in the bindings array that the private
        // constructor reads. Slot 0 is the root, so it is not listed here.
        sViewsWithIds.put(R.id.lytOnBoardingMsgContainer, 1);
        sViewsWithIds.put(R.id.tvLabelNew, 2);
        sViewsWithIds.put(R.id.tvOnBoardingMsg, 3);
        sViewsWithIds.put(R.id.tvUnderstood, 4);
        sViewsWithIds.put(R.id.downArrow, 5);
        sViewsWithIds.put(R.id.cartCell, 6);
        sViewsWithIds.put(R.id.productImage, 7);
    }

    private long mDirtyFlags = -1L;

    public LayoutCartOnboardingCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: the root plus the seven ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutCartOnboardingCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.welderel.uidesignsystem.components.TintableImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.welderel.uidesignsystem.components.TextViewLatoBold) bindings[2]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
        );
        // Only the root carries a binding tag, so it is the only tag cleared here.
        this.onBoarding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps no value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
