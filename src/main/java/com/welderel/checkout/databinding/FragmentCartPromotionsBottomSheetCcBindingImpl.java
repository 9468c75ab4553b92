/*
 * Concrete binding for the cart promotions bottom sheet: a ConstraintLayout root plus a title and
 * a recycler view. It accepts one variable, the cart view model, through setVariable or the typed
 * setter, and only stores it. Construction maps three slots and marks the binding dirty. A binding
 * pass only zeroes the flag.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class FragmentCartPromotionsBottomSheetCcBindingImpl extends FragmentCartPromotionsBottomSheetCcBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the title takes slot 1 and the recycler takes slot 2, for a total
        // of 3.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.promotions_recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCartPromotionsBottomSheetCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCartPromotionsBottomSheetCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FARecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes the
                // flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For BR.cartViewModel the value is cast before it is stored. Null passes the cast, but
        // any other type throws ClassCastException. Every other id returns false.
        if (BR.cartViewModel == variableId) {
            setCartViewModel((com.welderel.checkout.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartViewModel(@Nullable com.welderel.checkout.cart.CartViewModel CartViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so
        // executeBindings never reads it.
        this.mCartViewModel = CartViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
