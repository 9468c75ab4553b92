/*
 * Binds one installment-option row. Six variables arrive through setVariable or the typed setters:
 * selection, a visibility switch, the installment view state, the amount text, the CTC text and an
 * interest-free flag. Each setter marks its own bit in a shared dirty mask and requests a rebind.
 * executeBindings later copies and clears that mask and writes only the views whose inputs
 * changed. The installment count chooses between a singular label and a formatted plural label.
 * The amount and CTC lines show only when the switch and selection are both true and their text is
 * non-empty, and the interest-free flag shows or hides a label and a separator together.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingAdapterKt;
import com.welderel.uidesignsystem.components.FARadioButton;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.payment.viewstate.InstallmentViewState;

public class RowInstallmentCcBindingImpl extends RowInstallmentCcBinding {

    /**
     * Null because the row has no included layouts, so mapBindings only walks the row's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is bound by id alone; the seven views are found through their binding
     * tags and each tag is cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the root for the seven bound views, putting the root ConstraintLayout at
     * index 0 and the others at the indices the private constructor reads back.
     */
    public RowInstallmentCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count of 0 means no observable objects are watched, which matches
     * onFieldChange returning false; the casts and array indices must stay paired with the
     * layout's views.
     */
    private RowInstallmentCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FATextView) bindings[5]
            , (FATextView) bindings[6]
            , (FATextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FATextView) bindings[2]
            , (FARadioButton) bindings[1]
            , (FATextView) bindings[4]
        );
        // Removes the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.ctcAmountText.setTag(null);
        this.installmentsWithoutInterest.setTag(null);
        this.quotaAmountText.setTag(null);
        this.quotaItemContainer.setTag(null);
        this.quotaNoText.setTag(null);
        this.quotaRowButton.setTag(null);
        this.separator.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is tested by every block in executeBindings alongside that block's own
                // inputs, so this one bit forces every view to be rewritten. Assignment replaces
                // any earlier bits, including the all-ones start value.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.showInstallmentAmountAndCtc == variableId) {
            setShowInstallmentAmountAndCtc((Boolean) variable);
        }
        else if (BR.installment == variableId) {
            setInstallment((InstallmentViewState) variable);
        }
        else if (BR.installmentAmount == variableId) {
            setInstallmentAmount((String) variable);
        }
        else if (BR.ctc == variableId) {
            setCtc((String) variable);
        }
        else if (BR.withoutInterest == variableId) {
            setWithoutInterest((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        // Every setter follows the same order: store the value, which may be null, then set its
        // own dirty bit, then notify property observers, then request a rebind. The bits are 0x1
        // here, and 0x2, 0x4, 0x8, 0x10 and 0x20 for the setters that follow.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setShowInstallmentAmountAndCtc(@Nullable Boolean ShowInstallmentAmountAndCtc) {
        this.mShowInstallmentAmountAndCtc = ShowInstallmentAmountAndCtc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showInstallmentAmountAndCtc);
        super.requestRebind();
    }
    @Override
    public void setInstallment(@Nullable InstallmentViewState Installment) {
        this.mInstallment = Installment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.installment);
        super.requestRebind();
    }
    @Override
    public void setInstallmentAmount(@Nullable String InstallmentAmount) {
        this.mInstallmentAmount = InstallmentAmount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.installmentAmount);
        super.requestRebind();
    }
    @Override
    public void setCtc(@Nullable String Ctc) {
        this.mCtc = Ctc;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ctc);
        super.requestRebind();
    }
    @Override
    public void setWithoutInterest(@Nullable Boolean WithoutInterest) {
        this.mWithoutInterest = WithoutInterest;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.withoutInterest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setter that runs while the views are
        // being written therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variable fields are read once here. The derived locals below start at false, null or 0
        // and keep that value when their block is skipped.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean showInstallmentAmountAndCtc = mShowInstallmentAmountAndCtc;
        boolean isShowInstallmentAmountAndCtc = false;
        java.lang.String installmentAmountPlaceHolder = null;
        InstallmentViewState installment = mInstallment;
        boolean isSelectedBooleanGetVal = false;
        java.lang.Boolean withoutInterest = mWithoutInterest;
        java.lang.String ctcPlaceHolder = null;
        java.lang.String installmentAmount = mInstallmentAmount;
        java.lang.String ctc = mCtc;
        boolean isWithoutInterestBooleanGetVal = false;
        int installmentCountInInt = 0;
        int withoutInterestVisibility = 0;
        boolean installmentCountInIntEqual1 = false;
        int installmentAmountPlaceholderLength = 0;
        java.lang.String innerDataBindingsharedViewsQuotaNoTextResourcesGetStringInteger2132018039InstallmentCountInInt = null;
        boolean safeUnboxShowInstallmentAmountAndCtc = false;
        boolean installmentAmountVisible = false;
        boolean ctcVisible = false;
        java.lang.String innerDataBindingsharedViewsQuotaAmountTextResourcesGetStringInteger2132018040InstallmentAmount = null;
        int ctcPlaceHolderLength = 0;
        int isShowInstallmentAmountAndCtcViewVISIBLEViewGONE1 = 0;
        int ctcAmountTextVisibility = 0;
        java.lang.String quotaNoTextValue = null;
        java.lang.String innerDataBindingsharedViewsCtcAmountTextResourcesGetStringInteger2132018024Ctc = null;

        // 0x41 is the isSelected bit or the invalidate-all bit; a null isSelected reads as false.
        if ((dirtyFlags & 0x41L) != 0) {



                if (isSelected != null) {
                    // read isSelected.booleanValue()
                    isSelectedBooleanGetVal = isSelected.booleanValue();
                }
        }
        // 0x5b covers isSelected, the switch, amount, CTC and invalidate-all, which are all the
        // inputs of amount and CTC visibility. The switch result is recorded as 0x100000 when true
        // and 0x80000 when false, and a null switch unboxes to false.
        if ((dirtyFlags & 0x5bL) != 0) {


                // read showInstallmentAmountAndCtc
                isShowInstallmentAmountAndCtc = ViewDataBinding.safeUnbox(showInstallmentAmountAndCtc);
            if((dirtyFlags & 0x5bL) != 0) {
                if(isShowInstallmentAmountAndCtc) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // A null installment leaves the count at 0, which is not 1 and so takes the plural path.
        // Bit 0x100 records a count of 1 and 0x80 records any other count.
        if ((dirtyFlags & 0x44L) != 0) {



                if (installment != null) {
                    // read installment.getCount()
                    installmentCountInInt = installment.getCount();
                }


                // read installmentCountInInt == 1
                installmentCountInIntEqual1 = (installmentCountInInt) == (1);
            if((dirtyFlags & 0x44L) != 0) {
                if(installmentCountInIntEqual1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Rebuilt when the amount (0x8) or everything (0x40) is dirty, by formatting the
        // installment_of resource with the amount string.
        if ((dirtyFlags & 0x48L) != 0) {



                // read @string/installment_of
                innerDataBindingsharedViewsQuotaAmountTextResourcesGetStringInteger2132018040InstallmentAmount = quotaAmountText.getResources().getString(R.string.installment_of);


                // read String.format(@string/installment_of, installmentAmount)
                installmentAmountPlaceHolder = java.lang.String.format(innerDataBindingsharedViewsQuotaAmountTextResourcesGetStringInteger2132018040InstallmentAmount, installmentAmount);
        }
        // Rebuilt when the CTC (0x10) or everything is dirty, by formatting the ctc_of resource
        // with the CTC string.
        if ((dirtyFlags & 0x50L) != 0) {



                // read @string/ctc_of
                innerDataBindingsharedViewsCtcAmountTextResourcesGetStringInteger2132018024Ctc = ctcAmountText.getResources().getString(R.string.ctc_of);


                // read String.format(@string/ctc_of, ctc)
                ctcPlaceHolder = java.lang.String.format(innerDataBindingsharedViewsCtcAmountTextResourcesGetStringInteger2132018024Ctc, ctc);
        }
        // A null or false flag gives GONE and true gives VISIBLE; bits 0x400 and 0x200 record
        // which.
        if ((dirtyFlags & 0x60L) != 0) {


                // read withoutInterest
                isWithoutInterestBooleanGetVal = ViewDataBinding.safeUnbox(withoutInterest);
            if((dirtyFlags & 0x60L) != 0) {
                if(isWithoutInterestBooleanGetVal) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read withoutInterest ? View.VISIBLE : View.GONE
                withoutInterestVisibility = ((isWithoutInterestBooleanGetVal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When the switch is on, isSelected is read again. The 0x41 block above is skipped when
        // only the switch or a text changed, but the combined visibility below still needs the
        // current selection.
        if ((dirtyFlags & 0x100000L) != 0) {



                if (isSelected != null) {
                    // read isSelected.booleanValue()
                    isSelectedBooleanGetVal = isSelected.booleanValue();
                }
        }
        // The plural string is formatted only for counts other than 1. For example, a count of 3
        // formats more_than_one_installment with 3, while a count of 1 skips this block and uses
        // one_installment below.
        if ((dirtyFlags & 0x80L) != 0) {



                // read @string/more_than_one_installment
                innerDataBindingsharedViewsQuotaNoTextResourcesGetStringInteger2132018039InstallmentCountInInt = quotaNoText.getResources().getString(R.string.more_than_one_installment);


                // read String.format(@string/more_than_one_installment, installmentCountInInt)
                innerDataBindingsharedViewsQuotaNoTextResourcesGetStringInteger2132018039InstallmentCountInInt = java.lang.String.format(innerDataBindingsharedViewsQuotaNoTextResourcesGetStringInteger2132018039InstallmentCountInInt, installmentCountInInt);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // read installmentCountInInt == 1 ? @string/one_installment : more_than_one_installment text
                quotaNoTextValue = ((installmentCountInIntEqual1) ? (quotaNoText.getResources().getString(R.string.one_installment)) : (innerDataBindingsharedViewsQuotaNoTextResourcesGetStringInteger2132018039InstallmentCountInInt));
        }
        // The combined condition is the switch AND the selection, and false whenever the switch is
        // off. Bits 0x4000 and 0x2000 record it for the amount path (mask 0x4b), and 0x40000 and
        // 0x20000 record it for the CTC path (mask 0x53).
        if ((dirtyFlags & 0x5bL) != 0) {
                // read showInstallmentAmountAndCtc ? isSelected : false
                safeUnboxShowInstallmentAmountAndCtc = ((isShowInstallmentAmountAndCtc) ? (isSelectedBooleanGetVal) : (false));
            if((dirtyFlags & 0x4bL) != 0) {
                if(safeUnboxShowInstallmentAmountAndCtc) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x53L) != 0) {
                if(safeUnboxShowInstallmentAmountAndCtc) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // The amount's length is read only when switch and selection are both true; a null amount
        // keeps length 0.
        if (((dirtyFlags & 0x4000L) != 0)) {

                if (installmentAmount != null) {
                    // read installmentAmount.length()
                    installmentAmountPlaceholderLength = installmentAmount.length();
                }
        }
        // The CTC length is read under the same condition; a null CTC keeps length 0.
        if (((dirtyFlags & 0x40000L) != 0)) {

                if (ctc != null) {
                    // read ctc.length()
                    ctcPlaceHolderLength = ctc.length();
                }
        }
        // Example: with the switch true and the row selected, an amount of "" has length 0, so the
        // amount line is GONE, while "12.50" has length 5 and makes it VISIBLE.
        if ((dirtyFlags & 0x4bL) != 0) {

                // read (showInstallmentAmountAndCtc ? isSelected : false) && (installmentAmount.length() > 0)
                installmentAmountVisible = safeUnboxShowInstallmentAmountAndCtc && (installmentAmountPlaceholderLength > 0);
            if((dirtyFlags & 0x4bL) != 0) {
                if(installmentAmountVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ((showInstallmentAmountAndCtc ? isSelected : false) && (installmentAmount.length() > 0)) ? View.VISIBLE : View.GONE
                isShowInstallmentAmountAndCtcViewVISIBLEViewGONE1 = ((installmentAmountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // CTC visibility applies the same rule using the CTC string's length.
        if ((dirtyFlags & 0x53L) != 0) {

                // read (showInstallmentAmountAndCtc ? isSelected : false) && (ctc.length() > 0)
                ctcVisible = safeUnboxShowInstallmentAmountAndCtc && (ctcPlaceHolderLength > 0);
            if((dirtyFlags & 0x53L) != 0) {
                if(ctcVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ((showInstallmentAmountAndCtc ? isSelected : false) && (ctc.length() > 0)) ? View.VISIBLE : View.GONE
                ctcAmountTextVisibility = ((ctcVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Write phase: each view is touched only when the mask for its inputs matched, so views
        // whose inputs did not change keep their current values.
        if ((dirtyFlags & 0x50L) != 0) {

                TextViewBindingAdapter.setText(this.ctcAmountText, ctcPlaceHolder);
        }
        if ((dirtyFlags & 0x53L) != 0) {

                this.ctcAmountText.setVisibility(ctcAmountTextVisibility);
        }
        // The interest-free label and the separator receive the same visibility value, so they
        // appear and hide together.
        if ((dirtyFlags & 0x60L) != 0) {

                this.installmentsWithoutInterest.setVisibility(withoutInterestVisibility);
                this.separator.setVisibility(withoutInterestVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                TextViewBindingAdapter.setText(this.quotaAmountText, installmentAmountPlaceHolder);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                this.quotaAmountText.setVisibility(isShowInstallmentAmountAndCtcViewVISIBLEViewGONE1);
        }
        // One unboxed selection value sets both the container's selected state, through
        // BindingAdapterKt.setSelected, and the radio button's checked state.
        if ((dirtyFlags & 0x41L) != 0) {

            BindingAdapterKt.setSelected(this.quotaItemContainer, isSelectedBooleanGetVal);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.quotaRowButton, isSelectedBooleanGetVal);
        }
        // Shows either the one_installment string or the formatted plural string chosen above.
        if ((dirtyFlags & 0x44L) != 0) {

                TextViewBindingAdapter.setText(this.quotaNoText, quotaNoTextValue);
        }
    }
}
