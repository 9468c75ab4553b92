/*
 * Fills the cart cell from its two CartProduct variables. Each setter stores its value, sets a bit
 * in mDirtyFlags and asks for a rebind; executeBindings later reads and clears those bits and
 * pushes the products into the included bindings. The cart product, or a full invalidation, feeds
 * the product details, connect details and shipping/save-later includes, and it decides the
 * visibility of the services and warranty includes. The connect product reaches only the connect
 * details include. Invalidation, pending checks, the lifecycle owner and the binding pass are
 * forwarded to all seven includes, so they stay in step with this cell.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;

import core.mobile.cart.model.CartProduct;

import java.util.List;

public class ItemCartCellCcBindingImpl extends ItemCartCellCcBinding {

    /**
     * Lists the seven layouts included inside the view at slot 1 (cartItemLayout), with the slots
     * 2 to 8 that their bindings take; the warranty/service layout appears twice, at slots 5 and
     * 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_add_to_cart_product_details_cc", "layout_connect_product_details_cc", "layout_cart_shipping_save_later_cell_cc", "layout_warranty_service_selection_cc", "layout_warranty_service_selection_cc", "layout_promotion_products_cc", "item_promotion_products_cc"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.layout_add_to_cart_product_details_cc, R.layout.layout_connect_product_details_cc, R.layout.layout_cart_shipping_save_later_cell_cc, R.layout.layout_warranty_service_selection_cc, R.layout.layout_warranty_service_selection_cc, R.layout.layout_promotion_products_cc, R.layout.item_promotion_products_cc});
        // Views that need a field but have no binding expression; mapBindings puts the two
        // barriers at slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_product_details, 9);
        sViewsWithIds.put(R.id.service_layout_barrier, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    /**
     * Finds all 11 views and includes in the inflated tree in one pass; the private constructor
     * then casts each slot to its field.
     */
    public ItemCartCellCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the CardView root, slot 1 is cartItemLayout, slots 2 to 8 are the includes and
     * slots 9 and 10 are the barriers, so these casts must follow the indices in the static block.
     * The 7 passed to super is one observed local field per include, matching the ids handled in
     * onFieldChange.
     */
    private ItemCartCellCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welderel.checkout.databinding.LayoutPromotionProductsCcBinding) bindings[7]
            , (com.welderel.checkout.databinding.ItemPromotionProductsCcBinding) bindings[8]
            , (com.welderel.checkout.databinding.LayoutConnectProductDetailsCcBinding) bindings[3]
            , (com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBinding) bindings[2]
            , (com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding) bindings[6]
            , (com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.cartItemLayout.setTag(null);
        // Makes this binding the container of each include, so their rebind requests are handled
        // together with this cell's.
        setContainedBinding(this.layoutAddPromotion);
        setContainedBinding(this.layoutAddedProduct);
        setContainedBinding(this.layoutConnectProductDetails);
        setContainedBinding(this.layoutProductDetails);
        setContainedBinding(this.layoutServices);
        setContainedBinding(this.layoutWarranty);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.transportView);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view finds it.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first binding pass writes every value even though
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit, and both masks tested in executeBindings
                // (0x280 and 0x300) contain it, so every branch runs on the next pass. Assigning
                // instead of OR-ing drops single-variable bits, which the full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated too, because this cell's flags do not redo the includes' own
        // bindings.
        layoutProductDetails.invalidateAll();
        layoutConnectProductDetails.invalidateAll();
        transportView.invalidateAll();
        layoutWarranty.invalidateAll();
        layoutServices.invalidateAll();
        layoutAddPromotion.invalidateAll();
        layoutAddedProduct.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The cell counts as pending if its own mask is non-zero or any include still has work;
        // the first hit returns early.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProductDetails.hasPendingBindings()) {
            return true;
        }
        if (layoutConnectProductDetails.hasPendingBindings()) {
            return true;
        }
        if (transportView.hasPendingBindings()) {
            return true;
        }
        if (layoutWarranty.hasPendingBindings()) {
            return true;
        }
        if (layoutServices.hasPendingBindings()) {
            return true;
        }
        if (layoutAddPromotion.hasPendingBindings()) {
            return true;
        }
        if (layoutAddedProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the cartProduct and connectProduct ids, so a caller can tell
        // whether this layout declares the variable; a value of another type for those ids fails
        // the cast.
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((core.mobile.cart.model.CartProduct) variable);
        }
        else if (BR.connectProduct == variableId) {
            setConnectProduct((core.mobile.cart.model.CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 follow the flag mapping below, one per include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProductDetails((com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBinding) object, fieldId);
            case 1 :
                return onChangeTransportView((com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding) object, fieldId);
            case 2 :
                return onChangeLayoutServices((com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding) object, fieldId);
            case 3 :
                return onChangeLayoutConnectProductDetails((com.welderel.checkout.databinding.LayoutConnectProductDetailsCcBinding) object, fieldId);
            case 4 :
                return onChangeLayoutAddedProduct((com.welderel.checkout.databinding.ItemPromotionProductsCcBinding) object, fieldId);
            case 5 :
                return onChangeLayoutAddPromotion((com.welderel.checkout.databinding.LayoutPromotionProductsCcBinding) object, fieldId);
            case 6 :
                return onChangeLayoutWarranty((com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of the whole include (BR._all) sets its bit and returns true; a
     * single-property change returns false. The other six handlers below follow the same rule with
     * their own bit.
     */
    private boolean onChangeLayoutProductDetails(com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBinding LayoutProductDetails, int fieldId) {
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
    private boolean onChangeLayoutServices(com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding LayoutServices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutConnectProductDetails(com.welderel.checkout.databinding.LayoutConnectProductDetailsCcBinding LayoutConnectProductDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAddedProduct(com.welderel.checkout.databinding.ItemPromotionProductsCcBinding LayoutAddedProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAddPromotion(com.welderel.checkout.databinding.LayoutPromotionProductsCcBinding LayoutAddPromotion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWarranty(com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBinding LayoutWarranty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCartProduct(@Nullable CartProduct CartProduct) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value; bit 0x80 selects the cart-product branch.
        this.mCartProduct = CartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules the
        // pass that pushes the value into the includes.
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }
    @Override
    public void setConnectProduct(@Nullable CartProduct ConnectProduct) {
        // Bit 0x100 enters only the 0x300 branch, so a new connect product updates the connect
        // details include and nothing else.
        this.mConnectProduct = ConnectProduct;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.connectProduct);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include, so the data they observe follows the same lifecycle as this
        // cell.
        super.setLifecycleOwner(lifecycleOwner);
        layoutProductDetails.setLifecycleOwner(lifecycleOwner);
        layoutConnectProductDetails.setLifecycleOwner(lifecycleOwner);
        transportView.setLifecycleOwner(lifecycleOwner);
        layoutWarranty.setLifecycleOwner(lifecycleOwner);
        layoutServices.setLifecycleOwner(lifecycleOwner);
        layoutAddPromotion.setLifecycleOwner(lifecycleOwner);
        layoutAddedProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local; a setter running during this pass is picked up
        // through its own bit on the next pass.
        CartProduct cartProduct = mCartProduct;
        CartProduct connectProduct = mConnectProduct;
        boolean hasServiceOptions = false;
        boolean hasWarranty = false;

        // 0x280 is the cart-product bit 0x80 plus the full-invalidate bit 0x200. For example,
        // after setCartProduct alone the mask is 0x80: 0x80 & 0x280 is non-zero, so this branch
        // runs, while 0x80 & 0x300 is zero, so the connect branch is skipped. Bits 0x1 to 0x40
        // from the includes enter neither branch.
        if ((dirtyFlags & 0x280L) != 0) {
            CartProduct.WarrantyOption warrantyOption = null;
            List<com.welderel.checkout.cart.model.ExtraWarranty> serviceOptions = null;
            List<com.welderel.checkout.cart.model.ExtraWarranty> warrantyOptionWarranty = null;

                // A null check at each level lets a missing product, warranty option or list fall
                // through to a size of 0.
                if (cartProduct != null) {
                    // read cartProduct.warrantyOption
                    warrantyOption = cartProduct.getWarrantyOption();
                    // read cartProduct.serviceOptions
                    serviceOptions = cartProduct.getServiceOptions();
                }
                if (warrantyOption != null) {
                    // read cartProduct.warrantyOption.warranty
                    warrantyOptionWarranty = warrantyOption.getWarranty();
                }

                // A null list counts as size 0, so with no cart product both booleans stay false;
                // three service options give size 3 and make hasServiceOptions true.
                int serviceOptionsSize = serviceOptions != null ? serviceOptions.size() : 0;
                int warrantyOptionWarrantySize = warrantyOptionWarranty != null ? warrantyOptionWarranty.size() : 0;
                // read cartProduct.serviceOptions.size() > 0
                hasServiceOptions = serviceOptionsSize > 0;
                // read cartProduct.warrantyOption.warranty.size() > 0
                hasWarranty = warrantyOptionWarrantySize > 0;
        }

        // Uses the same mask as the block above, so the booleans computed there are current
        // whenever this runs; all three includes receive the same cart product.
        if ((dirtyFlags & 0x280L) != 0) {
            this.layoutConnectProductDetails.setCartProduct(cartProduct);
            this.layoutProductDetails.setCartProduct(cartProduct);
            // The visibility of the services and warranty includes follows the list checks;
            // BindingUtilsCC decides how a false value is shown.
            BindingUtilsCC.setViewVisibility(this.layoutServices.getRoot(), hasServiceOptions);
            BindingUtilsCC.setViewVisibility(this.layoutWarranty.getRoot(), hasWarranty);
            this.transportView.setCartProduct(cartProduct);
        }
        // 0x300 is the connect-product bit 0x100 plus the full-invalidate bit 0x200.
        if ((dirtyFlags & 0x300L) != 0) {
            this.layoutConnectProductDetails.setConnectProduct(connectProduct);
        }
        // The includes run their pending bindings only after their variables were set above, so
        // they show the new values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutProductDetails);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutConnectProductDetails);
        androidx.databinding.ViewDataBinding.executeBindingsOn(transportView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutWarranty);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutServices);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutAddPromotion);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutAddedProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProductDetails
        flag 1 (0x2L): transportView
        flag 2 (0x4L): layoutServices
        flag 3 (0x8L): layoutConnectProductDetails
        flag 4 (0x10L): layoutAddedProduct
        flag 5 (0x20L): layoutAddPromotion
        flag 6 (0x40L): layoutWarranty
        flag 7 (0x80L): cartProduct
        flag 8 (0x100L): connectProduct
        flag 9 (0x200L): null
    flag mapping end*/
}
