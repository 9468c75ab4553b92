/*
 * Typed handle for the swipeable saved-card row. It exposes the container, five image views and
 * two FATextViews as final fields, plus one SavedCard variable, cardDetails. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.row_payment_swipeable_card_cc. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms that take an explicit
 * component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.payment.viewstate.SavedCard;

public abstract class RowPaymentSwipeableCardCcBinding extends ViewDataBinding {
  /**
   * In the concrete binding this comes from slot 0, the root view of the mapped tree.
   */
  @NonNull
  public final ConstraintLayout containerSwipeableCard;

  @NonNull
  public final ImageView imageViewCardLogo;

  @NonNull
  public final ImageView imageViewDeleteCard;

  @NonNull
  public final ImageView imageViewFLogo;

  @NonNull
  public final ImageView imageviewBackground;

  @NonNull
  public final ImageView imageviewCardProvider;

  @NonNull
  public final FATextView textviewCardNumber;

  @NonNull
  public final FATextView textviewViewBalance;

  /**
   * Backing field for cardDetails. The concrete setter writes it, and the next rebind derives the
   * provider icon and the card number text from it. It is null until set.
   */
  protected SavedCard mCardDetails;

  /**
   * The concrete class resolves the views from its slot array and passes 0 as the local field
   * count, because this row observes nothing.
   */
  protected RowPaymentSwipeableCardCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerSwipeableCard, ImageView imageViewCardLogo,
      ImageView imageViewDeleteCard, ImageView imageViewFLogo, ImageView imageviewBackground,
      ImageView imageviewCardProvider, FATextView textviewCardNumber,
      FATextView textviewViewBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSwipeableCard = containerSwipeableCard;
    this.imageViewCardLogo = imageViewCardLogo;
    this.imageViewDeleteCard = imageViewDeleteCard;
    this.imageViewFLogo = imageViewFLogo;
    this.imageviewBackground = imageviewBackground;
    this.imageviewCardProvider = imageviewCardProvider;
    this.textviewCardNumber = textviewCardNumber;
    this.textviewViewBalance = textviewViewBalance;
  }

  /**
   * setVariable forwards BR.cardDetails here. The concrete implementation marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setCardDetails(SavedCard cardDetails);

  public SavedCard getCardDetails() {
    return mCardDetails;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
   * returned view.
   */
  @NonNull
  public static RowPaymentSwipeableCardCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with no parent, leaving the root view detached.
   */
  @NonNull
  public static RowPaymentSwipeableCardCcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPaymentSwipeableCardCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowPaymentSwipeableCardCcBinding>inflateInternal(inflater, R.layout.row_payment_swipeable_card_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPaymentSwipeableCardCcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowPaymentSwipeableCardCcBinding>inflateInternal(inflater, R.layout.row_payment_swipeable_card_cc, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout. The cast assumes the binding found is
   * of this type.
   */
  public static RowPaymentSwipeableCardCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentSwipeableCardCcBinding bind(@NonNull View view, Object component) {
    return (RowPaymentSwipeableCardCcBinding)bind(component, view, R.layout.row_payment_swipeable_card_cc);
  }
}
