/*
 * Declares the bound views and six nullable variables of the installment row layout, together with
 * static ways to get a binding for it. The bind and inflate methods pass the layout id
 * row_installment_cc to ViewDataBinding and cast what it returns to this type. The abstract
 * setters are left to a subclass, and the getters return the protected fields. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARadioButton;
import com.welderel.uidesignsystem.components.FATextView;

import core.mobile.payment.viewstate.InstallmentViewState;

/**
 * DataBinding for the installment row layout
 */
public abstract class RowInstallmentCcBinding extends ViewDataBinding {

    @NonNull
    public final FATextView ctcAmountText;

    @NonNull
    public final FATextView installmentsWithoutInterest;

    @NonNull
    public final FATextView quotaAmountText;

    @NonNull
    public final ConstraintLayout quotaItemContainer;

    @NonNull
    public final FATextView quotaNoText;

    @NonNull
    public final FARadioButton quotaRowButton;

    @NonNull
    public final FATextView separator;

    @Bindable
    protected String mCtc;

    @Bindable
    protected InstallmentViewState mInstallment;

    @Bindable
    protected String mInstallmentAmount;

    @Bindable
    protected Boolean mIsSelected;

    @Bindable
    protected Boolean mShowInstallmentAmountAndCtc;

    @Bindable
    protected Boolean mWithoutInterest;

    /**
     * Stores the seven views in parameter order. The superclass receives the count of observed
     * local fields.
     */
    protected RowInstallmentCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FATextView ctcAmountText, FATextView installmentsWithoutInterest,
        FATextView quotaAmountText, ConstraintLayout quotaItemContainer, FATextView quotaNoText,
        FARadioButton quotaRowButton, FATextView separator) {

        super(_bindingComponent, _root, _localFieldCount);

        this.ctcAmountText = ctcAmountText;
        this.installmentsWithoutInterest = installmentsWithoutInterest;
        this.quotaAmountText = quotaAmountText;
        this.quotaItemContainer = quotaItemContainer;
        this.quotaNoText = quotaNoText;
        this.quotaRowButton = quotaRowButton;
        this.separator = separator;
    }

    @Deprecated
    public static RowInstallmentCcBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view was inflated from row_installment_cc.
        return (RowInstallmentCcBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.row_installment_cc);
    }

    @NonNull
    public static RowInstallmentCcBinding bind(@NonNull View view) {
        // Passes the default binding component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowInstallmentCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (RowInstallmentCcBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.row_installment_cc, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static RowInstallmentCcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowInstallmentCcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the row comes back detached and no
        // parent's layout parameters are applied to it.
        return (RowInstallmentCcBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.row_installment_cc, null, false, _bindingComponent);
    }

    @NonNull
    public static RowInstallmentCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass decides how the value reaches the views. getCtc only returns the
     * stored field.
     */
    public abstract void setCtc(@Nullable String Ctc);

    @Nullable
    public String getCtc() {
        return mCtc;
    }

    public abstract void setInstallment(@Nullable InstallmentViewState Installment);

    @Nullable
    public InstallmentViewState getInstallment() {
        return mInstallment;
    }

    public abstract void setInstallmentAmount(@Nullable String InstallmentAmount);

    @Nullable
    public String getInstallmentAmount() {
        return mInstallmentAmount;
    }

    /**
     * Boolean wrappers: getIsSelected, getShowInstallmentAmountAndCtc and getWithoutInterest
     * return null until set, so unboxing them without a check throws NullPointerException.
     */
    public abstract void setIsSelected(@Nullable Boolean IsSelected);

    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setShowInstallmentAmountAndCtc(
        @Nullable Boolean ShowInstallmentAmountAndCtc);

    @Nullable
    public Boolean getShowInstallmentAmountAndCtc() {
        return mShowInstallmentAmountAndCtc;
    }

    public abstract void setWithoutInterest(@Nullable Boolean WithoutInterest);

    @Nullable
    public Boolean getWithoutInterest() {
        return mWithoutInterest;
    }
}
