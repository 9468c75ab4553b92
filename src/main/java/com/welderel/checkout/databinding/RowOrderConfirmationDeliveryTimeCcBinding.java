/*
 * Abstract binding for row_order_confirmation_delivery_time_cc that holds its single FATextView as
 * a final field, set by the subclass constructor; it offers no inflate or bind helpers.
 */
package com.welderel.checkout.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.welderel.uidesignsystem.components.FATextView;

/** The binding of row_order_confirmation_delivery_time_cc: one line of alert text. */
public abstract class RowOrderConfirmationDeliveryTimeCcBinding extends ViewDataBinding {
    @NonNull
    public final FATextView txtVwRegularProduct;

    protected RowOrderConfirmationDeliveryTimeCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FATextView txtVwRegularProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtVwRegularProduct = txtVwRegularProduct;
    }
}
