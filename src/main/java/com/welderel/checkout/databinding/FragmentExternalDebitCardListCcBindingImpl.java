/*
 * Concrete binding for the external debit card list. It maps the inflated view tree into a
 * nine-slot array and hands the views to the abstract parent. It keeps its own dirty-flag word but
 * passes all real binding work to the included row binding. Bit value 1 marks a whole-object
 * change reported by the included binding, and bit value 2 marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the included one, so the two rebind together.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public class FragmentExternalDebitCardListCcBindingImpl extends FragmentExternalDebitCardListCcBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        // Nine slots match the count given to mapBindings. Slot 0 is the root ScrollView, slot 1
        // the card container, slot 2 the included row, and slots 3 to 8 the views listed by id
        // below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // Inside the view at slot 1, the row_order_confirmation_delivery_time_cc layout is
        // included, and its binding goes to slot 2, which becomes fPayCardAlertDialog.
        includedLayouts.setIncludes(1, new String[]{"row_order_confirmation_delivery_time_cc"}, new int[]{2}, new int[]{R.layout.row_order_confirmation_delivery_time_cc});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot. For example, R.id.button_select_card maps to 8, so bindings[8]
        // is cast to FAButton and stored as buttonSelectCard.
        sparseIntArray.put(R.id.ext_dc_relativeLayout_container, 3);
        sparseIntArray.put(R.id.textView_info_select_card_for_payment, 4);
        sparseIntArray.put(R.id.text_alert_message, 5);
        sparseIntArray.put(R.id.viewpager_swipeable_cards, 6);
        sparseIntArray.put(R.id.textview_add_new_ext_debit_card, 7);
        sparseIntArray.put(R.id.button_select_card, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field 0 is the included binding registered through setContainedBinding, and no
        // other local id exists because localFieldCount is 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFPayCardAlertDialog((RowOrderConfirmationDeliveryTimeCcBinding) object, fieldId);
    }

    public FragmentExternalDebitCardListCcBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentExternalDebitCardListCcBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[5] becomes textAlertMessage and bindings[4] becomes
        // textViewInfoSelectCardForPayment, as the id table assigns them.
        super(dataBindingComponent, view, 1, (FAButton) bindings[8], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[3], (RowOrderConfirmationDeliveryTimeCcBinding) bindings[2], (FATextView) bindings[5], (FATextView) bindings[4], (FATextView) bindings[7], (ViewPager2) bindings[6]);
        // -1 sets every bit, so everything counts as dirty until invalidateAll narrows the word to
        // 2.
        this.mDirtyFlags = -1L;
        this.cardViewContainer.setTag(null);
        // Registers the included binding as observed field 0 so that its change notifications
        // arrive in onFieldChange.
        setContainedBinding(this.fPayCardAlertDialog);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        scrollView.setTag(null);
        setRootTag(view);
        // Marks this binding and the included one dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's flags are set or the included row still has
        // bindings to run.
        return this.fPayCardAlertDialog.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.fPayCardAlertDialog.invalidateAll();
        requestRebind();
    }

    // Marks the included alert dialog binding as dirty when any of its fields change
    private boolean onChangeFPayCardAlertDialog(RowOrderConfirmationDeliveryTimeCcBinding fPayCardAlertDialog, int fieldId) {
        // Only a whole-object notification sets bit value 1 and returns true. Any other field id
        // returns false, so the library requests no rebind for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included row the same lifecycle owner, so its observations follow
        // the same lifecycle as this binding.
        this.fPayCardAlertDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets bits again and leads to another pass.
            this.mDirtyFlags = 0L;
        }
        // This layout has no binding expressions of its own, so execution only runs the included
        // row's pending bindings.
        ViewDataBinding.executeBindingsOn(this.fPayCardAlertDialog);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are stored. Any id returns true, so the caller treats every set as
        // accepted.
        return true;
    }
}
