/*
 * Fills the save-for-later cell from a CartProduct. setCartProduct stores the product, sets dirty
 * bit 0x1 and requests a rebind; executeBindings later reads the product's item id, shipping
 * options and product type null-safely. From those it picks truck and cart icons by home-delivery
 * and click-and-collect availability, shows or hides the downloadable icon for SOFT_GOOD products,
 * and formats the other-seller text with the seller name. The dirty bits are shared under
 * synchronized(this): setters and invalidateAll add bits, and executeBindings takes a snapshot and
 * clears them before touching views.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;

import core.mobile.cart.model.CartProduct;

public class LayoutCartShippingSaveLaterCellCcBindingImpl extends LayoutCartShippingSaveLaterCellCcBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) and slots 1 to 4 (imgDownloadable, imgLocation, imgTruck,
        // txtOtherSeller) are absent here. These are the views that carry bound expressions, and
        // the constructor clears their tags after mapBindings has resolved them. The other fifteen
        // ids fill slots 5 to 19, hence size 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgNovios, 5);
        sViewsWithIds.put(R.id.imgDonation, 6);
        sViewsWithIds.put(R.id.txtNovios, 7);
        sViewsWithIds.put(R.id.txt_downloadable, 8);
        sViewsWithIds.put(R.id.imgInternational, 9);
        sViewsWithIds.put(R.id.txtInternational, 10);
        sViewsWithIds.put(R.id.img_scooter, 11);
        sViewsWithIds.put(R.id.txt_save_for_later, 12);
        sViewsWithIds.put(R.id.img_other_seller, 13);
        sViewsWithIds.put(R.id.groupDownloadable, 14);
        sViewsWithIds.put(R.id.groupInternational, 15);
        sViewsWithIds.put(R.id.groupRegular, 16);
        sViewsWithIds.put(R.id.groupOtherSeller, 17);
        sViewsWithIds.put(R.id.groupNovios, 18);
        sViewsWithIds.put(R.id.txtNotAvailable, 19);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCartShippingSaveLaterCellCcBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutCartShippingSaveLaterCellCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the matching superclass parameter; slots 1, 2, 3 and 4 go
        // to imgDownloadable, imgLocation, imgTruck and txtOtherSeller.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.welderel.uidesignsystem.components.TintableImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[12]
            );
        this.imgDownloadable.setTag(null);
        this.imgLocation.setTag(null);
        this.imgTruck.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtOtherSeller.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. The pass still recomputes every
                // cartProduct-derived value, because 0x2 also matches the 0x3 mask.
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
        // Only BR.cartProduct is accepted; other ids return false without storing anything.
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
        this.mCartProduct = cartProduct;
        synchronized(this) {
            // Bit 0x1 is flag 0 in the mapping below, and setting it makes the next pass recompute
            // every value derived from the product.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of cartProduct, then only schedules the pass.
        // executePendingBindings runs it at once if a caller needs the views updated now.
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setCartProduct arriving during the
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProduct cartProduct = mCartProduct;
        java.lang.String cartProductItemIdSellerName = null;
        boolean cartProductShippingOptionsHomeDeliveryAvailable =   false;
        boolean cartProductShippingOptionsClickAndCollectAvailable =   false;
        boolean cartProductProductTypeSOFTGOOD = false;
        Drawable cartProductShippingOptionsHomeDeliveryAvailableDrawable = null;
        Drawable cartProductShippingOptionsClickAndCollectAvailableDrawable = null;
        CartProduct.CartItemId cartProductItemId = null;
        CartProduct.ShippingOption cartProductShippingOptions = null;
        java.lang.String txtOtherSellerOtherSellerProduct = null;
        java.lang.String cartProductProductType = null;

        // 0x3 covers both the cartProduct bit and the invalidate-all bit, so the first pass after
        // construction, which has only 0x2, still computes everything.
        if ((dirtyFlags & 0x3L) != 0) {


                // Each nested read is guarded, so with a null product, item id or shipping options
                // the values stay false or null. Example: a null cartProduct gives both booleans
                // false, so the pass shows ic_combined_truck_false and
                // ic_combined_shape_cart_false and passes false for the downloadable icon.
                if (cartProduct != null) {
                    // read cartProduct.cartItemId
                    cartProductItemId = cartProduct.getCartItemId();
                    // read cartProduct.shippingOptions
                    cartProductShippingOptions = cartProduct.getShippingOptions();
                    // read cartProduct.productType
                    cartProductProductType = cartProduct.getProductType();
                }


                if (cartProductItemId != null) {
                    // read cartProduct.cartItemId.sellerName
                    cartProductItemIdSellerName = cartProductItemId.getSellerName();
                }
                if (cartProductShippingOptions != null) {
                    // read cartProduct.shippingOptions.homeDeliveryAvailable
                    cartProductShippingOptionsHomeDeliveryAvailable = cartProductShippingOptions.isHomeDeliveryAvailable();
                    // read cartProduct.shippingOptions.clickAndCollectAvailable
                    cartProductShippingOptionsClickAndCollectAvailable = cartProductShippingOptions.isClickAndCollectAvailable();
                }
            // Bits 0x4/0x8 and 0x10/0x20 record which branch of each availability choice was
            // taken. They are set only in the local copy, and nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(cartProductShippingOptionsHomeDeliveryAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cartProductShippingOptionsClickAndCollectAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // equals is case sensitive, so "SOFT_GOOD" gives true while "soft_good" or null
                // gives false. The other-seller template is read from txtOtherSeller's resources,
                // and String.format runs even when the seller name is null. The truck icon follows
                // homeDeliveryAvailable and the cart icon follows clickAndCollectAvailable.
                if (cartProductProductType != null) {
                    // read cartProduct.productType.equals("SOFT_GOOD")
                    cartProductProductTypeSOFTGOOD = cartProductProductType.equals("SOFT_GOOD");
                }
                // read txtOtherSeller.getResources().getString(R.string.other_seller_product)
                txtOtherSellerOtherSellerProduct = txtOtherSeller.getResources().getString(R.string.other_seller_product);


                // read String.format(txtOtherSeller.getResources().getString(R.string.other_seller_product), cartProduct.cartItemId.sellerName)
                cartProductItemIdSellerName = java.lang.String.format(txtOtherSellerOtherSellerProduct, cartProductItemIdSellerName);
                // read cartProduct.shippingOptions.homeDeliveryAvailable ? ic_combined_truck : ic_combined_truck_false
                cartProductShippingOptionsHomeDeliveryAvailableDrawable = cartProductShippingOptionsHomeDeliveryAvailable
                ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTruck.getContext(),R.drawable.ic_combined_truck)

                : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTruck.getContext(),R.drawable.ic_combined_truck_false);
                // read cartProduct.shippingOptions.clickAndCollectAvailable ? ic_combined_shape_cart : ic_combined_shape_cart_false
                cartProductShippingOptionsClickAndCollectAvailableDrawable = cartProductShippingOptionsClickAndCollectAvailable
                ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgLocation.getContext(),R.drawable.ic_combined_shape_cart)

                : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgLocation.getContext(),R.drawable.ic_combined_shape_cart_false);
        }
        // The downloadable icon does not depend on cartProduct. It is set only on invalidate-all
        // passes (0x2), not when just the product changes.
        if ((dirtyFlags & 0x2L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgDownloadable, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgDownloadable.getContext(), R.drawable.ic_downloadable));
        }
        // All four view writes share one mask, so the icons and the seller text always come from
        // the same product snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtilsCC.setViewVisibility(this.imgDownloadable, cartProductProductTypeSOFTGOOD);
            this.imgLocation.setImageDrawable(cartProductShippingOptionsClickAndCollectAvailableDrawable);
            this.imgTruck.setImageDrawable(cartProductShippingOptionsHomeDeliveryAvailableDrawable);
            TextViewBindingAdapter.setText(this.txtOtherSeller, cartProductItemIdSellerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
