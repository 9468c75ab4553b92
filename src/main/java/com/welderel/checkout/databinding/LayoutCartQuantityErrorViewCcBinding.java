/*
 * Declares the four views of the cart quantity error layout and the static ways to get a binding
 * for it. inflate creates the view tree from layout_cart_quantity_error_view_cc, while bind wraps
 * a tree that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and reach the same ViewDataBinding calls. The constructor
 * stores each view in a final public field, and the class declares no bindable data.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;

public abstract class LayoutCartQuantityErrorViewCcBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageAlertCross;

    @NonNull
    public final ImageView imageAlertIcon;

    @NonNull
    public final ConstraintLayout orderDetails;

    @NonNull
    public final AppCompatTextView txtAlertErrorMsg;

    /**
     * Views are taken in this parameter order and each is stored as given, so a subclass has to
     * pass them from its bindings array in the same order.
     */
    protected LayoutCartQuantityErrorViewCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageAlertCross, ImageView imageAlertIcon,
            ConstraintLayout orderDetails, AppCompatTextView txtAlertErrorMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAlertCross = imageAlertCross;
        this.imageAlertIcon = imageAlertIcon;
        this.orderDetails = orderDetails;
        this.txtAlertErrorMsg = txtAlertErrorMsg;
    }

    public static LayoutCartQuantityErrorViewCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component; the deprecated overloads take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot set to false, so the caller has to attach the returned
     * root itself.
     */
    public static LayoutCartQuantityErrorViewCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartQuantityErrorViewCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding match the inflated tree to this binding type.
        return ViewDataBinding.<LayoutCartQuantityErrorViewCcBinding>inflateInternal(inflater,
                R.layout.layout_cart_quantity_error_view_cc, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutCartQuantityErrorViewCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCartQuantityErrorViewCcBinding>inflateInternal(inflater,
                R.layout.layout_cart_quantity_error_view_cc, null, false, component);
    }

    public static LayoutCartQuantityErrorViewCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartQuantityErrorViewCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of layout_cart_quantity_error_view_cc, and the
        // result is cast to this type.
        return (LayoutCartQuantityErrorViewCcBinding)bind(component, view, R.layout.layout_cart_quantity_error_view_cc);
    }
}
