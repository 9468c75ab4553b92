/*
 * Keeps a telephone input row in step with a TelephoneEditTextViewModel using the androidx data
 * binding library. A change to any of five observable fields, a new view model or invalidateAll
 * sets bits in mDirtyFlags. executeBindings later takes and clears those bits and refreshes only
 * the views whose masks match them. Typing flows back two ways: the inverse listener writes the
 * text into TelephoneNumber, and the OnTextChanged callback forwards each change to
 * onTelephoneChanged. Focus changes reach the view model through one reusable
 * OnFocusChangeListenerImpl.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.base.views.TelephoneEditTextViewModel;
import com.welderel.checkout.generated.callback.OnTextChanged;

/**
 * Also serves as the OnTextChanged.Listener for its own edit text, so typing events come back into
 * _internalCallbackOnTextChanged with source id 1.
 */
public class ViewTelephoneEditTextCcBindingImpl extends ViewTelephoneEditTextCcBinding implements OnTextChanged.Listener {

    /**
     * Null because this layout includes no other layouts and has no views that are looked up only
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView3;
    // listeners
    private ViewTelephoneEditTextCcBindingImpl.OnFocusChangeListenerImpl mViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener;
    /**
     * Two-way binding listener for the edit text, created once in the constructor and attached
     * together with the text watcher.
     */
    private InverseBindingListener edtTxtTelephoneandroidTextAttrChanged;

