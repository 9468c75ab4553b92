/*
 * Declares the typed handle for the puntos split-payment screen. It exposes a bottom sheet, a
 * scroll area with a recycler of payment options, and several text views. It also exposes two
 * included layouts as child bindings rather than as views, so their inner views are reached
 * through those bindings. A PaymentViewModel slot is filled through the abstract setter. The
 * static factories inflate R.layout.fragment_cmr_puntos_split_payment_cc, or map an existing view,
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.R;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class FragmentCmrPuntosSplitPaymentCcBinding extends ViewDataBinding {
    @NonNull
    public final CustomBottomSheet cmrPaymentBottomSheet;

    /**
     * A child binding for an included layout, not a view. Its root view is reached through
     * getRoot(), and its own fields give its inner views.
     */
    @NonNull
    public final ContentBottomSheetPaymentCcBinding contentBottomSheet;

    @NonNull
    public final LinearLayout layoutPuntos;

    /**
     * Also a child binding for an included layout. The subclass lets this parent drive its
     * rebinding and its lifecycle owner.
     */
    @NonNull
    public final HeaderPuntosPaymentMethodCcBinding puntosHeader;

    @NonNull
    public final FARecyclerView recyclerviewPuntosPaymentOptions;

    @NonNull
    public final NestedScrollView scrollViewPuntos;

    @NonNull
    public final FATextView textEnableOtherPayment;

    @NonNull
    public final BaseUnderLineTextView textViewGoBackToPaymentOptions;

    @NonNull
    public final FATextView textviewGCInsufficientBbalance;

    /**
     * Only the subclass's setPaymentViewModel writes this field, and getPaymentViewModel reads it.
     * It may be null.
     */
    @Bindable
    protected PaymentViewModel mPaymentViewModel;

    /**
     * Stores the views and child bindings that the caller already resolved. _localFieldCount is
     * the number of observed fields the base class tracks for this layout.
     */
    protected FragmentCmrPuntosSplitPaymentCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomBottomSheet cmrPaymentBottomSheet,
            ContentBottomSheetPaymentCcBinding contentBottomSheet, LinearLayout layoutPuntos,
            HeaderPuntosPaymentMethodCcBinding puntosHeader,
            FARecyclerView recyclerviewPuntosPaymentOptions, NestedScrollView scrollViewPuntos,
            FATextView textEnableOtherPayment,
            BaseUnderLineTextView textViewGoBackToPaymentOptions,
            FATextView textviewGCInsufficientBbalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cmrPaymentBottomSheet = cmrPaymentBottomSheet;
        this.contentBottomSheet = contentBottomSheet;
        this.layoutPuntos = layoutPuntos;
        this.puntosHeader = puntosHeader;
        this.recyclerviewPuntosPaymentOptions = recyclerviewPuntosPaymentOptions;
        this.scrollViewPuntos = scrollViewPuntos;
        this.textEnableOtherPayment = textEnableOtherPayment;
        this.textViewGoBackToPaymentOptions = textViewGoBackToPaymentOptions;
        this.textviewGCInsufficientBbalance = textviewGCInsufficientBbalance;
    }

    /**
     * Each subclass decides whether setting the model marks anything dirty.
     */
    public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
        // Returns null before a model is set, or after null is passed to the setter.
        return mPaymentViewModel;
    }

    @NonNull
    public static FragmentCmrPuntosSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCmrPuntosSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root
        // itself.
        return (FragmentCmrPuntosSplitPaymentCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cmr_puntos_split_payment_cc, null, false, component);
    }

    @NonNull
    public static FragmentCmrPuntosSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCmrPuntosSplitPaymentCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the root is added to root. The binding still refers to the
        // layout's own root.
        return (FragmentCmrPuntosSplitPaymentCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cmr_puntos_split_payment_cc, root, attachToRoot, component);
    }

    public static FragmentCmrPuntosSplitPaymentCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCmrPuntosSplitPaymentCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Maps an already inflated view of this layout and casts the result to this class.
        return (FragmentCmrPuntosSplitPaymentCcBinding)bind(component, view, R.layout.fragment_cmr_puntos_split_payment_cc);
    }
}
