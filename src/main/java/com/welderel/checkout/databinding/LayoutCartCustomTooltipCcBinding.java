/*
 * Wraps the inflated tooltip layout and looks up its four text views by id once, in the private
 * constructor, so callers read them as fields. The static inflate is the only way to build one.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.checkout.R;

/** The view binding of layout_cart_custom_tooltip_cc, the cart summary's tooltip. */
public final class LayoutCartCustomTooltipCcBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView dismissMsg;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvConditions;

    private LayoutCartCustomTooltipCcBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.dismissMsg = rootView.findViewById(R.id.dismiss_msg);
        this.tvHeading = rootView.findViewById(R.id.tv_heading);
        this.tvMsg = rootView.findViewById(R.id.tv_msg);
        this.tvConditions = rootView.findViewById(R.id.tv_conditions);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCartCustomTooltipCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the binding's root is always the inflated view itself.
        // When attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.layout_cart_custom_tooltip_cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutCartCustomTooltipCcBinding(root);
    }
}
