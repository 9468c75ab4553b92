package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

/** view_cart_product_title_and_subtitle_cc: a saved line's brand and name in the save-for-later carousel, with its attributes and seller (the cell fills those two). */
public class ViewCartProductTitleAndSubtitleCcBinding extends CartProductModuleBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_product_brand_name, 1);
        sViewsWithIds.put(R.id.textView_product_name, 2);
        sViewsWithIds.put(R.id.txtAttributes, 3);
        sViewsWithIds.put(R.id.txtSellerName, 4);
    }

    @NonNull
    public final com.welderel.uidesignsystem.components.TextViewLatoRegular textViewProductBrandName;

    @NonNull
    public final com.welderel.uidesignsystem.components.TextViewLatoRegular textViewProductName;

    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView txtAttributes;

    @NonNull
    public final com.welderel.uidesignsystem.components.FATextView txtSellerName;

    public ViewCartProductTitleAndSubtitleCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewCartProductTitleAndSubtitleCcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textViewProductBrandName = (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[1];
        this.textViewProductName = (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[2];
        this.txtAttributes = (com.welderel.uidesignsystem.components.FATextView) bindings[3];
        this.txtSellerName = (com.welderel.uidesignsystem.components.FATextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindCartProduct(@Nullable CartProduct cartProduct) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(textViewProductBrandName, cartProduct == null ? null : cartProduct.getBrandName());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(textViewProductName, cartProduct == null ? null : cartProduct.getProductName());
    }
}
