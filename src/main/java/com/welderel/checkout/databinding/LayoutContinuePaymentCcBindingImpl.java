package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

public class LayoutContinuePaymentCcBindingImpl extends LayoutContinuePaymentCcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views looked up by id are listed. Each id maps to its slot in the bound view array,
        // 2 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_total_cmr_layout, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.iv_cards, 4);
        sViewsWithIds.put(R.id.tv_cart_total_amount, 5);
    }
    // views
    @NonNull
    private final CardViewHolderField mboundView0Placeholder = null;
}
