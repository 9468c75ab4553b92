/*
 * Concrete binding for the delivery time row. It finds the text view through the id map and passes
 * it to the base class, then has nothing left to bind. As a result executeBindings is empty and
 * the binding never reports pending work.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

/** row_order_confirmation_delivery_time_cc has no expressions: the binding only holds its text view. */
public class RowOrderConfirmationDeliveryTimeCcBindingImpl extends RowOrderConfirmationDeliveryTimeCcBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 is the text view, which is why mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.txtVwRegularProduct, 1);
    }

    public RowOrderConfirmationDeliveryTimeCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RowOrderConfirmationDeliveryTimeCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FATextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no dirty flag to set, so this only schedules a rebind pass, and that pass does
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
