/*
 * Binds the product-details layout without a quantity module: a root ConstraintLayout holding
 * title, quantity-changer and price child bindings, plus four id-only views. Only the title and
 * quantity children are observed, setting mask bits 0 and 1. setCartProduct only stores the
 * product, and executeBindings clears the mask and runs each child's pending bindings without
 * reading the product. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to all
 * three children.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class LayoutAddToCartProductDetailsWithoutQtyCcBindingImpl extends LayoutAddToCartProductDetailsWithoutQtyCcBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the three child layouts into slots 1–3 in the listed order.
        // Slots 4–7 hold the id-only views.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_pdp_sheet_title_and_subtitle_cc", "view_pdp_change_quantity_cc", "layout_cart_price_module_cc"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_pdp_sheet_title_and_subtitle_cc, R.layout.view_pdp_change_quantity_cc, R.layout.layout_cart_price_module_cc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineImage, 4);
        sViewsWithIds.put(R.id.imgItem, 5);
        sViewsWithIds.put(R.id.txtdiscount, 6);
        sViewsWithIds.put(R.id.imageView_cross, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the price-module child from slot 3; the base class has no public field for it.
     */
    private final LayoutCartPriceModuleCcBinding mboundView01;

    public LayoutAddToCartProductDetailsWithoutQtyCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAddToCartProductDetailsWithoutQtyCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives observed slots only to the title (0) and quantity (1) children. The price
        // child from slot 3 gets no field slot, so its changes never reach onFieldChange, though
        // it is still contained, invalidated and executed.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding) bindings[2]
            , (com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView01 = (com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.layoutChangeQty);
        setContainedBinding(this.layoutTitleAndPrice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x8, which is nonzero, so hasPendingBindings reports
                // true until executeBindings clears it. All three children are then invalidated
                // too.
                mDirtyFlags = 0x8L;
        }
        layoutTitleAndPrice.invalidateAll();
        layoutChangeQty.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask is nonzero, or if any of the three children has pending
        // bindings, checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleAndPrice.hasPendingBindings()) {
            return true;
        }
        if (layoutChangeQty.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.cartProduct is accepted, and any other id returns false. A value of another
        // non-null type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartProduct(@Nullable CartProduct cartProduct) {
        // Only stores the product for getCartProduct. No dirty bit is set and no rebind is
        // requested, and executeBindings here does not read it.
        this.mCartProduct = cartProduct;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three children, including the price child that has no observed
        // field slot.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleAndPrice.setLifecycleOwner(lifecycleOwner);
        layoutChangeQty.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title child and slot 1 the quantity child; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleAndPrice((com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutChangeQty((com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleAndPrice(com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding LayoutTitleAndPrice, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any specific property id returns
        // false without a rebind. The quantity handler below does the same with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChangeQty(com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding LayoutChangeQty, int fieldId) {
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
            // The mask is cleared without being tested, so every pass runs all three children
            // whatever bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleAndPrice);
        executeBindingsOn(layoutChangeQty);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleAndPrice
        flag 1 (0x2L): layoutChangeQty
        flag 2 (0x4L): null
    flag mapping end*/
}
