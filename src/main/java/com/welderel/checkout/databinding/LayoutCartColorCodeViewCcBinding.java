/*
 * Binds the paint-colour cell's swatch view and its label text into public fields. The public
 * constructor fills a slot array through mapBindings. The private constructor then casts the
 * slots, hands the root to this binding and requests a first rebind.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

/** layout_cart_color_code_view_cc: the paint colour of a line (the cell's showPaintColor fills it). */
public class LayoutCartColorCodeViewCcBinding extends CartProductModuleBinding {

    /**
     * Gives each id its slot in the mapped array: 1 and 2 here, so the size passed to mapBindings
     * is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewColorCode, 1);
        sViewsWithIds.put(R.id.txtColorCode, 2);
    }

    @NonNull
    public final android.view.View viewColorCode;

    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView txtColorCode;

    public LayoutCartColorCodeViewCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutCartColorCodeViewCcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewColorCode = (android.view.View) bindings[1];
        this.txtColorCode = (com.welderel.uidesignsystem.components.FATextView) bindings[2];
        // Clears the root's layout tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindCartProduct(@Nullable CartProduct cartProduct) {

    }
}
