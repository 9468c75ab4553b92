/*
 * Declares the view fields and the cart product variable for the promotion-products layout. Its
 * static bind and inflate methods create or attach that layout by resource id and cast the result
 * to this type. Overloads without a component delegate to the ones that take one. A subclass
 * implements setCartProduct and supplies the three views through the protected constructor.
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

public abstract class LayoutPromotionProductsCcBinding extends ViewDataBinding {
    @NonNull
    public final com.welderel.uidesignsystem.components.TintableImageView addPromotion;
    @NonNull
    public final com.welderel.uidesignsystem.components.TintableImageView imageView16;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLabelPromotions;
    // variables
    protected com.welderel.checkout.cart.model.CartProduct mCartProduct;

    /**
     * Forwards to the two-argument overload with DataBindingUtil.getDefaultComponent(). The view must belong to this layout, or
     * the cast of the result fails.
     */
    public static LayoutPromotionProductsCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup supplies layout parameters for the new root, and attachToParent decides whether
     * the root is also added to it.
     */
    @NonNull
    public static LayoutPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPromotionProductsCcBinding bind(@NonNull View view, Object bindingComponent) {
        return (LayoutPromotionProductsCcBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_promotion_products_cc);
    }

    @Deprecated
    @NonNull
    public static LayoutPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Casts whatever binding ViewDataBinding creates for this layout id; the cast holds when
        // that binding extends this class.
        return (LayoutPromotionProductsCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_promotion_products_cc, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static LayoutPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPromotionProductsCcBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (LayoutPromotionProductsCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_promotion_products_cc, null, false, bindingComponent);
    }

    /**
     * localFieldCount tells the base class how many observed fields to track. The three views are
     * stored in the order the subclass passes them.
     */
    protected LayoutPromotionProductsCcBinding(Object bindingComponent, View root, int localFieldCount
        , com.welderel.uidesignsystem.components.TintableImageView addPromotion
        , com.welderel.uidesignsystem.components.TintableImageView imageView16
        , androidx.appcompat.widget.AppCompatTextView txtLabelPromotions
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addPromotion = addPromotion;
        this.imageView16 = imageView16;
        this.txtLabelPromotions = txtLabelPromotions;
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
