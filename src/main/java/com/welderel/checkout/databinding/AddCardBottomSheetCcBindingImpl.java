/*
 * Concrete binding for add_card_bottom_sheet_cc that keeps the discount banner in step with the
 * discount string. setDiscount stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object lock, writes the text,
 * and shows the banner container only when the string is non-empty. mapBindings fills an array of
 * 11 views indexed by their layout tags and by the ids in the static table, and the constructor
 * casts each slot to its field.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class AddCardBottomSheetCcBindingImpl extends AddCardBottomSheetCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array. The slots start at 3 because slots 0 to 2 hold the root, the discount container
        // and the discount text, which are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_bar, 3);
        sViewsWithIds.put(R.id.paymentMethod, 4);
        sViewsWithIds.put(R.id.imageViewPaymentIcon, 5);
        sViewsWithIds.put(R.id.contentContainer, 6);
        sViewsWithIds.put(R.id.paymentMethodName, 7);
        sViewsWithIds.put(R.id.img_unica_unselected, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.webview_add_card, 10);
    }

    public AddCardBottomSheetCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one more than the highest index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddCardBottomSheetCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because the only variable is a plain String.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FATextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[10]
            );
        // Clears the tags used to find these three views, so the views no longer carry binding
        // markers.
        this.OuDiscountText.setTag(null);
        this.bottomSheetContainer.setTag(null);
        this.ouDiscountContainer.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings pass writes the current
        // discount, still null, to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x2 "null" flag. executeBindings tests against 0x3,
                // so this flag alone forces a full bind of the discount views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the discount variable is accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (BR.discount == variableId) {
            // A non-String value passed for discount fails here with a ClassCastException.
            setDiscount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscount(@Nullable java.lang.String Discount) {
        // The field is written before the dirty bit is set, so a rebind that follows sees the new
        // value.
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the change, then schedules the rebind.
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together under the lock. A change that arrives during
            // this pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discount = mDiscount;
        boolean discountLength0 = false;
        int ouDiscountContainerAndroidVisibleGoneUiAndroidDatabindingViewsTextViewBindingAdapterSetTextDiscountBoolean1 = 0;
        int javaLangStringDiscount = 0;

        // Either bit 0x1 (discount changed) or bit 0x2 (invalidate all) requires the values to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null discount keeps the length at 0, so both null and "" hide the banner. For
                // example, "10%" has length 3, which makes the container VISIBLE.
                if (discount != null) {
                    // read discount.length()
                    javaLangStringDiscount = discount.length();
                }


                // read discount.length() > 0
                discountLength0 = (javaLangStringDiscount) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(discountLength0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read discount.length() > 0 ? View.VISIBLE : View.GONE
                ouDiscountContainerAndroidVisibleGoneUiAndroidDatabindingViewsTextViewBindingAdapterSetTextDiscountBoolean1 = ((discountLength0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even when the container is being hidden, so the view always holds
            // the latest value.
            TextViewBindingAdapter.setText(this.OuDiscountText, discount);
            this.ouDiscountContainer.setVisibility(ouDiscountContainerAndroidVisibleGoneUiAndroidDatabindingViewsTextViewBindingAdapterSetTextDiscountBoolean1);
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discount
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
