/*
 * Exposes typed references to the eight named views of fragment_swipeable_gift_card_list_cc,
 * together with one bindable PaymentViewModel variable. The views include a select button, a card
 * view pager, and status, balance and insufficient-amount texts. The setter is abstract, so
 * storing the model and any rebinding happen in a concrete subclass; getPaymentViewModel only
 * returns the protected field. Each static inflate or bind method passes this layout's id to
 * ViewDataBinding and casts the result, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Abstract, so the variable setter and the view mapping live in a subclass.
 */
public abstract class FragmentSwipeableGiftCardListCcBinding extends ViewDataBinding {
  @NonNull
  public final FAButton buttonSelectGiftcard;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final RelativeLayout giftCardRelativeLayoutContainer;

  @NonNull
  public final FATextView textviewGiftcardInsuffientAmount;

  @NonNull
  public final FATextView textviewStatus;

  @NonNull
  public final FATextView tvAddNewGiftCard;

  @NonNull
  public final FATextView tvBalance;

  @NonNull
  public final ViewPager2 viewpagerSwipeableCards;

  /**
   * Null until assigned, so getPaymentViewModel may return null.
   */
  protected PaymentViewModel mPaymentViewModel;

  /**
   * Four FATextView parameters share a type, so their order alone decides which text field each
   * lands in.
   */
  protected FragmentSwipeableGiftCardListCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FAButton buttonSelectGiftcard, ConstraintLayout cardViewContainer,
      RelativeLayout giftCardRelativeLayoutContainer, FATextView textviewGiftcardInsuffientAmount,
      FATextView textviewStatus, FATextView tvAddNewGiftCard, FATextView tvBalance,
      ViewPager2 viewpagerSwipeableCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelectGiftcard = buttonSelectGiftcard;
    this.cardViewContainer = cardViewContainer;
    this.giftCardRelativeLayoutContainer = giftCardRelativeLayoutContainer;
    this.textviewGiftcardInsuffientAmount = textviewGiftcardInsuffientAmount;
    this.textviewStatus = textviewStatus;
    this.tvAddNewGiftCard = tvAddNewGiftCard;
    this.tvBalance = tvBalance;
    this.viewpagerSwipeableCards = viewpagerSwipeableCards;
  }

  /**
   * Declared here and implemented by a subclass; the getter reflects whatever is held in
   * mPaymentViewModel.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static FragmentSwipeableGiftCardListCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and returns an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new view is attached to root.
   */
  @NonNull
  public static FragmentSwipeableGiftCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableGiftCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id; the cast assumes the layout maps to this binding type.
    return (FragmentSwipeableGiftCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_gift_card_list_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSwipeableGiftCardListCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the returned root view.
    return (FragmentSwipeableGiftCardListCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipeable_gift_card_list_cc, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentSwipeableGiftCardListCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwipeableGiftCardListCcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout's id and narrows it to this type.
    return (FragmentSwipeableGiftCardListCcBinding)bind(component, view, R.layout.fragment_swipeable_gift_card_list_cc);
  }
}
