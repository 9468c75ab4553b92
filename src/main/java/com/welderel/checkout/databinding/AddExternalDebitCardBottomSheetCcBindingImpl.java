/*
 * Concrete binding for add_external_debit_card_bottom_sheet_cc, with no variables or expressions;
 * it only maps eight views into fields. The dirty flag satisfies the abstract methods of
 * ViewDataBinding, but executeBindings just clears it, so a rebind changes no view.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

public class AddExternalDebitCardBottomSheetCcBindingImpl extends AddExternalDebitCardBottomSheetCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its bindings-array slot. Slot 0 is the root container,
        // which is found through its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_bar, 1);
        sViewsWithIds.put(R.id.paymentMethod, 2);
        sViewsWithIds.put(R.id.imageViewPaymentIcon, 3);
        sViewsWithIds.put(R.id.paymentMethodName, 4);
        sViewsWithIds.put(R.id.textView_external_debit_car_charge_message, 5);
        sViewsWithIds.put(R.id.textView_launch_ext_debit_webview, 6);
        sViewsWithIds.put(R.id.button_launch_ext_debit_card_webview, 7);
    }

    public AddExternalDebitCardBottomSheetCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddExternalDebitCardBottomSheetCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welderel.uidesignsystem.components.FAButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[6]
            );
        // Clears the tag that was used to find the root container during mapping.
        this.bottomSheetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 makes hasPendingBindings return true until the next
                // executeBindings.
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
        // There are no variables to store, so the value is ignored.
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
            // Only resets the flag, since no view depends on a binding expression.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work until its first bind pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
