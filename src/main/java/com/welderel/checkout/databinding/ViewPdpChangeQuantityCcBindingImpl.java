/*
 * Shows the quantity from a CartProduct.Quantity as text in txtQuantity. setItemQuantity stores
 * the value, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it converts the quantity to a
 * string and writes that string as both the tag and the text of txtQuantity.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.cart.model.CartProduct;

public class ViewPdpChangeQuantityCcBindingImpl extends ViewPdpChangeQuantityCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions get slots 2 to 5 of the bindings array; slot 0
        // is the root layout and slot 1 the quantity field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_decrease_qty, 2);
        sViewsWithIds.put(R.id.textViewDecreaseQuantity, 3);
        sViewsWithIds.put(R.id.view_increase_qty, 4);
        sViewsWithIds.put(R.id.img_plus, 5);
    }

    public ViewPdpChangeQuantityCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled: the two bound views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPdpChangeQuantityCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the layout's binding markers on the two bound views once they are held in fields.
        this.changeQuantityLayout.setTag(null);
        this.txtQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still matches the 0x3 mask and forces
                // a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemQuantity variable is accepted; other ids return false and change nothing.
        if (BR.itemQuantity == variableId) {
            setItemQuantity((CartProduct.Quantity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemQuantity(@Nullable CartProduct.Quantity ItemQuantity) {
        this.mItemQuantity = ItemQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that itemQuantity changed before the rebind runs.
        notifyPropertyChanged(BR.itemQuantity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing can call for a
        // field-driven rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setItemQuantity from losing
            // its bit; that call schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProduct.Quantity itemQuantity = mItemQuantity;
        java.lang.String stringValueItemQuantityGetQuantity = null;
        int itemQuantityGetQuantity = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null quantity leaves the value at 0, so the field shows "0"; a quantity of 3
                // becomes "3".
                if (itemQuantity != null) {
                    // read itemQuantity.quantity
                    itemQuantityGetQuantity = itemQuantity.getQuantity();
                }


                // read String.valueOf((itemQuantity != null) ? itemQuantity.quantity : 0)
                stringValueItemQuantityGetQuantity = java.lang.String.valueOf(itemQuantityGetQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag gets the same string as the text, so code that reads txtQuantity's tag sees
            // the last bound quantity, not edits typed since then.
            this.txtQuantity.setTag(stringValueItemQuantityGetQuantity);
            TextViewBindingAdapter.setText(this.txtQuantity, stringValueItemQuantityGetQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
