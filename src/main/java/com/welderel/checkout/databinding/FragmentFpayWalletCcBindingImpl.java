/*
 * Concrete binding for the wallet layout, with two slots: the root ConstraintLayout at 0 and the
 * WebView at 1, mapped by id. It has no expressions, variables or observed fields. Its dirty word
 * only records that a pass is due: the constructor and invalidateAll set it, and executeBindings
 * clears it without touching any view.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

public class FragmentFpayWalletCcBindingImpl extends FragmentFpayWalletCcBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no notifications to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are stored. Any id returns true, so the caller treats every set as
        // accepted.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.webview_open_fpay_iframe maps to slot 1, so bindings[1] is cast to WebView and
        // stored as webviewOpenFpayIframe.
        sparseIntArray.put(R.id.webview_open_fpay_iframe, 1);
    }

    public FragmentFpayWalletCcBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root plus the single WebView that has an id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFpayWalletCcBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (WebView) bindings[1]);
        // -1 counts everything as dirty until invalidateAll sets the word to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding uses, and it just makes hasPendingBindings
            // return true until the next pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since this layout binds no values.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
