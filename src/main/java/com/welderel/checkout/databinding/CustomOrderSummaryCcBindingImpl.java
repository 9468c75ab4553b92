/*
 * Builds a CustomOrderSummaryCcBinding from an inflated custom_order_summary_cc tree. The public
 * constructor has mapBindings fill a 35-slot array, with slot 0 for the root CardView and slots 1
 * to 34 for the ids in sViewsWithIds. The private constructor casts the slots into the superclass
 * fields in that class's parameter order and keeps the root separately in mboundView0. There are
 * no variables or observables, so the binding cycle only moves mDirtyFlags between 1 and 0 under
 * the object's lock.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

public class CustomOrderSummaryCcBindingImpl extends CustomOrderSummaryCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot; for example R.id.tv_total_amount goes to 26, which the
        // constructor casts to FATextView and passes as tvTotalAmount. Changing a number here
        // without changing the matching cast misplaces views or fails the cast at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_ll_payment_summary, 1);
        sViewsWithIds.put(R.id.ll_payment_summary, 2);
        sViewsWithIds.put(R.id.cl_sub_total, 3);
        sViewsWithIds.put(R.id.tv_sub_total, 4);
        sViewsWithIds.put(R.id.tv_sub_total_amount, 5);
        sViewsWithIds.put(R.id.divider_cl_subtotal_layout_end, 6);
        sViewsWithIds.put(R.id.default_layout, 7);
        sViewsWithIds.put(R.id.cl_cmr_points, 8);
        sViewsWithIds.put(R.id.tv_cmr_points, 9);
        sViewsWithIds.put(R.id.tv_cmr_amount, 10);
        sViewsWithIds.put(R.id.cl_discount_layout, 11);
        sViewsWithIds.put(R.id.tv_descuentos, 12);
        sViewsWithIds.put(R.id.img_info_shipping, 13);
        sViewsWithIds.put(R.id.tv_discount_total, 14);
        sViewsWithIds.put(R.id.img_discount_arrow_shipping, 15);
        sViewsWithIds.put(R.id.ll_discount_layout, 16);
        sViewsWithIds.put(R.id.cl_total_delivery_layout, 17);
        sViewsWithIds.put(R.id.tv_delivery_total, 18);
        sViewsWithIds.put(R.id.tv_total_delivery_amount, 19);
        sViewsWithIds.put(R.id.tv_discount_amount, 20);
        sViewsWithIds.put(R.id.divider_cl_entregas_layout, 21);
        sViewsWithIds.put(R.id.coupon_discount_layout, 22);
        sViewsWithIds.put(R.id.divider_coupon_discount_layout, 23);
        sViewsWithIds.put(R.id.cl_total_layout, 24);
        sViewsWithIds.put(R.id.tv_total, 25);
        sViewsWithIds.put(R.id.tv_total_amount, 26);
        sViewsWithIds.put(R.id.cl_total_cmr_layout, 27);
        sViewsWithIds.put(R.id.tv_total_con_cmr, 28);
        sViewsWithIds.put(R.id.tv_total_con_cmr_amount, 29);
        sViewsWithIds.put(R.id.iv_total_con_cmr, 30);
        sViewsWithIds.put(R.id.terms_condition_layout, 31);
        sViewsWithIds.put(R.id.divider_terms_condition, 32);
        sViewsWithIds.put(R.id.bottomsheetConsentView, 33);
        sViewsWithIds.put(R.id.button_process_payment, 34);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomOrderSummaryCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one root slot plus the 34 ids above; the size must cover the highest slot, 34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private CustomOrderSummaryCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers, which is why
        // bindings[33] comes first: bottomsheetConsentView is the first parameter.
        super(bindingComponent, root, 0
            , (com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView) bindings[33]
            , (com.welderel.uidesignsystem.components.FAButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            , (com.welderel.uidesignsystem.components.TintableImageView) bindings[15]
            , (com.welderel.uidesignsystem.components.FAImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[10]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[9]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[18]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[14]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[25]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[26]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[28]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[29]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[19]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the lookup tag on the root card, and setRootTag then stores this binding on the
        // root view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones once super returned; this call narrows
        // it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value, since no variable fields exist to
            // assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
