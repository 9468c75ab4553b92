/*
 * Exposes typed references to the eight named views of fragment_swipeable_cmr_card_list_cc: a card
 * view pager, a select button, alert and installment texts, a barrier and two containers. It
 * declares no bindable variables. Every static inflate and bind method reaches ViewDataBinding
 * with this layout's id and casts back to this type, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). Unlike the plain card list binding, its container field
 * is relativeLayoutContainer and it also exposes a Barrier.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Filled by FragmentSwipeableCmrCardListCcBindingImpl from its nine-slot bindings array.
 */
public abstract class FragmentSwipeableCmrCardListCcBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierAlertContainer;

  @NonNull
  public final FAButton buttonSelectCard;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final FATextView installmentsWithoutInterestText;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final FATextView textviewAddNewCreditCard;

  @NonNull
  public final FATextView txtAlertMessage;

  @NonNull
  public final ViewPager2 viewpagerSwipeableCards;

  /**
   * Three FATextView parameters share a type, so swapping their order would compile yet bind the
   * wrong views to the fields.
   */
  protected FragmentSwipeableCmrCardListCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierAlertContainer, FAButton buttonSelectCard,
      ConstraintLayout cardViewContainer, FATextView installmentsWithoutInterestText,
      RelativeLayout relativeLayoutContainer, FATextView textviewAddNewCreditCard,
      FATextView txtAlertMessage, ViewPager2 viewpagerSwipeableCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAlertContainer = barrierAlertContainer;
    this.buttonSelectCard = buttonSelectCard;
    this.cardViewContainer = cardViewContainer;
    this.installmentsWithoutInterestText = installmentsWithoutInterestText;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textviewAddNewCreditCard = textviewAddNewCreditCard;
    this.txtAlertMessage = txtAlertMessage;
    this.viewpagerSwipeableCards = viewpagerSwipeableCards;
  }

  @NonNull
  public static FragmentSwipeableCmrCardListCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, and the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the view is added to root before the binding is
   * returned.
   */
  @NonNull
  public static FragmentSwipeableCmrCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableCmrCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding; the cast assumes the layout maps to this
    // type.
    return (FragmentSwipeableCmrCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_cmr_card_list_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableCmrCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less variant, so the caller attaches the returned view.
    return (FragmentSwipeableCmrCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_cmr_card_list_cc, null, false, component);
  }

  public static FragmentSwipeableCmrCardListCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwipeableCmrCardListCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout.
    return (FragmentSwipeableCmrCardListCcBinding)bind(component, view, R.layout.fragment_swipeable_cmr_card_list_cc);
  }
}
