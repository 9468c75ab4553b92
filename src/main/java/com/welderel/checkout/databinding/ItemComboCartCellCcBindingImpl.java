/*
 * Concrete binding for the combo cart cell. It holds two included layouts as nested bindings and
 * forwards lifecycle, invalidation, pending checks and execution to both of them. The CartProduct
 * variable is only stored: setting it triggers no rebind, and executeBindings never reads it.
 * Local field slots 0 and 1 watch transportView and layoutTitleAndPrice. A whole-binding change in
 * either one sets a flag, and the next pass clears all flags and runs both nested bindings.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class ItemComboCartCellCcBindingImpl extends ItemComboCartCellCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts object is sized to the 9 binding slots. setIncludes declares that
        // the root (index 0) contains the two includes, which are placed in slots 1 and 2 with
        // their layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"view_pdp_sheet_title_and_subtitle_cc", "layout_cart_shipping_save_later_cell_cc"},
            new int[] {1, 2},
            new int[] {com.welderel.checkout.R.layout.view_pdp_sheet_title_and_subtitle_cc, com.welderel.checkout.R.layout.layout_cart_shipping_save_later_cell_cc});
        // Views that only carry an id fill slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineImage, 3);
        sViewsWithIds.put(R.id.imgItem, 4);
        sViewsWithIds.put(R.id.txtdiscount, 5);
        sViewsWithIds.put(R.id.tv_combo_price, 6);
        sViewsWithIds.put(R.id.img_connect_cross, 7);
        sViewsWithIds.put(R.id.view7, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemComboCartCellCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are: 0 the root, 1 and 2 the includes, and 3 to 8 the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemComboCartCellCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding, matching cases 0 and 1 of onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) bindings[1]
            , (com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Registers the included binding as a child of this one. This must follow the super call,
        // because the field is only assigned there.
        setContainedBinding(this.layoutTitleAndPrice);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.transportView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; bit 0x4 is not used by this binding.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their views are refreshed as part of the same pass.
        layoutTitleAndPrice.invalidateAll();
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
        // A child with pending work makes the whole cell count as pending, even when this
        // binding's own flags are 0.
        if (layoutTitleAndPrice.hasPendingBindings()) {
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
        // Only cartProduct is recognised; for any other id this returns false without passing the
        // variable to the children.
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(CartProduct CartProduct) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings is unchanged after
        // this call.
        this.mCartProduct = CartProduct;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding, so any observed data in them follows
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleAndPrice.setLifecycleOwner(lifecycleOwner);
        transportView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is transportView and slot 1 is layoutTitleAndPrice; any other slot id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTransportView((com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleAndPrice((com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransportView(com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding TransportView, int fieldId) {
        // Only a change to the whole child binding (BR._all) counts; narrower property ids set
        // nothing and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleAndPrice(com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding LayoutTitleAndPrice, int fieldId) {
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
        synchronized(this) {
            // The flags are cleared without being read, because both children are executed on
            // every pass whatever changed.
            mDirtyFlags = 0;
        }
        // Runs layoutTitleAndPrice first, then transportView.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutTitleAndPrice);
        androidx.databinding.ViewDataBinding.executeBindingsOn(transportView);
    }
    /**
     * Stays all-ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transportView
        flag 1 (0x2L): layoutTitleAndPrice
        flag 3 (0x8L): null
    flag mapping end*/
}
