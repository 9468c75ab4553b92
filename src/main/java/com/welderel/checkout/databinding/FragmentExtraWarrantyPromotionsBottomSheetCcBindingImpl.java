/*
 * Concrete binding for the warranty bottom sheet. It maps the inflated tree into nine slots,
 * passes the views to the parent, and on rebind fills the learn-benefits text from a string
 * resource through BindingUtilsCC.setHtmlText. In the dirty word, bit value 2 stands for a full
 * invalidation, which invalidateAll sets and executeBindings consumes. setVariable routes
 * BR.cartViewModel to setCartViewModel. That setter only stores the reference and marks nothing
 * dirty, so setting the view model schedules no rebind.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.cart.CartViewModel;
import com.welderel.uidesignsystem.components.FARecyclerView;

public class FragmentExtraWarrantyPromotionsBottomSheetCcBindingImpl extends FragmentExtraWarrantyPromotionsBottomSheetCcBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slot 0 is the root ConstraintLayout and slots 2 to 8 come from this table. For example,
        // R.id.txt_title maps to 3, which becomes txtTitle. Slot 1 has no id entry here, yet it is
        // read as txtLearnMoreBenefits.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.warranties_description_layout, 2);
        sparseIntArray.put(R.id.txt_title, 3);
        sparseIntArray.put(R.id.extra_warranty_recycler_view, 4);
        sparseIntArray.put(R.id.txt_description, 5);
        sparseIntArray.put(R.id.warranties_services_barrier, 6);
        sparseIntArray.put(R.id.img_right_arrow, 7);
        sparseIntArray.put(R.id.group_learn_more_benefits, 8);
    }

    public FragmentExtraWarrantyPromotionsBottomSheetCcBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentExtraWarrantyPromotionsBottomSheetCcBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes localFieldCount 0 because nothing is observed, which is why onFieldChange returns
        // false.
        super(dataBindingComponent, view, 0, (FARecyclerView) bindings[4], (Group) bindings[8], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (View) bindings[2], (Barrier) bindings[6]);
        // -1 marks every bit dirty until invalidateAll narrows the word to 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Clears the tag on the one view this binding writes to, as is done for the root.
        this.txtLearnMoreBenefits.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is the only bit executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        // Schedules the pass that writes the learn-benefits text.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no notifications to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String string;
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock, so the work below uses a
            // stable value and later invalidations start a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The learn-more text is static and only bound on a full invalidation
        if ((dirtyFlags & 2) != 0) {
            // The string is resolved through the view's own resources, so the resources of that
            // view's context apply.
            string = this.txtLearnMoreBenefits.getResources().getString(R.string.learn_benefits);
            BindingUtilsCC.setHtmlText(this.txtLearnMoreBenefits, string);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.cartViewModel is handled. Any other id returns false so the caller knows it was
        // not applied.
        if (BR.cartViewModel == variableId) {
            setCartViewModel((CartViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // com.welderel.checkout.databinding.FragmentExtraWarrantyPromotionsBottomSheetCcBinding
    public void setCartViewModel(@Nullable CartViewModel cartViewModel) {
        // Sets no dirty bit and calls no requestRebind, so nothing on screen changes as a result
        // of this call.
        this.mCartViewModel = cartViewModel;
    }
}