    /**
     * Text-changed callback with source id 1, passed as the on-text-changed handler when the text
     * watcher is attached.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback17;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewTelephoneEditTextCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 4 is the number of views mapBindings collects, in slots 0 to 3, which the private
        // constructor casts one by one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private ViewTelephoneEditTextCcBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 5 is the number of observable field slots, 0 to 4, that onFieldChange and
        // updateRegistration share.
        super(bindingComponent, roots[0] /* root*/
                , 5 /* changedVariable*/ /* fieldChange */
                , (AppCompatEditText) bindings[1] /*edtTxtTelephone*/
                , (AppCompatTextView) bindings[0] /*txtVwCallingCode*/
                , (View) bindings[2] /*vwBottomLine*/);
        // Clears the tags mapBindings used to find each view, so the views no longer carry binding
        // markers.
        this.edtTxtTelephone.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtVwCallingCode.setTag(null);
        this.vwBottomLine.setTag(null);
        // Reads the edit text as a string and stores it in viewModel.TelephoneNumber. If the view
        // model or that field is null, the typed text is not stored. Once slot 4 is registered,
        // the set marks bit 0x10 and schedules a rebind that writes the same text back.
        edtTxtTelephoneandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.TelephoneNumber.set(edtTxtTelephone text)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtTelephone);
                // localize variables for thread safety
                TelephoneEditTextViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    androidx.databinding.ObservableField<String> viewModelTelephoneNumber = viewModel.getTelephoneNumber();
                    if (viewModelTelephoneNumber != null) {
                        viewModelTelephoneNumber.set(callbackArg_0);
                    }
                }
            }
        };
        // Source id 1 is the value _internalCallbackOnTextChanged receives; that method does not
        // check it because this is the only callback.
        this.mCallback17 = new OnTextChanged(this, 1);
        setRootTag(roots);
        // Marks everything for the first pass. Without it the edit text would never get its text
        // watcher, which is attached only under the 0x40 bit.
        invalidateAll();
    }

    /**
     * @return true if one or more Observable objects in the binding declarations have changed since the
     * last call to the executeBindings function for this Binding object.
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40 full-refresh bit, means executeBindings still has work
        // to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh
     * UI with bound data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 on its own is enough: every mask in
            // executeBindings includes it. For example, 0x40 & 0x61 is non-zero, so all views
            // refresh and the watcher is attached again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 invalid flag,
        // 1 malformed flag, 2 bottom line background, 3 error message, 4 telephone number. Any
        // other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsInValidTelephone((androidx.databinding.ObservableBoolean) object, fieldId);

            case 1:
                return onChangeViewModelIsMalformedPhoneNumber((androidx.databinding.ObservableBoolean) object, fieldId);

            case 2:
                return onChangeViewModelEditTextBottomLineBg((androidx.databinding.ObservableInt) object, fieldId);

            case 3:
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<String>) object, fieldId);

            case 4:
                return onChangeViewModelTelephoneNumber((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // callback receive
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        // localize variables for thread safety
        TelephoneEditTextViewModel viewModel = mViewModel;

        // Text changes that arrive while no view model is set are dropped.
        if (viewModel != null) {
            viewModel.onTelephoneChanged(s);
        }
    }

    private boolean onChangeViewModelIsInValidTelephone(androidx.databinding.ObservableBoolean ViewModelIsInValidTelephone, int fieldId) {
        // Sets bit 0x1 only for a whole-object change (BR._all), which is the id observable fields
        // report from set. Other ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMalformedPhoneNumber(androidx.databinding.ObservableBoolean ViewModelIsMalformedPhoneNumber, int fieldId) {
        // Same rule as the invalid-flag handler; it sets bit 0x2, which the 0x62 read block picks
        // up.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditTextBottomLineBg(androidx.databinding.ObservableInt ViewModelEditTextBottomLineBg, int fieldId) {
        // Same rule; it sets bit 0x4 for the bottom line background, read under mask 0x64.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<String> ViewModelErrorMessage, int fieldId) {
        // Same rule; it sets bit 0x8 for the error message, read under mask 0x68.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTelephoneNumber(androidx.databinding.ObservableField<String> ViewModelTelephoneNumber, int fieldId) {
        // Same rule; it sets bit 0x10 for the telephone number, read under mask 0x70. The inverse
        // listener's own writes also land here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.IsInValidTelephone.get()
        boolean viewModelIsInValidTelephoneGet = false;
        // viewModel.IsMalformedPhoneNumber
        androidx.databinding.ObservableBoolean viewModelIsMalformedPhoneNumber = null;
        // viewModel.TelephoneNumber
        androidx.databinding.ObservableField<String> viewModelTelephoneNumber = null;
        // viewModel.EditTextBottomLineBg.get()
        int viewModelEditTextBottomLineBgGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TelephoneEditTextViewModel viewModel = mViewModel;
        // viewModel.IsInValidTelephone
        androidx.databinding.ObservableBoolean viewModelIsInValidTelephone = null;
        // viewModel.ErrorMessage.get()
        String viewModelErrorMessageGet = null;
        // viewModel.IsMalformedPhoneNumber.get()
        boolean viewModelIsMalformedPhoneNumberGet = false;
        // viewModel.ErrorMessage
        androidx.databinding.ObservableField<String> viewModelErrorMessage = null;
        // viewModel.IsInValidTelephone.get() ? ic_cross_red : null
        Drawable edtTxtTelephoneJavaLangObjectNullDrawableViewModelIsInValidTelephoneGetViewModelIsInValidTelephoneGetDrawableIcCrossRedViewModelIsInValidTelephoneGetEdtTxtTelephoneGetContextAndroidGraphicsDrawableDrawable = null;
        // viewModel.TelephoneNumber.get()
        String viewModelTelephoneNumberGet = null;
        // viewModel::onFocusChanged
        OnFocusChangeListenerImpl viewModelOnFocusChanged = null;
        // 0x7f covers bits 0x1 through 0x40: a field change, a new view model or a full refresh
        // each mean at least one value must be read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each read block's mask is its own field bit plus 0x20 (new view model) and 0x40
            // (full refresh); here 0x61 = 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.IsInValidTelephone
                viewModelIsInValidTelephone = null;
                if ((viewModel) != null) {
                    viewModelIsInValidTelephone = viewModel.isInValidTelephone();
                }
                // Subscribes slot 0 to the current field so its later changes reach onFieldChange.
                // Passing null when there is no view model drops the old subscription.
                updateRegistration(0, viewModelIsInValidTelephone);

                // read viewModel.IsInValidTelephone.get()
                viewModelIsInValidTelephoneGet = false;
                if ((viewModelIsInValidTelephone) != null) {
                    viewModelIsInValidTelephoneGet = viewModelIsInValidTelephone.get();
                }
                // The end drawable that follows is the red cross when the flag reads true and null
                // otherwise, so a missing view model or field clears the icon.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsInValidTelephoneGet) {
                        // Records in the local copy which branch the drawable choice took: 0x100
                        // when invalid, 0x80 otherwise.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.IsInValidTelephone.get() ? ic_cross_red : null
                edtTxtTelephoneJavaLangObjectNullDrawableViewModelIsInValidTelephoneGetViewModelIsInValidTelephoneGetDrawableIcCrossRedViewModelIsInValidTelephoneGetEdtTxtTelephoneGetContextAndroidGraphicsDrawableDrawable = (viewModelIsInValidTelephoneGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(edtTxtTelephone.getContext(), R.drawable.ic_cross_red)) : (null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.IsMalformedPhoneNumber
                viewModelIsMalformedPhoneNumber = null;
                if ((viewModel) != null) {
                    viewModelIsMalformedPhoneNumber = viewModel.isMalformedPhoneNumber();
                }
                updateRegistration(1, viewModelIsMalformedPhoneNumber);

                // read viewModel.IsMalformedPhoneNumber.get()
                viewModelIsMalformedPhoneNumberGet = false;
                if ((viewModelIsMalformedPhoneNumber) != null) {
                    viewModelIsMalformedPhoneNumberGet = viewModelIsMalformedPhoneNumber.get();
                }
            }
            // 0x64 covers the bottom line background; its value stays 0 when the view model or the
            // field is null.
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.EditTextBottomLineBg
                androidx.databinding.ObservableInt viewModelEditTextBottomLineBg = null;
                if ((viewModel) != null) {
                    viewModelEditTextBottomLineBg = viewModel.getEditTextBottomLineBg();
                }
                updateRegistration(2, viewModelEditTextBottomLineBg);

                // read viewModel.EditTextBottomLineBg.get()
                if ((viewModelEditTextBottomLineBg) != null) {
                    viewModelEditTextBottomLineBgGet = viewModelEditTextBottomLineBg.get();
                }
            }
            // The error message stays null when the view model or the field is null, so the text
            // view below the input shows no text.
            if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.ErrorMessage
                viewModelErrorMessage = null;
                if ((viewModel) != null) {
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(3, viewModelErrorMessage);

                // read viewModel.ErrorMessage.get()
                if ((viewModelErrorMessage) != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            // The telephone number is read and pushed into the edit text only under 0x70, not on
            // every pass.
            if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.TelephoneNumber
                viewModelTelephoneNumber = null;
                if ((viewModel) != null) {
                    viewModelTelephoneNumber = viewModel.getTelephoneNumber();
                }
                updateRegistration(4, viewModelTelephoneNumber);

                // read viewModel.TelephoneNumber.get()
                if ((viewModelTelephoneNumber) != null) {
                    viewModelTelephoneNumberGet = viewModelTelephoneNumber.get();
                }
            }
            // The null check is redone only under 0x60, that is, when the view model itself
            // changed or everything was invalidated. Field bits cannot change it.
            if ((dirtyFlags & 0x60L) != 0) {

                // read (viewModel) != (null)
                viewModelJavaLangObjectNull = (viewModel) != (null);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (viewModelJavaLangObjectNull) {
                // One listener object is created lazily and retargeted through setValue, so
                // switching view models reuses it. With no view model the local stays null.
                if ((this.mViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener) == (null)) {
                    this.mViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener = new ViewTelephoneEditTextCcBindingImpl.OnFocusChangeListenerImpl();
                }
                viewModelOnFocusChanged = this.mViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.edtTxtTelephone, edtTxtTelephoneJavaLangObjectNullDrawableViewModelIsInValidTelephoneGetViewModelIsInValidTelephoneGetDrawableIcCrossRedViewModelIsInValidTelephoneGetEdtTxtTelephoneGetContextAndroidGraphicsDrawableDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Enabled state follows the malformed flag's value and is false when the view model or
            // the field is null.
            this.edtTxtTelephone.setEnabled(viewModelIsMalformedPhoneNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter skips text equal to what is shown, which keeps the inverse listener's
            // write-back from setting the text again.
            TextViewBindingAdapter.setText(this.edtTxtTelephone, viewModelTelephoneNumberGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Receives null when there is no view model.
            BindingUtilsCC.onFocusChange(this.edtTxtTelephone, viewModelOnFocusChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only under 0x40, so the watcher is attached once per full invalidation. The
            // before and after handlers are null, mCallback17 handles on-text-changed, and the
            // inverse listener carries two-way updates.
            TextViewBindingAdapter.setTextWatcher(this.edtTxtTelephone, null, mCallback17, null, edtTxtTelephoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives 0 when the view model or the field is null.
            BindingUtilsCC.setBackgroundDrawable(this.vwBottomLine, viewModelEditTextBottomLineBgGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((TelephoneEditTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TelephoneEditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every read mask except the watcher's 0x40-only check. A new view
            // model therefore re-reads and re-registers all five fields and the focus listener on
            // the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Adapts the view model's onFocusChanged to View.OnFocusChangeListener. executeBindings hands
     * it out only after setValue received a non-null view model.
     */
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener {
        private TelephoneEditTextViewModel value;

        public OnFocusChangeListenerImpl setValue(TelephoneEditTextViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets no listener when there is
            // nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean viewHasFocus) {
            this.value.onFocusChanged(view, viewHasFocus);
        }
    }
}
