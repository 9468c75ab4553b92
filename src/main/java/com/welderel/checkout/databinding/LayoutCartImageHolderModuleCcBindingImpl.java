/*
 * Binds a cart product's image URL into the imgItem view of a small constraint layout, using one
 * dirty bit for each input. Setting the product through setCartProduct or setVariable marks bit
 * 0x1, and invalidateAll marks bit 0x2. Either bit makes executeBindings read the URL and pass it
 * to BindingUtilsCC.loadImage. The dirty bits are shared between the setters and the binding pass,
 * and both read and write them only under the object's lock.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;

import core.mobile.cart.model.CartProduct;

public class LayoutCartImageHolderModuleCcBindingImpl extends LayoutCartImageHolderModuleCcBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots. txtEventBadge has no expression and is found by its id into
     * slot 2, while imgItem in slot 1 is located through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtEventBadge, 2);
    }

    /**
     * Starts with every bit set, so the first pass binds everything even before any setter runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCartImageHolderModuleCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root constraint layout, 1 is imgItem and 2 is txtEventBadge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCartImageHolderModuleCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clearing the tags removes the markers the inflated layout used to locate these views,
        // once the views have been captured.
        this.imgItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough to force the next pass to rebind the image, because
            // executeBindings tests the mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the product before marking it dirty, so a pass that sees the flag also sees the new
     * value. requestRebind schedules the pass, so several sets before it runs are bound once.
     */
    public void setCartProduct(CartProduct CartProduct) {
        this.mCartProduct = CartProduct;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock, so a change made during this pass sets fresh bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartProductImageUrl = null;
        CartProduct cartProduct = mCartProduct;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null product leaves the URL null, and loadImage is still called with it, for
            // example after setCartProduct(null).
            if (cartProduct != null) {
                // read cartProduct.imageUrl
                cartProductImageUrl = cartProduct.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsCC.loadImage(this.imgItem, cartProductImageUrl, 0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cartProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
