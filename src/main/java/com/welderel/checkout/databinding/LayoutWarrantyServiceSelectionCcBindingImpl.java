/*
 * Binds the warranty-service selection layout. A static table maps four view ids to slots 1 to 4
 * of the bindings array, and mapBindings fills that array. Slot 0 is the root ConstraintLayout,
 * and the private constructor hands slots 1 to 4 to the superclass. One dirty-flag long, guarded
 * by synchronized(this), tracks pending work: invalidateAll sets 0x2 and requests a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings clears it without writing to
 * any view. setVariable accepts only the cartProduct id.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.CartProduct;
import com.welderel.uidesignsystem.components.FATextView;
import com.welderel.uidesignsystem.components.TintableImageView;

public class LayoutWarrantyServiceSelectionCcBindingImpl extends LayoutWarrantyServiceSelectionCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names the bindings slot that the private constructor casts. img_icon at slot 1
        // becomes the TintableImageView and add_warranty_service at slot 4 the AppCompatImageView,
        // so any change here must be matched in those casts.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txtLabelAddWarranty, 2);
        sViewsWithIds.put(R.id.txtAddedWarranty, 3);
        sViewsWithIds.put(R.id.add_warranty_service, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutWarrantyServiceSelectionCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 covers the root at slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWarrantyServiceSelectionCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (TintableImageView) bindings[1]
            , (FATextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x2 and
        // the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any other id leaves variableSet false, telling the caller this layout has no such
            // variable.
            if (BR.cartProduct == variableId) {
                setCartProduct((CartProduct) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCartProduct(@Nullable CartProduct CartProduct) {
        // Only the field is written: no dirty bit is set and requestRebind is not called.
        this.mCartProduct = CartProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
