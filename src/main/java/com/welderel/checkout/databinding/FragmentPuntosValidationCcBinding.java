/*
 * Defines the public shape of the validation screen's binding: two non-null view fields, a
 * protected constructor for the concrete class, and static inflate and bind factories that all
 * reach ViewDataBinding with the fragment_puntos_validation_cc layout.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAProgressBar;

public abstract class FragmentPuntosValidationCcBinding extends ViewDataBinding {
  @NonNull
  public final FAProgressBar progressBar;

  @NonNull
  public final WebView webviewPuntosValidation;

  /**
   * _localFieldCount goes to ViewDataBinding for change tracking, and the two view fields are
   * final and set only here.
   */
  protected FragmentPuntosValidationCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAProgressBar progressBar, WebView webviewPuntosValidation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webviewPuntosValidation = webviewPuntosValidation;
  }

  @NonNull
  public static FragmentPuntosValidationCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPuntosValidationCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuntosValidationCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on this layout resource resolving to this binding class. inflateInternal
    // inflates the layout and binds the result with the given component.
    return (FragmentPuntosValidationCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_puntos_validation_cc, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPuntosValidationCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPuntosValidationCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_puntos_validation_cc, root, attachToRoot, component);
  }

  /**
   * bind attaches to a view of this layout that is already inflated instead of inflating a new
   * one.
   */
  public static FragmentPuntosValidationCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuntosValidationCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPuntosValidationCcBinding)bind(component, view, R.layout.fragment_puntos_validation_cc);
  }
}
