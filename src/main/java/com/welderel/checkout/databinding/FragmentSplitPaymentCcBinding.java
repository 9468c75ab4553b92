/*
 * Gives checkout code typed, non-null references to the views of the fragment_split_payment_cc
 * layout. These include two nested bindings for included layouts, plus two bindable variables: a
 * PaymentViewModel and a GiftCardRowDataHolder. Callers get an instance from one of the static
 * inflate or bind methods, and each one passes this layout's id to ViewDataBinding and casts the
 * result back to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. Setting the two variables is left to a concrete
 * subclass, while the getters here only read the two protected fields.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.payment.models.GiftCardRowDataHolder;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAEditText;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so the layout-specific wiring and the variable setters live in a subclass; the public
 * final view fields are fixed once the constructor runs.
 */
public abstract class FragmentSplitPaymentCcBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a single view; the bottom sheet's inner views are
   * reached through its own fields.
   */
  @NonNull
  public final ContentBottomSheetPaymentCcBinding contentBottomSheet;

  @NonNull
  public final FAEditText edittextFirstname;

  @NonNull
  public final FAEditText edittextLastname;

  @NonNull
  public final FAEditText etEmail;

  @NonNull
  public final FAEditText etPhone;

  @NonNull
  public final FAEditText etRutNumber;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstname;

  @NonNull
  public final TextInputLayout layoutLastname;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutRutNumber;

  @NonNull
  public final FARecyclerView recyclerviewSplitPayment;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CustomBottomSheet splitPaymentBottomSheet;

  @NonNull
  public final FATextView textviewFirstname;

  @NonNull
  public final FATextView textviewGCInsufficientBbalance;

  @NonNull
  public final BaseUnderLineTextView textviewGoBack;

  @NonNull
  public final FATextView textviewLastname;

  @NonNull
  public final FATextView textviewPersonalData;

  @NonNull
  public final FATextView textviewPersonalDataInfo;

  @NonNull
  public final FATextView textviewSelectAnotherMethod;

  @NonNull
  public final FATextView txtEmail;

  @NonNull
  public final FATextView txtPhone;

  @NonNull
  public final FATextView txtRutNumber;

  /**
   * Another included-layout binding, so the views of that row are reached through it rather than
   * directly.
   */
  @NonNull
  public final RowGiftcardPaymentMethodCcBinding viewPaymentOption;

  /**
   * Backing value for getPaymentViewModel; it stays null until something assigns it, so callers of
   * the getter must handle null.
   */
  protected PaymentViewModel mPaymentViewModel;

  /**
   * Backing value for getRowDataGiftCard; like mPaymentViewModel, it is null until assigned.
   */
  protected GiftCardRowDataHolder mRowDataGiftCard;

  /**
   * Stores each located view into its field once. The long positional list must line up with the
   * parameters because many share a type (five FAEditText, nine FATextView, five TextInputLayout),
   * so a swap would compile but point fields at the wrong views.
   */
  protected FragmentSplitPaymentCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentBottomSheetPaymentCcBinding contentBottomSheet, FAEditText edittextFirstname,
      FAEditText edittextLastname, FAEditText etEmail, FAEditText etPhone, FAEditText etRutNumber,
      LinearLayout formLayout, TextInputLayout layoutEmail, TextInputLayout layoutFirstname,
      TextInputLayout layoutLastname, TextInputLayout layoutPhone, TextInputLayout layoutRutNumber,
      FARecyclerView recyclerviewSplitPayment, NestedScrollView scrollview,
      CustomBottomSheet splitPaymentBottomSheet, FATextView textviewFirstname,
      FATextView textviewGCInsufficientBbalance, BaseUnderLineTextView textviewGoBack,
      FATextView textviewLastname, FATextView textviewPersonalData,
      FATextView textviewPersonalDataInfo, FATextView textviewSelectAnotherMethod,
      FATextView txtEmail, FATextView txtPhone, FATextView txtRutNumber,
      RowGiftcardPaymentMethodCcBinding viewPaymentOption) {
    // Hands the component, the root view and the number of observable local fields to
    // ViewDataBinding, which keeps them for later rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBottomSheet = contentBottomSheet;
    this.edittextFirstname = edittextFirstname;
    this.edittextLastname = edittextLastname;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etRutNumber = etRutNumber;
    this.formLayout = formLayout;
    this.layoutEmail = layoutEmail;
    this.layoutFirstname = layoutFirstname;
    this.layoutLastname = layoutLastname;
    this.layoutPhone = layoutPhone;
    this.layoutRutNumber = layoutRutNumber;
    this.recyclerviewSplitPayment = recyclerviewSplitPayment;
    this.scrollview = scrollview;
    this.splitPaymentBottomSheet = splitPaymentBottomSheet;
    this.textviewFirstname = textviewFirstname;
    this.textviewGCInsufficientBbalance = textviewGCInsufficientBbalance;
    this.textviewGoBack = textviewGoBack;
    this.textviewLastname = textviewLastname;
    this.textviewPersonalData = textviewPersonalData;
    this.textviewPersonalDataInfo = textviewPersonalDataInfo;
    this.textviewSelectAnotherMethod = textviewSelectAnotherMethod;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtRutNumber = txtRutNumber;
    this.viewPaymentOption = viewPaymentOption;
  }

  /**
   * There is no body here, so how the value is stored and whether a rebind follows depend on the
   * subclass.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  /**
   * The gift card row data follows the same arrangement: the subclass decides storage, and
   * getRowDataGiftCard reads mRowDataGiftCard.
   */
  public abstract void setRowDataGiftCard(@Nullable GiftCardRowDataHolder rowDataGiftCard);

  @Nullable
  public GiftCardRowDataHolder getRowDataGiftCard() {
    return mRowDataGiftCard;
  }

  @NonNull
  public static FragmentSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component and goes through the no-root overload, so the view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater adds the inflated view to root when attachToRoot is true and root is non-null;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root-taking inflate path ends here. inflateInternal inflates this layout id and returns
   * its binding, and the cast assumes that binding is of this type.
   */
  @NonNull
  @Deprecated
  public static FragmentSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSplitPaymentCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_cc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSplitPaymentCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_cc, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentSplitPaymentCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplitPaymentCcBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view against this layout's id, and the
    // cast narrows it to this type.
    return (FragmentSplitPaymentCcBinding)bind(component, view, R.layout.fragment_split_payment_cc);
  }
}
