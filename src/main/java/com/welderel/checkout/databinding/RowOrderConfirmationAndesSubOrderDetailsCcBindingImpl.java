/*
 * Concrete binding for the sub-order details row. At construction, mapBindings walks the root into
 * a six-slot array: slots 0 and 1 are ConstraintLayouts, slot 2 is the included seller-delivery
 * binding, and slots 3 to 5 are the views listed in sViewsWithIds. The nested binding is the only
 * observed field (local field 0), and a whole-object change to it sets dirty bit 0x1.
 * invalidateAll resets the flags to 0x4. executeBindings clears the flags and then runs the nested
 * binding's pending work.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState;

public class RowOrderConfirmationAndesSubOrderDetailsCcBindingImpl extends RowOrderConfirmationAndesSubOrderDetailsCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 must equal the slot count handed to mapBindings. setIncludes(1, ...) states
        // that the view in slot 1 hosts one include, layout_seller_delivery_number_cc, whose
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_seller_delivery_number_cc"},
            new int[] {2},
            new int[] { R.layout.layout_seller_delivery_number_cc});
        // Maps view ids to slots 3, 4 and 5. The private constructor reads these slots back and
        // casts them to the header, delivery-time and product views, so the slot numbers here and
        // the casts there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lySubOrderHeader, 3);
        sViewsWithIds.put(R.id.layoutAlertDeliveryTime, 4);
        sViewsWithIds.put(R.id.lyProductContainer, 5);
    }
    /**
     * The root (slot 0) and the include host (slot 1) are kept only so their tags can be cleared
     * in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public RowOrderConfirmationAndesSubOrderDetailsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chaining to the private constructor lets mapBindings run before the superclass
        // constructor needs its array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowOrderConfirmationAndesSubOrderDetailsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange treats as the
        // nested seller binding.
        super(bindingComponent, root, 1
            , (com.welderel.checkout.ocp.view.OrderConfirmationDeliveryTimeView) bindings[4]
            , (com.welderel.checkout.databinding.LayoutSellerDeliveryNumberCcBinding) bindings[2]
            , (com.welderel.checkout.ocp.view.OrderConfirmationSubOrderProductView) bindings[5]
            , (com.welderel.checkout.ocp.view.OrderConfirmationSunOrderHeaderView) bindings[3]
            );
        // Links the included binding to this one, so a rebind that the child requests is handed up
        // to this binding rather than being scheduled separately.
        setContainedBinding(this.layoutSellerDeliveryInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags left by inflation now that these views have been mapped into
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a first rebind, so a new binding runs executeBindings
        // once even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutSellerDeliveryInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSellerDeliveryInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.subOrderDetail == variableId) {
            setSubOrderDetail((FAOrderConfirmationSubOrderViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubOrderDetail(FAOrderConfirmationSubOrderViewState SubOrderDetail) {
        this.mSubOrderDetail = SubOrderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSellerDeliveryInfo((com.welderel.checkout.databinding.LayoutSellerDeliveryNumberCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSellerDeliveryInfo(com.welderel.checkout.databinding.LayoutSellerDeliveryNumberCcBinding LayoutSellerDeliveryInfo, int fieldId) {
        // Only a whole-object change (BR._all) on the nested binding marks 0x1. Changes to single
        // properties return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSellerDeliveryInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutSellerDeliveryInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSellerDeliveryInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
