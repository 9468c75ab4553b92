/*
 * Binds the add_profile_fragment_cc layout to its view references and to two variables, a
 * UserProfile and an AddProfileViewModel. Every view the form needs is held in a public final
 * field: name, surname and document text fields, switches, a spinner, the save button and a
 * progress layout. The two included error layouts are held as nested bindings rather than plain
 * views. Static inflate and bind factories pass the layout id to ViewDataBinding and cast the
 * result to this type. The variable setters are abstract: a subclass stores the value in
 * mEditProfile or mViewModel, which the getters return, and schedules a rebind.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.cart.softlogin.usermigration.viewmodel.AddProfileViewModel;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FAEditText;
import com.welderel.uidesignsystem.components.FAProgressLayout;
import com.welderel.uidesignsystem.components.FASwitch;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.textfield.TextInputLayout;

import core.mobile.profile.model.UserProfile;

public abstract class AddProfileFragmentCcBinding extends ViewDataBinding {

     public final TextInputLayout apellidoMaternoLayout;

     public final TextInputLayout apellidoPaternoLayout;

     /**
      * Binding of the included API-error layout, not a plain view; the subclass sets its
      * visibility through setIsVisible from the view model's API-error flag and runs its bindings
      * after its own.
      */
     public final LayoutApiErrorCcBinding apiErrorLayout;

     public final FASwitch brandNewsLetterSwitch;

     public final FAButton btnProfileSave;

     public final ImageView cellularCross;

     public final FATextView celularLayout;

     public final FATextView celularSwitch;

     public final AppCompatSpinner documentSwitch;

     public final FAEditText edtApellidoMaterno;

     public final FAEditText edtApellidoPaterno;

     public final FAEditText edtCelular;

     public final FAEditText edtNombre;

     public final FAEditText edtRut;

     public final ImageView emailInfo;

     public final LinearLayout llCheckbox;

     /**
      * Binding of the included network-error layout, driven the same way from the view model's
      * network-error flag.
      */
     public final LayoutNetworkErrorCcBinding networkErrorLayout;

     public final TextInputLayout nombreLayout;

     public final FATextView nonEditedRut;

     public final FASwitch offerSmsSwitch;

     public final FAProgressLayout progressDialog;

     public final LinearLayout rutCell;

     public final TextInputLayout rutLayout;

     public final ScrollView scrollEditLayout;

     public final FASwitch switchHomeDelivery;

    /**
     * Profile whose name, document and email fill the form; it stays null until setEditProfile
     * runs on the concrete binding, and getEditProfile returns it unchanged.
     */
    protected UserProfile mEditProfile;

    /**
     * View model whose two error flags decide which error layout is shown and whether the save
     * button is visible; null until setViewModel runs.
     */
    protected AddProfileViewModel mViewModel;

    /**
     * Takes every view already cast by the subclass and stores it in a final field, so the
     * references cannot change after construction. _localFieldCount tells the base how many
     * observable slots to track, and the subclass passes 4.
     */
    protected AddProfileFragmentCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextInputLayout apellidoMaternoLayout, TextInputLayout apellidoPaternoLayout, LayoutApiErrorCcBinding apiErrorLayout, FASwitch brandNewsLetterSwitch, FAButton btnProfileSave, ImageView cellularCross, FATextView celularLayout, FATextView celularSwitch, AppCompatSpinner documentSwitch, FAEditText edtApellidoMaterno, FAEditText edtApellidoPaterno, FAEditText edtCelular, FAEditText edtNombre, FAEditText edtRut, ImageView emailInfo, LinearLayout llCheckbox, LayoutNetworkErrorCcBinding networkErrorLayout, TextInputLayout nombreLayout, FATextView nonEditedRut, FASwitch offerSmsSwitch, FAProgressLayout progressDialog, LinearLayout rutCell, TextInputLayout rutLayout, ScrollView scrollEditLayout, FASwitch switchHomeDelivery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apellidoMaternoLayout = apellidoMaternoLayout;
        this.apellidoPaternoLayout = apellidoPaternoLayout;
        this.apiErrorLayout = apiErrorLayout;
        this.brandNewsLetterSwitch = brandNewsLetterSwitch;
        this.btnProfileSave = btnProfileSave;
        this.cellularCross = cellularCross;
        this.celularLayout = celularLayout;
        this.celularSwitch = celularSwitch;
        this.documentSwitch = documentSwitch;
        this.edtApellidoMaterno = edtApellidoMaterno;
        this.edtApellidoPaterno = edtApellidoPaterno;
        this.edtCelular = edtCelular;
        this.edtNombre = edtNombre;
        this.edtRut = edtRut;
        this.emailInfo = emailInfo;
        this.llCheckbox = llCheckbox;
        this.networkErrorLayout = networkErrorLayout;
        this.nombreLayout = nombreLayout;
        this.nonEditedRut = nonEditedRut;
        this.offerSmsSwitch = offerSmsSwitch;
        this.progressDialog = progressDialog;
        this.rutCell = rutCell;
        this.rutLayout = rutLayout;
        this.scrollEditLayout = scrollEditLayout;
        this.switchHomeDelivery = switchHomeDelivery;
    }

    /**
     * Implementations must store the value in mEditProfile, because getEditProfile reads that
     * field, and must schedule a rebind so the text fields pick up the new profile.
     */
    public abstract void setEditProfile( @Nullable UserProfile EditProfile);
    public UserProfile getEditProfile() {
        return mEditProfile;
    }
    /**
     * Implementations must store the value in mViewModel for getViewModel and mark the
     * error-driven visibilities for refresh.
     */
    public abstract void setViewModel( @Nullable AddProfileViewModel ViewModel);
    public AddProfileViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AddProfileFragmentCcBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload passes DataBindingUtil.getDefaultComponent() as the component and otherwise behaves like the four-argument
        // overload.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
     /**
      * Inflates with no parent and without attaching, so the root's layout parameters from the
      * layout file are not resolved against any container.
      */
     @NonNull
    public static AddProfileFragmentCcBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated inflate overloads take an explicit binding component; the cast assumes
     * add_profile_fragment_cc maps to this binding type.
     */
    @Deprecated
    @NonNull
    public static AddProfileFragmentCcBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddProfileFragmentCcBinding)ViewDataBinding.inflateInternal( inflater, com.welderel.checkout.R.layout.add_profile_fragment_cc,root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AddProfileFragmentCcBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AddProfileFragmentCcBinding)ViewDataBinding.inflateInternal(inflater, com.welderel.checkout.R.layout.add_profile_fragment_cc
        , null, false, component);
    }

    /**
     * Attaches to a view tree that is already inflated; the view should be the root of
     * add_profile_fragment_cc so its children can be mapped onto the fields.
     */
    public static AddProfileFragmentCcBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddProfileFragmentCcBinding bind( @NonNull View view,  @Nullable Object component) {
        return (AddProfileFragmentCcBinding)ViewDataBinding.bind(component, view, com.welderel.checkout.R.layout.add_profile_fragment_cc);
    }
}
