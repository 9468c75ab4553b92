/*
 * Declares the view fields and the two variables of the order-confirmation account-registration
 * row, plus the static entry points that create the binding. Every inflate overload ends in
 * inflateInternal with row_order_confirmation_account_registration_cc. The bind overloads attach
 * to a view already inflated from that layout. The concrete subclass implements the variable
 * setters, while the getters here return the stored fields.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView;
import com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel;
import com.welderel.uidesignsystem.components.FAEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState;

/**
 * Each view field is final and assigned once in the constructor, so an instance keeps references
 * into the single view tree it was created for.
 */
public abstract class RowOrderConfirmationAccountRegistrationCcBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCreate;
    @NonNull
    public final ConstraintLayout clregistration;
    @NonNull
    public final ConsentView consentViewOC;
    @NonNull
    public final FAEditText etPasswordCiam;
    @NonNull
    public final Guideline guideline18;
    @NonNull
    public final Guideline guideline20;
    @NonNull
    public final Guideline guideline21;
    @NonNull
    public final Guideline guidelineDivider;
    @NonNull
    public final LinearLayout passwordValidation;
    @NonNull
    public final TextView textViewPrintTicket;
    @NonNull
    public final TextView textViewRecieveNotification;
    @NonNull
    public final TextView textViewTrackPurchase;
    @NonNull
    public final TextInputLayout tlPassword;
    @NonNull
    public final TextView tvWelderelAcc;
    @NonNull
    public final TextView tvPassword;
    @NonNull
    public final AppCompatTextView txtMin8Char;
    @NonNull
    public final AppCompatTextView txtNoSpace;
    @NonNull
    public final AppCompatTextView txtOneLowercase;
    @NonNull
    public final AppCompatTextView txtOneNumber;
    @NonNull
    public final AppCompatTextView txtOneUppercase;
  /**
   * Hold the values last passed to the abstract setters. Subclasses write them and the getters
   * below read them back, and either may be null.
   */
  protected OrderConfirmationViewModel mOrderConfirmViewModel;
  protected FAOrderConformationViewRegistrationViewState mRegisterUser;

  /**
   * Views arrive in this fixed parameter order, which the subclass must match when it casts its
   * mapped array. The local field count is passed through to ViewDataBinding.
   */
  protected RowOrderConfirmationAccountRegistrationCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCreate, ConstraintLayout clregistration,
      ConsentView consentViewOC, FAEditText etPasswordCiam, Guideline guideline18,
      Guideline guideline20, Guideline guideline21, Guideline guidelineDivider,
      LinearLayout passwordValidation, TextView textViewPrintTicket,
      TextView textViewRecieveNotification, TextView textViewTrackPurchase,
      TextInputLayout tlPassword, TextView tvWelderelAcc, TextView tvPassword,
      AppCompatTextView txtMin8Char, AppCompatTextView txtNoSpace, AppCompatTextView txtOneLowercase,
      AppCompatTextView txtOneNumber, AppCompatTextView txtOneUppercase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.clregistration = clregistration;
    this.consentViewOC = consentViewOC;
    this.etPasswordCiam = etPasswordCiam;
    this.guideline18 = guideline18;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guidelineDivider = guidelineDivider;
    this.passwordValidation = passwordValidation;
    this.textViewPrintTicket = textViewPrintTicket;
    this.textViewRecieveNotification = textViewRecieveNotification;
    this.textViewTrackPurchase = textViewTrackPurchase;
    this.tlPassword = tlPassword;
    this.tvWelderelAcc = tvWelderelAcc;
    this.tvPassword = tvPassword;
    this.txtMin8Char = txtMin8Char;
    this.txtNoSpace = txtNoSpace;
    this.txtOneLowercase = txtOneLowercase;
    this.txtOneNumber = txtOneNumber;
    this.txtOneUppercase = txtOneUppercase;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setOrderConfirmViewModel(@Nullable OrderConfirmationViewModel orderConfirmViewModel);

  /**
   * Returns the last stored view model, or null before any has been set.
   */
  @Nullable
  public OrderConfirmationViewModel getOrderConfirmViewModel() {
    return mOrderConfirmViewModel;
  }

  public abstract void setRegisterUser(@Nullable FAOrderConformationViewRegistrationViewState registerUser);

  @Nullable
  public FAOrderConformationViewRegistrationViewState getRegisterUser() {
    return mRegisterUser;
  }

  @NonNull
  public static RowOrderConfirmationAccountRegistrationCcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static RowOrderConfirmationAccountRegistrationCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and false mean no parent layout params are applied, and the caller must add the
   * returned root view itself.
   */
  @Deprecated
  @NonNull
  public static RowOrderConfirmationAccountRegistrationCcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowOrderConfirmationAccountRegistrationCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_account_registration_cc, null, false, component);
  }

  /**
   * The inflate overloads end either here or in the overload above, and both delegate to
   * inflateInternal with this row's layout id.
   */
  @Deprecated
  @NonNull
  public static RowOrderConfirmationAccountRegistrationCcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowOrderConfirmationAccountRegistrationCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_account_registration_cc, root, attachToRoot, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static RowOrderConfirmationAccountRegistrationCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic bind result is cast to this type, so the view is expected to be a root inflated
   * from this row's layout.
   */
  @Deprecated
  public static RowOrderConfirmationAccountRegistrationCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowOrderConfirmationAccountRegistrationCcBinding)bind(component, view, R.layout.row_order_confirmation_account_registration_cc);
  }
}
