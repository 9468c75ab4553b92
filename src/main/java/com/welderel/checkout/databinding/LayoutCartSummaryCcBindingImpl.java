/*
 * Concrete binding for layout_cart_summary_cc that binds no variables or expressions. Its public
 * constructor maps the inflated views into a 23-slot array: slot 0 holds the root
 * ConstraintLayout, and slots 1 to 22 hold the views listed in sViewsWithIds. It then hands them
 * to the parent constructor by position. setVariable stores nothing, and executeBindings only
 * clears the dirty flag, so a binding pass never changes a view. mDirtyFlags, read and written
 * under this object's lock, only drives what hasPendingBindings reports.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

public class LayoutCartSummaryCcBindingImpl extends LayoutCartSummaryCcBinding {

    /**
     * No included layouts, so mapBindings finds no child bindings in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These slots must match the indexes
        // cast in the private constructor; for example, R.id.btn_continue_purchase goes to slot
        // 22, which is cast to FAButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cart_summary, 1);
        sViewsWithIds.put(R.id.iv_bottom_sheet_controller, 2);
        sViewsWithIds.put(R.id.cl_expanded_info_layout, 3);
        sViewsWithIds.put(R.id.tv_order_summary, 4);
        sViewsWithIds.put(R.id.tv_home_delivery_status, 5);
        sViewsWithIds.put(R.id.cl_sub_total, 6);
        sViewsWithIds.put(R.id.tv_sub_total, 7);
        sViewsWithIds.put(R.id.tv_sub_total_amount, 8);
        sViewsWithIds.put(R.id.cl_discount_layout, 9);
        sViewsWithIds.put(R.id.tv_descuentos, 10);
        sViewsWithIds.put(R.id.img_info, 11);
        sViewsWithIds.put(R.id.tv_discount_total, 12);
        sViewsWithIds.put(R.id.img_discount_arrow, 13);
        sViewsWithIds.put(R.id.ll_discount_layout, 14);
        sViewsWithIds.put(R.id.cl_total_layout, 15);
        sViewsWithIds.put(R.id.tv_total, 16);
        sViewsWithIds.put(R.id.tv_total_amount, 17);
        sViewsWithIds.put(R.id.cl_total_cmr_layout, 18);
        sViewsWithIds.put(R.id.tv_total_con_cmr, 19);
        sViewsWithIds.put(R.id.iv_total_con_cmr, 20);
        sViewsWithIds.put(R.id.tv_total_con_cmr_amount, 21);
        sViewsWithIds.put(R.id.btn_continue_purchase, 22);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared during construction.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutCartSummaryCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 23 entries, one per
        // slot 0 to 22, then chains to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutCartSummaryCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast reads the slot given to
        // its id in sViewsWithIds; for example, bindings[1] becomes llCartSummary.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FAButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.welderel.uidesignsystem.components.TintableImageView) bindings[13]
            , (com.welderel.uidesignsystem.components.FAImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[10]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[12]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are mapped, the tag that located the root is cleared, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any variableId is reported as set and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so this is never asked to react and
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, which is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
