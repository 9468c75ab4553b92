/*
 * Concrete binding for the swipeable saved-card row. mapBindings fills eight slots: 0 is the root
 * container, 1 and 2 are the card-number text and the provider icon that take bound values, and 3
 * to 7 are views with ids only. setCardDetails sets dirty bit 0x1 and invalidateAll sets 0x2.
 * Either bit makes executeBindings ask PaymentUtil.INSTANCE for an icon resource and a formatted
 * number, then apply them through BindingUtilsCC.setImageDrawable and
 * TextViewBindingAdapter.setText. No observable field is registered.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.payment.util.PaymentUtil;

import core.mobile.payment.converters.CardProviderType;
import core.mobile.payment.viewstate.SavedCard;

public class RowPaymentSwipeableCardCcBindingImpl extends RowPaymentSwipeableCardCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_background, 3);
        sViewsWithIds.put(R.id.imageView_f_logo, 4);
        sViewsWithIds.put(R.id.image_view_card_logo, 5);
        sViewsWithIds.put(R.id.image_view_delete_card, 6);
        sViewsWithIds.put(R.id.textview_view_balance, 7);
    }

    public RowPaymentSwipeableCardCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 2 for the views with bound values, and 3 to 7 from sViewsWithIds. The
        // casts in the private constructor depend on these numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowPaymentSwipeableCardCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            );
        // Clears the inflation tags on the three views that take bound values.
        this.containerSwipeableCard.setTag(null);
        this.imageviewCardProvider.setTag(null);
        this.textviewCardNumber.setTag(null);
        setRootTag(root);
        // Forces one pass on creation, so the icon and number are set from PaymentUtil even while
        // cardDetails is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidate
                // recomputes both the icon and the number.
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
        // Returns false for ids other than BR.cardDetails. A non-null value of another type fails
        // the SavedCard cast.
        boolean variableSet = true;
        if (BR.cardDetails == variableId) {
            setCardDetails((core.mobile.payment.viewstate.SavedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardDetails(core.mobile.payment.viewstate.SavedCard CardDetails) {
        this.mCardDetails = CardDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setCardDetails call during this pass
        // marks the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavedCard cardDetails = mCardDetails;
        // If cardDetails is null, the provider and the last four digits stay null and are still
        // passed to PaymentUtil, so PaymentUtil's handling of null decides what the row shows.
        CardProviderType cardDetailsGetProvider = null;
        int paymentUtilGetCardProviderIconCardDetailsGetProvider = 0;
        String paymentUtilGetFormattedCardNumberCardDetailsGetLastFourDigits = null;

        // Example: after the first pass, setCardDetails leaves the flags at 0x1. Since 0x1 & 0x3
        // is nonzero, both the icon id and the number text are recomputed from the new card.
        if ((dirtyFlags & 0x3L) != 0) {
            String cardDetailsGetLastFourDigits = null;
            if (cardDetails != null) {
                cardDetailsGetProvider = cardDetails.getProvider();
                cardDetailsGetLastFourDigits = cardDetails.getLastFourDigits();
            }
            PaymentUtil paymentUtil = PaymentUtil.INSTANCE;
            paymentUtilGetCardProviderIconCardDetailsGetProvider = paymentUtil.getCardProviderIcon(cardDetailsGetProvider);
            // The root view's Context lets PaymentUtil format the number with this row's
            // resources.
            paymentUtilGetFormattedCardNumberCardDetailsGetLastFourDigits = paymentUtil.getFormattedCardNumber(getRoot().getContext(), cardDetailsGetLastFourDigits);
        }
        // Uses the same mask as the block above, so the icon and text are applied only in a pass
        // that has just computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsCC.setImageDrawable(this.imageviewCardProvider, paymentUtilGetCardProviderIconCardDetailsGetProvider);
            TextViewBindingAdapter.setText(this.textviewCardNumber, paymentUtilGetFormattedCardNumberCardDetailsGetLastFourDigits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
