/*
 * Declares the view fields and bound variables of the individual payment method row, plus the
 * static factories that build it from row_individual_payment_method_cc. The factories either
 * inflate that layout or wrap a view already inflated from it, and each returns an instance of
 * this type through ViewDataBinding. The bound variables live in protected fields whose setters a
 * concrete subclass must supply, while the getters here return whatever was last stored.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseTouchImageView;
import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.PaymentOptionRowDataHolder;
import com.welderel.checkout.payment.ui.views.ImageSpannedTextView;
import com.welderel.uidesignsystem.components.FATextView;

/**
 * Every view field is final and marked non-null, fixed once at construction; the protected
 * m-fields are the binding variables and start as null.
 */
public abstract class RowIndividualPaymentMethodCcBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierPriceContainer;
    @NonNull
    public final Barrier cardDetailsBarrier;
    @NonNull
    public final ConstraintLayout clInfoLayout;
    @NonNull
    public final ConstraintLayout containerPaymentOption;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ImageView imageViewPaymentIcon;
    @NonNull
    public final ImageView imgUnica;
    @NonNull
    public final ConstraintLayout priceContainer;
    @NonNull
    public final BaseTouchImageView svaTooltip;
    @NonNull
    public final FATextView textViewNote;
    @NonNull
    public final BaseUnderLineTextView textViewPaymentMethodEdit;
    @NonNull
    public final ImageSpannedTextView textViewPaymentMethodInfo;
    @NonNull
    public final FATextView textViewPaymentMethodName;
    @NonNull
    public final TextView textViewProductNormalPrice;
    @NonNull
    public final TextView textViewProductPrice;
    @NonNull
    public final FATextView txtBalanceRefresh;
    @NonNull
    public final FATextView txtDiscount;
    @NonNull
    public final FATextView txtOuDiscount;
    @NonNull
    public final FATextView txtPromo;
    @NonNull
    public final FATextView txtSvaBalanceNotAvailable;
    /**
     * These are held as strings, so callers pass text that is already formatted for display.
     */
    protected String mDiscountPerForWallet;
    protected String mDiscountPercentage;
    protected String mNormalPriceToShow;
    protected String mOUDiscount;
    protected String mPriceToShow;
    /**
     * Holder for the whole row; null until a setter stores one.
     */
    protected PaymentOptionRowDataHolder mRowData;

    protected RowIndividualPaymentMethodCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrierPriceContainer, Barrier cardDetailsBarrier,
            ConstraintLayout clInfoLayout, ConstraintLayout containerPaymentOption,
            ConstraintLayout contentContainer, ImageView imageViewPaymentIcon,
            ImageView imgUnica, ConstraintLayout priceContainer, BaseTouchImageView svaTooltip,
            FATextView textViewNote, BaseUnderLineTextView textViewPaymentMethodEdit,
            ImageSpannedTextView textViewPaymentMethodInfo,
            FATextView textViewPaymentMethodName, TextView textViewProductNormalPrice,
            TextView textViewProductPrice, FATextView txtBalanceRefresh,
            FATextView txtDiscount, FATextView txtOuDiscount, FATextView txtPromo,
            FATextView txtSvaBalanceNotAvailable) {
        // The local field count tells ViewDataBinding how many observable fields to track. The
        // views arrive in parameter order, so a subclass must cast its bindings in exactly this
        // sequence.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignment: the subclass must pass views of the right types taken from its
        // bindings array.
        this.barrierPriceContainer = barrierPriceContainer;
        this.cardDetailsBarrier = cardDetailsBarrier;
        this.clInfoLayout = clInfoLayout;
        this.containerPaymentOption = containerPaymentOption;
        this.contentContainer = contentContainer;
        this.imageViewPaymentIcon = imageViewPaymentIcon;
        this.imgUnica = imgUnica;
        this.priceContainer = priceContainer;
        this.svaTooltip = svaTooltip;
        this.textViewNote = textViewNote;
        this.textViewPaymentMethodEdit = textViewPaymentMethodEdit;
        this.textViewPaymentMethodInfo = textViewPaymentMethodInfo;
        this.textViewPaymentMethodName = textViewPaymentMethodName;
        this.textViewProductNormalPrice = textViewProductNormalPrice;
        this.textViewProductPrice = textViewProductPrice;
        this.txtBalanceRefresh = txtBalanceRefresh;
        this.txtDiscount = txtDiscount;
        this.txtOuDiscount = txtOuDiscount;
        this.txtPromo = txtPromo;
        this.txtSvaBalanceNotAvailable = txtSvaBalanceNotAvailable;
    }

    @NonNull
    public static RowIndividualPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowIndividualPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root also supplies the
        // layout params in either case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is a deprecated overload that takes an explicit component; the non-deprecated overloads
     * pass DataBindingUtil.getDefaultComponent() instead.
     */
    @NonNull
    @Deprecated
    public static RowIndividualPaymentMethodCcBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates by layout id and returns the binding for that layout, cast to
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_individual_payment_method_cc, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RowIndividualPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_individual_payment_method_cc, null, false, component);
    }

    public static RowIndividualPaymentMethodCcBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating; the view should come from
        // row_individual_payment_method_cc.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowIndividualPaymentMethodCcBinding bind(@NonNull View view,
            Object component) {
        // The cast relies on this layout id producing a subclass of this type.
        return (RowIndividualPaymentMethodCcBinding)bind(component, view, R.layout.row_individual_payment_method_cc);
    }

    /**
     * Returns the last value stored in the field, or null if none was ever stored.
     */
    public String getDiscountPerForWallet() {
        return mDiscountPerForWallet;
    }

    /**
     * Abstract: a concrete subclass must implement this and the other setters, storing the value
     * in the matching protected field so that the getter can return it.
     */
    public abstract void setDiscountPerForWallet(String discountPerForWallet);

    public String getDiscountPercentage() {
        return mDiscountPercentage;
    }

    public abstract void setDiscountPercentage(String discountPercentage);

    public String getNormalPriceToShow() {
        return mNormalPriceToShow;
    }

    public abstract void setNormalPriceToShow(String normalPriceToShow);

    public String getOUDiscount() {
        return mOUDiscount;
    }

    public abstract void setOUDiscount(String OUDiscount);

    public String getPriceToShow() {
        return mPriceToShow;
    }

    public abstract void setPriceToShow(String priceToShow);

    /**
     * Returns the holder the subclass stored in mRowData, or null before one is set.
     */
    public PaymentOptionRowDataHolder getRowData() {
        return mRowData;
    }

    public abstract void setRowData(PaymentOptionRowDataHolder rowData);
}
