package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** view_cart_product_title_and_subtitle_cc: a saved line's brand and name in the save-for-later carousel; the same views as the cart cell's. */
public class ViewCartProductTitleAndSubtitleCcBinding extends ViewPdpSheetTitleAndSubtitleCcBinding {

    public ViewCartProductTitleAndSubtitleCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
