/*
 * Concrete binding for the add-external-debit-card layout: a ConstraintLayout root and three views
 * with ids, with no variables or expressions. Construction maps the tree into four slots, stores
 * the root privately, and marks the binding dirty. A binding pass only zeroes the dirty flag.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.R;

public class FragmentAddExternalDebitCardCcBindingImpl extends FragmentAddExternalDebitCardCcBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, so the three ids take slots 1 to 3, and mapBindings is asked for
        // 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView_external_debit_car_charge_message, 1);
        sViewsWithIds.put(R.id.textView_launch_ext_debit_webview, 2);
        sViewsWithIds.put(R.id.button_launch_ext_debit_card_webview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddExternalDebitCardCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddExternalDebitCardCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order: the button comes
        // from slot 3, and the two text views from slots 1 and 2.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FAButton) bindings[3]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            );
        // The root is kept in a private field because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // No variable exists here, so every id reports success and the value is ignored.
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
