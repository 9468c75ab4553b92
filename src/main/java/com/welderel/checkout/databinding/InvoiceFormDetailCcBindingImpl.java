/*
 * Fills the invoice detail view fields from the inflated tree and accepts a PaymentViewModel, but
 * no view reads from it. executeBindings only clears the dirty flag. The root ConstraintLayout is
 * slot 0 and the seven id-mapped views are slots 1 to 7.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FATextView;

public class InvoiceFormDetailCcBindingImpl extends InvoiceFormDetailCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null since the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_delete_invoice, 1);
        sViewsWithIds.put(R.id.text_billing_info, 2);
        sViewsWithIds.put(R.id.txt_invoice_name, 3);
        sViewsWithIds.put(R.id.text_rut_name, 4);
        sViewsWithIds.put(R.id.text_rut, 5);
        sViewsWithIds.put(R.id.btn_edit_invoice, 6);
        sViewsWithIds.put(R.id.img_edit, 7);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    // lifecycle
    public InvoiceFormDetailCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private InvoiceFormDetailCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observables. The casts follow the slot numbers in sViewsWithIds, e.g. slot 6 is
        // btn_edit_invoice as a RelativeLayout and slot 7 is img_edit.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (FATextView) bindings[2]
                , (FATextView) bindings[5]
                , (FATextView) bindings[4]
                , (FATextView) bindings[3]
        );
        // The root's tag is cleared because it is the one view taken from slot 0.
        this.invoiceFormDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit; nothing else in this class sets a bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the paymentViewModel id is accepted; other ids return false.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so no view
        // changes when it is set.
        this.mPaymentViewModel = PaymentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notifications return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
