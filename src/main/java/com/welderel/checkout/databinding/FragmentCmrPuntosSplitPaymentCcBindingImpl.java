/*
 * Binds the puntos split-payment layout. Its root CoordinatorLayout contains two included layouts
 * that have their own bindings: a header inside layoutPuntos and a bottom-sheet content block.
 * This binding owns both children. It marks them as contained and forwards invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings to them, so one pass from this binding
 * covers all three. A BR._all change reported by either child sets that child's own dirty bit. The
 * payment view model is only stored.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class FragmentCmrPuntosSplitPaymentCcBindingImpl extends FragmentCmrPuntosSplitPaymentCcBinding {

    /**
     * The size 10 matches the ten binding slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The first argument is the slot of the view that contains the include. The root in slot 0
        // contains content_bottom_sheet_payment_cc, and that child binding is placed in slot 3.
        sIncludes.setIncludes(0
            , new String[] {"content_bottom_sheet_payment_cc"}
            , new int[] {3}
            , new int[] {com.welderel.checkout.R.layout.content_bottom_sheet_payment_cc});
        // layoutPuntos, in slot 1, contains the header include, and that child binding goes in
        // slot 2.
        sIncludes.setIncludes(1
            , new String[] {"header_puntos_payment_method_cc"}
            , new int[] {2}
            , new int[] {com.welderel.checkout.R.layout.header_puntos_payment_method_cc});
        // Slots 0 to 3 are filled by the root, layoutPuntos and the two includes. The six ids
        // below therefore take slots 4 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_puntos, 4);
        sViewsWithIds.put(R.id.textviewGCInsufficientBbalance, 5);
        sViewsWithIds.put(R.id.recyclerviewPuntosPaymentOptions, 6);
        sViewsWithIds.put(R.id.textEnableOtherPayment, 7);
        sViewsWithIds.put(R.id.textViewGoBackToPaymentOptions, 8);
        sViewsWithIds.put(R.id.cmr_payment_bottom_sheet, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentCmrPuntosSplitPaymentCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCmrPuntosSplitPaymentCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two cases in onFieldChange: id 0 is puntosHeader and id 1 is
        // contentBottomSheet. Slots 2 and 3 arrive already cast to the child binding types.
        super(bindingComponent, root, 2
            , (com.welderel.checkout.base.components.CustomBottomSheet) bindings[9]
            , (com.welderel.checkout.databinding.ContentBottomSheetPaymentCcBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welderel.checkout.databinding.HeaderPuntosPaymentMethodCcBinding) bindings[2]
            , (com.welderel.uidesignsystem.components.FARecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[7]
            , (com.welderel.base.views.base.BaseUnderLineTextView) bindings[8]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[5]
            );
        // Makes this binding the container of the child, so a rebind that the child requests is
        // forwarded here, and the child runs from executeBindings.
        setContainedBinding(this.contentBottomSheet);
        this.layoutPuntos.setTag(null);
        // The root has no field in the base class, so it is kept in a private field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.puntosHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the bits 0x1 and 0x2 that the child change handlers set, so a
                // full invalidation stays distinct from a child change.
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated as well, so the next pass rebinds their expressions and
        // not just this binding's flag.
        puntosHeader.invalidateAll();
        contentBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child is dirty. The children are checked
        // only when this binding's own flag is zero.
        if (puntosHeader.hasPendingBindings()) {
            return true;
        }
        if (contentBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For BR.paymentViewModel the value is cast and stored. Null passes the cast, but another
        // type throws ClassCastException. Any other id returns false.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((com.welderel.checkout.payment.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable com.welderel.checkout.payment.viewmodel.PaymentViewModel PaymentViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mPaymentViewModel = PaymentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the constructor's count of 2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePuntosHeader((com.welderel.checkout.databinding.HeaderPuntosPaymentMethodCcBinding) object, fieldId);
            case 1 :
                return onChangeContentBottomSheet((com.welderel.checkout.databinding.ContentBottomSheetPaymentCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePuntosHeader(HeaderPuntosPaymentMethodCcBinding PuntosHeader, int fieldId) {
        // Only a BR._all change counts. It sets this child's bit and returns true, which requests
        // a rebind. If both children report one, mDirtyFlags becomes 0x1 | 0x2 = 0x3. Any other
        // fieldId leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBottomSheet(ContentBottomSheetPaymentCcBinding ContentBottomSheet, int fieldId) {
        // Same rule as the header, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes, so any LiveData expressions inside them observe with
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        puntosHeader.setLifecycleOwner(lifecycleOwner);
        contentBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared before the children run. The header's pending
            // bindings are then executed, followed by the content block's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(puntosHeader);
        executeBindingsOn(contentBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
