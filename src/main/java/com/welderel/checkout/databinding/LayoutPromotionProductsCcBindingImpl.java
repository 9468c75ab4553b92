/*
 * Binds the promotion-products layout by mapping its root and three id views into a four-slot
 * array, then passing the views to its superclass. A single dirty long is its only state:
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears the flags without
 * writing any view. With no included layouts and no observed fields, onFieldChange always returns
 * false.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.CartProduct;

public class LayoutPromotionProductsCcBindingImpl extends LayoutPromotionProductsCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 3 go to the id views, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView16, 1);
        sViewsWithIds.put(R.id.txtLabelPromotions, 2);
        sViewsWithIds.put(R.id.add_promotion, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

        public LayoutPromotionProductsCcBindingImpl(DataBindingComponent bindingComponent ,@NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPromotionProductsCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 3 is passed first, then slot 1, then slot 2, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.TintableImageView) bindings[3]
            , (com.welderel.uidesignsystem.components.TintableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(@Nullable CartProduct cartProduct) {
        this.mCartProduct = cartProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass, and afterwards hasPendingBindings
     * returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
