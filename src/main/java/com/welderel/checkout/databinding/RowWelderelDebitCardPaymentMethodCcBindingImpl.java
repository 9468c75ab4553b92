/*
 * Turns one WelderelDebitCardRowDataHolder into the text, visibility, selection and enabled state
 * of a debit-card payment row. setRowData and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object lock, reads the
 * holder and derives every view value in one pass. Bit 1 marks a changed holder and bit 2 a full
 * invalidation; either one refreshes all data-driven views, but only bit 2 also writes the fixed
 * resource strings. Higher bits that executeBindings sets on its local copy decide which further
 * holder getters it reads.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.welderel.checkout.payment.models.WelderelDebitCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Binds a WelderelDebitCardRowDataHolder to one debit-card payment row. Every data-driven view is
 * recomputed from the holder when the holder changes or all bindings are invalidated. A null
 * holder leaves all texts null, hides every data-driven view and keeps the row clickable.
 */
public class RowWelderelDebitCardPaymentMethodCcBindingImpl extends RowWelderelDebitCardPaymentMethodCcBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 17 to 25; these views are captured by id and get no
     * data-driven values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root card; its clickable and enabled state both follow the inverse of isDisabled.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Receives the row's selected state and a background chosen by isDisabled.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * OU container, shown only when the holder allows OU display and the row is selected.
     */
    @NonNull
    private final ConstraintLayout mboundView12;
    /**
     * Pending-change bits; every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_payment_option, 17);
        sViewsWithIds.put(R.id.content_container, 18);
        sViewsWithIds.put(R.id.paymentMethodName, 19);
        sViewsWithIds.put(R.id.cardNumberTextBarrier, 20);
        sViewsWithIds.put(R.id.fpayValidationTextBarrier, 21);
        sViewsWithIds.put(R.id.priceBarrier, 22);
        sViewsWithIds.put(R.id.img_unica, 23);
        sViewsWithIds.put(R.id.img_user, 24);
        sViewsWithIds.put(R.id.text_validation, 25);
    }

    public RowWelderelDebitCardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects 26 view slots, indices 0 to 25, which the private constructor casts to the view
        // types.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private RowWelderelDebitCardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, view, 0, (FATextView) bindings[13], (FATextView) bindings[5], (FATextView) bindings[16], (FATextView) bindings[6], (Barrier) bindings[20], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[18], (FATextView) bindings[3], (BaseUnderLineTextView) bindings[11], (Barrier) bindings[21], (ImageView) bindings[2], (ImageView) bindings[23], (ImageView) bindings[4], (ImageView) bindings[24], (FATextView) bindings[9], (FATextView) bindings[8], (FATextView) bindings[7], (FATextView) bindings[19], (FATextView) bindings[14], (Barrier) bindings[22], (AppCompatTextView) bindings[25], (FATextView) bindings[10], (ConstraintLayout) bindings[15]);
        // Briefly all bits set; invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1;
        // Bound views have their tags cleared once captured into fields.
        this.OuDiscountSmallText.setTag(null);
        this.OuDiscountText.setTag(null);
        this.alertMessageText.setTag(null);
        this.cardNumberText.setTag(null);
        this.disabledText.setTag(null);
        this.editPaymentMethod.setTag(null);
        this.imageViewPaymentIcon.setTag(null);
        this.imgUnicaUnselected.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.newlyAddedCardTextSubTitle.setTag(null);
        this.newlyAddedCardTextTitle.setTag(null);
        this.payText.setTag(null);
        this.price.setTag(null);
        this.txtPromo.setTag(null);
        this.validationContainer.setTag(null);
        setRootTag(view);
        // Queues the first full pass so every view, including the fixed strings, is filled before
        // the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1, which is harmless because bit 2
            // triggers every step that bit 1 does.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True while any change bit awaits executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only BR.rowData; any other id returns false, and a value of the wrong type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.rowData == variableId) {
            setRowData((WelderelDebitCardRowDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRowData(@Nullable WelderelDebitCardRowDataHolder rowData) {
        // The field is stored before the flag is raised so that the pass the flag triggers reads
        // the new holder.
        this.mRowData = rowData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.rowData);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a setRowData arriving mid-pass raises a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The holder is read once so the whole pass works from one snapshot even if setRowData
        // runs meanwhile.
        WelderelDebitCardRowDataHolder mWelderelDebitCardRowDataHolder = this.mRowData;
        Drawable bankIconDrawable = null;
        String formattedPrice = null;
        CharSequence cardNumber = null;
        String ouDiscountString = null;
        String promotionText = null;
        boolean isDisabled = false;
        boolean isSelected = false;
        boolean isClickable = false;
        boolean hasOuDiscount = false;
        // The visibility ints use 0 for View.VISIBLE and 8 for View.GONE.
        int editPaymentMethodVisibility = 0;
        int disabledTextVisibility = 0;
        int validationViewsVisibility = 0;
        int priceVisibility = 0;
        int cardNumberTextVisibility = 0;
        int promotionTextVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean editButtonVisible = false;
            boolean toShowValidationUiItems = false;
            // A null holder leaves every flag false and every string null, so each optional view
            // ends up GONE.
            if (mWelderelDebitCardRowDataHolder != null) {
                editButtonVisible = mWelderelDebitCardRowDataHolder.isEditButtonVisible();
                isDisabled = mWelderelDebitCardRowDataHolder.isDisabled();
                toShowValidationUiItems = mWelderelDebitCardRowDataHolder.isToShowValidationUiItems();
                formattedPrice = mWelderelDebitCardRowDataHolder.getFormattedPrice();
                cardNumber = mWelderelDebitCardRowDataHolder.getCardNumber();
                ouDiscountString = mWelderelDebitCardRowDataHolder.getOuDiscount();
                isSelected = mWelderelDebitCardRowDataHolder.isSelected();
                promotionText = mWelderelDebitCardRowDataHolder.getPromotionText();
            }
            if (editButtonVisible) {
                dirtyFlags |= 2048;
            } else {
                dirtyFlags |= 1024;
            }
            if (isDisabled) {
                dirtyFlags |= 512;
                dirtyFlags |= 35184372088832L;
            } else {
                dirtyFlags |= 256;
                dirtyFlags |= 17592186044416L;
            }
            if (toShowValidationUiItems) {
                dirtyFlags |= 8589934592L;
            } else {
                dirtyFlags |= 4294967296L;
            }
            // Among these bits, 549755813888 later enables the country read, and 2097152 with
            // 134217728 enables the card-selected-from-list read.
            if (isSelected) {
                dirtyFlags |= 2097152;
                dirtyFlags |= 134217728;
                dirtyFlags |= 549755813888L;
            } else {
                dirtyFlags |= 1048576;
                dirtyFlags |= 67108864;
                dirtyFlags |= 274877906944L;
            }
            editPaymentMethodVisibility = editButtonVisible ? 0 : 8;
            // The icon is always the same bank drawable, whatever the holder contains.
            bankIconDrawable = AppCompatResources.getDrawable(this.imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_banco);
            isClickable = !isDisabled;
            disabledTextVisibility = isDisabled ? 0 : 8;
            validationViewsVisibility = toShowValidationUiItems ? 0 : 8;
            // Null and empty strings both give length 0, so they hide their views alike; for
            // example, formattedPrice "" gives priceVisibility 8.
            int formattedPriceLength = formattedPrice != null ? formattedPrice.length() : 0;
            int cardNumberTextLength = cardNumber != null ? cardNumber.length() : 0;
            int ouDiscountLength = ouDiscountString != null ? ouDiscountString.length() : 0;
            int promotionTextLength = promotionText != null ? promotionText.length() : 0;
            boolean hasPrice = formattedPriceLength > 0;
            boolean hasCardNumber = cardNumberTextLength > 0;
            hasOuDiscount = ouDiscountLength > 0;
            boolean hasPromotion = promotionTextLength > 0;
            if (hasPrice) {
                dirtyFlags |= 536870912;
            } else {
                dirtyFlags |= 268435456;
            }
            if (hasCardNumber) {
                dirtyFlags |= 137438953472L;
            } else {
                dirtyFlags |= 68719476736L;
            }
            // Bit 8 lets toShowUnicaImage take !isSelected, and bit 131072 enables reading
            // getToShowOU, so both depend on a non-empty discount.
            if (hasOuDiscount) {
                dirtyFlags |= 8;
                dirtyFlags |= 32768;
                dirtyFlags |= 131072;
            } else {
                dirtyFlags |= 4;
                dirtyFlags |= 16384;
                dirtyFlags |= 65536;
            }
            if (hasPromotion) {
                dirtyFlags |= 8388608;
            } else {
                dirtyFlags |= 4194304;
            }
            priceVisibility = hasPrice ? 0 : 8;
            cardNumberTextVisibility = hasCardNumber ? 0 : 8;
            promotionTextVisibility = hasPromotion ? 0 : 8;
        }
        boolean toShowUnicaImage = false;
        if ((dirtyFlags & 8) != 0) {
            toShowUnicaImage = !isSelected;
        }
        int ouDiscountSmallTextVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // The small discount label appears only on a selected row that has a discount, the
            // opposite case from OuDiscountText.
            boolean showOuDiscountSmall = hasOuDiscount && isSelected;
            if (showOuDiscountSmall) {
                dirtyFlags |= 33554432;
            } else {
                dirtyFlags |= 16777216;
            }
            ouDiscountSmallTextVisibility = showOuDiscountSmall ? 0 : 8;
        }
        boolean isPEContry = false;
        // The comparison is exact and case-sensitive; a null country leaves the alert hidden.
        if ((dirtyFlags & 549755813888L) != 0) {
            String country = mWelderelDebitCardRowDataHolder != null ? mWelderelDebitCardRowDataHolder.getCountry() : null;
            if (country != null) {
                isPEContry = country.equals("PE");
            }
        }
        boolean toShowOU = false;
        if ((dirtyFlags & 131072) != 0 && mWelderelDebitCardRowDataHolder != null) {
            toShowOU = mWelderelDebitCardRowDataHolder.getToShowOU();
        }
        boolean cardSelectedFromList = false;
        boolean cardNotSelectedFromList = false;
        // The read happens for either selection bit, but the negation below happens only when the
        // row is selected.
        if ((dirtyFlags & 136314880L) != 0) {
            if (mWelderelDebitCardRowDataHolder != null) {
                cardSelectedFromList = mWelderelDebitCardRowDataHolder.getCardSelectedFromList();
            }
            if ((dirtyFlags & 134217728) != 0) {
                cardNotSelectedFromList = !cardSelectedFromList;
            }
        }
        int alertMessageVisibility = 0;
        int payTextVisibility = 0;
        int ouDiscountTextVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // Because toShowUnicaImage is !isSelected here only when a discount exists, this is
            // true for an unselected row with a discount: "5%" unselected shows OuDiscountText and
            // hides the small label, and selected does the reverse.
            boolean showOuDiscountText = hasOuDiscount && toShowUnicaImage;
            // These resets tie each value to its condition: toShowOU counts only with a discount,
            // and the list-selection and country values count only for a selected row.
            if (!hasOuDiscount) {
                toShowOU = false;
            }
            if (!isSelected) {
                cardSelectedFromList = false;
                cardNotSelectedFromList = false;
                isPEContry = false;
            }
            if (showOuDiscountText) {
                dirtyFlags |= 524288;
            } else {
                dirtyFlags |= 262144;
            }
            if (toShowOU) {
                dirtyFlags |= 8192;
                dirtyFlags |= 8796093022208L;
            } else {
                dirtyFlags |= 4096;
                dirtyFlags |= 4398046511104L;
            }
            if (cardSelectedFromList) {
                dirtyFlags |= 2147483648L;
            } else {
                dirtyFlags |= 1073741824;
            }
            if (cardNotSelectedFromList) {
                dirtyFlags |= 2199023255552L;
            } else {
                dirtyFlags |= 1099511627776L;
            }
            if (isPEContry) {
                dirtyFlags |= 140737488355328L;
            } else {
                dirtyFlags |= 70368744177664L;
            }
            // The alert shows for a selected row whose country is "PE"; the pay text shows for a
            // selected row whose card came from the list.
            alertMessageVisibility = isPEContry ? 0 : 8;
            payTextVisibility = cardSelectedFromList ? 0 : 8;
            ouDiscountTextVisibility = showOuDiscountText ? 0 : 8;
        } else {
            // Without bit 1 or 2 no view is updated, so these simply stay false.
            toShowOU = false;
            cardNotSelectedFromList = false;
        }
        // Bit 8796093022208 is set only when toShowOU is true, so this recomputation follows an
        // OU-eligible row.
        if ((dirtyFlags & 8796093022208L) != 0) {
            toShowUnicaImage = !isSelected;
        }
        int ouContainerVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean showOuContainer = toShowOU && isSelected;
            if (showOuContainer) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
            ouContainerVisibility = showOuContainer ? 0 : 8;
        }
        boolean showNewlyAddedCardText = false;
        // For a null holder the guest check falls back to false, but this bit is set only when a
        // holder was read.
        if ((dirtyFlags & 2199023255552L) != 0) {
            showNewlyAddedCardText = !(mWelderelDebitCardRowDataHolder != null ? mWelderelDebitCardRowDataHolder.isGuestUser() : false);
        }
        int newlyAddedCardTextVisibility = 0;
        int imgUnicaUnselectedVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // After these guards, the newly-added texts show only for a selected, non-guest row
            // whose card did not come from the list; imgUnicaUnselected shows only for an
            // unselected row with a discount and toShowOU true.
            if (!cardNotSelectedFromList) {
                showNewlyAddedCardText = false;
            }
            if (!toShowOU) {
                toShowUnicaImage = false;
            }
            if (showNewlyAddedCardText) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (toShowUnicaImage) {
                dirtyFlags |= 34359738368L;
            } else {
                dirtyFlags |= 17179869184L;
            }
            newlyAddedCardTextVisibility = showNewlyAddedCardText ? 0 : 8;
            imgUnicaUnselectedVisibility = toShowUnicaImage ? 0 : 8;
        }
        // Every data-driven view is written on each pass with bit 1 or 2, so a view never keeps a
        // value from an earlier holder.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.OuDiscountSmallText, ouDiscountString);
            this.OuDiscountSmallText.setVisibility(ouDiscountSmallTextVisibility);
            TextViewBindingAdapter.setText(this.OuDiscountText, ouDiscountString);
            this.OuDiscountText.setVisibility(ouDiscountTextVisibility);
            this.alertMessageText.setVisibility(alertMessageVisibility);
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumber);
            this.cardNumberText.setVisibility(cardNumberTextVisibility);
            this.disabledText.setVisibility(disabledTextVisibility);
            this.editPaymentMethod.setVisibility(editPaymentMethodVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewPaymentIcon, bankIconDrawable);
            this.imgUnicaUnselected.setVisibility(imgUnicaUnselectedVisibility);
            this.mboundView0.setClickable(isClickable);
            this.mboundView0.setEnabled(isClickable);
            this.mboundView1.setSelected(isSelected);
            // BindingUtilsCC picks the container background from isDisabled, while the selected
            // state above comes from isSelected.
            BindingUtilsCC.setPaymentLayoutBackground(this.mboundView1, isDisabled);
            this.mboundView12.setVisibility(ouContainerVisibility);
            this.newlyAddedCardTextSubTitle.setVisibility(newlyAddedCardTextVisibility);
            this.newlyAddedCardTextTitle.setVisibility(newlyAddedCardTextVisibility);
            this.payText.setVisibility(payTextVisibility);
            TextViewBindingAdapter.setText(this.price, formattedPrice);
            this.price.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.txtPromo, promotionText);
            this.txtPromo.setVisibility(promotionTextVisibility);
            this.validationContainer.setVisibility(validationViewsVisibility);
        }
        // Static texts are only set on a full rebind
        if ((dirtyFlags & 2) != 0) {
            // Each string is taken from the target view's own Resources, so it follows that view's
            // configuration.
            TextViewBindingAdapter.setText(this.disabledText, this.disabledText.getResources().getString(R.string.disabled_payment_option_reason));
            TextViewBindingAdapter.setText(this.newlyAddedCardTextSubTitle, this.newlyAddedCardTextSubTitle.getResources().getString(R.string.newly_added_webpay_subtitle));
            TextViewBindingAdapter.setText(this.newlyAddedCardTextTitle, this.newlyAddedCardTextTitle.getResources().getString(R.string.newly_added_webpay_title));
        }
    }
}
