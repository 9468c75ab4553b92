/*
 * Declares the view fields and factory methods for the combo cart cell layout, which carries a
 * CartProduct variable. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_combo_cart_cell_cc.
 * The object returned is the concrete subclass that implements setCartProduct. Two of the fields
 * are nested bindings for included layouts, not views.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

/**
 * This class holds all {@link View}s which have ids inside the layout and also
 * the binding data, which can be accessed by the variable name.
 * <pre>
 * Variables:     Type:
 *     cartProduct  core.mobile.cart.model.CartProduct
 * </pre>
 */
public abstract class ItemComboCartCellCcBinding extends ViewDataBinding {
    /**
     * A Guideline is a layout helper, not a visible view, but it still receives a field because it
     * has an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineImage;
    @NonNull
    public final android.widget.ImageView imgConnectCross;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgItem;
    /**
     * This field and transportView hold bindings of included layouts; the views inside them are
     * reached through those bindings.
     */
    @NonNull
    public final com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice;
    @NonNull
    public final com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBinding transportView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvComboPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtdiscount;
    /**
     * Declared as a plain View, so callers get no more specific type for it.
     */
    @NonNull
    public final View view7;
    /**
     * Stays null until the subclass's setCartProduct stores a value; the getter returns whatever
     * was last stored.
     */
    protected CartProduct mCartProduct;

    /**
     * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses. Every
     * other argument is stored unchanged in a final field.
     */
    protected ItemComboCartCellCcBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guidelineImage,
        android.widget.ImageView imgConnectCross,
        androidx.appcompat.widget.AppCompatImageView imgItem, ViewPdpSheetTitleAndSubtitleCcBinding layoutTitleAndPrice,
        LayoutCartShippingSaveLaterCellCcBinding transportView,
        androidx.appcompat.widget.AppCompatTextView tvComboPrice,
        androidx.appcompat.widget.AppCompatTextView txtdiscount, View view7) {
        // The super call must come first; after it, each final field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineImage = guidelineImage;
        this.imgConnectCross = imgConnectCross;
        this.imgItem = imgItem;
        this.layoutTitleAndPrice = layoutTitleAndPrice;
        this.transportView = transportView;
        this.tvComboPrice = tvComboPrice;
        this.txtdiscount = txtdiscount;
        this.view7 = view7;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. root may be null, and then the
     * view is returned unattached.
     */
    @NonNull
    public static ItemComboCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component. The overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast
        // at the call site.
        return ViewDataBinding.<ItemComboCartCellCcBinding>inflateInternal(inflater, R.layout.item_combo_cart_cell_cc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComboCartCellCcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComboCartCellCcBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false means the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ItemComboCartCellCcBinding>inflateInternal(inflater, R.layout.item_combo_cart_cell_cc, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ItemComboCartCellCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemComboCartCellCcBinding bind(@NonNull View view,
        Object component) {
        // The cast relies on the view having been inflated from item_combo_cart_cell_cc.
        return (ItemComboCartCellCcBinding)ViewDataBinding.bind(component, view, R.layout.item_combo_cart_cell_cc);
    }

    /**
     * Each implementation decides whether setting the product also refreshes any views.
     */
    public abstract void setCartProduct(CartProduct CartProduct);

    public CartProduct getCartProduct() {
        return mCartProduct;
    }
}
