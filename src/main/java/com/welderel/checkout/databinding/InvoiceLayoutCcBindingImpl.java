/*
 * Ties the invoice layout's three views to the fields of InvoiceLayoutCcBinding and keeps a bit
 * mask of pending work, guarded by this object's lock. The constructor resolves the root at slot 0
 * and the two id-mapped children at slots 1 and 2. It then calls invalidateAll so a rebind is
 * requested. setPaymentViewModel only stores the reference, and executeBindings only resets the
 * mask, so no view content is written from the model here.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class InvoiceLayoutCcBindingImpl extends InvoiceLayoutCcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: txt_invoice goes to slot 1 and btn_request
        // to slot 2. These match the casts handed to the superclass constructor, where slot 2
        // comes first as the request button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_invoice, 1);
        sViewsWithIds.put(R.id.btn_request, 2);
    }

    public InvoiceLayoutCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceLayoutCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[1]
            );
        this.clInvoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0x2 set, so hasPendingBindings reports true until executeBindings
                // zeroes the mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the paymentViewModel id is accepted; any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((com.welderel.checkout.payment.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable com.welderel.checkout.payment.viewmodel.PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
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
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
