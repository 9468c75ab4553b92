/*
 * Typed handle for the order-confirmation login row. It exposes nine views as final fields,
 * including the login button, the password label, input and its layout, and several text views,
 * plus one String variable, emailAddress. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.row_order_confirmation_user_login_cc. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and defer to the deprecated forms
 * that take an explicit component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.TextViewLatoRegular;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RowOrderConfirmationUserLoginCcBinding extends ViewDataBinding {
  @NonNull
  public final FAButton buttonLogin;

  /**
   * In the concrete binding this field comes from slot 0, the root of the mapped view tree.
   */
  @NonNull
  public final ConstraintLayout clregistration;

  @NonNull
  public final AppCompatEditText etPasswordCiam;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextViewLatoRegular tvEmailAddress;

  @NonNull
  public final TextViewLatoRegular tvLoginAccountBenefits;

  @NonNull
  public final TextViewLatoRegular tvPassword;

  @NonNull
  public final TextViewLatoRegular tvRestorePassword;

  @NonNull
  public final TextViewLatoRegular tvSessionEmail;

  /**
   * Backing field for emailAddress. The concrete setter writes it, and the next rebind copies it
   * into tvEmailAddress; it is null until set.
   */
  protected String mEmailAddress;

  /**
   * Each view argument is already resolved from the inflated tree by the concrete class. That
   * class passes a local field count of 0 because this row observes nothing.
   */
  protected RowOrderConfirmationUserLoginCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAButton buttonLogin, ConstraintLayout clregistration,
      AppCompatEditText etPasswordCiam, TextInputLayout tlPassword,
      TextViewLatoRegular tvEmailAddress, TextViewLatoRegular tvLoginAccountBenefits,
      TextViewLatoRegular tvPassword, TextViewLatoRegular tvRestorePassword,
      TextViewLatoRegular tvSessionEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.clregistration = clregistration;
    this.etPasswordCiam = etPasswordCiam;
    this.tlPassword = tlPassword;
    this.tvEmailAddress = tvEmailAddress;
    this.tvLoginAccountBenefits = tvLoginAccountBenefits;
    this.tvPassword = tvPassword;
    this.tvRestorePassword = tvRestorePassword;
    this.tvSessionEmail = tvSessionEmail;
  }

  /**
   * setVariable forwards BR.emailAddress here. The concrete implementation also marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setEmailAddress(String emailAddress);

  public String getEmailAddress() {
    return mEmailAddress;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller attaches the
   * returned view itself.
   */
  @NonNull
  public static RowOrderConfirmationUserLoginCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowOrderConfirmationUserLoginCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOrderConfirmationUserLoginCcBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowOrderConfirmationUserLoginCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_user_login_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowOrderConfirmationUserLoginCcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowOrderConfirmationUserLoginCcBinding>inflateInternal(inflater, R.layout.row_order_confirmation_user_login_cc, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout, using the default component. The cast
   * assumes the binding found is of this type.
   */
  public static RowOrderConfirmationUserLoginCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderConfirmationUserLoginCcBinding bind(@NonNull View view, Object component) {
    return (RowOrderConfirmationUserLoginCcBinding)bind(component, view, R.layout.row_order_confirmation_user_login_cc);
  }
}
