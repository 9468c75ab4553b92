/*
 * Concrete binding for the external credit card payment row. setRowData stores an
 * ExternalCreditCardRowDataHolder, sets a dirty bit and schedules a rebind. executeBindings later
 * reads that holder once and writes texts, visibilities, the payment icon, clickable, enabled and
 * selected state, and the background onto the mapped views. The constructor maps 22 slots and
 * calls invalidateAll, so a first full pass runs even if no holder is ever set. mDirtyFlags is the
 * state shared between the setters and executeBindings, and every access to it is inside
 * synchronized(this).
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.payment.models.ExternalCreditCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public class RowExternalCreditCardPaymentMethodV2CcBindingImpl extends RowExternalCreditCardPaymentMethodV2CcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns layout ids to slots 14 to 21. These views receive no values in executeBindings
        // and are only handed to the superclass as fields. Slots must stay unique and below the 22
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_payment_option, 14);
        sViewsWithIds.put(R.id.content_container, 15);
        sViewsWithIds.put(R.id.paymentMethodName, 16);
        sViewsWithIds.put(R.id.cardNumberTextBarrier, 17);
        sViewsWithIds.put(R.id.installmentsNumberButtonTextImage, 18);
        sViewsWithIds.put(R.id.priceBarrier, 19);
        sViewsWithIds.put(R.id.img_user, 20);
        sViewsWithIds.put(R.id.text_validation, 21);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Inner ConstraintLayout at slot 1, which receives the row's selected state and background.
     * mboundView0 is the root CardView at slot 0, which receives clickable and enabled state.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    // bit 0 (0x1L): rowData changed; bit 1 (0x2L): full rebind; higher bits record which branch each condition took
    private long mDirtyFlags = -1L;

    public RowExternalCreditCardPaymentMethodV2CcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: 0 to 13 for views that receive values, and 14 to 21 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowExternalCreditCardPaymentMethodV2CcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each slot cast to the parameter's view type in
        // constructor order. A slot whose view has a different type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FATextView) bindings[10]
            , (FATextView) bindings[13]
            , (FATextView) bindings[3]
            , (Barrier) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (BaseUnderLineTextView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[4]
            , (FATextView) bindings[5]
            , (ImageView) bindings[18]
            , (FATextView) bindings[7]
            , (FATextView) bindings[6]
            , (FATextView) bindings[16]
            , (FATextView) bindings[11]
            , (Barrier) bindings[19]
            , (AppCompatTextView) bindings[21]
            , (FATextView) bindings[8]
            , (ConstraintLayout) bindings[12]
            );
        // Clears the tag on each of the 14 views that receive values, including both private root
        // views below.
        this.OuDiscountSmallText.setTag(null);
        this.alertMessageText.setTag(null);
        this.cardNumberText.setTag(null);
        this.editPaymentMethod.setTag(null);
        this.imageViewPaymentIcon.setTag(null);
        this.installmentsNumberButton.setTag(null);
        this.installmentsNumberButtonText.setTag(null);
        this.installmentsWithoutInterest.setTag(null);
        this.installmentsWithoutInterestPrefix.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.price.setTag(null);
        this.txtPromo.setTag(null);
        this.validationContainer.setTag(null);

        setRootTag(root);
        // Guarantees a full first pass. With no holder set, every view gets the null-holder
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending bit 0 is dropped. Any pass that sees 0x2L
                // recomputes everything anyway.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it; until that pass, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rowData id is handled. A non-holder object for it fails the cast, and any other
        // id returns false and changes nothing.
        if (BR.rowData == variableId) {
            setRowData((ExternalCreditCardRowDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowData(@Nullable ExternalCreditCardRowDataHolder RowData) {
        this.mRowData = RowData;
        synchronized(this) {
            // Bit 0 makes the next pass rebind every view, even when the same holder or null is
            // set again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the scheduled rebind, so at that moment they see the new
        // holder while the views still show old values.
        notifyPropertyChanged(BR.rowData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the holder is observed. Changing holder values later has no effect on the
        // views until setRowData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setRowData arriving after this point
        // leaves its bit set for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when rowData is null: false, 0 and null. The row then has all
        // optional texts, the edit button, installments button, validation container and alert
        // GONE, is clickable and enabled, and shows ic_payment_method_external.
        boolean rowDataIsEditButtonVisible = false;
        int rowDataInstallmentsNumber = 0;
        int rowDataIsSelectedViewVISIBLEViewGONE = 0;
        boolean rowDataIsSelected = false;
        boolean isCardNumberNotEmpty = false;
        int isPriceNotEmptyViewVISIBLEViewGONE = 0;
        Drawable rowDataIsDisabledImageViewGetContextDrawableIcPaymentMethodDisabledExternalImageViewGetContextDrawableIcPaymentMethodExternal = null;
        // Read once, after the snapshot; every value below comes from this local, not the field.
        ExternalCreditCardRowDataHolder rowData = mRowData;
        boolean rowDataIsToShowValidationUiItems = false;
        boolean rowDataIsDisabled = false;
        java.lang.String rowDataFormattedPrice = null;
        int isOuDiscountVisibleViewVISIBLEViewGONE = 0;
        boolean isPriceNotEmpty = false;
        java.lang.String installmentsNumberButtonTextAndroidStringInstallmentsNumberButtonRowDataInstallmentsNumber = null;
        CharSequence rowDataCardNumber = null;
        java.lang.String installmentsWithoutInterestAndroidStringInstallmentsWithoutInterestRowDataInstallmentsWithoutInterestText = null;
        java.lang.String rowDataInstallmentsWithoutInterestText = null;
        boolean isOuDiscountNotEmpty = false;
        boolean isOuDiscountVisible = false;
        int rowDataIsToShowValidationUiItemsViewVISIBLEViewGONE = 0;
        int isCardNumberNotEmptyViewVISIBLEViewGONE = 0;
        boolean isInstallmentsWithoutInterestNotEmpty = false;
        int isInstallmentsWithoutInterestNotEmptyViewVISIBLEViewGONE = 0;
        boolean rowDataIsNotDisabled = false;
        java.lang.String rowDataOuDiscount = null;
        java.lang.String rowDataPromotionText = null;
        boolean isPromotionTextNotEmpty = false;
        int isPromotionTextNotEmptyViewVISIBLEViewGONE = 0;
        int rowDataIsEditButtonVisibleViewVISIBLEViewGONE = 0;
        int rowDataIsSelectedRowDataCountryEqualsRowDataCountryPEViewVISIBLEViewGONE = 0;
        java.lang.String rowDataCountry = null;
        boolean rowDataIsSelectedRowDataCountryEqualsRowDataCountryPE = false;
        boolean rowDataCountryEqualsPE = false;

        // Bit 0 or bit 1 triggers a recompute of every value; no narrower bit selects a partial
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters run only for a non-null holder; otherwise the defaults above are used.
                if (rowData != null) {
                    // read rowData.isEditButtonVisible
                    rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
                    // read rowData.isDisabled
                    rowDataIsDisabled = rowData.isDisabled();
                    // read rowData.isDisabled
                    rowDataIsDisabled = rowData.isDisabled();
                    // read rowData.isToShowValidationUiItems
                    rowDataIsToShowValidationUiItems = rowData.isToShowValidationUiItems();
                    // read rowData.formattedPrice
                    rowDataFormattedPrice = rowData.getFormattedPrice();
                    // read rowData.cardNumber
                    rowDataCardNumber = rowData.getCardNumber();
                    // read rowData.installmentsWithoutInterestText
                    rowDataInstallmentsWithoutInterestText = rowData.getInstallmentsWithoutInterestText();
                    // read rowData.installmentsNumber
                    rowDataInstallmentsNumber = rowData.getInstallmentsNumber();
                    // read rowData.ouDiscount
                    rowDataOuDiscount = rowData.getOuDiscount();
                    // read rowData.isSelected
                    rowDataIsSelected = rowData.isSelected();
                    // read rowData.promotionText
                    rowDataPromotionText = rowData.getPromotionText();
                }
            // These branch bits live only in the local copy and vanish when the method returns.
            // Only 0x800000L is tested again below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsEditButtonVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsDisabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsToShowValidationUiItems) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x800000L is set in this pass only for a selected row, which gates the country
                // lookup further down.
                if (rowDataIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read rowData.isEditButtonVisible ? View.VISIBLE : View.GONE
                rowDataIsEditButtonVisibleViewVISIBLEViewGONE = ((rowDataIsEditButtonVisible) ? (View.VISIBLE) : (View.GONE));
                // read rowData.isDisabled ? @drawable/ic_payment_method_disabled_external : @drawable/ic_payment_method_external
                rowDataIsDisabledImageViewGetContextDrawableIcPaymentMethodDisabledExternalImageViewGetContextDrawableIcPaymentMethodExternal = ((rowDataIsDisabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_disabled_external)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_external)));
                // read !rowData.isDisabled
                rowDataIsNotDisabled = !rowDataIsDisabled;
                // read rowData.isToShowValidationUiItems ? View.VISIBLE : View.GONE
                rowDataIsToShowValidationUiItemsViewVISIBLEViewGONE = ((rowDataIsToShowValidationUiItems) ? (View.VISIBLE) : (View.GONE));
                // read String.format(@string/installments_without_interest, rowData.installmentsWithoutInterestText)
                installmentsWithoutInterestAndroidStringInstallmentsWithoutInterestRowDataInstallmentsWithoutInterestText = String.format(installmentsWithoutInterest.getResources().getString(R.string.installments_without_interest), rowDataInstallmentsWithoutInterestText);
                // read String.format(@string/installments_number_button, rowData.installmentsNumber)
                installmentsNumberButtonTextAndroidStringInstallmentsNumberButtonRowDataInstallmentsNumber = String.format(installmentsNumberButtonText.getResources().getString(R.string.installments_number_button), rowDataInstallmentsNumber);
                // read rowData.isSelected ? View.VISIBLE : View.GONE
                rowDataIsSelectedViewVISIBLEViewGONE = ((rowDataIsSelected) ? (View.VISIBLE) : (View.GONE));
            // A null string leaves its not-empty flag false, as does an empty one. Example:
            // formattedPrice "" gives length 0, so price is GONE, while "12.50" makes it VISIBLE.
            if( rowDataFormattedPrice != null) {
                // read rowData.formattedPrice.length() > 0
                isPriceNotEmpty = (rowDataFormattedPrice.length()) > (0);
            }
            if( rowDataCardNumber != null) {
                // read rowData.cardNumber.length() > 0
                isCardNumberNotEmpty = (rowDataCardNumber.length()) > (0);
            }
            // Visibility of installmentsWithoutInterest and its prefix follows this raw text, not
            // the formatted string. That string is built and set on the view even when the text is
            // null or empty.
            if( rowDataInstallmentsWithoutInterestText != null) {
                // read rowData.installmentsWithoutInterestText.length() > 0
                isInstallmentsWithoutInterestNotEmpty = (rowDataInstallmentsWithoutInterestText.length()) > (0);
            }
            if( rowDataOuDiscount != null) {
                // read rowData.ouDiscount.length() > 0
                isOuDiscountNotEmpty = (rowDataOuDiscount.length()) > (0);
            }
            if( rowDataPromotionText != null) {
                // read rowData.promotionText.length() > 0
                isPromotionTextNotEmpty = (rowDataPromotionText.length()) > (0);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPriceNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCardNumberNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isInstallmentsWithoutInterestNotEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOuDiscountNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPromotionTextNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isPriceNotEmpty ? View.VISIBLE : View.GONE
                isPriceNotEmptyViewVISIBLEViewGONE = ((isPriceNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read isPromotionTextNotEmpty ? View.VISIBLE : View.GONE
                isPromotionTextNotEmptyViewVISIBLEViewGONE = ((isPromotionTextNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read isInstallmentsWithoutInterestNotEmpty ? View.VISIBLE : View.GONE
                isInstallmentsWithoutInterestNotEmptyViewVISIBLEViewGONE = ((isInstallmentsWithoutInterestNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read isCardNumberNotEmpty ? View.VISIBLE : View.GONE
                isCardNumberNotEmptyViewVISIBLEViewGONE = ((isCardNumberNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The discount needs both non-empty text and a selected row. Example: ouDiscount "5%" with
        // isSelected false gives GONE, and with isSelected true gives VISIBLE. An empty ouDiscount
        // is GONE either way.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isOuDiscountNotEmpty ? rowData.isSelected : false
                isOuDiscountVisible = ((isOuDiscountNotEmpty) ? (rowDataIsSelected) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOuDiscountVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read isOuDiscountVisible ? View.VISIBLE : View.GONE
                isOuDiscountVisibleViewVISIBLEViewGONE = ((isOuDiscountVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null holder isSelected stays false, so this bit is unset and getCountry is not
        // called.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read (rowData != null) ? (rowData.getCountry()) : (null)
                rowDataCountry = ((rowData != null) ? (rowData.getCountry()) : (null));
            // A null country leaves the match false, which keeps the alert GONE.
            if (rowDataCountry != null) {
                // read rowData.getCountry().equals("PE")
                rowDataCountryEqualsPE = rowDataCountry.equals("PE");
            }
        }
        // Example: a selected row with country "PE" gives VISIBLE, and a selected row with any
        // other or null country gives GONE. An unselected row gives GONE without the country being
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read rowData.isSelected ? rowData.getCountry().equals("PE") : false
                rowDataIsSelectedRowDataCountryEqualsRowDataCountryPE = ((rowDataIsSelected) ? (rowDataCountryEqualsPE) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsSelectedRowDataCountryEqualsRowDataCountryPE) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read (rowData.isSelected && rowData.getCountry().equals("PE")) ? View.VISIBLE : View.GONE
                rowDataIsSelectedRowDataCountryEqualsRowDataCountryPEViewVISIBLEViewGONE = ((rowDataIsSelectedRowDataCountryEqualsRowDataCountryPE) ? (View.VISIBLE) : (View.GONE));
        }

        // Every listed view is written on each pass with bit 0 or 1 set, including text on views
        // that are GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the same holder does not reset the view's text.
            TextViewBindingAdapter.setText(this.OuDiscountSmallText, rowDataOuDiscount);
            this.OuDiscountSmallText.setVisibility(isOuDiscountVisibleViewVISIBLEViewGONE);
            this.alertMessageText.setVisibility(rowDataIsSelectedRowDataCountryEqualsRowDataCountryPEViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.cardNumberText, rowDataCardNumber);
            this.cardNumberText.setVisibility(isCardNumberNotEmptyViewVISIBLEViewGONE);
            this.editPaymentMethod.setVisibility(rowDataIsEditButtonVisibleViewVISIBLEViewGONE);
            // A disabled row gets ic_payment_method_disabled_external, others
            // ic_payment_method_external. The drawable is resolved from the icon view's context on
            // each pass.
            ImageViewBindingAdapter.setImageDrawable(this.imageViewPaymentIcon, rowDataIsDisabledImageViewGetContextDrawableIcPaymentMethodDisabledExternalImageViewGetContextDrawableIcPaymentMethodExternal);
            // The installments button container shows only for the selected row, but its text is
            // formatted from installmentsNumber through installments_number_button on every pass,
            // using 0 when there is no holder.
            this.installmentsNumberButton.setVisibility(rowDataIsSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.installmentsNumberButtonText, installmentsNumberButtonTextAndroidStringInstallmentsNumberButtonRowDataInstallmentsNumber);
            TextViewBindingAdapter.setText(this.installmentsWithoutInterest, installmentsWithoutInterestAndroidStringInstallmentsWithoutInterestRowDataInstallmentsWithoutInterestText);
            this.installmentsWithoutInterest.setVisibility(isInstallmentsWithoutInterestNotEmptyViewVISIBLEViewGONE);
            this.installmentsWithoutInterestPrefix.setVisibility(isInstallmentsWithoutInterestNotEmptyViewVISIBLEViewGONE);
            // Clickable and enabled both follow !isDisabled, so a disabled row's card is neither
            // clickable nor enabled.
            this.mboundView0.setClickable(rowDataIsNotDisabled);
            this.mboundView0.setEnabled(rowDataIsNotDisabled);
            // Selection drives only the inner layout's selected state. The background comes from
            // BindingUtilsCC.setPaymentLayoutBackground and depends on isDisabled alone.
            this.mboundView1.setSelected(rowDataIsSelected);
            BindingUtilsCC.setPaymentLayoutBackground(this.mboundView1, rowDataIsDisabled);
            TextViewBindingAdapter.setText(this.price, rowDataFormattedPrice);
            this.price.setVisibility(isPriceNotEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtPromo, rowDataPromotionText);
            this.txtPromo.setVisibility(isPromotionTextNotEmptyViewVISIBLEViewGONE);
            // validationContainer depends only on isToShowValidationUiItems; textValidation at
            // slot 21 is not written in this method.
            this.validationContainer.setVisibility(rowDataIsToShowValidationUiItemsViewVISIBLEViewGONE);
        }
    }
}
