/*
 * Keeps one nullable CartProduct for a data-bound module and redraws it on rebind. setCartProduct
 * (or setVariable) stores the product, marks the binding dirty and asks for a rebind.
 * executeBindings then clears the mark and hands the product to the subclass's bindCartProduct.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.BR;

import core.mobile.cart.model.CartProduct;

/**
 * The part that data binding generates alike for the cart cell's small included modules (title,
 * price, colour code, quantity warning): the {@code cartProduct} variable and its rebind.
 * {@link #bindCartProduct} shows the product in the module's views.
 */
abstract class CartProductModuleBinding extends ViewDataBinding {

    @Nullable
    protected CartProduct mCartProduct;

    /**
     * Starts dirty, so the first binding pass calls bindCartProduct even if no product was ever
     * set, passing null.
     */
    private long mDirtyFlags = 1L;

    protected CartProductModuleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public void setCartProduct(@Nullable CartProduct cartProduct) {
        mCartProduct = cartProduct;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }

    @Nullable
    public CartProduct getCartProduct() {
        return mCartProduct;
    }

    /**
     * Receives null when no product was set or null was set, so implementations must handle it.
     */
    protected abstract void bindCartProduct(@Nullable CartProduct cartProduct);

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.cartProduct == variableId) {
            setCartProduct((CartProduct) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, but bindCartProduct runs outside it. A
        // product set meanwhile marks the binding dirty again for the next pass rather than being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            bindCartProduct(mCartProduct);
        }
    }
}
