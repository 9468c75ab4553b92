/*
 * Renders a SavedGiftCard into the gift card row: a formatted card number, the expiry text and
 * whether it is shown, and a dark or locked grey background. setCard sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies the flags, reads the status, last four digits, expiry
 * and number, derives display values through PaymentUtil, and writes four view properties. Bits
 * 0x4 to 0x200 are set only on the local copy, to record which branch each condition took; 0x40
 * and 0x80 then choose which formatted number is computed.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.util.PaymentUtil;

import core.mobile.payment.converters.GiftCardStatus;
import core.mobile.payment.viewstate.SavedGiftCard;

public class ItemGiftCardCcBindingImpl extends ItemGiftCardCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two images have ids but no bindings and take slots 4 and 5; slots 0 to 3 are the
        // root, the inner container and the two texts.
        sViewsWithIds.put(R.id.imgGiftCard, 4);
        sViewsWithIds.put(R.id.imgCross, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemGiftCardCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the highest index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGiftCardCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner container is kept privately because its background is bound but it has no id
        // field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvValidDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the invalidate-all bit; 0x1 | 0x2 forms
                // the mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((core.mobile.payment.viewstate.SavedGiftCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(core.mobile.payment.viewstate.SavedGiftCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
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
            // Copying and clearing inside the lock lets a setCard made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cardStatusIsActive = false;
        java.lang.String cardLast4Digits = null;
        GiftCardStatus cardStatus = null;
        java.lang.String tvValidDateText = null;
        SavedGiftCard card = mCard;
        int cardLast4DigitsLength = 0;
        int cardNumberLength = 0;
        java.lang.String cardNumber = null;
        int tvValidDateVisibility = 0;
        java.lang.String cardExpiry = null;
        boolean cardLast4DigitsNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card, the status and all three strings stay null and both lengths
                // stay 0.
                if (card != null) {
                    // read card.status
                    cardStatus = card.getStatus();
                    // read card.last4Digits
                    cardLast4Digits = card.getLast4Digits();
                    // read card.expiry
                    cardExpiry = card.getExpiry();
                    // read card.cardNumber
                    cardNumber = card.getCardNumber();
                }

            // Called even when there is no card, in which case a null status is passed.
            cardStatusIsActive = PaymentUtil.INSTANCE.isGiftCardStatusActive(getRoot().getContext(), cardStatus);
            // The expiry text is built on every pass, even when the view ends up hidden.
            tvValidDateText = String.format(tvValidDate.getResources().getString(R.string.giftcard_expiry), cardExpiry);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch in the local flags only; mDirtyFlags is not touched.
                if(cardStatusIsActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // A null string counts as length 0, the same as an empty one.
                if (cardLast4Digits != null) {
                    cardLast4DigitsLength = cardLast4Digits.length();
                }

                if (cardNumber != null) {
                    cardNumberLength = cardNumber.length();
                }

                // True only when the last four digits exist and are non-empty.
                cardLast4DigitsNotEmpty = cardLast4DigitsLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(cardLast4DigitsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A non-empty number sets 0x80, otherwise 0x40; exactly one of the two is set on
                // each pass that passes the 0x3 check.
                if(cardNumberLength > 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // the expiry line is hidden once the last four digits are known
                tvValidDateVisibility = (cardLast4DigitsNotEmpty) ? View.GONE : View.VISIBLE;
        }

        java.lang.String cardLast4DigitsFormatted = null;
        // Runs only when the full number is empty or null. For example, number "" and last four
        // "1234" give length 0, so 0x40 is set and "1234" is formatted.
        if ((dirtyFlags & 0x40L) != 0) {
                cardLast4DigitsFormatted = PaymentUtil.INSTANCE.getFormattedCardNumber(getRoot().getContext(), cardLast4Digits);
        }
        java.lang.String cardNumberFormatted = null;
        // Runs only when the full number has at least one character, so the last four digits are
        // not formatted in that case.
        if ((dirtyFlags & 0x80L) != 0) {
                cardNumberFormatted = PaymentUtil.INSTANCE.getFormattedCardNumber(getRoot().getContext(), cardNumber);
        }
        Drawable mboundView1Background = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Either condition is enough: a card whose status is not active but has digits "1234"
            // still gets the dark grey background.
            boolean cardUsesActiveBackground = cardLast4DigitsNotEmpty || cardStatusIsActive;
            if((dirtyFlags & 0x3L) != 0) {
                if(cardUsesActiveBackground) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The drawable is resolved with the inner container's own context.
            mboundView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(),
    cardUsesActiveBackground ? R.drawable.background_rounded_corners_dark_grey_card : R.drawable.background_rounded_corners_locked_grey_card);
        }
        // When both the number and the last four digits are empty, the 0x40 branch has already
        // passed a possibly null last-four value to getFormattedCardNumber, and its result becomes
        // the text.
        java.lang.String tvCardNumberText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // the full card number is preferred over the last four digits
            tvCardNumberText = (cardNumberLength > 0) ? cardNumberFormatted : cardLast4DigitsFormatted;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four view properties are written together whenever either bit of 0x3 is set.
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            TextViewBindingAdapter.setText(this.tvCardNumber, tvCardNumberText);
            this.tvValidDate.setVisibility(tvValidDateVisibility);
            TextViewBindingAdapter.setText(this.tvValidDate, tvValidDateText);
        }
    }
    /**
     * All-ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
