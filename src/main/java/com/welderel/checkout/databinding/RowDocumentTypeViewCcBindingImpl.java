/*
 * Binds the rut entry row. The edit text shows the formatted guest rut, or "" when malformed, and
 * gets a red cross end drawable when the rut is invalid. It is enabled when the guest rut is empty
 * or malformed. colorIfError styles the layout from the invalid flag and the document error text.
 * Five view-model observables sit in slots 0 to 4. Their callbacks, setPaymentViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule executeBindings. That method snapshots the
 * mask and adds condition bits 0x100 to 0x2000 that choose which values to read. The constants
 * variable is stored but sets no bit and is not read during binding.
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
import com.welderel.checkout.base.utils.CheckoutConstants;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

public class RowDocumentTypeViewCcBindingImpl extends RowDocumentTypeViewCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtRutNumber has an id but no expression, so it is placed at index 3 here.
        sViewsWithIds.put(R.id.txtRutNumber, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowDocumentTypeViewCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 4: 0 root, 1 layoutRutNumber, 2 etRutNumber, 3 txtRutNumber, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowDocumentTypeViewCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots: documentError, guestUser, isRutMalformed, isInValidGuestRUT, formattedGuestRUT.
        super(bindingComponent, root, 5
            , (com.welderel.uidesignsystem.components.FAEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[3]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.etRutNumber.setTag(null);
        this.layoutRutNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which is also the first time the touch listener is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask tested in executeBindings, and is the only bit that
                // installs the touch listener.
                mDirtyFlags = 0x80L;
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
        // constants is checked first; any id besides these two returns false.
        if (BR.constants == variableId) {
            setConstants((com.welderel.checkout.base.utils.CheckoutConstants) variable);
        }
        else if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((com.welderel.checkout.payment.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConstants(@Nullable CheckoutConstants Constants) {
        // Sets no dirty bit and requests no rebind, so nothing on screen changes from this call
        // alone.
        this.mConstants = Constants;
    }
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            // 0x40 is in masks 0xc9, 0xc8, 0xc6 and 0xd4, so a new view model re-reads all five
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModelDocumentError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePaymentViewModelGuestUser((androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser>) object, fieldId);
            case 2 :
                return onChangePaymentViewModelIsRutMalformed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePaymentViewModelIsInValidGuestRUT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePaymentViewModelFormattedGuestRUT((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModelDocumentError(androidx.databinding.ObservableField<java.lang.String> PaymentViewModelDocumentError, int fieldId) {
        // Only BR._all, which set() on these observables reports, marks the value dirty and
        // returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelGuestUser(androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser> PaymentViewModelGuestUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsRutMalformed(androidx.databinding.ObservableBoolean PaymentViewModelIsRutMalformed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelIsInValidGuestRUT(androidx.databinding.ObservableBoolean PaymentViewModelIsInValidGuestRUT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelFormattedGuestRUT(androidx.databinding.ObservableField<java.lang.String> PaymentViewModelFormattedGuestRUT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.welderel.checkout.payment.viewmodel.PaymentViewModel paymentViewModel = mPaymentViewModel;
        // values
        boolean paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = false;
        androidx.databinding.ObservableField<java.lang.String> paymentViewModelDocumentError = null;
        java.lang.String paymentViewModelDocumentErrorA = null;
        java.lang.String paymentViewModelFormattedGuestRUTA = null;
        androidx.databinding.ObservableBoolean paymentViewModelIsInValidGuestRUT = null;
        boolean paymentViewModelIsInValidGuestRUT1 = false;
        boolean paymentViewModelGuestUserProfileRutNumberIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> paymentViewModelFormattedGuestRUT = null;
        com.welderel.checkout.payment.models.GuestUser paymentViewModelGuestUserProfile = null;
        androidx.databinding.ObservableField<com.welderel.checkout.payment.models.GuestUser> paymentViewModelGuestUser = null;
        java.lang.String paymentViewModelGuestUserProfileRutNumber = null;
        androidx.databinding.ObservableBoolean paymentViewModelIsRutMalformed = null;
        boolean paymentViewModelIsRutMalformed1 = false;
        android.graphics.drawable.Drawable paymentViewModelIsInValidGuestRUTGetDrawableEtRutNumberAndroidConte = null;

        // 0xc9 covers documentError, isInValidGuestRUT, the view model and invalidateAll.
        if ((dirtyFlags & 0xc9L) != 0) {


                if (paymentViewModel != null) {
                    // read paymentViewModel.documentError
                    paymentViewModelDocumentError = paymentViewModel.getDocumentError();
                    // read paymentViewModel.isInValidGuestRUT
                    paymentViewModelIsInValidGuestRUT = paymentViewModel.isInValidGuestRUT();
                }
                // Slots 0 and 3 move to the current fields; a null view model registers null and
                // drops the old listeners.
                updateRegistration(0, paymentViewModelDocumentError);
                updateRegistration(3, paymentViewModelIsInValidGuestRUT);


                if (paymentViewModelDocumentError != null) {
                    // read paymentViewModel.documentError.get()
                    paymentViewModelDocumentErrorA = paymentViewModelDocumentError.get();
                }
                if (paymentViewModelIsInValidGuestRUT != null) {
                    // read paymentViewModel.isInValidGuestRUT.get()
                    paymentViewModelIsInValidGuestRUT1 = paymentViewModelIsInValidGuestRUT.get();
                }
            // 0xc8 leaves out documentError, so an error-text change alone does not rebuild the
            // drawable.
            if((dirtyFlags & 0xc8L) != 0) {
                if(paymentViewModelIsInValidGuestRUT1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read paymentViewModel.isInValidGuestRUT.get() ? @drawable/ic_cross_red : null
            paymentViewModelIsInValidGuestRUTGetDrawableEtRutNumberAndroidConte = ((dirtyFlags & 0xc8L) != 0) ? (paymentViewModelIsInValidGuestRUT1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etRutNumber.getContext(), R.drawable.ic_cross_red) : null) : null;
        }

        // 0xc6 covers guestUser, isRutMalformed, the view model and invalidateAll, the inputs to
        // the enabled state.
        if ((dirtyFlags & 0xc6L) != 0) {



                if (paymentViewModel != null) {
                    // read paymentViewModel.guestUser
                    paymentViewModelGuestUser = paymentViewModel.getGuestUser();
                }
                // Slot 1 follows the current guestUser field.
                updateRegistration(1, paymentViewModelGuestUser);


                if (paymentViewModelGuestUser != null) {
                    // read paymentViewModel.guestUser.get()
                    paymentViewModelGuestUserProfile = paymentViewModelGuestUser.get();
                }


                // A null in the chain leaves isEmpty false, so the rut counts as not empty.
                if (paymentViewModelGuestUserProfile != null) {
                    // read paymentViewModel.guestUser.get().rutNumber
                    paymentViewModelGuestUserProfileRutNumber = paymentViewModelGuestUserProfile.getRutNumber();
                }


                // read paymentViewModel.guestUser.get().rutNumber.isEmpty()
                if (paymentViewModelGuestUserProfileRutNumber != null) {
                    paymentViewModelGuestUserProfileRutNumberIsEmpty = paymentViewModelGuestUserProfileRutNumber.isEmpty();
                }
            // 0x200 marks an empty rut and 0x100 a non-empty one; only 0x100 needs isRutMalformed.
            if((dirtyFlags & 0xc6L) != 0) {
                if(paymentViewModelGuestUserProfileRutNumberIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0xd4 covers formattedGuestRUT, isRutMalformed, the view model and invalidateAll, the
        // inputs to the edit text's text.
        if ((dirtyFlags & 0xd4L) != 0) {



                if (paymentViewModel != null) {
                    // read paymentViewModel.isRutMalformed
                    paymentViewModelIsRutMalformed = paymentViewModel.isRutMalformed();
                }
                // Slot 2 follows the current isRutMalformed field.
                updateRegistration(2, paymentViewModelIsRutMalformed);


                if (paymentViewModelIsRutMalformed != null) {
                    // read paymentViewModel.isRutMalformed.get()
                    paymentViewModelIsRutMalformed1 = paymentViewModelIsRutMalformed.get();
                }
            // 0x2000 means malformed, so the text becomes ""; 0x1000 means not malformed, so
            // formattedGuestRUT is read.
            if((dirtyFlags & 0xd4L) != 0) {
                if(paymentViewModelIsRutMalformed1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // the rut number is not empty, so isRutMalformed decides whether the field is enabled
        if ((dirtyFlags & 0x100L) != 0) {

                // Example: if only guestUser changed (0x2), the block above is skipped and this
                // one alone reads isRutMalformed, while the 0xd4 test below stays false, so the
                // text keeps its value.
                if (paymentViewModel != null) {
                    // read paymentViewModel.isRutMalformed
                    paymentViewModelIsRutMalformed = paymentViewModel.isRutMalformed();
                }
                updateRegistration(2, paymentViewModelIsRutMalformed);


                if (paymentViewModelIsRutMalformed != null) {
                    // read paymentViewModel.isRutMalformed.get()
                    paymentViewModelIsRutMalformed1 = paymentViewModelIsRutMalformed.get();
                }
            if((dirtyFlags & 0xd4L) != 0) {
                if(paymentViewModelIsRutMalformed1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: rut "" gives enabled true; rut "12" with isRutMalformed false gives false; a
        // null rut behaves as non-empty.
        if ((dirtyFlags & 0xc6L) != 0) {

            if (paymentViewModelGuestUserProfileRutNumberIsEmpty) {
                paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = true;
            }
            else {
                paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed = paymentViewModelIsRutMalformed1;
            }
        }

        // Only when not malformed is slot 4 re-registered; a malformed rut leaves it as it was in
        // this pass.
        if ((dirtyFlags & 0x1000L) != 0) {



                if (paymentViewModel != null) {
                    // read paymentViewModel.formattedGuestRUT
                    paymentViewModelFormattedGuestRUT = paymentViewModel.getFormattedGuestRUT();
                }
                updateRegistration(4, paymentViewModelFormattedGuestRUT);


                if (paymentViewModelFormattedGuestRUT != null) {
                    // read paymentViewModel.formattedGuestRUT.get()
                    paymentViewModelFormattedGuestRUTA = paymentViewModelFormattedGuestRUT.get();
                }
        }

        // A malformed rut overrides any formatted value with "".
        if ((dirtyFlags & 0xd4L) != 0) {

            if (paymentViewModelIsRutMalformed1) {
                // read ""
                paymentViewModelFormattedGuestRUTA = "";
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

                // Runs only for 0xc8 changes, matching the drawable computation above.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etRutNumber, paymentViewModelIsInValidGuestRUTGetDrawableEtRutNumberAndroidConte);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // Uses the result computed under 0xc6; false stops the user from editing the rut.
            this.etRutNumber.setEnabled(paymentViewModelGuestUserProfileRutNumberIsEmptyPaymentViewModelIsRutMalformed);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only for the 0x80 bit, so data changes never reinstall the listener.
            com.welderel.checkout.base.utils.BindingUtilsCC.setTouchListener(this.etRutNumber, true);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            // May receive null when the view model or formattedGuestRUT field is null.
            this.etRutNumber.setText(paymentViewModelFormattedGuestRUTA);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            // Receives both the invalid flag and the error text; it reruns when either changes, on
            // a new view model, or on a full rebind.
            com.welderel.checkout.base.utils.BindingUtilsCC.colorIfError(this.layoutRutNumber, paymentViewModelIsInValidGuestRUT1, paymentViewModelDocumentErrorA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: paymentViewModel.documentError
        0x2L: paymentViewModel.guestUser
        0x4L: paymentViewModel.isRutMalformed
        0x8L: paymentViewModel.isInValidGuestRUT
        0x10L: paymentViewModel.formattedGuestRUT
        0x20L: constants
        0x40L: paymentViewModel
        0x80L: invalidateAll
        0x100L / 0x200L: guestUser rut number is not empty / is empty
        0x400L / 0x800L: isInValidGuestRUT is false / true
        0x1000L / 0x2000L: isRutMalformed is false / true
    flag mapping end*/
}
