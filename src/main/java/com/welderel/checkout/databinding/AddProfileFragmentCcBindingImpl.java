/*
 * Concrete binding for add_profile_fragment_cc. The constructor maps the inflated tree into a
 * 27-slot array: slot 0 is the root, 1–6 are views with bound expressions, 7–8 the included error
 * layouts and 9–26 views that only have ids. It hands the array to the base class. Pending work is
 * kept as bits in mDirtyFlags: a variable setter, invalidateAll or a change from an observed
 * object sets bits and requests a rebind. executeBindings then takes and clears the mask and
 * updates only the views whose bits are set. Profile data fills the text views, while the view
 * model's two ObservableBoolean flags drive the error layouts and the save button. The nested
 * bindings are invalidated, given the lifecycle owner and executed along with this one.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.cart.softlogin.usermigration.viewmodel.AddProfileViewModel;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FAEditText;
import com.welderel.uidesignsystem.components.FAProgressLayout;
import com.welderel.uidesignsystem.components.FASwitch;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.textfield.TextInputLayout;

import core.mobile.profile.model.UserProfile;

public class AddProfileFragmentCcBindingImpl extends AddProfileFragmentCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count, matching the highest slot index, 26, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root (slot 0) contains the two included layouts; network-error goes to slot 7 and
        // api-error to slot 8, which the constructor casts to their binding classes.
        sIncludes.setIncludes(
            0,
            new String[] {"layout_network_error_cc", "layout_api_error_cc"},
            new int[] {7, 8},
            new int[] {com.welderel.checkout.R.layout.layout_network_error_cc, com.welderel.checkout.R.layout.layout_api_error_cc});
        // Views that need a field but carry no binding expression are found by id and placed in
        // slots 9 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welderel.checkout.R.id.scroll_edit_layout, 9);
        sViewsWithIds.put(com.welderel.checkout.R.id.nombre_layout, 10);
        sViewsWithIds.put(com.welderel.checkout.R.id.apellido_paterno_layout, 11);
        sViewsWithIds.put(com.welderel.checkout.R.id.apellido_materno_layout, 12);
        sViewsWithIds.put(com.welderel.checkout.R.id.non_edited_rut, 13);
        sViewsWithIds.put(com.welderel.checkout.R.id.rut_cell, 14);
        sViewsWithIds.put(com.welderel.checkout.R.id.document_switch, 15);
        sViewsWithIds.put(com.welderel.checkout.R.id.rut_layout, 16);
        sViewsWithIds.put(com.welderel.checkout.R.id.celular_switch, 17);
        sViewsWithIds.put(com.welderel.checkout.R.id.edt_celular, 18);
        sViewsWithIds.put(com.welderel.checkout.R.id.cellular_cross, 19);
        sViewsWithIds.put(com.welderel.checkout.R.id.celular_layout, 20);
        sViewsWithIds.put(com.welderel.checkout.R.id.email_info, 21);
        sViewsWithIds.put(com.welderel.checkout.R.id.switch_home_delivery, 22);
        sViewsWithIds.put(com.welderel.checkout.R.id.llCheckbox, 23);
        sViewsWithIds.put(com.welderel.checkout.R.id.brand_news_letter_switch, 24);
        sViewsWithIds.put(com.welderel.checkout.R.id.offer_sms_switch, 25);
        sViewsWithIds.put(com.welderel.checkout.R.id.progress_dialog, 26);
    }
    /**
     * Root RelativeLayout from slot 0; kept so its tag can be cleared, and it has no public field.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Text view in slot 5 that shows the profile's email id; it is bound here but has no public
     * field in the base class.
     */
    @NonNull
    private final FATextView mboundView5;

    public AddProfileFragmentCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed as local field count covers the observable slots 0–3 handled in onFieldChange.
     * Each cast takes the slot whose index the layout assigned, in the base constructor's
     * parameter order, so for example slot 12 becomes apellidoMaternoLayout.
     */
    private AddProfileFragmentCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[11]
            , (LayoutApiErrorCcBinding) bindings[8]
            , (FASwitch) bindings[24]
            , (FAButton) bindings[6]
            , (ImageView) bindings[19]
            , (FATextView) bindings[20]
            , (FATextView) bindings[17]
            , (AppCompatSpinner) bindings[15]
            , (FAEditText) bindings[3]
            , (FAEditText) bindings[2]
            , (FAEditText) bindings[18]
            , (FAEditText) bindings[1]
            , (FAEditText) bindings[4]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[23]
            , (LayoutNetworkErrorCcBinding) bindings[7]
            , (TextInputLayout) bindings[10]
            , (FATextView) bindings[13]
            , (FASwitch) bindings[25]
            , (FAProgressLayout) bindings[26]
            , (LinearLayout) bindings[14]
            , (TextInputLayout) bindings[16]
            , (ScrollView) bindings[9]
            , (FASwitch) bindings[22]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that they are
        // stored in fields.
        this.btnProfileSave.setTag(null);
        this.edtApellidoMaterno.setTag(null);
        this.edtApellidoPaterno.setTag(null);
        this.edtNombre.setTag(null);
        this.edtRut.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FATextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the two included bindings as children, so their rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.apiErrorLayout);
        setContainedBinding(this.networkErrorLayout);
        // Stores this binding on the root view so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until then the views hold only what the layout file sets.
        invalidateAll();
    }

    /**
     * 0x40 is the all-dirty bit and is part of every stored-bit mask tested in executeBindings
     * (0x50, 0x62, 0x68, 0x6a), so the next pass refreshes every view. Assigning rather than
     * OR-ing drops any earlier bits, which the full refresh already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        networkErrorLayout.invalidateAll();
        apiErrorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if either included binding still has work
     * queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (apiErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so a caller can
     * tell the variable does not belong to this layout. A value of the wrong class fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.EditProfile == variableId) {
            setEditProfile((UserProfile) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 marks profile-derived text as stale; the text views change only on the next
     * executeBindings pass, not here. A null profile is accepted and clears the five texts on that
     * pass.
     */
    @Override
    public void setEditProfile(@Nullable UserProfile EditProfile) {
        this.mEditProfile = EditProfile;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.EditProfile);
        super.requestRebind();
    }
    /**
     * Bit 0x20 marks everything that depends on the view model, meaning both error layouts and the
     * save button.
     */
    @Override
    public void setViewModel(@Nullable AddProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        apiErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observable slot to its dirty bit: 0 is the network-error layout (0x1), 1 is
     * isNetworkError (0x2), 2 is the api-error layout (0x4) and 3 is isApiError (0x8). An unknown
     * slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorLayout((LayoutNetworkErrorCcBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsNetworkError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeApiErrorLayout((LayoutApiErrorCcBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsApiError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, counts here; any other field id returns false and is
     * ignored, which also holds for the other three handlers.
     */
    private boolean onChangeNetworkErrorLayout(LayoutNetworkErrorCcBinding NetworkErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkError(androidx.databinding.ObservableBoolean ViewModelIsNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApiErrorLayout(LayoutApiErrorCcBinding ApiErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiError(androidx.databinding.ObservableBoolean ViewModelIsApiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared inside the lock, so a change that arrives while views are
     * being updated sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfile editProfile = mEditProfile;
        AddProfileViewModel viewModel = mViewModel;
        UserProfile.Email editProfileEmail = null;
        UserProfile.Document editProfileDocument = null;
        UserProfile.UserName editProfileUserName = null;
        java.lang.String editProfileEmailEmailId = null;
        java.lang.String editProfileDocumentId = null;
        java.lang.String editProfileUserNameFirstName = null;
        java.lang.String editProfileUserNameLastName2 = null;
        java.lang.String editProfileUserNameLastName1 = null;
        androidx.databinding.ObservableBoolean viewModelIsNetworkError = null;
        androidx.databinding.ObservableBoolean viewModelIsApiError = null;
        boolean viewModelIsNetworkErrorGet = false;
        boolean viewModelIsApiErrorGet = false;
        boolean notViewModelIsApiErrorGet = false;
        boolean notViewModelIsNetworkErrorGet = false;
        boolean saveButtonVisible = false;

        // Profile bit 0x10 or the all bit 0x40. Each getter in the chain is guarded, so a null
        // profile, email, document or user name leaves the matching strings null and the text
        // views are cleared.
        if ((dirtyFlags & 0x50L) != 0) {
                if (editProfile != null) {
                    editProfileEmail = editProfile.getEmail();
                    editProfileDocument = editProfile.getDocument();
                    editProfileUserName = editProfile.getUserName();
                }
                if (editProfileEmail != null) {
                    editProfileEmailEmailId = editProfileEmail.getEmailId();
                }
                if (editProfileDocument != null) {
                    editProfileDocumentId = editProfileDocument.getId();
                }
                if (editProfileUserName != null) {
                    editProfileUserNameFirstName = editProfileUserName.getFirstName();
                    editProfileUserNameLastName2 = editProfileUserName.getLastName2();
                    editProfileUserNameLastName1 = editProfileUserName.getLastName1();
                }
        }
        // 0x6a joins the all, view-model, isApiError and isNetworkError bits, which covers every
        // input of the save button.
        if ((dirtyFlags & 0x6aL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelIsNetworkError = viewModel.isNetworkError();
                }
                // Observing the current ObservableBoolean under slot 1 means that its later
                // changes reach onFieldChange and set bit 0x2; passing null stops observing the
                // previous object.
                updateRegistration(1, viewModelIsNetworkError);
                if (viewModelIsNetworkError != null) {
                    viewModelIsNetworkErrorGet = viewModelIsNetworkError.get();
                }
            }
            if (viewModel != null) {
                viewModelIsApiError = viewModel.isApiError();
            }
            // Same for the api-error flag under slot 3, which maps to bit 0x8.
            updateRegistration(3, viewModelIsApiError);
            if (viewModelIsApiError != null) {
                viewModelIsApiErrorGet = viewModelIsApiError.get();
            }
            // The branch is kept in local bits of the copied mask, 0x100 for no api error and 0x80
            // for an api error, and these are not written back to mDirtyFlags.
            notViewModelIsApiErrorGet = !viewModelIsApiErrorGet;
            if (notViewModelIsApiErrorGet) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // The network flag is read here whenever there is no api error, because only then does it
        // matter for the save button; with an api error, notViewModelIsNetworkErrorGet stays
        // false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelIsNetworkError = viewModel.isNetworkError();
            }
            updateRegistration(1, viewModelIsNetworkError);
            if (viewModelIsNetworkError != null) {
                viewModelIsNetworkErrorGet = viewModelIsNetworkError.get();
            }
            notViewModelIsNetworkErrorGet = !viewModelIsNetworkErrorGet;
        }
        // Worked cases: api false, network false gives true (button shown); api false, network
        // true gives false; api true gives false without the network flag being checked.
        if ((dirtyFlags & 0x6aL) != 0) {
            // the save button is shown only when there is neither an api error nor a network error
            saveButtonVisible = notViewModelIsApiErrorGet ? notViewModelIsNetworkErrorGet : false;
        }
        // Bit 0x68 covers everything that can change the api-error flag: the all, view-model and
        // isApiError bits.
        if ((dirtyFlags & 0x68L) != 0) {
            this.apiErrorLayout.setIsVisible(viewModelIsApiErrorGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // The boolean computed above goes to the project helper, which maps it onto the
            // button's visibility.
            BindingUtilsCC.setViewVisibility(this.btnProfileSave, saveButtonVisible);
        }
        // Note the mapping: the paternal surname field gets lastName1 and the maternal one
        // lastName2; the document id goes to edtRut and the email id to the slot-5 text view.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.edtApellidoMaterno, editProfileUserNameLastName2);
            TextViewBindingAdapter.setText(this.edtApellidoPaterno, editProfileUserNameLastName1);
            TextViewBindingAdapter.setText(this.edtNombre, editProfileUserNameFirstName);
            TextViewBindingAdapter.setText(this.edtRut, editProfileDocumentId);
            TextViewBindingAdapter.setText(this.mboundView5, editProfileEmailEmailId);
        }
        // Bit 0x62 covers the all, view-model and isNetworkError bits.
        if ((dirtyFlags & 0x62L) != 0) {
            this.networkErrorLayout.setIsVisible(viewModelIsNetworkErrorGet);
        }
        // The nested bindings run after their isVisible values were set above, so they apply the
        // new visibility in the same pass.
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(apiErrorLayout);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * any pass runs.
     */
    private  long mDirtyFlags = -1L;
}
