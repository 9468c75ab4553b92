/*
 * Concrete binding for the shipping module layout. The constructor maps the root and the
 * ShippingInfoView into a two-slot array, keeps the root privately and schedules a first rebind.
 * The cartProduct variable is accepted through setVariable or setCartProduct and is only stored.
 * executeBindings writes nothing to the views and just clears the dirty flags.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class LayoutCartShippingModuleCcBindingImpl extends LayoutCartShippingModuleCcBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so shippingInfo takes slot 1 and mapBindings gets size 2.
        sViewsWithIds.put(R.id.shippingInfo, 1);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCartShippingModuleCcBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCartShippingModuleCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welderel.checkout.cart.ShippingInfoView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 of the mapping below, the invalidate-all bit. Flag 0 (0x1L) is
                // reserved for cartProduct but is never set in this class.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cartProduct is accepted, and any other id returns false. A non-null value that
        // is not a CartProduct fails the cast with ClassCastException.
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(CartProduct cartProduct) {
        // No dirty bit, notification or rebind follows, so this call does not refresh the views.
        this.mCartProduct = cartProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
