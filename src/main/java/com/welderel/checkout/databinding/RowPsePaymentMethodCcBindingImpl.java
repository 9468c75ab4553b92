/*
 * Turns a PseRowDataHolder into the state of one payment-option row: name text and colour, price
 * text and visibility, edit-link and disabled-reason visibility, and whether the card accepts
 * clicks. setRowData stores the holder, marks bit 0x1 in mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags under the
 * object lock, reads the holder once, derives every value and writes it to the views. Either bit
 * refreshes all holder-driven views, but the disabled-reason text is loaded only when bit 0x2 is
 * set.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.PseRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public class RowPsePaymentMethodCcBindingImpl extends RowPsePaymentMethodCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have ids but no bound expressions to slots 6 to 9 of the
        // bindings array; slots 0 to 5 hold the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPaymentIcon, 6);
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.paymentMethodNameTextBarrier, 8);
        sViewsWithIds.put(R.id.priceBarrier, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowPsePaymentMethodCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, one per bound or id-bearing view,
        // which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowPsePaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (FATextView) bindings[3]
            , (BaseUnderLineTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (FATextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (FATextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            );
        // Clears the tags the layout used to mark these views for mapBindings, now that they are
        // held in fields.
        this.containerPaymentOption.setTag(null);
        this.disabledText.setTag(null);
        this.editPaymentMethod.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentMethodName.setTag(null);
        this.price.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are replaced; 0x2 alone still matches
                // the 0x3 mask in executeBindings and also triggers the disabled-text load.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change is recorded but not yet consumed by executeBindings; the
            // initial -1 counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rowData variable is accepted; any other id returns false and leaves the binding
        // unchanged. A non-null variable of another type makes the cast throw ClassCastException.
        if (BR.rowData == variableId) {
            setRowData((PseRowDataHolder) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRowData(@Nullable PseRowDataHolder RowData) {
        this.mRowData = RowData;
        synchronized(this) {
            // Bit 0x1 alone refreshes the holder-driven views but not the disabled-reason text;
            // notifyPropertyChanged then tells listeners on this binding that rowData changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowData);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PseRowDataHolder rowData = mRowData;
        java.lang.String pseRowDataFormattedPrice = null;
        int colorRes = 0;
        java.lang.String paymentMethodNameResourcesGetString = null;
        boolean notRowDataIsDisabled = false;
        int priceLengthJavaLangStringLength = 0;
        int rowDataIsDisabledViewVISIBLEViewGONE = 0;
        int priceLengthJavaLangStringLengthPriceVISIBILITY = 0;
        java.lang.String disabledTextResourcesGetStringDisabled_payment_option_reason = null;
        boolean rowDataIsEditButtonVisible = false;
        boolean priceLengthJavaLangStringLengthGt0 = false;
        boolean rowDataIsSelected = false;
        boolean rowDataIsDisabled = false;
        int rowDataIsEditButtonVisibleEditPaymentMethodVISIBLEEditPaymentMethodGONE = 0;
        java.lang.String rowDataFormattedPrice = null;

        // With a null rowData the defaults apply: not selected, not disabled, no edit link and a
        // null price. The name then uses pse_payment_method_name in text_color_black, the card
        // stays clickable and enabled, and the price, edit link and disabled text are GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (rowData != null) {
                    // read rowData.formattedPrice
                    pseRowDataFormattedPrice = rowData.getFormattedPrice();
                    // read rowData.isEditButtonVisible
                    rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
                    // read rowData.isDisabled
                    rowDataIsDisabled = rowData.isDisabled();
                    // read rowData.isSelected
                    rowDataIsSelected = rowData.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataIsEditButtonVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataIsDisabled) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read rowData.isEditButtonVisible ? View.VISIBLE : View.GONE
                rowDataIsEditButtonVisibleEditPaymentMethodVISIBLEEditPaymentMethodGONE = ((rowDataIsEditButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !rowData.isDisabled
                notRowDataIsDisabled = !rowDataIsDisabled;


            if (rowDataIsDisabled) {
                // Disabled rows draw the name in medium_grey and enabled rows in text_color_black,
                // both resolved through paymentMethodName.
                colorRes = getColorFromResource(paymentMethodName, R.color.medium_grey);
            } else {
                colorRes = getColorFromResource(paymentMethodName, R.color.text_color_black);
            }


                // read rowData.isDisabled ? View.VISIBLE : View.GONE
                rowDataIsDisabledViewVISIBLEViewGONE = ((rowDataIsDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // Selected rows use the pse_payment_method_name_tile string and others
            // pse_payment_method_name, both read from paymentMethodName's resources.
            if (rowDataIsSelected) {
                paymentMethodNameResourcesGetString = paymentMethodName.getResources().getString(R.string.pse_payment_method_name_tile);
            } else {
                paymentMethodNameResourcesGetString = paymentMethodName.getResources().getString(R.string.pse_payment_method_name);
            }


                // read rowData.formattedPrice.length()
                priceLengthJavaLangStringLength = (pseRowDataFormattedPrice) != null ? (pseRowDataFormattedPrice).length() : 0;
                // read rowData.formattedPrice
                rowDataFormattedPrice = pseRowDataFormattedPrice;


                // read rowData.formattedPrice.length() > 0
                priceLengthJavaLangStringLengthGt0 = (priceLengthJavaLangStringLength) > (0);
            // A null price counts as length 0. So "" or null gives GONE, while a price such as
            // "$5" has length 2 > 0 and gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(priceLengthJavaLangStringLengthGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read rowData.formattedPrice.length() > 0 ? View.VISIBLE : View.GONE
                priceLengthJavaLangStringLengthPriceVISIBILITY = ((priceLengthJavaLangStringLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The selection goes to the container's selected state, and the disabled flag goes to
            // BindingUtilsCC.setPaymentLayoutBackground for the same container.
            this.containerPaymentOption.setSelected(rowDataIsSelected);
            com.welderel.checkout.base.utils.BindingUtilsCC.setPaymentLayoutBackground(this.containerPaymentOption, rowDataIsDisabled);
            this.disabledText.setVisibility(rowDataIsDisabledViewVISIBLEViewGONE);
            this.editPaymentMethod.setVisibility(rowDataIsEditButtonVisibleEditPaymentMethodVISIBLEEditPaymentMethodGONE);
            // A disabled row makes the whole card neither clickable nor enabled, so taps on it do
            // not produce clicks.
            this.mboundView0.setClickable(notRowDataIsDisabled);
            this.mboundView0.setEnabled(notRowDataIsDisabled);
            this.paymentMethodName.setTextColor(colorRes);
            TextViewBindingAdapter.setText(this.paymentMethodName, paymentMethodNameResourcesGetString);
            TextViewBindingAdapter.setText(this.price, rowDataFormattedPrice);
            this.price.setVisibility(priceLengthJavaLangStringLengthPriceVISIBILITY);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only after invalidateAll, since setRowData sets bit 0x1, not 0x2; the reason
            // text does not depend on rowData, and its visibility is set in the block above.
            disabledTextResourcesGetStringDisabled_payment_option_reason = this.disabledText.getResources().getString(R.string.disabled_payment_option_reason);
            TextViewBindingAdapter.setText(this.disabledText, disabledTextResourcesGetStringDisabled_payment_option_reason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
