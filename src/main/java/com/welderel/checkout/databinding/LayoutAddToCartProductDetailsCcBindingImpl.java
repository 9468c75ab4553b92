/*
 * Binds one CartProduct to a product-details layout built from eight included child bindings and a
 * few id-only views. The constructor resolves all 15 view slots in one pass with mapBindings,
 * driven by the static include and id tables. mDirtyFlags is a bitmask guarded by
 * synchronized(this), laid out in the flag mapping at the end. Bits 0–7 mark a change reported by
 * a child, bit 8 a new product and bit 9 a full invalidation. setCartProduct and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the mask, pushes the product
 * into five children when bit 8 or 9 is set, and runs pending bindings on all eight children.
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
import com.welderel.checkout.base.utils.BindingUtilsCC;

import core.mobile.cart.model.CartProduct;

public class LayoutAddToCartProductDetailsCcBindingImpl extends LayoutAddToCartProductDetailsCcBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, which includes the quantity error view into slot 2.
        // Slot 1 is the details ConstraintLayout, which includes seven modules into slots 3–9 in
        // the listed order. The names, slot numbers and layout ids must stay aligned position by
        // position.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_cart_quantity_error_view_cc"},
            new int[] {2},
            new int[] {R.layout.layout_cart_quantity_error_view_cc});
        sIncludes.setIncludes(1, 
            new String[] {"layout_cart_image_holder_module_cc", "view_pdp_sheet_title_and_subtitle_cc", "layout_cart_color_code_view_cc", "layout_cart_price_module_cc", "layout_cart_shipping_module_cc", "view_pdp_change_quantity_cc", "layout_cart_quantity_warning_view_cc"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_cart_image_holder_module_cc, R.layout.view_pdp_sheet_title_and_subtitle_cc, R.layout.layout_cart_color_code_view_cc, R.layout.layout_cart_price_module_cc, R.layout.layout_cart_shipping_module_cc, R.layout.view_pdp_change_quantity_cc, R.layout.layout_cart_quantity_warning_view_cc});
        // Places plain views that carry no binding expressions into slots 10–14, so mapBindings
        // can fill the array in the same tree walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineImage, 10);
        sViewsWithIds.put(R.id.checkActive, 11);
        sViewsWithIds.put(R.id.stickers, 12);
        sViewsWithIds.put(R.id.labelBarrier, 13);
        sViewsWithIds.put(R.id.img_connect_cross, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout detailsLayout;

    /**
     * mapBindings walks the view tree once and returns a 15-slot array, indexed exactly as the two
     * static tables define.
     */
    public LayoutAddToCartProductDetailsCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutAddToCartProductDetailsCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count: one observed slot per included child, matching
        // onFieldChange cases 0–7. Each cast depends on the slot numbers in the static tables, so
        // a table that no longer matches the layout fails here with a ClassCastException.
        super(bindingComponent, root, 8
            , (com.welderel.uidesignsystem.components.FACheckBox) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBinding) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.welderel.checkout.databinding.LayoutCartColorCodeViewCcBinding) bindings[5]
            , (com.welderel.checkout.databinding.LayoutCartQuantityErrorViewCcBinding) bindings[2]
            , (com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) bindings[6]
            , (com.welderel.checkout.databinding.LayoutCartQuantityWarningViewCcBinding) bindings[9]
            , (com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding) bindings[8]
            , (com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) bindings[4]
            , (com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding) bindings[7]
            , (com.welderel.checkout.cart.StickerView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, for both ConstraintLayouts.
        this.rootLayout.setTag(null);
        this.detailsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.detailsLayout.setTag(null);
        // Links each included child to this binding, so a rebind a child requests is run through
        // this parent's executeBindings.
        setContainedBinding(this.imageFrame);
        setContainedBinding(this.layoutCartColorCode);
        setContainedBinding(this.layoutCartError);
        setContainedBinding(this.layoutCartPrice);
        setContainedBinding(this.layoutCartWarning);
        setContainedBinding(this.layoutChangeQty);
        setContainedBinding(this.layoutTitleAndPrice);
        setContainedBinding(this.shippingInfoLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. Only bit 9 (0x200) remains, and executeBindings treats it
        // like a product change through its 0x300 test. Child bits can be dropped because each
        // child is invalidated right after.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutCartError.invalidateAll();
        imageFrame.invalidateAll();
        layoutTitleAndPrice.invalidateAll();
        layoutCartColorCode.invalidateAll();
        layoutCartPrice.invalidateAll();
        shippingInfoLayout.invalidateAll();
        layoutChangeQty.invalidateAll();
        layoutCartWarning.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first, under the same lock the setters use. It then asks
        // each child in turn and returns true at the first pending one. It returns false only when
        // the mask is zero and all eight children report nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCartError.hasPendingBindings()) {
            return true;
        }
        if (imageFrame.hasPendingBindings()) {
            return true;
        }
        if (layoutTitleAndPrice.hasPendingBindings()) {
            return true;
        }
        if (layoutCartColorCode.hasPendingBindings()) {
            return true;
        }
        if (layoutCartPrice.hasPendingBindings()) {
            return true;
        }
        if (shippingInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutChangeQty.hasPendingBindings()) {
            return true;
        }
        if (layoutCartWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.cartProduct; any other id returns false and changes nothing. A non-null
        // value of another type throws ClassCastException at the cast, while null passes through
        // to setCartProduct.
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
        // The field is written before bit 8 is set, so the next executeBindings reads the new
        // product. Null is allowed, and the children then receive null.
        this.mCartProduct = cartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that cartProduct changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all eight children, so nested bindings observe under this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCartError.setLifecycleOwner(lifecycleOwner);
        imageFrame.setLifecycleOwner(lifecycleOwner);
        layoutTitleAndPrice.setLifecycleOwner(lifecycleOwner);
        layoutCartColorCode.setLifecycleOwner(lifecycleOwner);
        layoutCartPrice.setLifecycleOwner(lifecycleOwner);
        shippingInfoLayout.setLifecycleOwner(lifecycleOwner);
        layoutChangeQty.setLifecycleOwner(lifecycleOwner);
        layoutCartWarning.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the child slot 0–7, ordered as in the flag mapping. An unknown id
        // returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCartWarning((com.welderel.checkout.databinding.LayoutCartQuantityWarningViewCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleAndPrice((com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCartColorCode((com.welderel.checkout.databinding.LayoutCartColorCodeViewCcBinding) object, fieldId);
            case 3 :
                return onChangeImageFrame((com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBinding) object, fieldId);
            case 4 :
                return onChangeLayoutCartPrice((com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) object, fieldId);
            case 5 :
                return onChangeLayoutCartError((com.welderel.checkout.databinding.LayoutCartQuantityErrorViewCcBinding) object, fieldId);
            case 6 :
                return onChangeShippingInfoLayout((com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding) object, fieldId);
            case 7 :
                return onChangeLayoutChangeQty((com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCartWarning(com.welderel.checkout.databinding.LayoutCartQuantityWarningViewCcBinding LayoutCartWarning, int fieldId) {
        // Only BR._all, the child reporting a change as a whole, sets a bit. Any specific property
        // id is ignored and returns false. The seven handlers below repeat this with bits 0x2
        // through 0x80.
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
    private boolean onChangeLayoutCartColorCode(com.welderel.checkout.databinding.LayoutCartColorCodeViewCcBinding LayoutCartColorCode, int fieldId) {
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
    private boolean onChangeLayoutCartPrice(com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding LayoutCartPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCartError(com.welderel.checkout.databinding.LayoutCartQuantityErrorViewCcBinding LayoutCartError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShippingInfoLayout(com.welderel.checkout.databinding.LayoutCartShippingModuleCcBinding ShippingInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChangeQty(com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBinding LayoutChangeQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. A change arriving while views are being
        // updated therefore sets a fresh bit for the next pass instead of being cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProduct.Quantity javaLangObjectCartProductGetQuantity = null;
        CartProduct cartProduct = mCartProduct;
        boolean getQuantityUpdateEnabled_cartProductQuantityUpdateEnabled = false;

        // 0x300 is bit 8 (product) or bit 9 (invalidate). After setCartProduct the mask is 0x100,
        // and 0x100 & 0x300 = 0x100, so the product values are read. If only a child bit such as
        // 0x1 is set, 0x1 & 0x300 = 0, so this is skipped and only the child passes below run.
        if ((dirtyFlags & 0x300L) != 0) {



                // With a null product, the quantity stays null and the update flag stays false,
                // and those are the values sent to the children.
                if (cartProduct != null) {
                    // read cartProduct.getQuantity()
                    javaLangObjectCartProductGetQuantity = cartProduct.getQuantity();
                    // read cartProduct.getQuantityUpdateEnabled()
                    getQuantityUpdateEnabled_cartProductQuantityUpdateEnabled = cartProduct.getQuantityUpdateEnabled();
                }
        }
        // The setters run before the executeBindingsOn calls, so the children apply the new values
        // in this same pass. layoutCartColorCode, layoutCartError and layoutCartWarning get no
        // product from here.
        if ((dirtyFlags & 0x300L) != 0) {

            this.imageFrame.setCartProduct(cartProduct);
            this.layoutCartPrice.setCartProduct(cartProduct);
            this.layoutChangeQty.setItemQuantity(javaLangObjectCartProductGetQuantity);
            // Passes the update flag to the visibility helper for the quantity changer's root
            // view.
            BindingUtilsCC.setViewVisibility(this.layoutChangeQty.getRoot(), getQuantityUpdateEnabled_cartProductQuantityUpdateEnabled);
            this.layoutTitleAndPrice.setCartProduct(cartProduct);
            this.shippingInfoLayout.setCartProduct(cartProduct);
        }
        // Runs regardless of the mask, so each child applies whatever it has pending on every pass
        // of this binding.
        executeBindingsOn(layoutCartError);
        executeBindingsOn(imageFrame);
        executeBindingsOn(layoutTitleAndPrice);
        executeBindingsOn(layoutCartColorCode);
        executeBindingsOn(layoutCartPrice);
        executeBindingsOn(shippingInfoLayout);
        executeBindingsOn(layoutChangeQty);
        executeBindingsOn(layoutCartWarning);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCartWarning
        flag 1 (0x2L): layoutTitleAndPrice
        flag 2 (0x4L): layoutCartColorCode
        flag 3 (0x8L): imageFrame
        flag 4 (0x10L): layoutCartPrice
        flag 5 (0x20L): layoutCartError
        flag 6 (0x40L): shippingInfoLayout
        flag 7 (0x80L): layoutChangeQty
        flag 8 (0x100L): cartProduct
        flag 9 (0x200L): null
    flag mapping end*/
}
