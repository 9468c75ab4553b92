/*
 * Declares the binding type for the confirmation page's totals-and-payment block: 28 view fields,
 * two of them nested bindings for the primary and split payment rows, plus seven variables.
 * Callers store values through the abstract setters, read them back through the getters, and get
 * an instance from inflate or bind. Both of those use this layout's id and DataBindingUtil's
 * default component. Six variables are nullable references and mCmrPoints is a plain int.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAImageView;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.order.viewstate.FAOrderConfirmationTotalViewState;

/**
 * The order confirmation page's totals-and-payment row (layout_order_confirmation_andes_total_and_payment_details_cc):
 * the totals, the CMR Puntos box, the primary and split payment rows, the installments and the CMR points earned.
 */
public abstract class LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding extends ViewDataBinding {
  /**
   * The outer container of the whole totals block; the other views are reached through their own
   * fields rather than through it.
   */
  @NonNull public final ConstraintLayout andesTotalPriceContainer;
  /**
   * containerCmrPuntos, imageViewPuntos and the two CMR Puntos text views make up the Puntos box;
   * llCmrPoints and tvCmrPoints carry the points-earned line.
   */
  @NonNull public final ConstraintLayout containerCmrPuntos;
  @NonNull public final View divider;
  @NonNull public final FAImageView imageViewPuntos;
  @NonNull public final LinearLayout llCmrPoints;
  @NonNull public final AppCompatTextView orderSummary;
  @NonNull public final View paymentDivider;
  /**
   * Nested bindings of the payment-row layout. That type declares no variables and its setVariable
   * returns false, so the two rows' views are filled directly, not through binding variables.
   */
  @NonNull public final LayoutOrderConfirmationPaymentDetailsRowCcBinding primaryPaymentView;
  @NonNull public final LayoutOrderConfirmationPaymentDetailsRowCcBinding splitPaymentView;
  @NonNull public final FATextView textViewLabelCmrPuntos;
  @NonNull public final FATextView textViewSubLabelCmrPuntos;
  @NonNull public final AppCompatTextView tvCmrPoints;
  /**
   * The installment caption and the installment count sit in separate views, so each can be set or
   * hidden on its own.
   */
  @NonNull public final AppCompatTextView tvInstallment;
  @NonNull public final AppCompatTextView tvInstallmentNumber;
  /**
   * Amounts and their captions come in pairs named ...Cost and ...Label for delivery, discount,
   * gift card payment, primary payment and Puntos discount. The subtotal and total follow the same
   * pairing as txtSubTotal/txtSubTotalLabel and txtTotal/txtTotalLabel.
   */
  @NonNull public final AppCompatTextView txtDeliveryCost;
  @NonNull public final AppCompatTextView txtDeliveryCostLabel;
  @NonNull public final AppCompatTextView txtDiscountCost;
  @NonNull public final AppCompatTextView txtDiscountLabel;
  @NonNull public final AppCompatTextView txtGiftCardPaymentCost;
  @NonNull public final AppCompatTextView txtGiftCardPaymentLabel;
  @NonNull public final AppCompatTextView txtPrimaryPaymentCost;
  @NonNull public final AppCompatTextView txtPrimaryPaymentLabel;
  @NonNull public final AppCompatTextView txtPuntosDiscountCost;
  @NonNull public final AppCompatTextView txtPuntosDiscountLabel;
  @NonNull public final AppCompatTextView txtSubTotal;
  @NonNull public final AppCompatTextView txtSubTotalLabel;
  @NonNull public final AppCompatTextView txtTotal;
  @NonNull public final AppCompatTextView txtTotalLabel;

  /**
   * The reference-typed variables hold null until a setter stores a value, so every getter may
   * return null before the first set.
   */
  @Nullable protected String mPrimaryPaymentMethod;
  @Nullable protected String mNumberOfInstallment;
  @Nullable protected String mTotalPuntosAmountRedeemed;
  /**
   * Defaults to 0, not null, so an unset value and an explicit zero look the same to getCmrPoints.
   */
  protected int mCmrPoints;
  @Nullable protected String mTotalPuntosPointsRedeemed;
  @Nullable protected String mTotalDiscount;
  @Nullable protected FAOrderConfirmationTotalViewState mTotalViewState;

