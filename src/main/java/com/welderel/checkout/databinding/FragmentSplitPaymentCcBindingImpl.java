/*
 * Binds a split-payment card screen to a PaymentViewModel and a GiftCardRowDataHolder. The guest
 * first name, last name, email, phone and RUT fields take their text, focus listeners, error icons
 * and error messages from the view model, and a gift-card row and a bottom sheet come from two
 * included layouts. Setters and observable callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then snapshots the bits, recomputes the values whose masks
 * match and pushes them into the views. Typed text returns to the view model through four
 * OnTextChanged callbacks, and focus changes return through four listener classes.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.generated.callback.OnTextChanged;
import com.welderel.checkout.payment.models.GiftCardRowDataHolder;
import com.welderel.checkout.payment.models.GuestUser;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAEditText;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSplitPaymentCcBindingImpl extends FragmentSplitPaymentCcBinding implements com.welderel.checkout.generated.callback.OnTextChanged.Listener {

    /**
     * Maps two container slots to the layouts they include: slot 0, the root CoordinatorLayout,
     * holds the bottom sheet content at binding slot 13, and slot 1, the LinearLayout, holds the
     * gift-card row at slot 12. The constructor casts those two entries to their binding types, so
     * the slot numbers here and there must agree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots, 14 through 27, in the
     * Object[] that mapBindings fills; every constructor cast of those views must use the same
     * slot as this table.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Focus listeners are created lazily on the first pass that has a non-null view model and are
     * then reused; later passes only swap the view model they hold.
     */
    private OnFocusChangeListenerImpl1 emailFocusListener;
    private OnFocusChangeListenerImpl phoneFocusListener;
    private OnFocusChangeListenerImpl2 lastNameFocusListener;
    private OnFocusChangeListenerImpl3 firstNameFocusListener;

    /**
     * Bit set of pending work. Bits 0x1 to 0x200 follow the ten observable slots of onFieldChange,
     * 0x400 is the view model variable, 0x800 the gift-card row data and 0x1000 a full
     * invalidation. It starts with all bits set, but the constructor's invalidateAll replaces that
     * with 0x1000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root view taken from slot 0 and kept here so the constructor can clear its tag.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Container at slot 1 that holds the included gift-card row.
     */
    @NonNull
    private final LinearLayout linearLayout;

    /**
     * Text-change callbacks are created once in the constructor with ids 1 to 4.
     * _internalCallbackOnTextChanged switches on that id, so each id must stay paired with its own
     * field.
     */
    private final TextViewBindingAdapter.OnTextChanged firstNameCallback;
    private final TextViewBindingAdapter.OnTextChanged lastNameCallback;
    private final TextViewBindingAdapter.OnTextChanged emailCallback;
    private final TextViewBindingAdapter.OnTextChanged phoneCallback;

    static {
        // 28 matches the slot count passed to mapBindings: one slot for each bound view, container
        // or include.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"content_bottom_sheet_payment_cc"}, new int[]{13}, new int[]{R.layout.content_bottom_sheet_payment_cc});
        sIncludes.setIncludes(1, new String[]{"row_giftcard_payment_method_cc"}, new int[]{12}, new int[]{R.layout.row_giftcard_payment_method_cc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.textview_go_back, 15);
        sViewsWithIds.put(R.id.textviewGCInsufficientBbalance, 16);
        sViewsWithIds.put(R.id.textview_select_another_method, 17);
        sViewsWithIds.put(R.id.recyclerviewSplitPayment, 18);
        sViewsWithIds.put(R.id.formLayout, 19);
        sViewsWithIds.put(R.id.textview_personal_data, 20);
        sViewsWithIds.put(R.id.textview_personal_data_info, 21);
        sViewsWithIds.put(R.id.textview_firstname, 22);
        sViewsWithIds.put(R.id.textview_lastname, 23);
        sViewsWithIds.put(R.id.txtRutNumber, 24);
        sViewsWithIds.put(R.id.txtEmail, 25);
        sViewsWithIds.put(R.id.txtPhone, 26);
        sViewsWithIds.put(R.id.split_payment_bottom_sheet, 27);
    }

    
    /**
     * Lets mapBindings walk the root view into 28 slots using the include and id tables, then
     * hands the filled array to the private constructor.
     */
    public FragmentSplitPaymentCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSplitPaymentCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding tracks, indexed 0 to 9 in
        // onFieldChange. Array slots 2 to 11 are the form views found by their binding tags, 12
        // and 13 are the included bindings, and 14 to 27 are the views listed in sViewsWithIds.
        super(bindingComponent, root, 10
            , (ContentBottomSheetPaymentCcBinding) bindings[13]
            , (FAEditText) bindings[3]
            , (FAEditText) bindings[5]
            , (FAEditText) bindings[9]
            , (FAEditText) bindings[11]
            , (FAEditText) bindings[7]
            , (LinearLayout) bindings[19]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[6]
            , (FARecyclerView) bindings[18]
            , (NestedScrollView) bindings[14]
            , (CustomBottomSheet) bindings[27]
            , (FATextView) bindings[22]
            , (FATextView) bindings[16]
            , (BaseUnderLineTextView) bindings[15]
            , (FATextView) bindings[23]
            , (FATextView) bindings[20]
            , (FATextView) bindings[21]
            , (FATextView) bindings[17]
            , (FATextView) bindings[25]
            , (FATextView) bindings[26]
            , (FATextView) bindings[24]
            , (RowGiftcardPaymentMethodCcBinding) bindings[12]
            );
        // Links the included bottom sheet binding to this one as its container, as is done below
        // for the gift-card row.
        setContainedBinding(this.contentBottomSheet);
        // The binding tags were only needed so that mapBindings could find these views; they are
        // cleared once the fields hold the references.
        this.edittextFirstname.setTag(null);
        this.edittextLastname.setTag(null);
        this.etEmail.setTag(null);
        this.etPhone.setTag(null);
        this.etRutNumber.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutFirstname.setTag(null);
        this.layoutLastname.setTag(null);
        this.layoutPhone.setTag(null);
        this.layoutRutNumber.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.viewPaymentOption);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        firstNameCallback = new OnTextChanged(this, 1);
        // Ids 2, 3 and 4 go to last name, email and phone, after id 1 for first name; the case
        // labels in _internalCallbackOnTextChanged depend on these numbers.
        lastNameCallback = new OnTextChanged(this, 2);
        emailCallback = new OnTextChanged(this, 3);
        phoneCallback = new OnTextChanged(this, 4);
        // Sets 0x1000 and schedules the first pass. Only passes that follow an invalidateAll
        // install the touch listeners and text watchers, because their branch tests 0x1000 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR drops any bits set earlier. This loses nothing, because
        // every mask that executeBindings tests contains 0x1000, so every value is recomputed
        // anyway.
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches the gift-card
        // row and the bottom sheet.
        viewPaymentOption.invalidateAll();
        contentBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the same lock the writers use; after that,
        // pending work in either included binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPaymentOption.hasPendingBindings()) {
            return true;
        }
        if (contentBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. Any other id returns false, so the caller learns that this
        // layout has no such variable. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else if (BR.rowDataGiftCard == variableId) {
            setRowDataGiftCard((com.welderel.checkout.payment.models.GiftCardRowDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        // The field is written before its bit is set, so the pass that sees 0x400 also reads the
        // new view model. 0x400 is part of every view-model mask, for example 0x1401 for the
        // first-name state and 0x1500 for the guest text.
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        // notifyPropertyChanged tells observers of this binding that the variable was replaced;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }
    @Override
    public void setRowDataGiftCard(@Nullable com.welderel.checkout.payment.models.GiftCardRowDataHolder RowDataGiftCard) {
        // Bit 0x800 only appears in the 0x1800 mask. New row data therefore re-runs setRowData on
        // the included row, and the outer 0x177b block is skipped.
        this.mRowDataGiftCard = RowDataGiftCard;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.rowDataGiftCard);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings, so they use the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        viewPaymentOption.setLifecycleOwner(lifecycleOwner);
        contentBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered object changes, with localFieldId being the slot it was
        // registered under. Returning true marks this binding dirty and leads to a rebind; any
        // slot outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModelIsInValidFirstName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePaymentViewModelIsInValidGuestPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewPaymentOption((RowGiftcardPaymentMethodCcBinding) object, fieldId);
            case 3 :
                return onChangePaymentViewModelIsInValidGuestRUT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePaymentViewModelIsInValidLastName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePaymentViewModelIsInValidLastName1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePaymentViewModelIsInValidGuestEmail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeContentBottomSheet((ContentBottomSheetPaymentCcBinding) object, fieldId);
            case 8 :
                return onChangePaymentViewModelGuestUser((androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser>) object, fieldId);
            case 9 :
                return onChangePaymentViewModelFormattedGuestRUT((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsInValidFirstName(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidFirstName, int fieldId) {
        // Only a whole-object notification (BR._all) counts, and one for a specific property id is
        // ignored. ObservableBoolean.set reports its change as BR._all, so flipping the first-name
        // flag sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the phone validity flag and sets bit 0x2, which is part of the 0x1402 mask.
     */
    private boolean onChangePaymentViewModelIsInValidGuestPhone(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidGuestPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the included gift-card row binding; a whole-object change there sets bit 0x4.
     */
    private boolean onChangeViewPaymentOption(RowGiftcardPaymentMethodCcBinding ViewPaymentOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the RUT validity flag and sets bit 0x8, which is part of the 0x1408 mask.
     */
    private boolean onChangePaymentViewModelIsInValidGuestRUT(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidGuestRUT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 4 and 5 both watch isInValidLastName. Bit 0x10 drives the last-name icon, and bit 0x20
     * from the next handler drives the last-name error message.
     */
    private boolean onChangePaymentViewModelIsInValidLastName(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsInValidLastName1(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidLastName1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the email validity flag and sets bit 0x40, which is part of the 0x1440 mask.
     */
    private boolean onChangePaymentViewModelIsInValidGuestEmail(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidGuestEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the included bottom sheet binding; a whole-object change there sets bit 0x80.
     */
    private boolean onChangeContentBottomSheet(ContentBottomSheetPaymentCcBinding ContentBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: putting a new GuestUser into the ObservableField sets 0x100, which rewrites all four
     * guest text fields together.
     */
    private boolean onChangePaymentViewModelGuestUser(androidx.databinding.ObservableField<GuestUser> PaymentViewModelGuestUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: a new formatted RUT string sets 0x200, which only rewrites the text of the RUT
     * field.
     */
    private boolean onChangePaymentViewModelFormattedGuestRUT(androidx.databinding.ObservableField<java.lang.String> PaymentViewModelFormattedGuestRUT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while this pass
        // runs set fresh bits and get a pass of their own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so every branch of this pass sees the same view model and
        // row data even if a setter runs meanwhile.
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        GiftCardRowDataHolder rowDataGiftCard = mRowDataGiftCard;
        boolean paymentViewModelIsInValidFirstNameA;
        boolean paymentViewModelIsInValidGuestPhoneA;
        boolean paymentViewModelIsInValidGuestRUTA;
        boolean paymentViewModelIsInValidLastName1A;
        boolean paymentViewModelIsInValidGuestEmailA;
        // The locals must be assigned on every path before the view updates below read them, which
        // is why each else branch assigns defaults.
        Drawable edittextFirstnameDrawable;
        Drawable etPhoneDrawable;
        Drawable etRutNumberDrawable;
        Drawable edittextLastnameDrawable;
        Drawable etEmailDrawable;
        OnFocusChangeListenerImpl paymentViewModelOnGuestPhoneFocusChanged;
        OnFocusChangeListenerImpl1 paymentViewModelOnGuestEmailFocusChanged;
        OnFocusChangeListenerImpl2 paymentViewModelOnLastNameFocusChanged;
        OnFocusChangeListenerImpl3 paymentViewModelOnFirstNameFocusChanged;
        java.lang.String paymentViewModelGuestUserFirstNameText;
        java.lang.String paymentViewModelGuestUserLastNameText;
        java.lang.String paymentViewModelGuestUserEmailText;
        java.lang.String paymentViewModelGuestUserPhoneNumberText;
        java.lang.String paymentViewModelFormattedGuestRUTGetValue;

        // 0x177b is the union of all view-model masks: 0x1000, 0x400, 0x200, 0x100, 0x40, 0x20,
        // 0x10, 0x8, 0x2 and 0x1. Example: with only 0x800 set, 0x800 & 0x177b is 0, so the else
        // branch gives every local its default; every later mask misses too, and only setRowData
        // runs.
        if ((dirtyFlags & 0x177bL) != 0) {

            // Focus listeners are rebuilt only when the view model changes or on a full
            // invalidation. With a null view model all four stay null, and the fields receive null
            // listeners.
            if ((dirtyFlags & 0x1400L) != 0 && paymentViewModel != null) {
                // read (paymentViewModel)::onGuestPhoneFocusChanged
                if (phoneFocusListener == null) {
                    phoneFocusListener = new OnFocusChangeListenerImpl();
                }
                // setValue stores the view model in the reused listener and returns the listener
                // itself, because the view model is non-null on this branch.
                paymentViewModelOnGuestPhoneFocusChanged = phoneFocusListener.setValue(paymentViewModel);
                // read (paymentViewModel)::onGuestEmailFocusChanged
                if (emailFocusListener == null) {
                    emailFocusListener = new OnFocusChangeListenerImpl1();
                }
                paymentViewModelOnGuestEmailFocusChanged = emailFocusListener.setValue(paymentViewModel);
                // read (paymentViewModel)::onLastNameFocusChanged
                if (lastNameFocusListener == null) {
                    lastNameFocusListener = new OnFocusChangeListenerImpl2();
                }
                paymentViewModelOnLastNameFocusChanged = lastNameFocusListener.setValue(paymentViewModel);
                // read (paymentViewModel)::onFirstNameFocusChanged
                if (firstNameFocusListener == null) {
                    firstNameFocusListener = new OnFocusChangeListenerImpl3();
                }
                paymentViewModelOnFirstNameFocusChanged = firstNameFocusListener.setValue(paymentViewModel);
            }
            else {
                paymentViewModelOnGuestPhoneFocusChanged = null;
                paymentViewModelOnLastNameFocusChanged = null;
                paymentViewModelOnGuestEmailFocusChanged = null;
                paymentViewModelOnFirstNameFocusChanged = null;
            }
            // 0x1401 covers a full invalidation, a new view model, or a change in
            // isInValidFirstName. Example: set(true) on that flag gives dirtyFlags 0x1, and 0x1 &
            // 0x1401 is non-zero, so the flag is read again and the red cross is loaded.
            if ((dirtyFlags & 0x1401L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidFirstName = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidFirstName
                        paymentViewModelIsInValidFirstName = paymentViewModel.isInValidFirstName();
                    }
                    // Re-registers slot 0 on the current observable, so the flag of a new view
                    // model replaces the old one; passing null leaves the slot with nothing
                    // observed.
                    updateRegistration(0, paymentViewModelIsInValidFirstName);

                    // A missing view model or a missing observable counts as valid (false), which
                    // clears both the icon and the error.
                    paymentViewModelIsInValidFirstNameA = false;
                    if (paymentViewModelIsInValidFirstName != null) {
                        // read paymentViewModel.isInValidFirstName.get()
                        paymentViewModelIsInValidFirstNameA = paymentViewModelIsInValidFirstName.get();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(paymentViewModelIsInValidFirstNameA) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    edittextFirstnameDrawable = null;
                    // The red cross is loaded only while the field is invalid; a null drawable
                    // removes the end icon.
                    if(paymentViewModelIsInValidFirstNameA) {
                            // read @drawable/ic_cross_red
                            edittextFirstnameDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(edittextFirstname.getContext(), R.drawable.ic_cross_red);
                    }
            }
            else {
                // Nothing changed for this field. The defaults are assigned but never applied,
                // because the matching view update also tests 0x1401.
                paymentViewModelIsInValidFirstNameA = false;
                edittextFirstnameDrawable = null;
            }
            // Phone follows the same steps as first name, with slot 1 and bit 0x2.
            if ((dirtyFlags & 0x1402L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidGuestPhone = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidGuestPhone
                        paymentViewModelIsInValidGuestPhone = paymentViewModel.isInValidGuestPhone();
                    }
                    updateRegistration(1, paymentViewModelIsInValidGuestPhone);

                    paymentViewModelIsInValidGuestPhoneA = false;
                    if (paymentViewModelIsInValidGuestPhone != null) {
                        // read paymentViewModel.isInValidGuestPhone.get()
                        paymentViewModelIsInValidGuestPhoneA = paymentViewModelIsInValidGuestPhone.get();
                    }
                if((dirtyFlags & 0x1402L) != 0) {
                    if(paymentViewModelIsInValidGuestPhoneA) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    etPhoneDrawable = null;
                    if(paymentViewModelIsInValidGuestPhoneA) {
                            // read @drawable/ic_cross_red
                            etPhoneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.ic_cross_red);
                    }
            }
            else {
                etPhoneDrawable = null;
                paymentViewModelIsInValidGuestPhoneA = false;
            }
            // RUT follows the same steps, with slot 3 and bit 0x8.
            if ((dirtyFlags & 0x1408L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidGuestRUT = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidGuestRUT
                        paymentViewModelIsInValidGuestRUT = paymentViewModel.isInValidGuestRUT();
                    }
                    updateRegistration(3, paymentViewModelIsInValidGuestRUT);

                    paymentViewModelIsInValidGuestRUTA = false;
                    if (paymentViewModelIsInValidGuestRUT != null) {
                        // read paymentViewModel.isInValidGuestRUT.get()
                        paymentViewModelIsInValidGuestRUTA = paymentViewModelIsInValidGuestRUT.get();
                    }
                if((dirtyFlags & 0x1408L) != 0) {
                    if(paymentViewModelIsInValidGuestRUTA) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    etRutNumberDrawable = null;
                    if(paymentViewModelIsInValidGuestRUTA) {
                            // read @drawable/ic_cross_red
                            etRutNumberDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(etRutNumber.getContext(), R.drawable.ic_cross_red);
                    }
            }
            else {
                paymentViewModelIsInValidGuestRUTA = false;
                etRutNumberDrawable = null;
            }
            // Last-name icon state comes from slot 4, bit 0x10. Its boolean stays inside this
            // block because only the drawable is used later.
            if ((dirtyFlags & 0x1410L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidLastName = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidLastName
                        paymentViewModelIsInValidLastName = paymentViewModel.isInValidLastName();
                    }
                    updateRegistration(4, paymentViewModelIsInValidLastName);

                    boolean paymentViewModelIsInValidLastNameA = false;
                    if (paymentViewModelIsInValidLastName != null) {
                        // read paymentViewModel.isInValidLastName.get()
                        paymentViewModelIsInValidLastNameA = paymentViewModelIsInValidLastName.get();
                    }
                if((dirtyFlags & 0x1410L) != 0) {
                    if(paymentViewModelIsInValidLastNameA) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    edittextLastnameDrawable = null;
                    if(paymentViewModelIsInValidLastNameA) {
                            // read @drawable/ic_cross_red
                            edittextLastnameDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(edittextLastname.getContext(), R.drawable.ic_cross_red);
                    }
            }
            else {
                edittextLastnameDrawable = null;
            }
            // isInValidLastName is read a second time under slot 5, bit 0x20. This value feeds
            // only the last-name error message, and no drawable is built here.
            if ((dirtyFlags & 0x1420L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidLastName1 = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidLastName
                        paymentViewModelIsInValidLastName1 = paymentViewModel.isInValidLastName();
                    }
                    updateRegistration(5, paymentViewModelIsInValidLastName1);

                    paymentViewModelIsInValidLastName1A = false;
                    if (paymentViewModelIsInValidLastName1 != null) {
                        // read paymentViewModel.isInValidLastName.get()
                        paymentViewModelIsInValidLastName1A = paymentViewModelIsInValidLastName1.get();
                    }
            }
            else {
                paymentViewModelIsInValidLastName1A = false;
            }
            // Email follows the same steps as first name, with slot 6 and bit 0x40.
            if ((dirtyFlags & 0x1440L) != 0) {
                    androidx.databinding.ObservableBoolean paymentViewModelIsInValidGuestEmail = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.isInValidGuestEmail
                        paymentViewModelIsInValidGuestEmail = paymentViewModel.isInValidGuestEmail();
                    }
                    updateRegistration(6, paymentViewModelIsInValidGuestEmail);

                    paymentViewModelIsInValidGuestEmailA = false;
                    if (paymentViewModelIsInValidGuestEmail != null) {
                        // read paymentViewModel.isInValidGuestEmail.get()
                        paymentViewModelIsInValidGuestEmailA = paymentViewModelIsInValidGuestEmail.get();
                    }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(paymentViewModelIsInValidGuestEmailA) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    etEmailDrawable = null;
                    if(paymentViewModelIsInValidGuestEmailA) {
                            // read @drawable/ic_cross_red
                            etEmailDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(etEmail.getContext(), R.drawable.ic_cross_red);
                    }
            }
            else {
                etEmailDrawable = null;
                paymentViewModelIsInValidGuestEmailA = false;
            }
            // 0x1500 covers a full invalidation, a new view model, or a new GuestUser in slot 8.
            // The four texts are computed together, so one change to the GuestUser rewrites all
            // four fields.
            if ((dirtyFlags & 0x1500L) != 0) {
                    androidx.databinding.ObservableField<GuestUser> paymentViewModelGuestUser = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.guestUser
                        paymentViewModelGuestUser = paymentViewModel.getGuestUser();
                    }
                    updateRegistration(8, paymentViewModelGuestUser);

                    // A null ObservableField or a null GuestUser leaves all four parts null before
                    // the text values are built.
                    GuestUser paymentViewModelGuestUserGetValue = null;
                    if (paymentViewModelGuestUser != null) {
                        // read paymentViewModel.guestUser.value
                        paymentViewModelGuestUserGetValue = paymentViewModelGuestUser.get();
                    }

                    java.lang.String paymentViewModelGuestUserPhoneNumber = null;
                    java.lang.String paymentViewModelGuestUserLastName = null;
                    java.lang.String paymentViewModelGuestUserEmail = null;
                    java.lang.String paymentViewModelGuestUserFirstName = null;
                    if (paymentViewModelGuestUserGetValue != null) {
                        // read paymentViewModel.guestUser.value.phoneNumber
                        paymentViewModelGuestUserPhoneNumber = paymentViewModelGuestUserGetValue.getPhoneNumber();
                        // read paymentViewModel.guestUser.value.lastName
                        paymentViewModelGuestUserLastName = paymentViewModelGuestUserGetValue.getLastName();
                        // read paymentViewModel.guestUser.value.email
                        paymentViewModelGuestUserEmail = paymentViewModelGuestUserGetValue.getEmail();
                        // read paymentViewModel.guestUser.value.firstName
                        paymentViewModelGuestUserFirstName = paymentViewModelGuestUserGetValue.getFirstName();
                    }
                    // read ("") + (paymentViewModel.guestUser.value.phoneNumber)
                    paymentViewModelGuestUserPhoneNumberText = ("") + (paymentViewModelGuestUserPhoneNumber);
                    // read ("") + (paymentViewModel.guestUser.value.lastName)
                    paymentViewModelGuestUserLastNameText = ("") + (paymentViewModelGuestUserLastName);
                    // read ("") + (paymentViewModel.guestUser.value.email)
                    paymentViewModelGuestUserEmailText = ("") + (paymentViewModelGuestUserEmail);
                    // read ("") + (paymentViewModel.guestUser.value.firstName)
                    paymentViewModelGuestUserFirstNameText = ("") + (paymentViewModelGuestUserFirstName);
            }
            else {
                paymentViewModelGuestUserLastNameText = null;
                paymentViewModelGuestUserFirstNameText = null;
                paymentViewModelGuestUserEmailText = null;
                paymentViewModelGuestUserPhoneNumberText = null;
            }
            // 0x1600 covers a full invalidation, a new view model, or a new formatted RUT in slot
            // 9. The string is used as it is, so a null value reaches setText as null.
            if ((dirtyFlags & 0x1600L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> paymentViewModelFormattedGuestRUT = null;
                    if (paymentViewModel != null) {
                        // read paymentViewModel.formattedGuestRUT
                        paymentViewModelFormattedGuestRUT = paymentViewModel.getFormattedGuestRUT();
                    }
                    updateRegistration(9, paymentViewModelFormattedGuestRUT);

                    paymentViewModelFormattedGuestRUTGetValue = null;
                    if (paymentViewModelFormattedGuestRUT != null) {
                        // read paymentViewModel.formattedGuestRUT.value
                        paymentViewModelFormattedGuestRUTGetValue = paymentViewModelFormattedGuestRUT.get();
                    }
            }
            else {
                paymentViewModelFormattedGuestRUTGetValue = null;
            }
        }
        else {
            // Nothing tied to the view model is dirty. Every local gets a default, but none is
            // applied: each view update below tests a mask inside 0x177b, except 0x1800, which
            // carries only the row data.
            paymentViewModelOnLastNameFocusChanged = null;
            paymentViewModelGuestUserLastNameText = null;
            edittextLastnameDrawable = null;
            paymentViewModelOnFirstNameFocusChanged = null;
            etEmailDrawable = null;
            paymentViewModelGuestUserFirstNameText = null;
            paymentViewModelOnGuestEmailFocusChanged = null;
            paymentViewModelGuestUserEmailText = null;
            paymentViewModelOnGuestPhoneFocusChanged = null;
            paymentViewModelGuestUserPhoneNumberText = null;
            edittextFirstnameDrawable = null;
            paymentViewModelIsInValidFirstNameA = false;
            paymentViewModelIsInValidGuestEmailA = false;
            paymentViewModelFormattedGuestRUTGetValue = null;
            paymentViewModelIsInValidGuestRUTA = false;
            etRutNumberDrawable = null;
            paymentViewModelIsInValidGuestPhoneA = false;
            etPhoneDrawable = null;
            paymentViewModelIsInValidLastName1A = false;
        }

        // View updates run after all values are computed. Each update repeats the mask of its
        // value, so a field is only touched when one of its inputs changed.
        if ((dirtyFlags & 0x1401L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.edittextFirstname, edittextFirstnameDrawable);
                // The error message is resolved from layoutFirstname's resources on each such pass
                // and handed to colorIfError together with the flag.
                BindingUtilsCC.colorIfError(this.layoutFirstname, paymentViewModelIsInValidFirstNameA, this.layoutFirstname.getResources().getString(R.string.guest_firstname_error_message));
        }
        if ((dirtyFlags & 0x1500L) != 0) {
                TextViewBindingAdapter.setText(this.edittextFirstname, paymentViewModelGuestUserFirstNameText);
                TextViewBindingAdapter.setText(this.edittextLastname, paymentViewModelGuestUserLastNameText);
                TextViewBindingAdapter.setText(this.etEmail, paymentViewModelGuestUserEmailText);
                TextViewBindingAdapter.setText(this.etPhone, paymentViewModelGuestUserPhoneNumberText);
        }
        // Without a view model these listeners are null, so null is passed to onFocusChange for
        // each of the four fields.
        if ((dirtyFlags & 0x1400L) != 0) {
                BindingUtilsCC.onFocusChange(this.edittextFirstname, paymentViewModelOnFirstNameFocusChanged);
                BindingUtilsCC.onFocusChange(this.edittextLastname, paymentViewModelOnLastNameFocusChanged);
                BindingUtilsCC.onFocusChange(this.etEmail, paymentViewModelOnGuestEmailFocusChanged);
                BindingUtilsCC.onFocusChange(this.etPhone, paymentViewModelOnGuestPhoneFocusChanged);
        }
        // Runs only after invalidateAll. Touch listeners go on all five fields and text watchers
        // on every field but etRutNumber. The watchers stay correct when the view model changes,
        // because the callbacks read mPaymentViewModel when the text changes.
        if ((dirtyFlags & 0x1000L) != 0) {
                BindingUtilsCC.setTouchListener(this.edittextFirstname, true);
                // Only onTextChanged is hooked; the beforeTextChanged and afterTextChanged slots
                // are passed as null.
                TextViewBindingAdapter.setTextWatcher(this.edittextFirstname, null, this.firstNameCallback, null, null);
                BindingUtilsCC.setTouchListener(this.edittextLastname, true);
                TextViewBindingAdapter.setTextWatcher(this.edittextLastname, null, this.lastNameCallback, null, null);
                BindingUtilsCC.setTouchListener(this.etEmail, true);
                TextViewBindingAdapter.setTextWatcher(this.etEmail, null, this.emailCallback, null, null);
                BindingUtilsCC.setTouchListener(this.etPhone, true);
                TextViewBindingAdapter.setTextWatcher(this.etPhone, null, this.phoneCallback, null, null);
                BindingUtilsCC.setTouchListener(this.etRutNumber, true);
        }
        // Last name, email and RUT set the right-side drawable, while first name and phone set the
        // end-side one.
        if ((dirtyFlags & 0x1410L) != 0) {
                TextViewBindingAdapter.setDrawableRight(this.edittextLastname, edittextLastnameDrawable);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
                TextViewBindingAdapter.setDrawableRight(this.etEmail, etEmailDrawable);
                BindingUtilsCC.colorIfError(this.layoutEmail, paymentViewModelIsInValidGuestEmailA, this.layoutEmail.getResources().getString(R.string.guest_email_error_message));
        }
        if ((dirtyFlags & 0x1402L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.etPhone, etPhoneDrawable);
                BindingUtilsCC.colorIfError(this.layoutPhone, paymentViewModelIsInValidGuestPhoneA, this.layoutPhone.getResources().getString(R.string.guest_phone_error_message));
        }
        if ((dirtyFlags & 0x1408L) != 0) {
                TextViewBindingAdapter.setDrawableRight(this.etRutNumber, etRutNumberDrawable);
                BindingUtilsCC.colorIfError(this.layoutRutNumber, paymentViewModelIsInValidGuestRUTA, this.layoutRutNumber.getResources().getString(R.string.guest_rut_error_message));
        }
        // Unlike the four guest fields, the RUT text comes from formattedGuestRUT and not from the
        // GuestUser.
        if ((dirtyFlags & 0x1600L) != 0) {
                this.etRutNumber.setText(paymentViewModelFormattedGuestRUTGetValue);
        }
        // The last-name error message follows slot 5 (0x20), while the icon under 0x1410 follows
        // slot 4; both read the same observable.
        if ((dirtyFlags & 0x1420L) != 0) {
                BindingUtilsCC.colorIfError(this.layoutLastname, paymentViewModelIsInValidLastName1A, this.layoutLastname.getResources().getString(R.string.guest_lastname_error_message));
        }
        // 0x1800 covers a full invalidation or new row data; the row data is passed straight to
        // the included gift-card binding.
        if ((dirtyFlags & 0x1800L) != 0) {
                this.viewPaymentOption.setRowData(rowDataGiftCard);
        }
        // The included bindings run last, after setRowData, so the row binds with the value just
        // passed to it. They run on every pass, even when this binding changed nothing.
        executeBindingsOn(viewPaymentOption);
        executeBindingsOn(contentBottomSheet);
    }
    /**
     * Holds the view model so the same listener object can be reused across passes. setValue
     * returns null for a null view model, so callers get no listener in that case. onFocusChange
     * passes the view and its focus flag to onGuestEmailFocusChanged.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener {
        private PaymentViewModel value;
        public OnFocusChangeListenerImpl1 setValue(PaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onGuestEmailFocusChanged(arg0, arg1);        }
    }
    /**
     * The same holder for the phone field, passing focus changes to onGuestPhoneFocusChanged.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private PaymentViewModel value;
        public OnFocusChangeListenerImpl setValue(PaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onGuestPhoneFocusChanged(arg0, arg1);        }
    }
    /**
     * The same holder for the last-name field, passing focus changes to onLastNameFocusChanged.
     */
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener {
        private PaymentViewModel value;
        public OnFocusChangeListenerImpl2 setValue(PaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onLastNameFocusChanged(arg0, arg1);        }
    }
    /**
     * The same holder for the first-name field, passing focus changes to onFirstNameFocusChanged.
     */
    public static class OnFocusChangeListenerImpl3 implements android.view.View.OnFocusChangeListener {
        private PaymentViewModel value;
        public OnFocusChangeListenerImpl3 setValue(PaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFirstNameFocusChanged(arg0, arg1);        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // paymentViewModel
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        // paymentViewModel != null
        boolean paymentViewModelJavaLangObjectNull = false;



        // The callback id set in the constructor picks the target: 1 is first name, 2 last name, 3
        // email and 4 phone. Only the new text is passed on, and the start, before and count
        // values are dropped. When there is no view model, the change is ignored.
        switch(sourceId) {
            case 3: {
                // paymentViewModel != null
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {



                    paymentViewModel.onGuestEmailTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // paymentViewModel != null
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {



                    paymentViewModel.onGuestPhoneTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // paymentViewModel != null
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {



                    paymentViewModel.onLastNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // paymentViewModel != null
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {



                    paymentViewModel.onFirstNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
