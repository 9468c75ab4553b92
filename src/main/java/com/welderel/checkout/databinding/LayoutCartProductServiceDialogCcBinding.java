/*
 * Declares the views of the cart product service dialog, an isMultipleServices flag and the nested
 * binding for the included warranties description, plus static inflate and bind entry points. The
 * subclass reads the views from its bindings array and implements setIsMultipleServices to mark
 * the flag dirty. Its binding pass then uses the flag to choose the dialog icon, the title, and
 * which of the two description blocks is visible. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding with the layout id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FARecyclerView;
import com.welderel.uidesignsystem.components.TintableImageView;

public abstract class LayoutCartProductServiceDialogCcBinding extends ViewDataBinding {

    @NonNull
    public final FAButton btnAccept;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TintableImageView imgDialog;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final FARecyclerView recyclerView;

    /**
     * A plain View handle whose visibility the subclass toggles; it is shown only when
     * isMultipleServices is true.
     */
    @NonNull
    public final View servicesDescriptionLayout;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final View view;

    /**
     * Stays false until a value is set, so a dialog bound without this variable shows the warranty
     * icon, the added_extra_warranty title and the warranties block.
     */
    @Bindable
    protected boolean mIsMultipleServices;

    /**
     * Binding of the included warranties layout. Its root is visible only when isMultipleServices
     * is false, and the subclass forwards invalidation, pending checks and the lifecycle owner to
     * it.
     */
    @NonNull
    public final ViewWarrantiesDescriptionContainerCcBinding warrantiesDescriptionLayout;

    /**
     * The subclass passes a local field count of one, and that one field is this nested binding.
     */
    protected LayoutCartProductServiceDialogCcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FAButton btnAccept, ConstraintLayout constraintLayout,
            ImageView imgClose, TintableImageView imgDialog, NestedScrollView nestedScrollView,
            FARecyclerView recyclerView, View servicesDescriptionLayout,
            AppCompatTextView tvCancel, AppCompatTextView txtTitle, View view,
            ViewWarrantiesDescriptionContainerCcBinding warrantiesDescriptionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.constraintLayout = constraintLayout;
        this.imgClose = imgClose;
        this.imgDialog = imgDialog;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.servicesDescriptionLayout = servicesDescriptionLayout;
        this.tvCancel = tvCancel;
        this.txtTitle = txtTitle;
        this.view = view;
        this.warrantiesDescriptionLayout = warrantiesDescriptionLayout;
    }

    /**
     * The subclass stores the value, marks its dirty bit and schedules a rebind. The views change
     * only after that pass runs.
     */
    public abstract void setIsMultipleServices(boolean isMultipleServices);

    /**
     * Returns the stored value, which can be ahead of what the views show until the next binding
     * pass.
     */
    public boolean getIsMultipleServices() {
        return mIsMultipleServices;
    }

    public static LayoutCartProductServiceDialogCcBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCartProductServiceDialogCcBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartProductServiceDialogCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCartProductServiceDialogCcBinding>inflateInternal(inflater,
                R.layout.layout_cart_product_service_dialog_cc, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutCartProductServiceDialogCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCartProductServiceDialogCcBinding>inflateInternal(inflater,
                R.layout.layout_cart_product_service_dialog_cc, null, false, component);
    }

    public static LayoutCartProductServiceDialogCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartProductServiceDialogCcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the library's result to this type; the view is expected to be the root of
        // layout_cart_product_service_dialog_cc.
        return (LayoutCartProductServiceDialogCcBinding)bind(component, view, R.layout.layout_cart_product_service_dialog_cc);
    }
}
