/*
 * Data binding type for the external debit card list layout. It holds final references to eight
 * views and to one included row binding, and it provides static bind and inflate entry points. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_external_debit_card_list_cc and cast the result to this type. A concrete
 * subclass passes the views to the protected constructor, and the fields are set only there.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public abstract class FragmentExternalDebitCardListCcBinding extends ViewDataBinding {
    @NonNull
    public final FAButton buttonSelectCard;
    @NonNull
    public final ConstraintLayout cardViewContainer;
    @NonNull
    public final RelativeLayout extDcRelativeLayoutContainer;
    /**
     * This is a nested binding rather than a plain view, so it keeps its own pending bindings. The
     * implementation class forwards invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final RowOrderConfirmationDeliveryTimeCcBinding fPayCardAlertDialog;
    @NonNull
    public final FATextView textAlertMessage;
    @NonNull
    public final FATextView textViewInfoSelectCardForPayment;
    @NonNull
    public final FATextView textviewAddNewExtDebitCard;
    @NonNull
    public final ViewPager2 viewpagerSwipeableCards;

    /**
     * Uses the default component to bind a view tree that has already been inflated, tying it to
     * this layout id.
     */
    public static FragmentExternalDebitCardListCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExternalDebitCardListCcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExternalDebitCardListCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExternalDebitCardListCcBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library creating the binding class registered for this layout
        // id.
        return (FragmentExternalDebitCardListCcBinding) ViewDataBinding.bind(component, view, R.layout.fragment_external_debit_card_list_cc);
    }

    @Deprecated
    @NonNull
    public static FragmentExternalDebitCardListCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentExternalDebitCardListCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_external_debit_card_list_cc, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExternalDebitCardListCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (FragmentExternalDebitCardListCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_external_debit_card_list_cc, viewGroup, attachToParent, component);
    }

    /**
     * localFieldCount is the number of observed fields the subclass tracks. The implementation
     * passes 1, for the included row binding.
     */
    protected FragmentExternalDebitCardListCcBinding(Object component, View view, int localFieldCount, FAButton buttonSelectCard, ConstraintLayout cardViewContainer, RelativeLayout extDcRelativeLayoutContainer, RowOrderConfirmationDeliveryTimeCcBinding fPayCardAlertDialog, FATextView textAlertMessage, FATextView textViewInfoSelectCardForPayment, FATextView textviewAddNewExtDebitCard, ViewPager2 viewpagerSwipeableCards) {
        super(component, view, localFieldCount);
        this.buttonSelectCard = buttonSelectCard;
        this.cardViewContainer = cardViewContainer;
        this.extDcRelativeLayoutContainer = extDcRelativeLayoutContainer;
        this.fPayCardAlertDialog = fPayCardAlertDialog;
        this.textAlertMessage = textAlertMessage;
        this.textViewInfoSelectCardForPayment = textViewInfoSelectCardForPayment;
        this.textviewAddNewExtDebitCard = textviewAddNewExtDebitCard;
        this.viewpagerSwipeableCards = viewpagerSwipeableCards;
    }
}
