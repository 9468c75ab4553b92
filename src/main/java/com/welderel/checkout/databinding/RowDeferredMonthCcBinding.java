/*
 * Declares the binding for one deferred-month choice row: a radio button, a label, and the month
 * and selection values that a subclass stores when its setters run. The static inflate and bind
 * helpers create or attach an instance for the row_deferred_month_cc layout, using the default
 * binding component unless one is passed.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARadioButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class RowDeferredMonthCcBinding extends ViewDataBinding {
    @NonNull
    public final FARadioButton deferredMonthButton;
    @NonNull
    public final FATextView deferredMonthText;
    /**
     * Backing values for the getters; both stay null until a subclass setter stores a value.
     */
    protected Integer mDeferredMonth;
    protected Boolean mIsSelected;

    protected RowDeferredMonthCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FARadioButton deferredMonthButton, FATextView deferredMonthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deferredMonthButton = deferredMonthButton;
        this.deferredMonthText = deferredMonthText;
    }

    /**
     * Implementations store the value and schedule a rebind so the views pick it up.
     */
    public abstract void setDeferredMonth(@Nullable Integer deferredMonth);
    @Nullable
    public Integer getDeferredMonth() {
        return mDeferredMonth;
    }
    public abstract void setIsSelected(@Nullable Boolean isSelected);
    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    @NonNull
    public static RowDeferredMonthCcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowDeferredMonthCcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent, and the cast expects the
        // binding created for row_deferred_month_cc.
        return (RowDeferredMonthCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_deferred_month_cc, root, attachToRoot, component);
    }

    @NonNull
    public static RowDeferredMonthCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowDeferredMonthCcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and no attachment, so the root view returned in the binding has no
        // parent yet.
        return (RowDeferredMonthCcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_deferred_month_cc, null, false, component);
    }

    public static RowDeferredMonthCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowDeferredMonthCcBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (RowDeferredMonthCcBinding) ViewDataBinding.bind(component, view, R.layout.row_deferred_month_cc);
    }
}
