/*
 * Abstract binding for layout_cart_shipping_module_cc that exposes the ShippingInfoView child and
 * a CartProduct variable whose setter each subclass supplies. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking forms, which do the work.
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
import com.welderel.checkout.cart.ShippingInfoView;

import core.mobile.cart.model.CartProduct;

public abstract class LayoutCartShippingModuleCcBinding extends ViewDataBinding {
    @NonNull
    public final ShippingInfoView shippingInfo;
    /**
     * Null until setCartProduct stores a value; getCartProduct returns it as is.
     */
    protected CartProduct mCartProduct;

    protected LayoutCartShippingModuleCcBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShippingInfoView shippingInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shippingInfo = shippingInfo;
    }

    /**
     * The concrete binding decides whether storing the product also marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setCartProduct(CartProduct cartProduct);

    public CartProduct getCartProduct() {
        return mCartProduct;
    }

    @NonNull
    public static LayoutCartShippingModuleCcBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCartShippingModuleCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCartShippingModuleCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCartShippingModuleCcBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCartShippingModuleCcBinding>inflateInternal(inflater, R.layout.layout_cart_shipping_module_cc, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutCartShippingModuleCcBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<LayoutCartShippingModuleCcBinding>inflateInternal(inflater, R.layout.layout_cart_shipping_module_cc, null, false, component);
    }

    @Deprecated
    public static LayoutCartShippingModuleCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout, since the cast relies on the binding created
        // for this layout id.
        return (LayoutCartShippingModuleCcBinding) bind(component, view, R.layout.layout_cart_shipping_module_cc);
    }
}
