/*
 * Binds a cart line's price module, turning the final price, the price and the discount badge into
 * public text view fields. mapBindings fills a four-slot array from the id table. The private
 * constructor then casts slots 1 to 3, hands the root to this binding and requests a first rebind.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

/** layout_cart_price_module_cc: a line's prices (the cell's showPrice fills them) and its discount badge. */
public class LayoutCartPriceModuleCcBinding extends CartProductModuleBinding {

    /**
     * These slot numbers must match the indices cast in the private constructor. A new view needs
     * a new entry here, a new cast and a larger size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtPriceFinal, 1);
        sViewsWithIds.put(R.id.txtPrice, 2);
        sViewsWithIds.put(R.id.txtDiscountBadge, 3);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPriceFinal;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDiscountBadge;

    public LayoutCartPriceModuleCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutCartPriceModuleCcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.txtPriceFinal = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.txtDiscountBadge = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to the
        // root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindCartProduct(@Nullable CartProduct cartProduct) {

    }
}
