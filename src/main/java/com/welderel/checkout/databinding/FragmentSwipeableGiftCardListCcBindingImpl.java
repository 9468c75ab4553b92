/*
 * Binds the swipeable gift card list layout to a PaymentViewModel, so the status label, the
 * balance label and the card pager follow the view model's pagerSwipedItem. Three things can mark
 * work to do: setting the view model, a change in the observed item field, or invalidateAll. Each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock, then writes only the views those bits affect. The item field is
 * re-registered on every pass, so swapping view models moves observation to the new field.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.payment.util.PaymentUtil;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.payment.converters.GiftCardStatus;
import core.mobile.payment.viewstate.Amount;
import core.mobile.payment.viewstate.SavedGiftCard;

public class FragmentSwipeableGiftCardListCcBindingImpl extends FragmentSwipeableGiftCardListCcBinding {

    /**
     * Null because the layout has no included layouts to hand to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 hold the root and the
     * three views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0; only its tag is touched.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_card_relativeLayout_container, 4);
        sViewsWithIds.put(R.id.card_view_container, 5);
        sViewsWithIds.put(R.id.textview_giftcard_insuffient_amount, 6);
        sViewsWithIds.put(R.id.tv_add_new_gift_card, 7);
        sViewsWithIds.put(R.id.button_select_giftcard, 8);
    }

    // lifecycle
    public FragmentSwipeableGiftCardListCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the three written views and the five id-mapped views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private FragmentSwipeableGiftCardListCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding tracks, the pagerSwipedItem field at
        // local id 0. The array casts must match the slot numbers in sViewsWithIds, e.g. slot 8 is
        // the select button cast to FAButton.
        super(bindingComponent, root, 1
                , (FAButton) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (FATextView) bindings[6]
                , (FATextView) bindings[1]
                , (FATextView) bindings[7]
                , (FATextView) bindings[2]
                , (ViewPager2) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the views that carry bindings once their slots are resolved.
        this.mboundView0.setTag(null);
        this.textviewStatus.setTag(null);
        this.tvBalance.setTag(null);
        this.viewpagerSwipeableCards.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows view model state rather than layout
        // defaults.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh. executeBindings tests masks 0x7 and 0x6, so it triggers
            // both the text update and the pager listener. Assigning instead of OR-ing loses no
            // work because 0x4 reaches every branch.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Until the constructor's invalidateAll runs, the field still holds -1, so this
            // returns true; after a binding pass it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the paymentViewModel id is accepted; any other id returns false and changes
        // nothing.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized (this) {
            // Bit 0x2 means the view model reference changed, which refreshes the texts (mask 0x7)
            // and re-attaches the pager listener (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, the one registered by updateRegistration(0, ...)
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangePaymentViewModelPagerSwipedItem((ObservableField<SavedGiftCard>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentViewModelPagerSwipedItem(ObservableField<SavedGiftCard> PaymentViewModelPagerSwipedItem, int fieldId) {
        // ObservableField reports a newly set value with BR._all, so only that id marks bit 0x1;
        // other ids return false. Bit 0x1 updates the texts but not the pager listener.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PaymentViewModelPagerSwipedItemBalanceFormatted = null;
        java.lang.String rootGetResourcesGetStringTvBalanceAndroidStringSaldoTvBalanceAndroidStringSalds = null;
        java.lang.String stringTextviewStatusAndroidStringGiftCardStatus = null;
        int intTextviewStatusAndroidVisibleGoneIntEmpty = 0;
        ObservableField<SavedGiftCard> paymentViewModelPagerSwipedItem = null;
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        int paymentViewModelPagerSwipedItemBalanceFormattedLengthIntIntegerConstant = 0;
        boolean javaLangBooleanStringLengthIntBooleanFalseIntBooleanTrue = false;
        SavedGiftCard paymentViewModelPagerSwipedItemValue = null;
        GiftCardStatus paymentViewModelPagerSwipedItemValueStatus = null;
        Amount paymentViewModelPagerSwipedItemValueBalance = null;

        // 0x7 is any of the three trigger bits; in that case every value below is recomputed from
        // the current view model.
        if ((dirtyFlags & 0x7L) != 0) {

            if (paymentViewModel != null) {
                // read paymentViewModel.pagerSwipedItem
                paymentViewModelPagerSwipedItem = paymentViewModel.getPagerSwipedItem();
            }
            // Runs even when the field is null, so observation of a previous view model's field is
            // dropped.
            updateRegistration(0, paymentViewModelPagerSwipedItem);

            if (paymentViewModelPagerSwipedItem != null) {
                // read paymentViewModel.pagerSwipedItem.value
                paymentViewModelPagerSwipedItemValue = paymentViewModelPagerSwipedItem.get();
            }

            if (paymentViewModelPagerSwipedItemValue != null) {
                // read paymentViewModel.pagerSwipedItem.value.status
                paymentViewModelPagerSwipedItemValueStatus = paymentViewModelPagerSwipedItemValue.getStatus();
                // read paymentViewModel.pagerSwipedItem.value.balance
                paymentViewModelPagerSwipedItemValueBalance = paymentViewModelPagerSwipedItemValue.getBalance();
            }
            // read PaymentUtil.INSTANCE.getGiftCardStatusVisibility(getRoot().getContext(), paymentViewModel.pagerSwipedItem.value.status)
            intTextviewStatusAndroidVisibleGoneIntEmpty = PaymentUtil.INSTANCE.getGiftCardStatusVisibility(getRoot().getContext(), paymentViewModelPagerSwipedItemValueStatus);
            // read PaymentUtil.INSTANCE.getGiftCardStatusString(getRoot().getContext(), paymentViewModel.pagerSwipedItem.value.status)
            stringTextviewStatusAndroidStringGiftCardStatus = PaymentUtil.INSTANCE.getGiftCardStatusString(getRoot().getContext(), paymentViewModelPagerSwipedItemValueStatus);

            if (paymentViewModelPagerSwipedItemValueBalance != null) {
                // read paymentViewModel.pagerSwipedItem.value.balance.formatted
                PaymentViewModelPagerSwipedItemBalanceFormatted = paymentViewModelPagerSwipedItemValueBalance.getFormatted();
            }

            if (PaymentViewModelPagerSwipedItemBalanceFormatted != null) {
                // read paymentViewModel.pagerSwipedItem.value.balance.formatted.length()
                paymentViewModelPagerSwipedItemBalanceFormattedLengthIntIntegerConstant = PaymentViewModelPagerSwipedItemBalanceFormatted.length();
            }
            // read (paymentViewModel.pagerSwipedItem.value.balance.formatted.length()) > (0)
            javaLangBooleanStringLengthIntBooleanFalseIntBooleanTrue = (paymentViewModelPagerSwipedItemBalanceFormattedLengthIntIntegerConstant) > (0);
            // Bits 0x10 (non-empty balance) and 0x8 (empty balance) are local to this pass and
            // pick which balance text is built below.
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangBooleanStringLengthIntBooleanFalseIntBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // read saldo + "\n\n" + paymentViewModel.pagerSwipedItem.value.balance.formatted
        rootGetResourcesGetStringTvBalanceAndroidStringSaldoTvBalanceAndroidStringSalds = ((dirtyFlags & 0x10L) != 0) ? (tvBalance.getResources().getString(R.string.saldo)) + "\n\n" + (PaymentViewModelPagerSwipedItemBalanceFormatted) : null;

        java.lang.String ifExpression = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read ((paymentViewModel.pagerSwipedItem.value.balance.formatted.length()) > (0)) ? balance text : ""
            ifExpression = javaLangBooleanStringLengthIntBooleanFalseIntBooleanTrue ? (rootGetResourcesGetStringTvBalanceAndroidStringSaldoTvBalanceAndroidStringSalds) : "";

            // The three writes share mask 0x7, so status text, status visibility and balance text
            // always change together.
            TextViewBindingAdapter.setText(this.textviewStatus, stringTextviewStatusAndroidStringGiftCardStatus);
            this.textviewStatus.setVisibility(intTextviewStatusAndroidVisibleGoneIntEmpty);
            TextViewBindingAdapter.setText(this.tvBalance, ifExpression);
        }
        // 0x6 leaves out 0x1. A new swiped item does not re-attach the pager listener; only a new
        // view model or a full refresh does.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null when no view model has been set.
            BindingUtilsCC.setListener(this.viewpagerSwipeableCards, paymentViewModel);
        }
    }
}
