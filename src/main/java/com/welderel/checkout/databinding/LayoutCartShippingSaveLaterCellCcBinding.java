/*
 * Abstract binding for layout_cart_shipping_save_later_cell_cc. It holds final references to the
 * cell's ConstraintLayout Groups, image views and text views, plus the CartProduct variable. The
 * constructor only stores what the concrete binding resolved from the inflated layout, in a fixed
 * parameter order. The static overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. Of these views, the concrete
 * binding writes only imgDownloadable, imgLocation, imgTruck and txtOtherSeller; the rest are left
 * for callers to drive.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TintableImageView;

import core.mobile.cart.model.CartProduct;

public abstract class LayoutCartShippingSaveLaterCellCcBinding extends ViewDataBinding {
    /**
     * Each Group is a ConstraintLayout helper whose visibility applies to the views it references,
     * so callers can show or hide one variant's views together. The binding itself never writes
     * any group.
     */
    @NonNull
    public final Group groupDownloadable;
    @NonNull
    public final Group groupInternational;
    @NonNull
    public final Group groupNovios;
    @NonNull
    public final Group groupOtherSeller;
    @NonNull
    public final Group groupRegular;
    @NonNull
    public final ImageView imgDonation;
    @NonNull
    public final ImageView imgDownloadable;
    @NonNull
    public final TintableImageView imgInternational;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final ImageView imgNovios;
    @NonNull
    public final ImageView imgOtherSeller;
    @NonNull
    public final ImageView imgScooter;
    @NonNull
    public final ImageView imgTruck;
    @NonNull
    public final TextView txtDownloadable;
    @NonNull
    public final TextView txtInternational;
    @NonNull
    public final TextView txtNotAvailable;
    @NonNull
    public final TextView txtNovios;
    @NonNull
    public final TextView txtOtherSeller;
    /**
     * Declared with the design-system FATextView type, like imgInternational with
     * TintableImageView, so callers get those subclasses without casting.
     */
    @NonNull
    public final FATextView txtSaveForLater;
    /**
     * Written by the concrete setCartProduct and read by its binding pass. While it is null, that
     * pass falls back to false and null values.
     */
    protected CartProduct mCartProduct;

    /**
     * Parameters arrive in the order the concrete constructor casts its bindings slots. Swapping
     * two of the same type would bind the wrong view without any error.
     */
    protected LayoutCartShippingSaveLaterCellCcBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Group groupDownloadable, Group groupInternational, Group groupNovios,
        Group groupOtherSeller, Group groupRegular, ImageView imgDonation, ImageView imgDownloadable,
        TintableImageView imgInternational, ImageView imgLocation, ImageView imgNovios,
        ImageView imgOtherSeller, ImageView imgScooter, ImageView imgTruck, TextView txtDownloadable,
        TextView txtInternational, TextView txtNotAvailable, TextView txtNovios,
        TextView txtOtherSeller, FATextView txtSaveForLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDownloadable = groupDownloadable;
        this.groupInternational = groupInternational;
        this.groupNovios = groupNovios;
        this.groupOtherSeller = groupOtherSeller;
        this.groupRegular = groupRegular;
        this.imgDonation = imgDonation;
        this.imgDownloadable = imgDownloadable;
        this.imgInternational = imgInternational;
        this.imgLocation = imgLocation;
        this.imgNovios = imgNovios;
        this.imgOtherSeller = imgOtherSeller;
        this.imgScooter = imgScooter;
        this.imgTruck = imgTruck;
        this.txtDownloadable = txtDownloadable;
        this.txtInternational = txtInternational;
        this.txtNotAvailable = txtNotAvailable;
        this.txtNovios = txtNovios;
        this.txtOtherSeller = txtOtherSeller;
        this.txtSaveForLater = txtSaveForLater;
    }

    /**
     * The concrete override stores the product, marks it dirty and requests a rebind, so the views
     * update on a later pass rather than inside this call.
     */
    public abstract void setCartProduct(CartProduct cartProduct);

    public CartProduct getCartProduct() {
        return mCartProduct;
    }

    @NonNull
    public static LayoutCartShippingSaveLaterCellCcBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot,
              DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCartShippingSaveLaterCellCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCartShippingSaveLaterCellCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCartShippingSaveLaterCellCcBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCartShippingSaveLaterCellCcBinding>inflateInternal(inflater, R.layout.layout_cart_shipping_save_later_cell_cc, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutCartShippingSaveLaterCellCcBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent (null root, attachToRoot false), so the caller must
        // add the returned root itself.
        return ViewDataBinding.<LayoutCartShippingSaveLaterCellCcBinding>inflateInternal(inflater, R.layout.layout_cart_shipping_save_later_cell_cc, null, false, component);
    }

    @Deprecated
    public static LayoutCartShippingSaveLaterCellCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutCartShippingSaveLaterCellCcBinding) bind(component, view, R.layout.layout_cart_shipping_save_later_cell_cc);
    }
}
