/*
 * Declares the four view fields and the cart product variable for the warranty-service selection
 * layout. Its static bind and inflate methods create or attach that layout by resource id and cast
 * the result to this type. Overloads without a component delegate to the ones that take one, which
 * call into ViewDataBinding. A subclass implements setCartProduct and passes the views in through
 * the protected constructor.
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

public abstract class LayoutWarrantyServiceSelectionCcBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addWarrantyService;
    @NonNull
    public final com.welderel.uidesignsystem.components.TintableImageView imgIcon;
    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView txtAddedWarranty;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLabelAddWarranty;
    // variables
    protected com.welderel.checkout.cart.model.CartProduct mCartProduct;

    /**
     * Forwards to the two-argument overload with DataBindingUtil.getDefaultComponent(). The view must be the root of this layout,
     * or the cast fails.
     */
    public static LayoutWarrantyServiceSelectionCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup supplies layout parameters for the new root, and attachToParent decides whether
     * the root is added to it.
     */
    @NonNull
    public static LayoutWarrantyServiceSelectionCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWarrantyServiceSelectionCcBinding bind(@NonNull View view, Object bindingComponent) {
        return (LayoutWarrantyServiceSelectionCcBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_warranty_service_selection_cc);
    }

    @Deprecated
    @NonNull
    public static LayoutWarrantyServiceSelectionCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Casts whatever binding ViewDataBinding creates for this layout id; the cast holds when
        // that binding extends this class.
        return (LayoutWarrantyServiceSelectionCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_warranty_service_selection_cc, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attaching, so the caller adds the root to a container.
     */
    @NonNull
    public static LayoutWarrantyServiceSelectionCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWarrantyServiceSelectionCcBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (LayoutWarrantyServiceSelectionCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_warranty_service_selection_cc, null, false, bindingComponent);
    }

    /**
     * localFieldCount sets how many observed fields the base class tracks. The four views are
     * stored exactly as passed, in parameter order, so a subclass must pass them in the same
     * order.
     */
    protected LayoutWarrantyServiceSelectionCcBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView addWarrantyService
        , com.welderel.uidesignsystem.components.TintableImageView imgIcon
        , com.welderel.uidesignsystem.components.FATextView txtAddedWarranty
        , androidx.appcompat.widget.AppCompatTextView txtLabelAddWarranty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addWarrantyService = addWarrantyService;
        this.imgIcon = imgIcon;
        this.txtAddedWarranty = txtAddedWarranty;
        this.txtLabelAddWarranty = txtLabelAddWarranty;
    }
    /**
     * Abstract so that each implementation decides what setting the product does.
     */
    public abstract void setCartProduct(@Nullable com.welderel.checkout.cart.model.CartProduct cartProduct);

    /**
     * Returns the last product stored in mCartProduct, or null if none was set.
     */
    @Nullable
    public com.welderel.checkout.cart.model.CartProduct getCartProduct() {
        return mCartProduct;
    }
}
