/*
 * Binds one CMR card payment row from a CmrRowDataHolder onto a card view, setting texts, the
 * payment icon, enabled and selected state, and which child views are shown. setRowData stores the
 * holder, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock. When either bit is set,
 * it reads the holder's properties and writes the results to the views in one pass. Most
 * visibilities follow a single flag or a nonempty-string test, while a few combine selection with
 * the OU flag, the discount text or the country. With a null holder, strings stay null, flags
 * false and numbers 0, so conditional views go GONE while the card stays clickable and enabled.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.payment.models.CmrRowDataHolder;

/**
 * Keeps the holder in the inherited mRowData and its pending-change bits in mDirtyFlags. View
 * fields come from the base constructor, except the root card and its first inner layout, which
 * are held here.
 */
public class RowCmrPaymentMethodV2CcBindingImpl extends RowCmrPaymentMethodV2CcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have plain ids and no bound values, mapped to slots 19 to 29 of the bindings
     * array. Slots 0 to 18 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_payment_option, 19);
        sViewsWithIds.put(R.id.content_container, 20);
        sViewsWithIds.put(R.id.paymentMethodName, 21);
        sViewsWithIds.put(R.id.cardNumberTextBarrier, 22);
        sViewsWithIds.put(R.id.installmentsNumberButtonTextImage, 23);
        sViewsWithIds.put(R.id.ctcContainer, 24);
        sViewsWithIds.put(R.id.ctc_tooltip, 25);
        sViewsWithIds.put(R.id.ou_layout, 26);
        sViewsWithIds.put(R.id.priceBarrier, 27);
        sViewsWithIds.put(R.id.img_user, 28);
        sViewsWithIds.put(R.id.text_validation, 29);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x2.
     * Bit 0x1 marks a new holder and 0x2 a full refresh, and executeBindings only does work when
     * one of them is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root's hierarchy into a 30-slot array (indices 0 to 29) using
     * sViewsWithIds, and the private constructor casts those slots into fields.
     */
    public RowCmrPaymentMethodV2CcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RowCmrPaymentMethodV2CcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order. The 0
        // means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FATextView) bindings[15]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[9]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[18]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.welderel.base.views.base.BaseTouchImageView) bindings[25]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (com.welderel.base.views.base.BaseUnderLineTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[11]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[21]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[29]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the tags on the views that were mapped into the array; setRootTag below then ties
        // this binding to the root view.
        this.OuDiscountSmallText.setTag(null);
        this.OuDiscountText.setTag(null);
        this.alertMessageText.setTag(null);
        this.cardNumberText.setTag(null);
        this.deferredMonthsText.setTag(null);
        this.editPaymentMethod.setTag(null);
        this.imageViewPaymentIcon.setTag(null);
        this.imgUnica.setTag(null);
        this.imgUnicaUnselected.setTag(null);
        this.installmentsAmountAndCtc.setTag(null);
        this.installmentsNumberButton.setTag(null);
        this.installmentsNumberButtonText.setTag(null);
        this.installmentsWithoutInterest.setTag(null);
        this.installmentsWithoutInterestPrefix.setTag(null);
        // The root card and its first inner layout are held as private fields here. They receive
        // the clickable, enabled, selected and background updates.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.price.setTag(null);
        this.txtPromo.setTag(null);
        this.validationContainer.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get values even if setRowData is never called; with
        // no holder, the defaults apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is folded into the full refresh. Both bits
        // lie inside the 0x3 mask that executeBindings tests, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll marks a bit until executeBindings
     * takes the flags and zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.rowData and returns false for any other id. A value that is not a
     * CmrRowDataHolder fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rowData == variableId) {
            setRowData((com.welderel.checkout.payment.models.CmrRowDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null holder is accepted, and the next pass then writes default values to every bound view.
     */
    public void setRowData(@Nullable com.welderel.checkout.payment.models.CmrRowDataHolder RowData) {
        this.mRowData = RowData;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags, so a
            // holder set during a pass is marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.rowData are notified first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.rowData);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so no id matches a case
     * and the method returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Every view write happens inside blocks gated by the 0x3 mask, so any pass started by
     * setRowData or invalidateAll rewrites all bound views. The extra bits ORed into the local
     * copy only steer the later conditional reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs after this point sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowDataFormattedPrice = null;
        boolean rowDataIsSelected = false;
        java.lang.String rowDataPromotionText = null;
        boolean rowDataToShowOU = false;
        java.lang.CharSequence rowDataCardNumber = null;
        // Read once into a local, so this pass uses a single holder even if setRowData runs
        // meanwhile.
        CmrRowDataHolder rowData = mRowData;
        java.lang.String rowDataTotalCreditCost = null;
        boolean rowDataIsEditButtonVisible = false;
        boolean rowDataIsDisabled1 = false;
        int rowDataDifferedMonths = 0;
        Drawable paymentIconDrawable = null;
        java.lang.String installmentsWithoutInterestText = null;
        boolean rowDataIsDisabled = false;
        java.lang.String rowDataOuDiscount = null;
        int rowDataInstallmentsNumber = 0;
        java.lang.String rowDataInstallmentAmountAsText = null;
        boolean rowDataIsToShowValidationUiItems = false;
        java.lang.String rowDataCountry = null;
        java.lang.String deferredMonthsString = null;
        java.lang.String installmentsWithoutInterestString = null;
        java.lang.String installmentsNumberButtonString = null;
        java.lang.String installmentAmountAndCtcString = null;
        boolean rowDataDifferedMonthsGt0 = false;
        boolean rowDataOuDiscountStringLengthGt0 = false;
        boolean installmentsWithoutInterestTextStringLengthGt0 = false;
        boolean rowDataFormattedPriceStringLengthGt0 = false;
        boolean rowDataCardNumberStringLengthGt0 = false;
        boolean rowDataPromotionTextStringLengthGt0 = false;
        boolean notRowDataIsDisabled = false;
        boolean ouDiscountAndToShowOU = false;
        boolean toShowOUAndSelected = false;
        boolean ouDiscountAndSelected = false;
        boolean ouDiscountAndNotSelected = false;
        boolean notRowDataIsSelected = false;
        boolean rowDataCountryIsPeru = false;
        int installmentsWithoutInterestTextStringLength = 0;
        int rowDataOuDiscountStringLength = 0;
        int rowDataFormattedPriceStringLength = 0;
        int rowDataCardNumberStringLength = 0;
        int rowDataPromotionTextStringLength = 0;
        int deferredMonthsTextVisibility = 0;
        int validationContainerVisibility = 0;
        int editPaymentMethodVisibility = 0;
        int installmentsNumberButtonVisibility = 0;
        int cardNumberTextVisibility = 0;
        int priceVisibility = 0;
        int installmentsWithoutInterestVisibility = 0;
        int txtPromoVisibility = 0;
        int imgUnicaVisibility = 0;
        int ouDiscountSmallTextVisibility = 0;
        int ouDiscountTextVisibility = 0;
        int alertMessageTextVisibility = 0;
        int imgUnicaUnselectedVisibility = 0;

        // Mask 0x3 covers bit 0x1 from setRowData and bit 0x2 from invalidateAll; every
        // holder-derived value is computed under this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // isDisabled is read into two locals: the first feeds the background helper, and
                // the second feeds the icon choice and the card's clickable and enabled state.
                if (rowData != null) {
                    // read rowData.differedMonths
                    rowDataDifferedMonths = rowData.getDifferedMonths();
                    // read rowData.isDisabled
                    rowDataIsDisabled = rowData.isDisabled();
                    // read rowData.isToShowValidationUiItems
                    rowDataIsToShowValidationUiItems = rowData.isToShowValidationUiItems();
                    // read rowData.installmentsWithoutInterestText
                    installmentsWithoutInterestText = rowData.getInstallmentsWithoutInterestText();
                    // read rowData.installmentsNumber
                    rowDataInstallmentsNumber = rowData.getInstallmentsNumber();
                    // read rowData.ouDiscount
                    rowDataOuDiscount = rowData.getOuDiscount();
                    // read rowData.toShowOU
                    rowDataToShowOU = rowData.getToShowOU();
                    // read rowData.isEditButtonVisible
                    rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
                    // read rowData.isDisabled
                    rowDataIsDisabled1 = rowData.isDisabled();
                    // read rowData.totalCreditCost
                    rowDataTotalCreditCost = rowData.getTotalCreditCost();
                    // read rowData.formattedPrice
                    rowDataFormattedPrice = rowData.getFormattedPrice();
                    // read rowData.installmentAmountAsText
                    rowDataInstallmentAmountAsText = rowData.getInstallmentAmountAsText();
                    // read rowData.cardNumber
                    rowDataCardNumber = rowData.getCardNumber();
                    // read rowData.isSelected
                    rowDataIsSelected = rowData.isSelected();
                    // read rowData.promotionText
                    rowDataPromotionText = rowData.getPromotionText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataIsToShowValidationUiItems) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataToShowOU) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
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
                if(rowDataIsDisabled1) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // A selected row sets bit 0x2000000000, and that bit alone decides whether getCountry
            // is called further down, so an unselected row never reads the country.
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000000L;
                }
            }

            // read rowData.differedMonths > 0
            rowDataDifferedMonthsGt0 = rowDataDifferedMonths > 0;
            // Formatted for every holder, including a count of 0. Only its visibility depends on
            // the count: 3 gives VISIBLE, while 0 or -1 gives GONE.
            deferredMonthsString = String.format(deferredMonthsText.getResources().getString(R.string.deferred_months), rowDataDifferedMonths);
            // The validation container, edit button and installments-number button each follow one
            // boolean directly. The installments-number button shows only while the row is
            // selected.
            validationContainerVisibility = rowDataIsToShowValidationUiItems ? View.VISIBLE : View.GONE;
            // The installments-without-interest text goes into the format even when it is null or
            // empty; its visibility is decided separately from its length.
            installmentsWithoutInterestString = String.format(installmentsWithoutInterest.getResources().getString(R.string.installments_without_interest), installmentsWithoutInterestText);
            installmentsNumberButtonString = String.format(installmentsNumberButtonText.getResources().getString(R.string.installments_number_button), rowDataInstallmentsNumber);
            editPaymentMethodVisibility = rowDataIsEditButtonVisible ? View.VISIBLE : View.GONE;

            // read rowData.isDisabled ? disabled CMR icon : CMR icon
            paymentIconDrawable = rowDataIsDisabled1 ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_disabled_cmr) :
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_cmr);
            // Negation of the same isDisabled read that picks the icon. It later sets both
            // clickable and enabled on the root card, so a disabled row is neither.
            notRowDataIsDisabled = !rowDataIsDisabled1;
            // The installment amount and the total credit cost are passed as two separate format
            // arguments to a single resource string.
            installmentAmountAndCtcString = String.format(installmentsAmountAndCtc.getResources().getString(R.string.installment_amount_and_ctc), rowDataInstallmentAmountAsText, rowDataTotalCreditCost);
            installmentsNumberButtonVisibility = rowDataIsSelected ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataDifferedMonthsGt0) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

            // A null string counts as length 0, so null and empty both hide their view. For
            // example, a promotion text of null or "" gives GONE, and "X" gives VISIBLE.
            if(installmentsWithoutInterestText != null){
                installmentsWithoutInterestTextStringLength = installmentsWithoutInterestText.length();
            }
            if (rowDataOuDiscount != null) {
                rowDataOuDiscountStringLength = rowDataOuDiscount.length();
            }
            if (rowDataFormattedPrice != null) {
                rowDataFormattedPriceStringLength = rowDataFormattedPrice.length();
            }
            if (rowDataCardNumber != null) {
                rowDataCardNumberStringLength = rowDataCardNumber.length();
            }
            if (rowDataPromotionText != null) {
                rowDataPromotionTextStringLength = rowDataPromotionText.length();
            }
            // read (rowData.differedMonths > 0) ? View.VISIBLE : View.GONE
            deferredMonthsTextVisibility = rowDataDifferedMonthsGt0 ? View.VISIBLE : View.GONE;
            // These nonempty tests drive the card number, price, installments-without-interest and
            // promotion views; the OU discount test drives the combinations below.
            installmentsWithoutInterestTextStringLengthGt0 = installmentsWithoutInterestTextStringLength > 0;
            rowDataOuDiscountStringLengthGt0 = rowDataOuDiscountStringLength > 0;
            rowDataFormattedPriceStringLengthGt0 = rowDataFormattedPriceStringLength > 0;
            rowDataCardNumberStringLengthGt0 = rowDataCardNumberStringLength > 0;
            rowDataPromotionTextStringLengthGt0 = rowDataPromotionTextStringLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(installmentsWithoutInterestTextStringLengthGt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataOuDiscountStringLengthGt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataFormattedPriceStringLengthGt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataCardNumberStringLengthGt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataPromotionTextStringLengthGt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            cardNumberTextVisibility = rowDataCardNumberStringLengthGt0 ? View.VISIBLE : View.GONE;
            priceVisibility = rowDataFormattedPriceStringLengthGt0 ? View.VISIBLE : View.GONE;
            installmentsWithoutInterestVisibility = installmentsWithoutInterestTextStringLengthGt0 ? View.VISIBLE : View.GONE;
            txtPromoVisibility = rowDataPromotionTextStringLengthGt0 ? View.VISIBLE : View.GONE;
        }
        // imgUnica needs toShowOU and selection but no discount text. OuDiscountSmallText needs a
        // nonempty discount and selection, so a discount of "10%" on a selected row shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            ouDiscountAndToShowOU = rowDataOuDiscountStringLengthGt0 ? rowDataToShowOU : false;
            toShowOUAndSelected = rowDataToShowOU ? rowDataIsSelected : false;
            ouDiscountAndSelected = rowDataOuDiscountStringLengthGt0 ? rowDataIsSelected : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(ouDiscountAndToShowOU) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(toShowOUAndSelected) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ouDiscountAndSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            imgUnicaVisibility = toShowOUAndSelected ? View.VISIBLE : View.GONE;
            ouDiscountSmallTextVisibility = ouDiscountAndSelected ? View.VISIBLE : View.GONE;
        }
        // Bit 0x8 is set only when the discount text is nonempty, so the negated selection is
        // computed only when the discount checks below can use it.
        if ((dirtyFlags & 0x8L) != 0) {
            notRowDataIsSelected = !rowDataIsSelected;
        }
        // A null holder or a null country leaves the Peru flag false, so the alert stays GONE.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                if (rowData != null) {
                    // read rowData.country
                    rowDataCountry = rowData.getCountry();
                }
                if (rowDataCountry != null) {
                    // the alert message is only shown for Peru
                    rowDataCountryIsPeru = rowDataCountry.equals("PE");
                }
        }
        // OuDiscountText needs a nonempty discount on an unselected row, the mirror of
        // OuDiscountSmallText; a given row shows at most one of the two.
        if ((dirtyFlags & 0x3L) != 0) {
            ouDiscountAndNotSelected = rowDataOuDiscountStringLengthGt0 ? notRowDataIsSelected : false;
            // Forces the flag false on an unselected row, so the alert needs selection and a
            // country of "PE". For example, selected with "AR" gives GONE, and unselected with
            // "PE" also gives GONE.
            if (!rowDataIsSelected) {
                rowDataCountryIsPeru = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ouDiscountAndNotSelected) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDataCountryIsPeru) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            ouDiscountTextVisibility = ouDiscountAndNotSelected ? View.VISIBLE : View.GONE;
            alertMessageTextVisibility = rowDataCountryIsPeru ? View.VISIBLE : View.GONE;
        }
        // Bit 0x200000 marks a nonempty discount together with toShowOU; in that case the negated
        // selection is computed here as well.
        if ((dirtyFlags & 0x200000L) != 0) {
            notRowDataIsSelected = !rowDataIsSelected;
        }
        // Clears the flag unless the discount is nonempty and toShowOU holds. So
        // imgUnicaUnselected shows for discount "5", toShowOU true and the row unselected; if the
        // row is then selected, it goes GONE and imgUnica shows instead.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!ouDiscountAndToShowOU) {
                notRowDataIsSelected = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(notRowDataIsSelected) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            imgUnicaUnselectedVisibility = notRowDataIsSelected ? View.VISIBLE : View.GONE;
        }
        // Nothing is written to the views outside this block, so a pass that finds neither bit 0x1
        // nor bit 0x2 leaves every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.OuDiscountSmallText, rowDataOuDiscount);
            this.OuDiscountSmallText.setVisibility(ouDiscountSmallTextVisibility);
            TextViewBindingAdapter.setText(this.OuDiscountText, rowDataOuDiscount);
            this.OuDiscountText.setVisibility(ouDiscountTextVisibility);
            this.alertMessageText.setVisibility(alertMessageTextVisibility);
            TextViewBindingAdapter.setText(this.cardNumberText, rowDataCardNumber);
            this.cardNumberText.setVisibility(cardNumberTextVisibility);
            this.deferredMonthsText.setVisibility(deferredMonthsTextVisibility);
            TextViewBindingAdapter.setText(this.deferredMonthsText, deferredMonthsString);
            this.editPaymentMethod.setVisibility(editPaymentMethodVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewPaymentIcon, paymentIconDrawable);
            this.imgUnica.setVisibility(imgUnicaVisibility);
            this.imgUnicaUnselected.setVisibility(imgUnicaUnselectedVisibility);
            TextViewBindingAdapter.setText(this.installmentsAmountAndCtc, installmentAmountAndCtcString);
            this.installmentsNumberButton.setVisibility(installmentsNumberButtonVisibility);
            TextViewBindingAdapter.setText(this.installmentsNumberButtonText, installmentsNumberButtonString);
            TextViewBindingAdapter.setText(this.installmentsWithoutInterest, installmentsWithoutInterestString);
            this.installmentsWithoutInterest.setVisibility(installmentsWithoutInterestVisibility);
            // The prefix takes the same visibility as the installments-without-interest text, so
            // the two always appear or disappear together.
            this.installmentsWithoutInterestPrefix.setVisibility(installmentsWithoutInterestVisibility);
            this.mboundView0.setClickable(notRowDataIsDisabled);
            this.mboundView0.setEnabled(notRowDataIsDisabled);
            // Selection is pushed to the inner layout, while the background helper receives the
            // first isDisabled read.
            this.mboundView1.setSelected(rowDataIsSelected);
            BindingUtilsCC.setPaymentLayoutBackground(this.mboundView1, rowDataIsDisabled);
            TextViewBindingAdapter.setText(this.price, rowDataFormattedPrice);
            this.price.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.txtPromo, rowDataPromotionText);
            this.txtPromo.setVisibility(txtPromoVisibility);
            this.validationContainer.setVisibility(validationContainerVisibility);
        }
    }

}
