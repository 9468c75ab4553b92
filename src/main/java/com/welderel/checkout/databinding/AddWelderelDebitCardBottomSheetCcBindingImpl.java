/*
 * Binds the debit-card bottom sheet layout to a single discount string. setDiscount stores the
 * string, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the mask, writes the string into OuDiscountText and shows ouDiscountContainer
 * only when the string is non-empty. There are no included layouts and no observed objects, so
 * only these two calls cause rebinding.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public class AddWelderelDebitCardBottomSheetCcBindingImpl extends AddWelderelDebitCardBottomSheetCcBinding  {

    /**
     * This layout includes no other layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that only need a field are located by id into slots 3–11; slots 0–2 are the root and
     * the two views carrying binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sliding_bar, 3);
        sViewsWithIds.put(R.id.paymentMethod, 4);
        sViewsWithIds.put(R.id.imageViewPaymentIcon, 5);
        sViewsWithIds.put(R.id.contentContainer, 6);
        sViewsWithIds.put(R.id.paymentMethodName, 7);
        sViewsWithIds.put(R.id.img_unica_unselected, 8);
        sViewsWithIds.put(R.id.textView_external_debit_car_charge_message, 9);
        sViewsWithIds.put(R.id.textView_launch_ext_debit_webview, 10);
        sViewsWithIds.put(R.id.button_launch_ext_debit_card_webview, 11);
    }

    /**
     * 12 is the slot count, the highest index 11 plus one.
     */
    public AddWelderelDebitCardBottomSheetCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddWelderelDebitCardBottomSheetCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FATextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FAButton) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (FATextView) bindings[7]
            , (View) bindings[3]
            , (FATextView) bindings[9]
            , (FATextView) bindings[10]
            );
        // Clears the binding tags on the three tagged views, slots 2, 0 and 1, after mapping.
        this.OuDiscountText.setTag(null);
        this.bottomSheetContainer.setTag(null);
        this.ouDiscountContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 forces the discount text and container visibility to refresh, since the mask 0x3
     * tested in executeBindings includes it.
     */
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
        if (BR.discount == variableId) {
            setDiscount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string and marks bit 0x1; the view updates on the next pass, and a null string is
     * treated the same as an empty one there.
     */
    @Override
    public void setDiscount(@Nullable String Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and cleared under the lock so that a setDiscount arriving during the pass
     * sets a new bit for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String discount = mDiscount;
        boolean discountEmpty1 = false;
        boolean hasDiscount = false;
        int valueOfVisibility = 0;

        // A null string counts as length 0. Example: a three-character discount gives length 3, so
        // valueOfVisibility becomes 1, hasDiscount is true and the container is shown; null or
        // empty gives 0 and hides it.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((discount == null ? 0 : discount.length()) > 0) { valueOfVisibility = 1; }
                // The branch is recorded in local bits 0x8 (non-empty) or 0x4 (empty) of the
                // copied mask only; they are never stored in mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) { if (valueOfVisibility != 0) { dirtyFlags |= 0x8L; } else { dirtyFlags |= 0x4L; }}

                        hasDiscount = valueOfVisibility != 0;
                        discountEmpty1 = !hasDiscount;
        }
        // The text is set even when it is empty, so a cleared discount also clears the label while
        // the container is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.OuDiscountText, discount);
                // the discount container is hidden when there is no discount text
                this.ouDiscountContainer.setVisibility(discountEmpty1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = -1L;
}