  /**
   * Arguments follow the field order, which is alphabetical by name. Most share the type
   * AppCompatTextView, so swapping two still compiles but wires the wrong views.
   */
  protected LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout andesTotalPriceContainer, ConstraintLayout containerCmrPuntos,
      View divider, FAImageView imageViewPuntos, LinearLayout llCmrPoints, AppCompatTextView orderSummary,
      View paymentDivider, LayoutOrderConfirmationPaymentDetailsRowCcBinding primaryPaymentView,
      LayoutOrderConfirmationPaymentDetailsRowCcBinding splitPaymentView, FATextView textViewLabelCmrPuntos,
      FATextView textViewSubLabelCmrPuntos, AppCompatTextView tvCmrPoints, AppCompatTextView tvInstallment,
      AppCompatTextView tvInstallmentNumber, AppCompatTextView txtDeliveryCost, AppCompatTextView txtDeliveryCostLabel,
      AppCompatTextView txtDiscountCost, AppCompatTextView txtDiscountLabel, AppCompatTextView txtGiftCardPaymentCost,
      AppCompatTextView txtGiftCardPaymentLabel, AppCompatTextView txtPrimaryPaymentCost,
      AppCompatTextView txtPrimaryPaymentLabel, AppCompatTextView txtPuntosDiscountCost,
      AppCompatTextView txtPuntosDiscountLabel, AppCompatTextView txtSubTotal, AppCompatTextView txtSubTotalLabel,
      AppCompatTextView txtTotal, AppCompatTextView txtTotalLabel) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.andesTotalPriceContainer = andesTotalPriceContainer;
    this.containerCmrPuntos = containerCmrPuntos;
    this.divider = divider;
    this.imageViewPuntos = imageViewPuntos;
    this.llCmrPoints = llCmrPoints;
    this.orderSummary = orderSummary;
    this.paymentDivider = paymentDivider;
    this.primaryPaymentView = primaryPaymentView;
    this.splitPaymentView = splitPaymentView;
    this.textViewLabelCmrPuntos = textViewLabelCmrPuntos;
    this.textViewSubLabelCmrPuntos = textViewSubLabelCmrPuntos;
    this.tvCmrPoints = tvCmrPoints;
    this.tvInstallment = tvInstallment;
    this.tvInstallmentNumber = tvInstallmentNumber;
    this.txtDeliveryCost = txtDeliveryCost;
    this.txtDeliveryCostLabel = txtDeliveryCostLabel;
    this.txtDiscountCost = txtDiscountCost;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtGiftCardPaymentCost = txtGiftCardPaymentCost;
    this.txtGiftCardPaymentLabel = txtGiftCardPaymentLabel;
    this.txtPrimaryPaymentCost = txtPrimaryPaymentCost;
    this.txtPrimaryPaymentLabel = txtPrimaryPaymentLabel;
    this.txtPuntosDiscountCost = txtPuntosDiscountCost;
    this.txtPuntosDiscountLabel = txtPuntosDiscountLabel;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalLabel = txtSubTotalLabel;
    this.txtTotal = txtTotal;
    this.txtTotalLabel = txtTotalLabel;
  }

  /**
   * Each abstract setter is paired with a getter that returns the protected field directly, with
   * no binding pass involved.
   */
  public abstract void setPrimaryPaymentMethod(@Nullable String primaryPaymentMethod);

  @Nullable
  public String getPrimaryPaymentMethod() {
    return mPrimaryPaymentMethod;
  }

  /**
   * The installment count arrives as a String, so no numeric range is checked at this level.
   */
  public abstract void setNumberOfInstallment(@Nullable String numberOfInstallment);

  @Nullable
  public String getNumberOfInstallment() {
    return mNumberOfInstallment;
  }

  public abstract void setTotalPuntosAmountRedeemed(@Nullable String totalPuntosAmountRedeemed);

  @Nullable
  public String getTotalPuntosAmountRedeemed() {
    return mTotalPuntosAmountRedeemed;
  }

  /**
   * The only setter that takes a primitive, so it has no null state to pass.
   */
  public abstract void setCmrPoints(int cmrPoints);

  public int getCmrPoints() {
    return mCmrPoints;
  }

  public abstract void setTotalPuntosPointsRedeemed(@Nullable String totalPuntosPointsRedeemed);

  @Nullable
  public String getTotalPuntosPointsRedeemed() {
    return mTotalPuntosPointsRedeemed;
  }

  public abstract void setTotalDiscount(@Nullable String totalDiscount);

  @Nullable
  public String getTotalDiscount() {
    return mTotalDiscount;
  }

  /**
   * The only variable that is a view-state object rather than a single value.
   */
  public abstract void setTotalViewState(@Nullable FAOrderConfirmationTotalViewState totalViewState);

  @Nullable
  public FAOrderConfirmationTotalViewState getTotalViewState() {
    return mTotalViewState;
  }

  @NonNull
  public static LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This class offers just one inflate overload, always with the default component. When
    // attachToRoot is true, root must be the parent that receives the inflated view.
    return ViewDataBinding.<LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding>inflateInternal(inflater,
        R.layout.layout_order_confirmation_andes_total_and_payment_details_cc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the generic binding returned is cast to this type.
    return (LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_order_confirmation_andes_total_and_payment_details_cc);
  }
}
