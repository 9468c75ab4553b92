/*
 * Binds one shipping delivery option to a row of views and keeps four included sub-layouts in step
 * with it. The static tables tell mapBindings where each tagged view, id-only view and include
 * goes in a 28-slot array. The private constructor then casts that array into the typed fields of
 * the parent class. Setting the option stores it, marks a dirty bit and requests a rebind.
 * executeBindings later snapshots the bits, recomputes visibility, colours, price text, text size
 * and checked state from the option, then runs the included bindings. The dirty bits live in one
 * long guarded by this object's monitor and shared by the setters, the change callbacks and
 * executeBindings.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class ItemShippingDeliveryOptionsCcBindingImpl extends ItemShippingDeliveryOptionsCcBinding  {

    /**
     * Describes which include tags sit under which parent slot and which slot each included
     * binding receives; it is built once and shared by all instances.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by binding
     * tag, so they can still be handed to the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or the slot indexes used below would not fit the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Includes directly under slot 0, the root container, receive slot 12.
        sIncludes.setIncludes(0, 
            new String[] {"item_qralertview_shipping_options_cc"},
            new int[] {12},
            new int[] {R.layout.item_qralertview_shipping_options_cc});
        // Includes under slot 1, the inner constraint layout, receive slots 9, 10 and 11 in the
        // order the layout names are listed; the three arrays must stay index-aligned.
        sIncludes.setIncludes(1, 
            new String[] {"layout_shipping_delivery_option_title_cc", "row_order_confirmation_delivery_time_cc", "layout_shipping_edit_delivery_method_cc"},
            new int[] {9, 10, 11},
            new int[] {com.welderel.checkout.R.layout.layout_shipping_delivery_option_title_cc, com.welderel.checkout.R.layout.row_order_confirmation_delivery_time_cc, com.welderel.checkout.R.layout.layout_shipping_edit_delivery_method_cc});
        // Slots 6 to 8 and 13 to 27 are filled by id lookup; slots 0 to 5 do not appear here and
        // are filled from binding tags, and slots 9 to 12 from the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytProductOnlyAvailableInStore, 6);
        sViewsWithIds.put(R.id.lytObmetroProductWarningMessage, 7);
        sViewsWithIds.put(R.id.lytInternationalSellerMessage, 8);
        sViewsWithIds.put(R.id.crdVwDeliveryOption, 13);
        sViewsWithIds.put(R.id.vwDeliveryOptionRadBtnSelector, 14);
        sViewsWithIds.put(R.id.imgVwDeliveryOptionNovios, 15);
        sViewsWithIds.put(R.id.barrierRadNovios, 16);
        sViewsWithIds.put(R.id.deliveryOption, 17);
        sViewsWithIds.put(R.id.barrier4, 18);
        sViewsWithIds.put(R.id.imgEdit, 19);
        sViewsWithIds.put(R.id.deliveryChange, 20);
        sViewsWithIds.put(R.id.barrier1, 21);
        sViewsWithIds.put(R.id.barrier2, 22);
        sViewsWithIds.put(R.id.barrier3, 23);
        sViewsWithIds.put(R.id.imgVwEditOtherPerson, 24);
        sViewsWithIds.put(R.id.txtVwEditOtherPerson, 25);
        sViewsWithIds.put(R.id.vwCustomAlertCcCoupons, 26);
        sViewsWithIds.put(R.id.lytInternationalSellerDisclaimer, 27);
    }

    public ItemShippingDeliveryOptionsCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns the slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemShippingDeliveryOptionsCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, one per included binding handled in
        // onFieldChange; each cast must match the view class in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[17]
            , (com.welderel.checkout.databinding.RowOrderConfirmationDeliveryTimeCcBinding) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (com.welderel.uidesignsystem.components.FAConstraintLayout) bindings[1]
            , (com.welderel.checkout.shipping.ui.view.InternationalSellerDisclaimerLayout) bindings[27]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (com.welderel.checkout.databinding.LayoutShippingDeliveryOptionTitleCcBinding) bindings[9]
            , (com.welderel.checkout.databinding.LayoutShippingEditDeliveryMethodCcBinding) bindings[11]
            , (com.welderel.checkout.databinding.ItemQralertviewShippingOptionsCcBinding) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.welderel.uidesignsystem.components.FARadioButton) bindings[2]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[25]
            , (com.welderel.checkout.shipping.CustomAlertView) bindings[26]
            , (android.view.View) bindings[14]
            );
        // These views were located through their binding tags, which are cleared once the mapping
        // is done.
        this.containerDeliveryOptions.setTag(null);
        this.deliveryCharge.setTag(null);
        this.deliveryDetail.setTag(null);
        // Registers the included binding as contained in this one, so its change events reach
        // onFieldChange under a local field id.
        setContainedBinding(this.homeDeliveryWarningMessage);
        this.innerConstraint.setTag(null);
        setContainedBinding(this.lytShippingDeliveryOptionTitle);
        setContainedBinding(this.lytShippingEditDeliveryMethod);
        setContainedBinding(this.lytShowQrAlertvView);
        this.originalDeliveryCharge.setTag(null);
        this.radSelectedAddress.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last so that every field above is assigned before the first rebind is scheduled; it
        // also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit; with 0x10 it forms the 0x50 mask tested in
                // executeBindings, so a full invalidation recomputes every option-driven view even
                // if no option was ever set.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, because its bindings are not covered by this
        // object's flags.
        lytShippingDeliveryOptionTitle.invalidateAll();
        homeDeliveryWarningMessage.invalidateAll();
        lytShippingEditDeliveryMethod.invalidateAll();
        lytShowQrAlertvView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the include-change bits 0x1 to 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only when this binding is clean, and the first include with
        // pending work ends the check.
        if (lytShippingDeliveryOptionTitle.hasPendingBindings()) {
            return true;
        }
        if (homeDeliveryWarningMessage.hasPendingBindings()) {
            return true;
        }
        if (lytShippingEditDeliveryMethod.hasPendingBindings()) {
            return true;
        }
        if (lytShowQrAlertvView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.shippingDeliveryOptions == variableId) {
            setShippingDeliveryOptions((com.welderel.checkout.shipping.model.ShippingDeliveryOption) variable);
        }
        else if (BR.isDiscountApplied == variableId) {
            setIsDiscountApplied((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShippingDeliveryOptions(@Nullable com.welderel.checkout.shipping.model.ShippingDeliveryOption ShippingDeliveryOptions) {
        // The field is written before the lock is taken; the notification and rebind request that
        // follow make the new option visible to observers and to the next binding pass.
        this.mShippingDeliveryOptions = ShippingDeliveryOptions;
        synchronized(this) {
            // Bit 0x10 marks the option as changed, and executeBindings reads it through the 0x50
            // mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shippingDeliveryOptions);
        super.requestRebind();
    }
    @Override
    public void setIsDiscountApplied(boolean IsDiscountApplied) {
        this.mIsDiscountApplied = IsDiscountApplied;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include too, so observable data inside them is tied to
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lytShippingDeliveryOptionTitle.setLifecycleOwner(lifecycleOwner);
        homeDeliveryWarningMessage.setLifecycleOwner(lifecycleOwner);
        lytShippingEditDeliveryMethod.setLifecycleOwner(lifecycleOwner);
        lytShowQrAlertvView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 correspond to flags 0x1 to 0x8 in the mapping below; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytShippingEditDeliveryMethod((com.welderel.checkout.databinding.LayoutShippingEditDeliveryMethodCcBinding) object, fieldId);
            case 1 :
                return onChangeLytShowQrAlertvView((com.welderel.checkout.databinding.ItemQralertviewShippingOptionsCcBinding) object, fieldId);
            case 2 :
                return onChangeHomeDeliveryWarningMessage((com.welderel.checkout.databinding.RowOrderConfirmationDeliveryTimeCcBinding) object, fieldId);
            case 3 :
                return onChangeLytShippingDeliveryOptionTitle((com.welderel.checkout.databinding.LayoutShippingDeliveryOptionTitleCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytShippingEditDeliveryMethod(com.welderel.checkout.databinding.LayoutShippingEditDeliveryMethodCcBinding LytShippingEditDeliveryMethod, int fieldId) {
        // Only a whole-binding change (BR._all) is recorded; a change to a single property of the
        // include returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bit makes hasPendingBindings report work, but executeBindings has no
                    // step keyed to this bit alone; the include itself is refreshed through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytShowQrAlertvView(com.welderel.checkout.databinding.ItemQralertviewShippingOptionsCcBinding LytShowQrAlertvView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeDeliveryWarningMessage(com.welderel.checkout.databinding.RowOrderConfirmationDeliveryTimeCcBinding HomeDeliveryWarningMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytShippingDeliveryOptionTitle(com.welderel.checkout.databinding.LayoutShippingDeliveryOptionTitleCcBinding LytShippingDeliveryOptionTitle, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the option is null: not enabled, no prices, not selected.
        boolean shippingDeliveryOptionsIsEnabled = false;
        java.lang.String shippingDeliveryOptionsDiscountedPrice = null;
        int shippingDeliveryOptionsIsEnabledTextDeliveryDetailAndroidColorDeliveryDefaultS = 0;
        float mboxFdollarTextSize = 0.0f;
        com.welderel.checkout.shipping.model.ShippingDeliveryOption shippingDeliveryOptions = mShippingDeliveryOptions;
        int shippingDeliveryOptionsIsEnabledTextOriginalDeliveryChargeAndroidColorTextPr = 0;
        java.lang.String shippingDeliveryOptionsPrice = null;
        boolean isDiscountAppliedMIsDiscountApplied = false;
        boolean shippingDeliveryOptionsIsSelected = false;

        // 0x50 means the option changed (0x10) or everything was invalidated (0x40); a pass caused
        // only by an include change skips this block.
        if ((dirtyFlags & 0x50L) != 0) {



                // With a null option every default above is kept, so the radio button ends up
                // unchecked and the price text is null.
                if (shippingDeliveryOptions != null) {
                    // read shippingDeliveryOptions.isSelected()
                    shippingDeliveryOptionsIsSelected = shippingDeliveryOptions.isSelected();
                    // read shippingDeliveryOptions.isEnabled()
                    shippingDeliveryOptionsIsEnabled = shippingDeliveryOptions.isEnabled();
                    // read shippingDeliveryOptions.getDiscountedPrice()
                    shippingDeliveryOptionsDiscountedPrice = shippingDeliveryOptions.getDiscountedPrice();
                    // read shippingDeliveryOptions.getPrice()
                    shippingDeliveryOptionsPrice = shippingDeliveryOptions.getPrice();
                }
            // The enabled flag picks the detail text colour computed just below: label_gray when
            // enabled, delivery_option_disable_text otherwise, both read through deliveryDetail's
            // resources.
            if((dirtyFlags & 0x50L) != 0) {
                if(shippingDeliveryOptionsIsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read shippingDeliveryOptions.isEnabled() ? @color/label_gray : @color/delivery_option_disable_text
                shippingDeliveryOptionsIsEnabledTextDeliveryDetailAndroidColorDeliveryDefaultS = shippingDeliveryOptionsIsEnabled ? ViewDataBinding.getColorFromResource(deliveryDetail, R.color.label_gray) : ViewDataBinding.getColorFromResource(deliveryDetail, R.color.delivery_option_disable_text);
            // read shippingDeliveryOptions.getDiscountedPrice().length() > 0
            isDiscountAppliedMIsDiscountApplied = (shippingDeliveryOptionsDiscountedPrice != null ? shippingDeliveryOptionsDiscountedPrice.length() : 0) > 0;

                // The discount flag was just derived from the discounted price, not from the
                // stored discount field: null or "" gives length 0 and false, while "5.00" gives
                // length 4 and true. Below, true gives the original price 11sp and
                // label_grey_light, and false gives 14sp and label_black.
                if((dirtyFlags & 0x50L) != 0) {
                    if(isDiscountAppliedMIsDiscountApplied) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(isDiscountAppliedMIsDiscountApplied) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read discounted price present ? @dimen/textsize_11sp : @dimen/textsize_14sp
                mboxFdollarTextSize = isDiscountAppliedMIsDiscountApplied ? originalDeliveryCharge.getResources().getDimension(R.dimen.textsize_11sp) : originalDeliveryCharge.getResources().getDimension(R.dimen.textsize_14sp);
                // read discounted price present ? @color/label_grey_light : @color/label_black
                shippingDeliveryOptionsIsEnabledTextOriginalDeliveryChargeAndroidColorTextPr = isDiscountAppliedMIsDiscountApplied ? ViewDataBinding.getColorFromResource(originalDeliveryCharge, R.color.label_grey_light) : ViewDataBinding.getColorFromResource(originalDeliveryCharge, R.color.label_black);
        }
        // Views are written only under the same mask, so a pass caused solely by an include leaves
        // this row's own views untouched.
        if ((dirtyFlags & 0x50L) != 0) {

            // The visibility of deliveryCharge follows the enabled flag.
            com.welderel.checkout.base.utils.BindingUtilsCC.setViewVisibility(this.deliveryCharge, shippingDeliveryOptionsIsEnabled);
            this.deliveryDetail.setTextColor(shippingDeliveryOptionsIsEnabledTextDeliveryDetailAndroidColorDeliveryDefaultS);
            // The full price always goes into originalDeliveryCharge; only its size and colour
            // change with the discount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalDeliveryCharge, shippingDeliveryOptionsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.originalDeliveryCharge, mboxFdollarTextSize);
            com.welderel.checkout.base.utils.BindingUtilsCC.setTextColor(this.originalDeliveryCharge, shippingDeliveryOptionsIsEnabledTextOriginalDeliveryChargeAndroidColorTextPr);
            // The radio button mirrors the option's selected state and is rewritten on every
            // option change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radSelectedAddress, shippingDeliveryOptionsIsSelected);
        }
        // The includes run after this row's own views on every pass, whatever bits were set, and
        // each carries out its own pending work.
        executeBindingsOn(lytShippingDeliveryOptionTitle);
        executeBindingsOn(homeDeliveryWarningMessage);
        executeBindingsOn(lytShippingEditDeliveryMethod);
        executeBindingsOn(lytShowQrAlertvView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytShippingEditDeliveryMethod
        flag 1 (0x2L): lytShowQrAlertvView
        flag 2 (0x4L): homeDeliveryWarningMessage
        flag 3 (0x8L): lytShippingDeliveryOptionTitle
        flag 4 (0x10L): shippingDeliveryOptions
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): shippingDeliveryOptions.discountedPrice.length() dynamic
        flag 8 (0x100L): shippingDeliveryOptions.discountedPrice.length() dynamic
        flag 9 (0x200L): shippingDeliveryOptions.discountedPrice.length() dynamic
        flag 10 (0x400L): shippingDeliveryOptions.discountedPrice.length() dynamic
        flag 11 (0x800L): shippingDeliveryOptions.isEnabled() ? @color/label_gray : @color/delivery_option_disable_text
        flag 12 (0x1000L): shippingDeliveryOptions.isEnabled() ? @color/label_gray : @color/delivery_option_disable_text
    flag mapping end*/
}
