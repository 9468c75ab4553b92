/*
 * Binds the carousel card by passing one cart product down to four included modules (image,
 * title/subtitle, price and shipping) and letting each module fill its own views. mDirtyFlags uses
 * bits 0 to 3 for full changes reported by each module, bit 4 for a new product and bit 5 for
 * refresh-all. executeBindings pushes the product to all modules when bit 4 or bit 5 is set, then
 * runs each module's pending bindings in a fixed order. Lifecycle owner, invalidation and pending
 * checks are forwarded to all four modules.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class ItemSaveForLaterCellCarouselCcBindingImpl extends ItemSaveForLaterCellCarouselCcBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The four includes hang off slot 1 (carouselParent) and fill slots 2 to 5 in
        // the order of the names listed; slots 6 to 8 come from sViewsWithIds and slot 0 is the
        // root card.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cart_image_holder_module_cc", "view_cart_product_title_and_subtitle_cc", "layout_cart_price_module_cc", "layout_cart_shipping_module_cc"}, 
            new int[] {2, 3, 4, 5}, 
            new int[] {com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc,
	               R.layout.view_cart_product_title_and_subtitle_cc,
	               com.welderel.checkout.R.layout.layout_cart_price_module_cc,
	               com.welderel.checkout.R.layout.layout_cart_shipping_module_cc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCross, 6);
        sViewsWithIds.put(R.id.btnAddCart, 7);
        sViewsWithIds.put(R.id.txtNoDisponible, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemSaveForLaterCellCarouselCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSaveForLaterCellCarouselCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each include. Their ids 0 to 3 map to price, title, shipping
        // and image, the order used by onFieldChange rather than the order of the constructor
        // arguments.
        super(bindingComponent, root, 4
            , (LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) bindings[4]
            , (com.welderel.checkout.databinding.ViewCartProductTitleAndSubtitleCcBinding) bindings[3]
            , (com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[8]
            );
        // Binding tags are cleared once the views sit in the bindings array; the four includes are
        // registered so their full changes reach onFieldChange.
        this.carouselParent.setTag(null);
        setContainedBinding(this.imageFrame);
        setContainedBinding(this.layoutCartPrice);
        setContainedBinding(this.layoutTitleAndPrice);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.shippingInfoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) forces the product to be pushed to all modules on the next pass,
                // and each module is invalidated so its own views refresh too.
                mDirtyFlags = 0x20L;
        }
        imageFrame.invalidateAll();
        layoutTitleAndPrice.invalidateAll();
        layoutCartPrice.invalidateAll();
        shippingInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any one module still has work, even when its own
        // flags are zero.
        if (imageFrame.hasPendingBindings()) {
            return true;
        }
        if (layoutTitleAndPrice.hasPendingBindings()) {
            return true;
        }
        if (layoutCartPrice.hasPendingBindings()) {
            return true;
        }
        if (shippingInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the cartProduct id is accepted; other ids return false. The value must be the
        // core.mobile CartProduct type, or the cast fails.
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.mCartProduct = cartProduct;
        synchronized(this) {
            // Bit 4 (0x10) records a new product. notifyPropertyChanged informs listeners of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each module gets the same owner, so any lifecycle-aware data inside them follows the
        // card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        imageFrame.setLifecycleOwner(lifecycleOwner);
        layoutTitleAndPrice.setLifecycleOwner(lifecycleOwner);
        layoutCartPrice.setLifecycleOwner(lifecycleOwner);
        shippingInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its module's own bit only for a BR._all change. Those bits fall outside
        // the 0x30 mask, so they never resend the product by themselves.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCartPrice((com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleAndPrice((com.welderel.checkout.databinding.ViewCartProductTitleAndSubtitleCcBinding) object, fieldId);
            case 2 :
                return onChangeShippingInfoLayout((com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding) object, fieldId);
            case 3 :
                return onChangeImageFrame((com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCartPrice(com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding LayoutCartPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleAndPrice(com.welderel.checkout.databinding.ViewCartProductTitleAndSubtitleCcBinding LayoutTitleAndPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShippingInfoLayout(com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding ShippingInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageFrame(com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBinding ImageFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and zeroed together under the lock, so a setCartProduct that arrives
            // during this pass sets bit 4 again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProduct cartProduct = mCartProduct;

        // Mask 0x30 covers the product bit and the refresh bit. After construction and one
        // setCartProduct the flags are 0x30 and the product is pushed. If the flags are only 0x8
        // from an image change, 0x8 & 0x30 is 0 and nothing is pushed.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imageFrame.setCartProduct(cartProduct);
            this.layoutCartPrice.setCartProduct(cartProduct);
            this.layoutTitleAndPrice.setCartProduct(cartProduct);
            this.shippingInfoLayout.setCartProduct(cartProduct);
        }
        // The modules run after the push, so each one binds the new product in this same pass.
        // They run as image, title, price and shipping, every time, whether or not a product was
        // pushed.
        executeBindingsOn(imageFrame);
        executeBindingsOn(layoutTitleAndPrice);
        executeBindingsOn(layoutCartPrice);
        executeBindingsOn(shippingInfoLayout);
    }
    /* flag mapping
        flag 0 (0x1L): layoutCartPrice
        flag 1 (0x2L): layoutTitleAndPrice
        flag 2 (0x4L): shippingInfoLayout
        flag 3 (0x8L): imageFrame
        flag 4 (0x10L): cartProduct
        flag 5 (0x20L): null
    flag mapping end*/
}
