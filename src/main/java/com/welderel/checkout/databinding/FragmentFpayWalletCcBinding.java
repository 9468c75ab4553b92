/*
 * Data binding type for the wallet layout. It holds a single WebView reference and provides static
 * bind and inflate helpers. The helpers without a component pass DataBindingUtil's default
 * component on, ending in ViewDataBinding calls with R.layout.fragment_fpay_wallet_cc whose result
 * is cast to this type.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

public abstract class FragmentFpayWalletCcBinding extends ViewDataBinding {
    @NonNull
    public final WebView webviewOpenFpayIframe;

    /**
     * Uses the default component to bind a view tree that has already been inflated, tying it to
     * this layout id.
     */
    public static FragmentFpayWalletCcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFpayWalletCcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFpayWalletCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpayWalletCcBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFpayWalletCcBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fpay_wallet_cc);
    }

    @Deprecated
    @NonNull
    public static FragmentFpayWalletCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentFpayWalletCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fpay_wallet_cc, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFpayWalletCcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (FragmentFpayWalletCcBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fpay_wallet_cc, viewGroup, attachToParent, component);
    }

    /**
     * The implementation passes the WebView from slot 1 and a localFieldCount of 0.
     */
    protected FragmentFpayWalletCcBinding(Object component, View view, int localFieldCount, WebView webviewOpenFpayIframe) {
        super(component, view, localFieldCount);
        this.webviewOpenFpayIframe = webviewOpenFpayIframe;
    }
}
