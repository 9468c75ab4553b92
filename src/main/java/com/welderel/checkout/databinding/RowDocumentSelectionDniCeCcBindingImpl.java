/*
 * Enables the document-type spinner when the guest user's rut number is empty, or when it is set
 * and the view model reports it malformed. A bit mask, mDirtyFlags, records what changed.
 * setPaymentViewModel, invalidateAll and the observable callbacks set bits and schedule
 * executeBindings. executeBindings snapshots the mask, clears it, and recomputes only the values
 * whose bits are set. It registers the guestUser field in slot 0 and isRutMalformed in slot 1, so
 * later changes to either re-run the binding.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

public class RowDocumentSelectionDniCeCcBindingImpl extends RowDocumentSelectionDniCeCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; tv_document_type lands at index
        // 2, while the root and spinner reach indexes 0 and 1 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_document_type, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowDocumentSelectionDniCeCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3: root layout, spinner, text view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowDocumentSelectionDniCeCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for guestUser, 1 for isRutMalformed.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags mapBindings read, so these views end with null tags.
        this.mboundView0.setTag(null);
        this.spinnerDocumentType.setTag(null);
        // Attaches this binding to the root view, so binding the same view again yields this
        // object.
        setRootTag(root);
        // Forces the first full bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x8 falls inside the 0xf test, so
                // every value is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means executeBindings has not yet consumed the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only paymentViewModel is known; any other id returns false to report the variable was
        // not set.
        if (BR.paymentViewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setPaymentViewModel((com.welderel.checkout.payment.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        // Stored before the flag is set, so the scheduled executeBindings reads the new object.
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModelGuestUser((androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser>) object, fieldId);
            case 1 :
                return onChangePaymentViewModelIsRutMalformed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModelGuestUser(androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser> PaymentViewModelGuestUser, int fieldId) {
        // ObservableField and ObservableBoolean report set() with BR._all; any other id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsRutMalformed(androidx.databinding.ObservableBoolean PaymentViewModelIsRutMalformed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.welderel.checkout.payment.viewmodel.PaymentViewModel paymentViewModel = mPaymentViewModel;
        // values
        boolean paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = false;
        com.welderel.checkout.payment.models.GuestUser paymentViewModelGuestUserProfile = null;
        androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser> paymentViewModelGuestUser = null;
        java.lang.String paymentViewModelGuestUserProfileRutNumber = null;
        boolean paymentViewModelGuestUserProfileRutNumberIsEmpty = false;
        androidx.databinding.ObservableBoolean paymentViewModelIsRutMalformed = null;
        boolean paymentViewModelIsRutMalformed1 = false;

        // 0xf covers guestUser, isRutMalformed, the view model and invalidateAll.
        if ((dirtyFlags & 0xfL) != 0) {



                if (paymentViewModel != null) {
                    // read paymentViewModel.guestUser
                    paymentViewModelGuestUser = paymentViewModel.getGuestUser();
                }
                // Moves slot 0 to the current guestUser field; with a null view model the slot is
                // registered to null and the old listener is dropped.
                updateRegistration(0, paymentViewModelGuestUser);


                if (paymentViewModelGuestUser != null) {
                    // read paymentViewModel.guestUser.get()
                    paymentViewModelGuestUserProfile = paymentViewModelGuestUser.get();
                }


                // A null view model, field, user or rut number leaves isEmpty false, so the
                // not-empty branch below is taken.
                if (paymentViewModelGuestUserProfile != null) {
                    // read paymentViewModel.guestUser.get().rutNumber
                    paymentViewModelGuestUserProfileRutNumber = paymentViewModelGuestUserProfile.getRutNumber();
                }


                // read paymentViewModel.guestUser.get().rutNumber.isEmpty()
                if (paymentViewModelGuestUserProfileRutNumber != null) {
                    paymentViewModelGuestUserProfileRutNumberIsEmpty = paymentViewModelGuestUserProfileRutNumber.isEmpty();
                }
            // Marks which branch is needed: 0x20 for an empty rut, 0x10 for a non-empty one; only
            // 0x10 needs isRutMalformed.
            if((dirtyFlags & 0xfL) != 0) {
                if(paymentViewModelGuestUserProfileRutNumberIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // With an empty rut this block is skipped and slot 1 is left as it was in this pass.
        if ((dirtyFlags & 0x10L) != 0) {



                if (paymentViewModel != null) {
                    // read paymentViewModel.isRutMalformed
                    paymentViewModelIsRutMalformed = paymentViewModel.isRutMalformed();
                }
                updateRegistration(1, paymentViewModelIsRutMalformed);


                if (paymentViewModelIsRutMalformed != null) {
                    // read paymentViewModel.isRutMalformed.get()
                    paymentViewModelIsRutMalformed1 = paymentViewModelIsRutMalformed.get();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: rut "" gives true; rut "12" gives the isRutMalformed value, so false
            // disables the spinner.
            if (paymentViewModelGuestUserProfileRutNumberIsEmpty) {
                paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = true;
            }
            else {
                paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = paymentViewModelIsRutMalformed1;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Applied on every pass, because every bit that can be set lies inside 0xf.
            this.spinnerDocumentType.setEnabled(paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: paymentViewModel.guestUser
        0x2L: paymentViewModel.isRutMalformed
        0x4L: paymentViewModel
        0x8L: invalidateAll
        0x10L: guestUser rut number is not empty
        0x20L: guestUser rut number is empty
    flag mapping end*/
}
