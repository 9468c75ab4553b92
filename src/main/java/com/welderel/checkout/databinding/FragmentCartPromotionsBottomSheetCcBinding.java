/*
 * Declares the typed handle for the cart promotions bottom sheet, which exposes a recycler view
 * and a title text view. It also declares a CartViewModel slot that subclasses fill through the
 * abstract setter. The static factories inflate R.layout.fragment_cart_promotions_bottom_sheet_cc,
 * or map an existing view, and cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The getter returns whatever the subclass
 * last stored.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.CartViewModel;
import com.welderel.uidesignsystem.components.FARecyclerView;

public abstract class FragmentCartPromotionsBottomSheetCcBinding extends ViewDataBinding {
    /**
     * Only the subclass's setCartViewModel writes this field, and getCartViewModel reads it back.
     * It stays null until a model is set.
     */
    @Bindable
    protected CartViewModel mCartViewModel;

    @NonNull
    public final FARecyclerView promotionsRecyclerView;

    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Stores the two views that the caller already located. _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected FragmentCartPromotionsBottomSheetCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FARecyclerView promotionsRecyclerView,
            AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promotionsRecyclerView = promotionsRecyclerView;
        this.txtTitle = txtTitle;
    }

    /**
     * Each subclass decides whether storing a model also marks bindings dirty or requests a
     * rebind.
     */
    public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

    @Nullable
    public CartViewModel getCartViewModel() {
        // Returns null before any model is set, or after null is passed to the setter.
        return mCartViewModel;
    }

    @NonNull
    public static FragmentCartPromotionsBottomSheetCcBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartPromotionsBottomSheetCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the root to a
        // container.
        return (FragmentCartPromotionsBottomSheetCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart_promotions_bottom_sheet_cc, null, false, component);
    }

    @NonNull
    public static FragmentCartPromotionsBottomSheetCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartPromotionsBottomSheetCcBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. The binding still refers
        // to the layout's own root.
        return (FragmentCartPromotionsBottomSheetCcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart_promotions_bottom_sheet_cc, root, attachToRoot, component);
    }

    public static FragmentCartPromotionsBottomSheetCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCartPromotionsBottomSheetCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Maps an already inflated view of this layout and casts the result to this class.
        return (FragmentCartPromotionsBottomSheetCcBinding)bind(component, view, R.layout.fragment_cart_promotions_bottom_sheet_cc);
    }
}
