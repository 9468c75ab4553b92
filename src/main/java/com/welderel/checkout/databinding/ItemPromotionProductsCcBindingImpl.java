/*
 * Wires the promotion-products row: a root ConstraintLayout with two included sub-bindings
 * (product details and a shipping/save-later cell) and two id-mapped text views. The two includes
 * are registered as local fields 0 and 1, so a full change in either sets its bit in mDirtyFlags
 * through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all forward to both includes, so the parent and its children stay in step. The cart product is
 * only stored here and is not passed to the includes.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class ItemPromotionProductsCcBindingImpl extends ItemPromotionProductsCcBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The includes hang off slot 0 (the root) and fill slots 1 and 2,
        // matching the layout names and ids in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_add_to_cart_product_details_without_qty_cc", "layout_cart_shipping_save_later_cell_cc"}, 
            new int[] {1, 2}, 
            new int[] {R.layout.layout_add_to_cart_product_details_without_qty_cc,
	               R.layout.layout_cart_shipping_save_later_cell_cc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtLabelPromotions, 3);
        sViewsWithIds.put(R.id.txtAddPromotion, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemPromotionProductsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPromotionProductsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each included binding; their indices match the cases in
        // onFieldChange and the flag mapping below.
        super(bindingComponent, root, 2
            , (com.welderel.checkout.databinding.LayoutAddToCartProductDetailsWithoutQtyCcBinding) bindings[1]
            , (com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Registering the include lets its changes reach this binding's onFieldChange and ties its
        // rebinds to this parent.
        setContainedBinding(this.layoutProductDetails);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.transportView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the refresh-all flag. The children are invalidated too, so that a
                // full refresh reaches their views as well.
                mDirtyFlags = 0x8L;
        }
        layoutProductDetails.invalidateAll();
        transportView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here, even when this binding's own
        // flags are clear.
        if (layoutProductDetails.hasPendingBindings()) {
            return true;
        }
        if (transportView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((com.welderel.checkout.cart.model.CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartProduct(com.welderel.checkout.cart.model.CartProduct CartProduct) {
        this.mCartProduct = CartProduct;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutProductDetails.setLifecycleOwner(lifecycleOwner);
        transportView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutProductDetails and 1 is transportView, following their order in
        // the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProductDetails((com.welderel.checkout.databinding.LayoutAddToCartProductDetailsWithoutQtyCcBinding) object, fieldId);
            case 1 :
                return onChangeTransportView((com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProductDetails(com.welderel.checkout.databinding.LayoutAddToCartProductDetailsWithoutQtyCcBinding LayoutProductDetails, int fieldId) {
        // Only a change reported as BR._all marks the bit and returns true; changes to single
        // properties of the include are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransportView(com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding TransportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values of its own to copy, so the flags are just cleared and each include
        // runs its own pending bindings, product details first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProductDetails);
        executeBindingsOn(transportView);
    }
    /* flag mapping
        flag 0 (0x1L): layoutProductDetails
        flag 1 (0x2L): transportView
        flag 3 (0x8L): null
    flag mapping end*/
}
