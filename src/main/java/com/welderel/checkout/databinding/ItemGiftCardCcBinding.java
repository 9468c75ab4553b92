/*
 * Declares the view fields and factory methods for the saved gift card row, with a SavedGiftCard
 * variable named card. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those use
 * R.layout.item_gift_card_cc, and the concrete subclass returned implements setCard.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.payment.viewstate.SavedGiftCard;

/**
 * This class holds all {@link View}s which have ids inside the layout and also
 * the binding data, which can be accessed by the variable name.
 * <pre>
 * Variables:     Type:
 *     card  core.mobile.payment.viewstate.SavedGiftCard
 * </pre>
 */
public abstract class ItemGiftCardCcBinding extends ViewDataBinding {
    /**
     * The two FATextView fields are the ones the implementation writes the card number and expiry
     * into; the image fields receive no bound values.
     */
    @NonNull
    public final android.widget.ImageButton imgCross;
    @NonNull
    public final android.widget.ImageView imgGiftCard;
    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView tvCardNumber;
    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView tvValidDate;
    /**
     * Null until setCard is called; getCard returns this field as is.
     */
    protected SavedGiftCard mCard;

    /**
     * The arguments are stored unchanged in final fields after the super call.
     */
    protected ItemGiftCardCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton imgCross, android.widget.ImageView imgGiftCard,
        com.welderel.uidesignsystem.components.FATextView tvCardNumber,
        com.welderel.uidesignsystem.components.FATextView tvValidDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCross = imgCross;
        this.imgGiftCard = imgGiftCard;
        this.tvCardNumber = tvCardNumber;
        this.tvValidDate = tvValidDate;
    }

    /**
     * attachToRoot true adds the inflated view to root; a null root returns the view unattached.
     */
    @NonNull
    public static ItemGiftCardCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component. The overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGiftCardCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument types the result as this binding.
        return ViewDataBinding.<ItemGiftCardCcBinding>inflateInternal(inflater, R.layout.item_gift_card_cc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftCardCcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGiftCardCcBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false returns a root view that belongs to no hierarchy.
        return ViewDataBinding.<ItemGiftCardCcBinding>inflateInternal(inflater, R.layout.item_gift_card_cc, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static ItemGiftCardCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGiftCardCcBinding bind(@NonNull View view, Object component) {
        // The cast relies on the view coming from item_gift_card_cc.
        return (ItemGiftCardCcBinding)ViewDataBinding.bind(component, view, R.layout.item_gift_card_cc);
    }

    /**
     * The implementation decides how setting the card refreshes the views.
     */
    public abstract void setCard(SavedGiftCard Card);

    public SavedGiftCard getCard() {
        return mCard;
    }
}
