/*
 * Binds a CartProduct, held as the "promotion" variable, onto a promotion row: it loads the
 * product image and fills the brand and product-name texts. setPromotion (or setVariable) stores
 * the product, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings later reads and clears the flags under the object lock and writes the three
 * values into their views. The price texts and the add button are only exposed as fields and are
 * never given values here.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class ItemCartPromotionCcBindingImpl extends ItemCartPromotionCcBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value go into slots 4 to 6 of the bindings array.
        // Slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtPromotionPrice, 4);
        sViewsWithIds.put(R.id.txtNormalPrice, 5);
        sViewsWithIds.put(R.id.btn_add_promotion, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCartPromotionCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 must be one more than the highest slot used, which is 6 for the add
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCartPromotionCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false. The casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the layout tag that mapBindings used to find this view, so the tag is no longer
        // left on it.
        this.imgProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtProductBrand.setTag(null);
        this.txtProductDescription.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if setPromotion is never
        // called. With no promotion set, both texts become null and loadImage receives a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value. Bit 0x2, together with
                // 0x1, makes up the mask 0x3 that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout does not
        // declare that variable.
        if (BR.promotion == variableId) {
            setPromotion((core.mobile.cart.model.CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(core.mobile.cart.model.CartProduct Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // OR-ing keeps a 0x2 bit from invalidateAll that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the variable changed; requestRebind then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(BR.promotion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a setPromotion that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        core.mobile.cart.model.CartProduct promotion = mPromotion;
        java.lang.String promotionProductName = null;
        java.lang.String promotionBrandName = null;
        java.lang.String promotionImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null promotion leaves all three strings null, which clears both texts.
                if (promotion != null) {
                    // read promotion.productName
                    promotionProductName = promotion.getProductName();
                    // read promotion.brandName
                    promotionBrandName = promotion.getBrandName();
                    // read promotion.imageUrl
                    promotionImageUrl = promotion.getImageUrl();
                }
        }
        // Either bit is enough: after setPromotion alone the flags are 0x1, 0x1 & 0x3 is nonzero,
        // so all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welderel.checkout.base.utils.BindingUtilsCC.loadImage(this.imgProduct, promotionImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductBrand, promotionBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductDescription, promotionProductName);
        }
    }
    /**
     * The all-ones start makes hasPendingBindings true until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): null
    flag mapping end*/
}
