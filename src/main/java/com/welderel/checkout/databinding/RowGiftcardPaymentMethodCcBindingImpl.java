/*
 * Binds one gift card payment row from a GiftCardRowDataHolder to the views of its layout. The
 * constructor maps the inflated views into a 14-slot array, hands them to the superclass, clears
 * their lookup tags and marks everything dirty. setRowData stores the holder, sets bit 0x1 and
 * asks for a rebind. executeBindings later reads and clears the dirty flags under the object lock,
 * then pushes text, visibility, colour, selection and enabled state onto the views. The dirty
 * flags are the state shared between the setters and executeBindings, so both touch them inside
 * synchronized (this).
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;

public class RowGiftcardPaymentMethodCcBindingImpl extends RowGiftcardPaymentMethodCcBinding {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views found only by id, mapped to their slots 10 to 13 in the bindings array; the
     * other slots are filled from view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPaymentIcon, 10);
        sViewsWithIds.put(R.id.content_container, 11);
        sViewsWithIds.put(R.id.paymentMethodNameTextBarrier, 12);
        sViewsWithIds.put(R.id.priceBarrier, 13);
    }

    /**
     * Bit 0x1 means rowData changed and 0x2 means everything is invalid; executeBindings adds
     * higher bits for its own branch choices. Starting at -1, with all bits set, makes
     * hasPendingBindings true before invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final CardView mboundView0;

    public RowGiftcardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 14 slots, which the private constructor
        // then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RowGiftcardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to track. The
        // casts must follow the superclass's parameter order exactly.
        super(bindingComponent, root, 0
                , (com.welderel.uidesignsystem.components.FATextView) bindings[4]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[5]
                , (com.welderel.base.views.base.BaseUnderLineTextView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.welderel.uidesignsystem.components.FATextView) bindings[9]
        );
        // The tags were used to find the views, so they are cleared before the binding takes over
        // those views.
        this.balance.setTag(null);
        this.cardNumberText.setTag(null);
        this.containerPaymentOption.setTag(null);
        this.disabledText.setTag(null);
        this.editPaymentMethod.setTag(null);
        this.greyLine.setTag(null);
        // Slot 0 is the root CardView, kept here because it has no public field; its clickable and
        // enabled state follow the row data.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentMethodName.setTag(null);
        this.price.setTag(null);
        this.textviewCmrInsufficientBalance.setTag(null);
        setRootTag(root);
        // Must come last: it requests the first rebind, which reads every view field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // full-invalidation bit that executeBindings tests with mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the bits of the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the rowData id is accepted; any other id leaves the binding untouched and returns
        // false.
        if (com.welderel.checkout.BR.rowData == variableId) {
            setRowData((com.welderel.checkout.payment.models.GiftCardRowDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRowData(com.welderel.checkout.payment.models.GiftCardRowDataHolder RowData) {
        // The field is written outside the lock; only the dirty bit is guarded. The views change
        // only when executeBindings runs after requestRebind.
        this.mRowData = RowData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.welderel.checkout.BR.rowData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setRowData arriving during the bind
        // sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.welderel.checkout.payment.models.GiftCardRowDataHolder rowData = mRowData;
        boolean rowDataIsBalanceEnough;
        java.lang.String rowDataCardNumber;
        int editPaymentMethodVisibility;
        int paymentMethodNameTextColor;
        boolean rowDataIsEnabled;
        java.lang.String balanceText;
        int cardNumberTextVisibility;
        boolean rowDataCardNumberIsNotEmpty;
        int priceVisibility;
        boolean rowDataIsDisabled;
        java.lang.String rowDataFormattedPrice;
        int balanceVisibility;
        boolean rowDataIsSelected;
        int disabledTextVisibility;
        // Mask 0x3 covers both a new row and a full invalidation, and either way all row values
        // are re-read. A null holder reads as false flags and null strings: the optional views
        // hide, and the row stays enabled with black name text.
        if ((dirtyFlags & 0x3L) != 0L) {
            boolean rowDataIsEditButtonVisible;
            java.lang.String rowDataBalance;
            if (rowData != null) {
                rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
                rowDataIsDisabled = rowData.isDisabled();
                rowDataIsBalanceEnough = rowData.isBalanceEnough();
                rowDataFormattedPrice = rowData.getFormattedPrice();
                rowDataCardNumber = rowData.getCardNumber();
                rowDataBalance = rowData.getBalance();
                rowDataIsSelected = rowData.isSelected();
            } else {
                rowDataIsEditButtonVisible = false;
                rowDataIsDisabled = false;
                rowDataIsBalanceEnough = false;
                rowDataIsSelected = false;
                rowDataFormattedPrice = null;
                rowDataCardNumber = null;
                rowDataBalance = null;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Records which branch each boolean took in higher bits for the masks below. For
                // example, 0x400 means the balance is not enough and 0x40000 means the card number
                // is empty.
                dirtyFlags |= rowDataIsEditButtonVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsDisabled) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsBalanceEnough) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowDataIsSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden edit link takes no space in the
            // layout.
            editPaymentMethodVisibility = (rowDataIsEditButtonVisible) ? 0 : 8;
            paymentMethodNameTextColor = (rowDataIsDisabled) ? getColorFromResource(paymentMethodName, R.color.medium_grey) : getColorFromResource(paymentMethodName, R.color.text_color_black);
            rowDataIsEnabled = !rowDataIsDisabled;
            disabledTextVisibility = (rowDataIsDisabled) ? 0 : 8;
            // Formats the balance into the localized template even when the balance is empty;
            // balanceVisibility then hides the view in that case.
            balanceText = java.lang.String.format(this.balance.getResources().getString(R.string.balance_with_value), rowDataBalance);
            cardNumberTextVisibility = (rowDataIsSelected) ? 0 : 8;
            // Null and empty strings both count as length 0, so a price of "" hides the price view
            // just as null does.
            int rowDataFormattedPriceLength = rowDataFormattedPrice != null ? rowDataFormattedPrice.length() : 0;
            int rowDataCardNumberLength = rowDataCardNumber != null ? rowDataCardNumber.length() : 0;
            int rowDataBalanceLength = rowDataBalance != null ? rowDataBalance.length() : 0;
            boolean rowDataFormattedPriceIsNotEmpty = rowDataFormattedPriceLength > 0;
            rowDataCardNumberIsNotEmpty = rowDataCardNumberLength > 0;
            boolean rowDataBalanceIsNotEmpty = rowDataBalanceLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rowDataFormattedPriceIsNotEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rowDataCardNumberIsNotEmpty ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= rowDataBalanceIsNotEmpty ? 0x8L : 0x4L;
            }
            priceVisibility = (rowDataFormattedPriceIsNotEmpty) ? 0 : 8;
            balanceVisibility = (rowDataBalanceIsNotEmpty) ? 0 : 8;
        } else {
            // Reached when no row-related bit is set; these values then go unused, because every
            // view write below is gated by the same mask.
            editPaymentMethodVisibility = 0;
            cardNumberTextVisibility = 0;
            rowDataIsDisabled = false;
            paymentMethodNameTextColor = 0;
            priceVisibility = 0;
            rowDataIsEnabled = false;
            rowDataIsBalanceEnough = false;
            rowDataCardNumberIsNotEmpty = false;
            balanceVisibility = 0;
            rowDataIsSelected = false;
            disabledTextVisibility = 0;
            balanceText = null;
            rowDataFormattedPrice = null;
            rowDataCardNumber = null;
        }
        java.lang.String rowDataLast4digits;
        boolean rowDataLast4digitsIsNotEmpty;
        // The last four digits are read only when they can matter: as the card-number fallback
        // (0x40000, empty card number) or for the insufficient-balance check (0x400, balance not
        // enough).
        if ((dirtyFlags & 0x40400L) != 0) {
            if (rowData != null) {
                rowDataLast4digits = rowData.getLast4digits();
            } else {
                rowDataLast4digits = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // Bit 0x20000 or 0x10000 records whether digits are known; only 0x10000 leads to
                // reading the alert permission below.
                rowDataLast4digitsIsNotEmpty = (rowDataLast4digits != null ? rowDataLast4digits.length() : 0) > 0;
                if ((dirtyFlags & 0x400L) != 0) {
                    if (rowDataLast4digitsIsNotEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                rowDataLast4digitsIsNotEmpty = false;
            }
        } else {
            rowDataLast4digitsIsNotEmpty = false;
            rowDataLast4digits = null;
        }
        // the full card number wins; the last four digits are the fallback
        java.lang.String cardNumberTextValue = (dirtyFlags & 0x3L) != 0 ? (rowDataCardNumberIsNotEmpty ? rowDataCardNumber : rowDataLast4digits) : null;
        // shown only when the balance is short, no last four digits are known and the alert is allowed
        int insufficientBalanceVisibility;
        // Example: balance not enough, no last four digits and the alert allowed. Bits 0x400 and
        // 0x10000 are set, this block yields 0, neither override below fires, and the text and
        // grey line show. With digits "1234" this block is skipped and the 0x400 check sets 8.
        if ((dirtyFlags & 0x10000L) != 0) {
            boolean rowDataMayShowInsufficientBalanceAlert;
            if (rowData != null) {
                rowDataMayShowInsufficientBalanceAlert = rowData.getMayShowInsufficientBalanceAlert();
            } else {
                rowDataMayShowInsufficientBalanceAlert = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= rowDataMayShowInsufficientBalanceAlert ? 0x8000L : 0x4000L;
            }
            insufficientBalanceVisibility = (rowDataMayShowInsufficientBalanceAlert) ? 0 : 8;
        } else {
            insufficientBalanceVisibility = 0;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (rowDataLast4digitsIsNotEmpty) {
                insufficientBalanceVisibility = 8;
            }
        } else {
            insufficientBalanceVisibility = 0;
        }
        // The balance check runs last, so an enough balance hides the alert whatever the earlier
        // steps chose.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rowDataIsBalanceEnough) {
                insufficientBalanceVisibility = 8;
            }
        } else {
            insufficientBalanceVisibility = 0;
        }
        // All view writes share the 0x3 gate, so a bind with no row change or invalidation leaves
        // the views as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balance, balanceText);
            this.balance.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumberTextValue);
            this.cardNumberText.setVisibility(cardNumberTextVisibility);
            this.containerPaymentOption.setSelected(rowDataIsSelected);
            // BindingUtilsCC chooses the container background from the disabled flag, while the
            // selected state comes straight from the holder.
            BindingUtilsCC.setPaymentLayoutBackground(this.containerPaymentOption, rowDataIsDisabled);
            this.disabledText.setVisibility(disabledTextVisibility);
            this.editPaymentMethod.setVisibility(editPaymentMethodVisibility);
            // The grey line shares the alert's visibility, so the separator appears only together
            // with the insufficient-balance text.
            this.greyLine.setVisibility(insufficientBalanceVisibility);
            // Clickable and enabled both follow the negated disabled flag, so a disabled row
            // ignores taps on the card.
            this.mboundView0.setClickable(rowDataIsEnabled);
            this.mboundView0.setEnabled(rowDataIsEnabled);
            this.paymentMethodName.setTextColor(paymentMethodNameTextColor);
            TextViewBindingAdapter.setText(this.price, rowDataFormattedPrice);
            this.price.setVisibility(priceVisibility);
            this.textviewCmrInsufficientBalance.setVisibility(insufficientBalanceVisibility);
        }
    }
}
