/*
 * Applies a selection flag and a deferred-month count to a radio button and its label. Each setter
 * stores its value, sets its own dirty bit (0x1 for selection, 0x2 for the month) and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock. It
 * updates the checked state when 0x1 or 0x4 is present, and the label when 0x2 or 0x4 is present.
 * A month of 0 or null shows the pay_now string, and any other count goes into the deferred-months
 * format.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class RowDeferredMonthCcBindingImpl extends RowDeferredMonthCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowDeferredMonthCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowDeferredMonthCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FARadioButton) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            );
        this.deferredMonthButton.setTag(null);
        this.deferredMonthText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full refresh updates the button
                // and the label.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes BR.isSelected and BR.deferredMonth to their setters and returns false for any other
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BR.deferredMonth == variableId) {
            setDeferredMonth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // The selection and month setters use separate bits, so a change to one does not
            // rewrite the other's view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public void setDeferredMonth(@Nullable Integer DeferredMonth) {
        this.mDeferredMonth = DeferredMonth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deferredMonth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deferredMonthTextString = null;
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String deferredMonthsFormatted = null;
        java.lang.Integer deferredMonth = mDeferredMonth;
        boolean deferredMonthButtonIsSelected = false;
        boolean deferredMonthReturnZeroDeferredMonth = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection leaves the button
            // unchecked.
            deferredMonthButtonIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // safeUnbox maps a null month to 0, so an unset month takes the same pay_now branch as 0.
        if ((dirtyFlags & 0x6L) != 0) {


            // read deferredMonth == 0
            deferredMonthReturnZeroDeferredMonth = androidx.databinding.ViewDataBinding.safeUnbox(deferredMonth) == 0;

            // Bit 0x8 records a nonzero month and gates the format call below.
            if ((dirtyFlags & 0x6L) != 0) {
                if(deferredMonthReturnZeroDeferredMonth) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only nonzero months are formatted. For example, 6 sets 0x8 and is passed as the format
        // argument, while 0 skips this call.
        if ((dirtyFlags & 0x8L) != 0) {
            // read String.format(R.string.deferred_months, deferredMonth)
            deferredMonthsFormatted = String.format(deferredMonthText.getResources().getString(R.string.deferred_months), deferredMonth);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read deferredMonth == 0 ? R.string.pay_now : String.format(R.string.deferred_months, deferredMonth)
            deferredMonthTextString = deferredMonthReturnZeroDeferredMonth ?  deferredMonthText.getResources().getString(R.string.pay_now) : (deferredMonthsFormatted);
        }
        // A new selection alone touches only the button, and a new month alone touches only the
        // label.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deferredMonthButton, deferredMonthButtonIsSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.deferredMonthText, deferredMonthTextString);
        }
    }
}
