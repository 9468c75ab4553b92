/*
 * Declares the typed view references and the row-data slot for the gift-card payment row layout,
 * and creates instances by inflating or binding that layout through the data-binding library.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.row_giftcard_payment_method_cc, using DataBindingUtil's
 * default component when the caller passes none. The view fields are final and assigned once by
 * the constructor. Subclasses implement setRowData, and getRowData returns the protected mRowData
 * field.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.models.GiftCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowGiftcardPaymentMethodCcBinding extends ViewDataBinding {

    @NonNull
    public final FATextView balance;
    @NonNull
    public final FATextView cardNumberText;
    @NonNull
    public final ConstraintLayout containerPaymentOption;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FATextView disabledText;
    @NonNull
    public final BaseUnderLineTextView editPaymentMethod;
    @NonNull
    public final View greyLine;
    @NonNull
    public final ImageView imageViewPaymentIcon;
    /**
     * Holds the row's GiftCardRowDataHolder for subclasses; it may be null, and getRowData hands
     * it back unchanged.
     */
    protected GiftCardRowDataHolder mRowData;
    @NonNull
    public final FATextView paymentMethodName;
    @NonNull
    public final Barrier paymentMethodNameTextBarrier;
    @NonNull
    public final FATextView price;
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final FATextView textviewCmrInsufficientBalance;

    /**
     * Each concrete binding supplies this; callers pass null to clear the row's data.
     */
    public abstract void setRowData(@Nullable GiftCardRowDataHolder giftCardRowDataHolder);

    /**
     * Every view argument is stored in the matching final field, so the argument order must match
     * the field list; _localFieldCount goes straight to ViewDataBinding.
     */
    protected RowGiftcardPaymentMethodCcBinding(Object _bindingComponent, View _root, int _localFieldCount, FATextView balance, FATextView cardNumberText, ConstraintLayout containerPaymentOption, ConstraintLayout contentContainer, FATextView disabledText, BaseUnderLineTextView editPaymentMethod, View greyLine, ImageView imageViewPaymentIcon, FATextView paymentMethodName, Barrier paymentMethodNameTextBarrier, FATextView price, Barrier priceBarrier, FATextView textviewCmrInsufficientBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.cardNumberText = cardNumberText;
        this.containerPaymentOption = containerPaymentOption;
        this.contentContainer = contentContainer;
        this.disabledText = disabledText;
        this.editPaymentMethod = editPaymentMethod;
        this.greyLine = greyLine;
        this.imageViewPaymentIcon = imageViewPaymentIcon;
        this.paymentMethodName = paymentMethodName;
        this.paymentMethodNameTextBarrier = paymentMethodNameTextBarrier;
        this.price = price;
        this.priceBarrier = priceBarrier;
        this.textviewCmrInsufficientBalance = textviewCmrInsufficientBalance;
    }

    @Nullable
    public GiftCardRowDataHolder getRowData() {
        return this.mRowData;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated row is added to root
     * as it is created.
     */
    @NonNull
    public static RowGiftcardPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGiftcardPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout resource maps to a subclass of this binding
        // type.
        return (RowGiftcardPaymentMethodCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_giftcard_payment_method_cc, root, attachToRoot, component);
    }

    @NonNull
    public static RowGiftcardPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGiftcardPaymentMethodCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RowGiftcardPaymentMethodCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_giftcard_payment_method_cc, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the row layout, using the default binding
     * component.
     */
    public static RowGiftcardPaymentMethodCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGiftcardPaymentMethodCcBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowGiftcardPaymentMethodCcBinding) ViewDataBinding.bind(component, view, R.layout.row_giftcard_payment_method_cc);
    }
}
