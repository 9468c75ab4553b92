/*
 * Exposes typed references to the seven named views of the fragment_swipeable_card_list_cc layout:
 * a select button, a view pager for swipeable cards, alert and installment texts, and their
 * containers. It declares no bindable variables, so instances serve only for view lookup. The
 * static inflate and bind methods each pass this layout's id to ViewDataBinding and cast the
 * result. DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Abstract base; FragmentSwipeableCardListCcBindingImpl supplies the views by casting entries of
 * its mapped bindings array.
 */
public abstract class FragmentSwipeableCardListCcBinding extends ViewDataBinding {
  @NonNull
  public final FAButton buttonSelectCard;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final RelativeLayout extCcRelativeLayoutContainer;

  @NonNull
  public final FATextView installmentsWithoutInterestText;

  @NonNull
  public final FATextView textviewAddNewCreditCard;

  @NonNull
  public final FATextView txtAlertMessage;

  @NonNull
  public final ViewPager2 viewpagerSwipeableCards;

  /**
   * Assigns each view exactly once. Three parameters share the FATextView type, so their order
   * alone decides which text view lands in which field.
   */
  protected FragmentSwipeableCardListCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAButton buttonSelectCard, ConstraintLayout cardViewContainer,
      RelativeLayout extCcRelativeLayoutContainer, FATextView installmentsWithoutInterestText,
      FATextView textviewAddNewCreditCard, FATextView txtAlertMessage,
      ViewPager2 viewpagerSwipeableCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelectCard = buttonSelectCard;
    this.cardViewContainer = cardViewContainer;
    this.extCcRelativeLayoutContainer = extCcRelativeLayoutContainer;
    this.installmentsWithoutInterestText = installmentsWithoutInterestText;
    this.textviewAddNewCreditCard = textviewAddNewCreditCard;
    this.txtAlertMessage = txtAlertMessage;
    this.viewpagerSwipeableCards = viewpagerSwipeableCards;
  }

  @NonNull
  public static FragmentSwipeableCardListCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and returns an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with false,
   * attaching is left to the caller.
   */
  @NonNull
  public static FragmentSwipeableCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id for the root-taking overloads; the cast relies on the layout mapping
    // to this binding type.
    return (FragmentSwipeableCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_card_list_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the returned root view.
    return (FragmentSwipeableCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_card_list_cc, null, false, component);
  }

  public static FragmentSwipeableCardListCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwipeableCardListCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view against this layout's id.
    return (FragmentSwipeableCardListCcBinding)bind(component, view, R.layout.fragment_swipeable_card_list_cc);
  }
}
