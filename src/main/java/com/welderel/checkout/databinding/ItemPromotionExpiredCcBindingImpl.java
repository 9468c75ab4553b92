/*
 * Binds one expired-promotion row: four text views show the product's description, brand, normal
 * price and offer price, read from the single promotion item variable. Setting the item or
 * invalidating marks a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits under the lock and copies the four getter results into the text views. The
 * image view is located by id only and never receives data here.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class ItemPromotionExpiredCcBindingImpl extends ItemPromotionExpiredCcBinding  {

    /**
     * No included layouts; img_product is looked up by id into slot 5 of the bindings array, while
     * the text views in slots 1 to 4 are found through the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_product, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPromotionExpiredCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array: slot 0 is the root,
        // and slots 1 to 5 are the views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPromotionExpiredCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags have done their job once the views sit in the bindings array, so they
        // are cleared from the root and the four text views.
        this.mboundView0.setTag(null);
        this.txtCmrPrice.setTag(null);
        this.txtNormalPrice.setTag(null);
        this.txtProductBrand.setTag(null);
        this.txtProductDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means refresh everything. Plain assignment is enough, because a
                // full refresh already covers any item bit it overwrites.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the promotion item id is accepted; any other id returns false and is left unset,
        // and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.promotionExpiredItem == variableId) {
            setPromotionExpiredItem((com.welderel.checkout.cart.model.PromotionExpiredItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotionExpiredItem(com.welderel.checkout.cart.model.PromotionExpiredItem PromotionExpiredItem) {
        this.mPromotionExpiredItem = PromotionExpiredItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promotionExpiredItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is no observed object whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the same lock the setters use. A setter running
            // during this pass sets its bit again and leads to another rebind, rather than its
            // change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String promotionExpiredItemProductDescription = null;
        String promotionExpiredItemNormalPrice = null;
        String promotionExpiredItemProductBrand = null;
        String promotionExpiredItemOfferPrice = null;
        com.welderel.checkout.cart.model.PromotionExpiredItem promotionExpiredItem = mPromotionExpiredItem;

        // Mask 0x3 covers both the item bit and the refresh bit. For example, construction leaves
        // 0x2, and setting an item makes it 0x3; either value passes, whereas 0 after a completed
        // pass skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings stay null, and the setText calls below still
                // run with those nulls.
                if (promotionExpiredItem != null) {
                    // read promotionExpiredItem.productDescription
                    promotionExpiredItemProductDescription = promotionExpiredItem.getProductDescription();
                    // read promotionExpiredItem.normalPrice
                    promotionExpiredItemNormalPrice = promotionExpiredItem.getNormalPrice();
                    // read promotionExpiredItem.productBrand
                    promotionExpiredItemProductBrand = promotionExpiredItem.getProductBrand();
                    // read promotionExpiredItem.offerPrice
                    promotionExpiredItemOfferPrice = promotionExpiredItem.getOfferPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtCmrPrice, promotionExpiredItemOfferPrice);
            TextViewBindingAdapter.setText(this.txtNormalPrice, promotionExpiredItemNormalPrice);
            TextViewBindingAdapter.setText(this.txtProductBrand, promotionExpiredItemProductBrand);
            TextViewBindingAdapter.setText(this.txtProductDescription, promotionExpiredItemProductDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): promotionExpiredItem
        flag 1 (0x2L): null
    flag mapping end*/
}
