/*
 * Holds typed references to the views of the header_puntos_payment_method_cc layout: a card with
 * labels, icons, a switch, an activate control and a not-available row. Every static inflate and
 * bind overload ends in inflateInternal or the base bind with that layout id. A concrete subclass
 * fills the fields from the inflated view tree. No bound variables are declared.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.customview.TouchImageView;
import com.welderel.uidesignsystem.components.FASwitch;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class HeaderPuntosPaymentMethodCcBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPuntos;

  @NonNull
  public final LinearLayoutCompat btnActivate;

  @NonNull
  public final ConstraintLayout clInfoLayout1;

  @NonNull
  public final ImageView icEditPoints;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final TouchImageView icInfoProductNotAvailable;

  @NonNull
  public final AppCompatImageView imgCmrIcon;

  @NonNull
  public final AppCompatImageView imgCmrIconGrey;

  @NonNull
  public final AppCompatImageView imgCmrPuntos;

  @NonNull
  public final FATextView paymentMethodLabel;

  @NonNull
  public final FATextView paymentMethodSublabel;

  @NonNull
  public final CardView puntosCard;

  @NonNull
  public final ConstraintLayout puntosCardContainer;

  @NonNull
  public final FASwitch puntosSwitcher;

  @NonNull
  public final FATextView txtNotAvailable;

  /**
   * Each view field is final and set once here. _localFieldCount tells the base class how many
   * observables to track; the Impl subclass passes 0.
   */
  protected HeaderPuntosPaymentMethodCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierPuntos, LinearLayoutCompat btnActivate,
      ConstraintLayout clInfoLayout1, ImageView icEditPoints, AppCompatImageView icInfo,
      TouchImageView icInfoProductNotAvailable, AppCompatImageView imgCmrIcon,
      AppCompatImageView imgCmrIconGrey, AppCompatImageView imgCmrPuntos,
      FATextView paymentMethodLabel, FATextView paymentMethodSublabel, CardView puntosCard,
      ConstraintLayout puntosCardContainer, FASwitch puntosSwitcher, FATextView txtNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPuntos = barrierPuntos;
    this.btnActivate = btnActivate;
    this.clInfoLayout1 = clInfoLayout1;
    this.icEditPoints = icEditPoints;
    this.icInfo = icInfo;
    this.icInfoProductNotAvailable = icInfoProductNotAvailable;
    this.imgCmrIcon = imgCmrIcon;
    this.imgCmrIconGrey = imgCmrIconGrey;
    this.imgCmrPuntos = imgCmrPuntos;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodSublabel = paymentMethodSublabel;
    this.puntosCard = puntosCard;
    this.puntosCardContainer = puntosCardContainer;
    this.puntosSwitcher = puntosSwitcher;
    this.txtNotAvailable = txtNotAvailable;
  }

  @NonNull
  public static HeaderPuntosPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. When root is non-null and
   * attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static HeaderPuntosPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderPuntosPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null. With attachToRoot false, the view is inflated but not added to any parent.
    return ViewDataBinding.<HeaderPuntosPaymentMethodCcBinding>inflateInternal(inflater, R.layout.header_puntos_payment_method_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderPuntosPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<HeaderPuntosPaymentMethodCcBinding>inflateInternal(inflater, R.layout.header_puntos_payment_method_cc, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HeaderPuntosPaymentMethodCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderPuntosPaymentMethodCcBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view is the root of header_puntos_payment_method_cc.
    return (HeaderPuntosPaymentMethodCcBinding)bind(component, view, R.layout.header_puntos_payment_method_cc);
  }
}
