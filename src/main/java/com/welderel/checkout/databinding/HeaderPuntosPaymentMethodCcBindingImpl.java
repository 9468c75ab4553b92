/*
 * Fills the header's view fields from the inflated tree and keeps only the dirty-flag bookkeeping
 * that ViewDataBinding requires. The layout binds no variables and no observable fields. Views are
 * found by id through the table below, with the root card in slot 0, and a rebind pass just clears
 * the flag.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.customview.TouchImageView;
import com.welderel.uidesignsystem.components.FASwitch;
import com.welderel.uidesignsystem.components.FATextView;

public class HeaderPuntosPaymentMethodCcBindingImpl extends HeaderPuntosPaymentMethodCcBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the fourteen view ids to slots 1 to 14 of the bindings array; slot 0 is the root
     * CardView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.puntos_card_container, 1);
        sViewsWithIds.put(R.id.img_cmr_puntos, 2);
        sViewsWithIds.put(R.id.payment_method_label, 3);
        sViewsWithIds.put(R.id.img_cmr_icon, 4);
        sViewsWithIds.put(R.id.ic_info, 5);
        sViewsWithIds.put(R.id.ic_edit_points, 6);
        sViewsWithIds.put(R.id.payment_method_sublabel, 7);
        sViewsWithIds.put(R.id.img_cmr_icon_grey, 8);
        sViewsWithIds.put(R.id.puntos_switcher, 9);
        sViewsWithIds.put(R.id.btn_activate, 10);
        sViewsWithIds.put(R.id.cl_info_layout1, 11);
        sViewsWithIds.put(R.id.txt_not_available, 12);
        sViewsWithIds.put(R.id.ic_info_product_not_available, 13);
        sViewsWithIds.put(R.id.barrierPuntos, 14);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    // lifecycle
    public HeaderPuntosPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    private HeaderPuntosPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observables. The casts must agree with the slot numbers in sViewsWithIds, e.g.
        // slot 14 is the Barrier and slot 9 the FASwitch.
        super(bindingComponent, root, 0
                , (Barrier) bindings[14]
                , (LinearLayoutCompat) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (TouchImageView) bindings[13]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[2]
                , (FATextView) bindings[3]
                , (FATextView) bindings[7]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (FASwitch) bindings[9]
                , (FATextView) bindings[12]
        );
        // Only the root card's tag is cleared, as it is the one view taken from slot 0.
        this.puntosCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; it is set here and cleared by
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing, as the layout has no variables
        // to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view is written, so the views keep what the layout or other
        // code sets.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
