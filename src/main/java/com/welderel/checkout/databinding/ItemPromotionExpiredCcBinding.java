/*
 * Declares the view fields and factory methods for the expired promotion row, with a
 * PromotionExpiredItem variable. The fields cover the product image, two price texts, the brand
 * and the description, and the constructor assigns each of them once. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which use R.layout.item_promotion_expired_cc. The object returned is the concrete
 * subclass that implements setPromotionExpiredItem, which decides how the item reaches these
 * views.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.PromotionExpiredItem;

/**
 * This class holds all {@link View}s which have ids inside the layout and also
 * the binding data, which can be accessed by the variable name.
 * <pre>
 * Variables:     Type:
 *     promotionExpiredItem  com.welderel.checkout.cart.model.PromotionExpiredItem
 * </pre>
 */
public abstract class ItemPromotionExpiredCcBinding extends ViewDataBinding {
    /**
     * Each view field is final, marked non-null and set only in the constructor, so callers can
     * use it without null checks.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProduct;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCmrPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtNormalPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtProductBrand;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtProductDescription;
    /**
     * Null until setPromotionExpiredItem stores a value; the getter returns it unchanged.
     */
    protected PromotionExpiredItem mPromotionExpiredItem;

    /**
     * _localFieldCount is the number of observed slots the subclass watches; each view argument
     * goes into its field unchanged.
     */
    protected ItemPromotionExpiredCcBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgProduct,
        androidx.appcompat.widget.AppCompatTextView txtCmrPrice,
        androidx.appcompat.widget.AppCompatTextView txtNormalPrice,
        androidx.appcompat.widget.AppCompatTextView txtProductBrand,
        androidx.appcompat.widget.AppCompatTextView txtProductDescription) {
        // The super call must precede the final field assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProduct = imgProduct;
        this.txtCmrPrice = txtCmrPrice;
        this.txtNormalPrice = txtNormalPrice;
        this.txtProductBrand = txtProductBrand;
        this.txtProductDescription = txtProductDescription;
    }

    /**
     * With attachToRoot true the view is added to root; with a null root it is returned
     * unattached.
     */
    @NonNull
    public static ItemPromotionExpiredCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component. The overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPromotionExpiredCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument types the result as this binding.
        return ViewDataBinding.<ItemPromotionExpiredCcBinding>inflateInternal(inflater, R.layout.item_promotion_expired_cc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPromotionExpiredCcBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPromotionExpiredCcBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false leaves attaching the root view to the caller.
        return ViewDataBinding.<ItemPromotionExpiredCcBinding>inflateInternal(inflater, R.layout.item_promotion_expired_cc, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one.
     */
    public static ItemPromotionExpiredCcBinding bind(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPromotionExpiredCcBinding bind(@NonNull View view, Object component) {
        // The cast relies on the view having been inflated from item_promotion_expired_cc.
        return (ItemPromotionExpiredCcBinding)ViewDataBinding.bind(component, view, R.layout.item_promotion_expired_cc);
    }

    /**
     * Abstract, so storing the item and refreshing the views are left to the subclass.
     */
    public abstract void setPromotionExpiredItem(PromotionExpiredItem PromotionExpiredItem);

    /**
     * Returns the last stored item, or null if none has been set.
     */
    public PromotionExpiredItem getPromotionExpiredItem() {
        return mPromotionExpiredItem;
    }
}
