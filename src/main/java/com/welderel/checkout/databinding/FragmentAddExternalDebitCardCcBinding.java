/*
 * Declares the typed handle for the add-external-debit-card layout. It holds three public final
 * view references, set once in the constructor, and static factories that either inflate the
 * layout or map an already inflated view. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_add_external_debit_card_cc and casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Dirty
 * tracking and rebinding come from a subclass.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class FragmentAddExternalDebitCardCcBinding extends ViewDataBinding {
    @NonNull
    public final FAButton buttonLaunchExtDebitCardWebview;

    @NonNull
    public final FATextView textViewExternalDebitCarChargeMessage;

    @NonNull
    public final FATextView textViewLaunchExtDebitWebview;

    /**
     * The caller has already located the views, and this constructor only stores them.
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected FragmentAddExternalDebitCardCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FAButton buttonLaunchExtDebitCardWebview,
            FATextView textViewExternalDebitCarChargeMessage,
            FATextView textViewLaunchExtDebitWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLaunchExtDebitCardWebview = buttonLaunchExtDebitCardWebview;
        this.textViewExternalDebitCarChargeMessage = textViewExternalDebitCarChargeMessage;
        this.textViewLaunchExtDebitWebview = textViewLaunchExtDebitWebview;
    }

    @NonNull
    public static FragmentAddExternalDebitCardCcBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, but with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddExternalDebitCardCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false. The root therefore gets no
        // parent-derived layout params, and the caller must add it to a container.
        return (FragmentAddExternalDebitCardCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_external_debit_card_cc, null, false, component);
    }

    @NonNull
    public static FragmentAddExternalDebitCardCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component, so both public inflate paths reach the same layout
        // id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddExternalDebitCardCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. The returned binding
        // still refers to the layout's own root view, not to root.
        return (FragmentAddExternalDebitCardCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_external_debit_card_cc, root, attachToRoot, component);
    }

    public static FragmentAddExternalDebitCardCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddExternalDebitCardCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Maps a view that was already inflated from this layout into a binding, then casts the
        // result to this class.
        return (FragmentAddExternalDebitCardCcBinding)bind(component, view, R.layout.fragment_add_external_debit_card_cc);
    }
}
