/*
 * Declares typed view handles for the cart onboarding layout and the static ways to obtain them.
 * inflate builds the view tree from layout_cart_onboarding_cc and returns its binding, while bind
 * wraps a view tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in the same two ViewDataBinding calls.
 * Each view reaches the protected constructor from a subclass, which stores it in a final public
 * field.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TextViewLatoBold;
import com.welderel.uidesignsystem.components.TintableImageView;

public abstract class LayoutCartOnboardingCcBinding extends ViewDataBinding {

    /**
     * cartCell and productImage are two separate image views, each handed in from its own binding
     * slot.
     */
    @NonNull
    public final AppCompatImageView cartCell;

    @NonNull
    public final TintableImageView downArrow;

    @NonNull
    public final ConstraintLayout lytOnBoardingMsgContainer;

    /**
     * onBoarding is the layout's root view, which arrives as slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout onBoarding;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final TextViewLatoBold tvLabelNew;

    @NonNull
    public final FATextView tvOnBoardingMsg;

    @NonNull
    public final FATextView tvUnderstood;

    /**
     * Parameters arrive in the same order as the subclass's casts from its bindings array, so
     * adding a view means changing both lists together.
     */
    protected LayoutCartOnboardingCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView cartCell, TintableImageView downArrow,
            ConstraintLayout lytOnBoardingMsgContainer, ConstraintLayout onBoarding,
            AppCompatImageView productImage, TextViewLatoBold tvLabelNew,
            FATextView tvOnBoardingMsg, FATextView tvUnderstood) {
        // A local field count of zero comes from the subclass, so this binding tracks no
        // observable value.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartCell = cartCell;
        this.downArrow = downArrow;
        this.lytOnBoardingMsgContainer = lytOnBoardingMsgContainer;
        this.onBoarding = onBoarding;
        this.productImage = productImage;
        this.tvLabelNew = tvLabelNew;
        this.tvOnBoardingMsg = tvOnBoardingMsg;
        this.tvUnderstood = tvUnderstood;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component; prefer this over the deprecated overloads that take
     * one explicitly.
     */
    public static LayoutCartOnboardingCcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot set to false, so the caller has to attach the
     * returned root itself.
     */
    public static LayoutCartOnboardingCcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartOnboardingCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding match the inflated tree to the binding type
        // returned here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cart_onboarding_cc, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutCartOnboardingCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cart_onboarding_cc, null, false, component);
    }

    /**
     * Expects the root view of this layout and casts the result of ViewDataBinding.bind to this
     * binding type.
     */
    public static LayoutCartOnboardingCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCartOnboardingCcBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCartOnboardingCcBinding) ViewDataBinding.bind(component, view, R.layout.layout_cart_onboarding_cc);
    }
}
