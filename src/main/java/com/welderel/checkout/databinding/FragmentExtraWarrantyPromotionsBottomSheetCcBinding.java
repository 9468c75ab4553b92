/*
 * Data binding type for the extra warranty promotions bottom sheet. It exposes eight view
 * references, a nullable CartViewModel variable, and static bind and inflate helpers. The helpers
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding with R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc
 * and cast the result. The subclass fills the view fields through the protected constructor and
 * implements setCartViewModel, and getCartViewModel returns whatever that setter last stored.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.CartViewModel;
import com.welderel.uidesignsystem.components.FARecyclerView;

public abstract class FragmentExtraWarrantyPromotionsBottomSheetCcBinding extends ViewDataBinding {
    @NonNull
    public final FARecyclerView extraWarrantyRecyclerView;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together.
     */
    @NonNull
    public final Group groupLearnMoreBenefits;
    @NonNull
    public final AppCompatImageView imgRightArrow;
    @NonNull
    public final AppCompatTextView txtDescription;
    @NonNull
    public final AppCompatTextView txtLearnMoreBenefits;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Stays null until setCartViewModel runs, and only the subclass writes it.
     */
    @Nullable
    protected CartViewModel mCartViewModel;
    /**
     * Typed as a plain View, so a caller that needs a specific layout class has to cast it.
     */
    @NonNull
    public final View warrantiesDescriptionLayout;
    /**
     * A Barrier lets constraints follow the farthest edge of the views it references.
     */
    @NonNull
    public final Barrier warrantiesServicesBarrier;

    /**
     * Uses the default component to bind a view tree that has already been inflated, tying it to
     * this layout id.
     */
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library creating the binding class registered for this layout
        // id.
        return (FragmentExtraWarrantyPromotionsBottomSheetCcBinding) ViewDataBinding.bind(component, view, R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc);
    }

    @Deprecated
    @NonNull
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentExtraWarrantyPromotionsBottomSheetCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExtraWarrantyPromotionsBottomSheetCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (FragmentExtraWarrantyPromotionsBottomSheetCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc, viewGroup, attachToParent, component);
    }

    /**
     * The implementation stores the reference. setVariable with BR.cartViewModel reaches the same
     * setter.
     */
    public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

    /**
     * The implementation passes localFieldCount 0, meaning no fields are observed for change
     * notifications.
     */
    protected FragmentExtraWarrantyPromotionsBottomSheetCcBinding(Object component, View view, int localFieldCount, FARecyclerView extraWarrantyRecyclerView, Group groupLearnMoreBenefits, AppCompatImageView imgRightArrow, AppCompatTextView txtDescription, AppCompatTextView txtLearnMoreBenefits, AppCompatTextView txtTitle, View warrantiesDescriptionLayout, Barrier warrantiesServicesBarrier) {
        super(component, view, localFieldCount);
        this.extraWarrantyRecyclerView = extraWarrantyRecyclerView;
        this.groupLearnMoreBenefits = groupLearnMoreBenefits;
        this.imgRightArrow = imgRightArrow;
        this.txtDescription = txtDescription;
        this.txtLearnMoreBenefits = txtLearnMoreBenefits;
        this.txtTitle = txtTitle;
        this.warrantiesDescriptionLayout = warrantiesDescriptionLayout;
        this.warrantiesServicesBarrier = warrantiesServicesBarrier;
    }

    @Nullable
    public CartViewModel getCartViewModel() {
        // Returns null if no view model has been set yet.
        return this.mCartViewModel;
    }
}
