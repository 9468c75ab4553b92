/*
 * Gives typed, non-null access to three views of the view_telephone_edit_text_cc layout
 * (edtTxtTelephone, txtVwCallingCode and vwBottomLine) and holds a TelephoneEditTextViewModel.
 * Instances come from the inflate overloads, which build the view tree, or from bind on a view
 * already inflated from that layout. Overloads without a component forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(). The view model is handed over through the abstract
 * setViewModel and read back with getViewModel.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.base.views.TelephoneEditTextViewModel;

public abstract class ViewTelephoneEditTextCcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtTxtTelephone;

  @NonNull
  public final AppCompatTextView txtVwCallingCode;

  @NonNull
  public final View vwBottomLine;

  /**
   * Holds the view model returned by getViewModel; it is null until a subclass assigns it.
   */
  protected TelephoneEditTextViewModel mViewModel;

  protected ViewTelephoneEditTextCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtTxtTelephone,
      AppCompatTextView txtVwCallingCode, View vwBottomLine) {
    // Stores the views the subclass has already located; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTxtTelephone = edtTxtTelephone;
    this.txtVwCallingCode = txtVwCallingCode;
    this.vwBottomLine = vwBottomLine;
  }

  /**
   * Abstract, so the subclass decides how the view model reaches the three views.
   */
  public abstract void setViewModel(@Nullable TelephoneEditTextViewModel viewModel);

  @Nullable
  public TelephoneEditTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTelephoneEditTextCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTelephoneEditTextCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout parameters come from root; with attachToRoot false the caller adds the returned root
    // view itself.
    return ViewDataBinding.<ViewTelephoneEditTextCcBinding>inflateInternal(inflater, R.layout.view_telephone_edit_text_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTelephoneEditTextCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTelephoneEditTextCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view has no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ViewTelephoneEditTextCcBinding>inflateInternal(inflater, R.layout.view_telephone_edit_text_cc, null, false, component);
  }

  public static ViewTelephoneEditTextCcBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTelephoneEditTextCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from view_telephone_edit_text_cc.
    return (ViewTelephoneEditTextCcBinding)bind(component, view, R.layout.view_telephone_edit_text_cc);
  }
}
