/*
 * Fills the connect product details layout from two CartProduct values. setCartProduct and
 * setConnectProduct store their value, set a dirty bit and request a rebind. executeBindings then
 * checks those bits and reads the image url from the cart product and the monthly cost, contract
 * type, period and internet values from the connect product's options. It formats two of them
 * through string resources and writes only the views whose inputs changed. Two included layouts
 * are held as child bindings: invalidation, lifecycle owner and pending checks are forwarded to
 * them, and every pass ends by running their bindings. mDirtyFlags, guarded by this object's lock,
 * is the state shared between the setters and the pass.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class LayoutConnectProductDetailsCcBindingImpl extends LayoutConnectProductDetailsCcBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 entries match the 15 slots given to mapBindings. The includes sit under the slot
        // 0 root and fill slots 5 and 6, which the constructor casts to the title binding and the
        // price binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_pdp_sheet_title_and_subtitle_cc", "layout_cart_price_module_cc"},
            new int[] {5, 6},
            new int[] { R.layout.view_pdp_sheet_title_and_subtitle_cc, R.layout.layout_cart_price_module_cc});
        // Slots 7 to 14 are found by id. Slots 1 to 4 are absent here; they are located through
        // the tags that the constructor later clears on imgItem and the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineImage, 7);
        sViewsWithIds.put(R.id.txtdiscount, 8);
        sViewsWithIds.put(R.id.txtTeamValue, 9);
        sViewsWithIds.put(R.id.img_connect_cross, 10);
        sViewsWithIds.put(R.id.view8, 11);
        sViewsWithIds.put(R.id.txtMonthlyFixedCharge, 12);
        sViewsWithIds.put(R.id.imgClaro, 13);
        sViewsWithIds.put(R.id.guideline17, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutConnectProductDetailsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots, with included bindings placed at 5 and 6 as set in
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutConnectProductDetailsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the two included bindings are observed, as local
        // fields 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) bindings[6]
            , (com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // These views were located by their tags during mapping, so the tags are cleared now that
        // the views are held in fields.
        this.imgItem.setTag(null);
        // Links each included binding to this one, so a rebind the child requests is carried out
        // through this binding.
        setContainedBinding(this.layoutCartPrice);
        setContainedBinding(this.layoutTitleAndPrice);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtClaroPrice.setTag(null);
        this.txtContract.setTag(null);
        this.txtMobileData.setTag(null);
        // Records this binding on the root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks used by executeBindings: 0x10 & 0x14 and 0x10 &
                // 0x18 are both nonzero. A full invalidation therefore rewrites every bound view,
                // and the children are invalidated as well.
                mDirtyFlags = 0x10L;
        }
        layoutTitleAndPrice.invalidateAll();
        layoutCartPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own flags are set or if either child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleAndPrice.hasPendingBindings()) {
            return true;
        }
        if (layoutCartPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR ids choose the setter, and an unknown id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else if (BR.connectProduct == variableId) {
            setConnectProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(CartProduct cartProduct) {
        // The value is only read during the next pass, so two calls before it runs bind just the
        // last value. Bit 0x4 marks this change.
        this.mCartProduct = cartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }
    @Override
    public void setConnectProduct(CartProduct connectProduct) {
        // Bit 0x8 marks a connect product change, which is picked up through the 0x18 mask.
        this.mConnectProduct = connectProduct;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.connectProduct);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on, so both included bindings use the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleAndPrice.setLifecycleOwner(lifecycleOwner);
        layoutCartPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutTitleAndPrice and 1 is layoutCartPrice; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleAndPrice((com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCartPrice((com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleAndPrice(com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding LayoutTitleAndPrice, int fieldId) {
        // Only a BR._all change sets bit 0x1. That bit is in neither 0x14 nor 0x18, so the
        // resulting pass leaves this layout's own views alone and only runs the child bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCartPrice(com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding LayoutCartPrice, int fieldId) {
        // The same rule applies with bit 0x2, which is also outside both masks.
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
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a setter that runs during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass reads from these local copies, so it sees one value of each product even if a
        // setter runs meanwhile.
        CartProduct cartProduct = mCartProduct;
        CartProduct connectProduct = mConnectProduct;
        java.lang.String connectProductConnectOptionsInternet = null;
        java.lang.String connectProductConnectOptionsContractPeriod = null;
        java.lang.String cartProductImageUrl = null;
        java.lang.String monthlyFixedCharge = null;
        java.lang.String connectProductConnectOptionsContractType = null;
        CartProduct.ConnectOption connectProductConnectOptions = null;

        // This reads the image url when the cart product changed (0x4) or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            if  (cartProduct != null) {
                // read cartProduct.imageUrl
                cartProductImageUrl = cartProduct.getImageUrl();
            }
        }
        // This reads the connect options when the connect product changed (0x8) or on full
        // invalidation. With a null product or null options, the four strings stay null, yet both
        // format calls still run with those null arguments. After formatting, the contract-period
        // local holds the full contract text built from both type and period.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if  (connectProduct != null) {
                    // read connectProduct.connectOptions
                    connectProductConnectOptions = connectProduct.getConnectOptions();
                }
                if  (connectProductConnectOptions != null) {
                    // read connectProduct.connectOptions.monthlyCost
                    monthlyFixedCharge = connectProductConnectOptions.getMonthlyCost();
                    // read connectProduct.connectOptions.contractType
                    connectProductConnectOptionsContractType = connectProductConnectOptions.getContractType();
                    // read connectProduct.connectOptions.internet
                    connectProductConnectOptionsInternet = connectProductConnectOptions.getInternet();
                    // read connectProduct.connectOptions.contractPeriod
                    connectProductConnectOptionsContractPeriod = connectProductConnectOptions.getContractPeriod();
                }
            }

            // read String.format(@string/connect_mobile_data, connectProductConnectOptionsInternet)
            connectProductConnectOptionsInternet = java.lang.String.format(txtMobileData.getResources().getString(R.string.connect_mobile_data), connectProductConnectOptionsInternet);
            // read String.format(@string/connect_contract, connectProductConnectOptionsContractType, connectProductConnectOptionsContractPeriod)
            connectProductConnectOptionsContractPeriod = java.lang.String.format(txtContract.getResources().getString(R.string.connect_contract), connectProductConnectOptionsContractType, connectProductConnectOptionsContractPeriod);
        }
        // The image and the title include are both driven by the cart product, and loadImage
        // receives 0 as its third argument.
        if ((dirtyFlags & 0x14L) != 0) {
            com.welderel.checkout.base.utils.BindingUtilsCC.loadImage(this.imgItem, cartProductImageUrl, 0);
            this.layoutTitleAndPrice.setCartProduct(cartProduct);
        }
        // The price include receives the connect product, not the cart product. The monthly cost
        // is shown as read, without formatting.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutCartPrice.setCartProduct(connectProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtClaroPrice, monthlyFixedCharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContract, connectProductConnectOptionsContractPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobileData, connectProductConnectOptionsInternet);
        }
        // The children run last, after their variables were set above, so their views update in
        // this same pass.
        executeBindingsOn(layoutTitleAndPrice);
        executeBindingsOn(layoutCartPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleAndPrice
        flag 1 (0x2L): layoutCartPrice
        flag 2 (0x4L): cartProduct
        flag 3 (0x8L): connectProduct
        flag 4 (0x10L): null
    flag mapping end*/
}
