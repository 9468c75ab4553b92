/*
 * Binds the quantity-warning layout's single message view. mapBindings puts it in slot 1 of a
 * two-slot array, and the private constructor casts it, tags the root and requests a rebind.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

/** layout_cart_quantity_warning_view_cc: the warning a line shows when it holds the most units it takes. */
public class LayoutCartQuantityWarningViewCcBinding extends CartProductModuleBinding {

    /**
     * Only one id is mapped, so the array size given to mapBindings is 2: slot 0 plus
     * txtWarningMsg in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtWarningMsg, 1);
    }

    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView txtWarningMsg;

    public LayoutCartQuantityWarningViewCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutCartQuantityWarningViewCcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.txtWarningMsg = (com.welderel.uidesignsystem.components.FATextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindCartProduct(@Nullable CartProduct cartProduct) {

    }
}
