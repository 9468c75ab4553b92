/*
 * Binds one payment-option row layout by mapping the inflated views into slots, holding six bound
 * variables and redrawing only the views whose inputs changed. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind, while invalidateAll sets a separate bit that
 * stands for every variable. executeBindings takes and clears those bits under the object's lock,
 * works out visibility and enabled states from the row data and the discount strings, and then
 * writes to the views the bits select. Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 belong to rowData,
 * priceToShow, discountPerForWallet, normalPriceToShow, OUDiscount and discountPercentage, and
 * 0x40 is the full refresh.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;

public class RowIndividualPaymentMethodCcBindingImpl extends RowIndividualPaymentMethodCcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have IDs but no bound expression to their slot in the bindings array, here
     * slots 14 to 20. Slots 0 to 13 hold the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 14);
        sViewsWithIds.put(R.id.txt_balance_refresh, 15);
        sViewsWithIds.put(R.id.cl_info_layout, 16);
        sViewsWithIds.put(R.id.txt_sva_balance_not_available, 17);
        sViewsWithIds.put(R.id.sva_tooltip, 18);
        sViewsWithIds.put(R.id.cardDetailsBarrier, 19);
        sViewsWithIds.put(R.id.barrierPriceContainer, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * 21 is the size of the bindings array, one slot per view indexed 0 to 20. mapBindings walks
     * the root and fills the array before the private constructor passes the slots to the
     * superclass in its parameter order.
     */
    public RowIndividualPaymentMethodCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RowIndividualPaymentMethodCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.welderel.base.views.base.BaseTouchImageView) bindings[18]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[8]
            , (com.welderel.base.views.base.BaseUnderLineTextView) bindings[7]
            , (com.welderel.checkout.payment.ui.views.ImageSpannedTextView) bindings[5]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[15]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[11]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[6]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tag values don't
        // stay on the views.
        this.containerPaymentOption.setTag(null);
        this.imageViewPaymentIcon.setTag(null);
        this.imgUnica.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceContainer.setTag(null);
        this.textViewNote.setTag(null);
        this.textViewPaymentMethodEdit.setTag(null);
        this.textViewPaymentMethodInfo.setTag(null);
        this.textViewPaymentMethodName.setTag(null);
        this.textViewProductNormalPrice.setTag(null);
        this.textViewProductPrice.setTag(null);
        this.txtDiscount.setTag(null);
        this.txtOuDiscount.setTag(null);
        this.txtPromo.setTag(null);
        // setRootTag links the root view back to this binding, then invalidateAll marks everything
        // dirty so the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x40 alone is part of every mask tested in
                // executeBindings (0x41, 0x42, 0x48, 0x50, 0x64, 0x65, 0x464) and so forces every
                // group to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter, and the cast throws
        // ClassCastException if the value has the wrong type. It returns false for ids not in this
        // layout, so the caller can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.rowData == variableId) {
            setRowData((com.welderel.checkout.payment.models.PaymentOptionRowDataHolder) variable);
        }
        else if (BR.priceToShow == variableId) {
            setPriceToShow((java.lang.String) variable);
        }
        else if (BR.discountPerForWallet == variableId) {
            setDiscountPerForWallet((java.lang.String) variable);
        }
        else if (BR.normalPriceToShow == variableId) {
            setNormalPriceToShow((java.lang.String) variable);
        }
        else if (BR.OUDiscount == variableId) {
            setOUDiscount((java.lang.String) variable);
        }
        else if (BR.discountPercentage == variableId) {
            setDiscountPercentage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowData(@Nullable com.welderel.checkout.payment.models.PaymentOptionRowDataHolder RowData) {
        // Every setter follows the same order: store the field, set its own bit under the lock
        // shared with executeBindings, notify listeners of that property, then schedule a rebind.
        // A value set during a bind pass sets a fresh bit that the next pass picks up.
        this.mRowData = RowData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowData);
        super.requestRebind();
    }
    @Override
    public void setPriceToShow(@Nullable java.lang.String PriceToShow) {
        this.mPriceToShow = PriceToShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.priceToShow);
        super.requestRebind();
    }
    @Override
    public void setDiscountPerForWallet(@Nullable java.lang.String DiscountPerForWallet) {
        this.mDiscountPerForWallet = DiscountPerForWallet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.discountPerForWallet);
        super.requestRebind();
    }
    @Override
    public void setNormalPriceToShow(@Nullable java.lang.String NormalPriceToShow) {
        this.mNormalPriceToShow = NormalPriceToShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.normalPriceToShow);
        super.requestRebind();
    }
    @Override
    public void setOUDiscount(@Nullable java.lang.String OUDiscount) {
        this.mOUDiscount = OUDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.OUDiscount);
        super.requestRebind();
    }
    @Override
    public void setDiscountPercentage(@Nullable java.lang.String DiscountPercentage) {
        this.mDiscountPercentage = DiscountPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.discountPercentage);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are registered, so no field change triggers a rebind from
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock and then reads the six variables once, so
        // this pass works on one set of values while later setter calls mark the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welderel.checkout.payment.models.PaymentOptionRowDataHolder rowData = mRowData;
        java.lang.String priceToShow = mPriceToShow;
        java.lang.String discountPerForWallet = mDiscountPerForWallet;
        java.lang.String normalPriceToShow = mNormalPriceToShow;
        java.lang.String oUDiscount = mOUDiscount;
        java.lang.String discountPercentage = mDiscountPercentage;

        // These defaults hold when rowData is null or its group is skipped. With a null rowData
        // the row ends up enabled, the texts are null, the drawable is 0, and the edit button,
        // price container, promo and info views are all GONE.
        boolean isEnabled = false;
        int rowDataGetDrawable = 0;
        java.lang.String rowDataGetName = null;
        boolean rowDataIsToShowOULogo = false;
        java.lang.String rowDataGetOuDiscount = null;
        boolean rowDataIsDisabled = false;
        boolean rowDataIsDisabled1 = false;
        boolean rowDataIsSelected = false;
        boolean rowDataIsEditButtonVisible = false;
        java.lang.String rowDataGetDescription = null;
        java.lang.String rowDataGetPromoText = null;
        java.lang.CharSequence rowDataGetInfo = null;
        int rowDataGetPromoTextLength = 0;
        int rowDataGetInfoLength = 0;
        boolean hasPromoText = false;
        boolean hasInfo = false;
        int editButtonVisibility = 0;
        int priceContainerVisibility = 0;
        int promoTextVisibility = 0;
        int infoVisibility = 0;
        int discountPerForWalletLength = 0;
        boolean hasDiscountPerForWallet = false;
        boolean hasDiscountPercentage = false;
        boolean showDiscount = false;
        int txtDiscountVisibility = 0;
        int imgUnicaVisibility = 0;

        // 0x65 covers rowData, discountPerForWallet, discountPercentage and the full refresh. For
        // example, setPriceToShow alone sets only 0x2, so this block and every other group except
        // the 0x42 text write are skipped.
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (rowData != null) {
                    rowDataGetDescription = rowData.getDescription();
                    rowDataIsDisabled = rowData.isDisabled();
                    rowDataIsDisabled1 = rowData.isDisabled();
                    rowDataGetName = rowData.getName();
                    rowDataGetDrawable = rowData.getDrawable();
                    rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
                    rowDataGetPromoText = rowData.getPromoText();
                    rowDataGetInfo = rowData.getInfo();
                    rowDataGetOuDiscount = rowData.getOuDiscount();
                    rowDataIsSelected = rowData.isSelected();
                }

                // The bits ORed in here and further down only record which branch was taken. Later
                // tests in this method read only 0x400 and 0x800 of them.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (rowDataIsEditButtonVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (rowDataIsSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // A row is enabled when it is not disabled, and this one value drives both
                // clickable and enabled on the root card.
                isEnabled = !rowDataIsDisabled;
                editButtonVisibility = rowDataIsEditButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                priceContainerVisibility = rowDataIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                // A null or empty promo string gives length 0, so the promo view is GONE and only
                // a non-empty string shows it. Info follows the same rule, and as a CharSequence
                // it passes styled text through to the view.
                if (rowDataGetPromoText != null) {
                    rowDataGetPromoTextLength = rowDataGetPromoText.length();
                }
                if (rowDataGetInfo != null) {
                    rowDataGetInfoLength = rowDataGetInfo.length();
                }
                hasPromoText = rowDataGetPromoTextLength > 0;
                hasInfo = rowDataGetInfoLength > 0;
                if((dirtyFlags & 0x41L) != 0) {
                    if(hasPromoText) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(hasInfo) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                promoTextVisibility = hasPromoText ? android.view.View.VISIBLE : android.view.View.GONE;
                infoVisibility = hasInfo ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Read outside the 0x41 group so that a change to either discount string alone still
            // refreshes the logo flag from the current rowData.
            if (rowData != null) {
                rowDataIsToShowOULogo = rowData.isToShowOULogo();
            }
            if ((dirtyFlags & 0x65L) != 0) {
                if (rowDataIsToShowOULogo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
                discountPerForWalletLength = discountPerForWallet!=null?discountPerForWallet.length():0;
                hasDiscountPerForWallet = discountPerForWalletLength > 0;
            if((dirtyFlags & 0x464L) != 0) {
                if(hasDiscountPerForWallet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x400 is set just above when rowData asks for the logo. This step re-reads the wallet
        // string length and, through the 0x464 mask, reaches the showDiscount step even when
        // neither discount string changed, as in an update to rowData alone.
        if ((dirtyFlags & 0x400L) != 0) {
                hasDiscountPerForWallet = (discountPerForWallet!=null?discountPerForWallet.length():discountPerForWalletLength) > 0;
            if((dirtyFlags & 0x464L) != 0) {
                if(hasDiscountPerForWallet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x800 is set only when the wallet string is null or empty, so the percentage string is
        // measured only when there is no wallet discount.
        if ((dirtyFlags & 0x800L) != 0) {
                hasDiscountPercentage = (discountPercentage!=null?discountPercentage.length():0) > 0;
        }
        if ((dirtyFlags & 0x464L) != 0) {
            // a wallet discount takes precedence over the percentage discount
            showDiscount = hasDiscountPerForWallet ? true : hasDiscountPercentage;
            // Visibility is worked out only when a discount string changed or on a full refresh. A
            // pass for rowData alone computes showDiscount for the logo but leaves txtDiscount's
            // visibility as it was.
            if ((dirtyFlags & 0x64L) != 0) {
                if (showDiscount) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // Example: a wallet value of "" and a percentage of "10" give
                // hasDiscountPerForWallet false, set 0x800, make hasDiscountPercentage true and so
                // make txtDiscount VISIBLE. With both values null, txtDiscount is GONE.
                txtDiscountVisibility = showDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // imgUnica shows only when rowData asks for the logo and a discount is shown. With a
            // null rowData the flag stays false and the image is GONE.
            boolean showUnica = rowDataIsToShowOULogo && showDiscount;
            if (showUnica) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            imgUnicaVisibility = showUnica ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Writes every view driven by rowData, on a rowData change or a full refresh, and writes
        // the defaults above when rowData is null.
        if ((dirtyFlags & 0x41L) != 0) {
            this.containerPaymentOption.setSelected(rowDataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNote, rowDataGetDescription);
            // Both BindingUtilsCC helpers get raw rowData values: the disabled flag rather than
            // isEnabled, and the drawable value, which is 0 when rowData is null.
            BindingUtilsCC.setPaymentLayoutBackground(this.containerPaymentOption, rowDataIsDisabled1);
            BindingUtilsCC.setImageDrawable(this.imageViewPaymentIcon, rowDataGetDrawable);
            this.mboundView0.setClickable(isEnabled);
            this.mboundView0.setEnabled(isEnabled);
            this.priceContainer.setVisibility(priceContainerVisibility);

            this.textViewPaymentMethodEdit.setVisibility(editButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentMethodInfo, rowDataGetInfo);
            this.textViewPaymentMethodInfo.setVisibility(infoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPaymentMethodName, rowDataGetName);
            // txtOuDiscount takes its text from rowData, while txtDiscount below takes the
            // separate OUDiscount variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOuDiscount, rowDataGetOuDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromo, rowDataGetPromoText);
            this.txtPromo.setVisibility(promoTextVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductPrice, priceToShow);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductNormalPrice, normalPriceToShow);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.imgUnica.setVisibility(imgUnicaVisibility);
        }
            // txtDiscount's text and visibility follow different inputs: the text follows
            // OUDiscount (0x10) and the visibility follows the wallet and percentage strings
            // (0x64). Setting OUDiscount alone changes the text without showing a hidden view.
            if ((dirtyFlags & 0x50L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscount, oUDiscount);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                this.txtDiscount.setVisibility(txtDiscountVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
