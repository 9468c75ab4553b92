package com.welderel.checkout.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.BR;
import com.welderel.checkout.payment.models.CmrRowDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A payment row inflated through its binding: mapper, processed layout and BR work together. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRowBindingTest {

    @Test
    public void cmrRowBindsItsRowData() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), cl.obmetro.R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        RowCmrPaymentMethodV2CcBinding binding = RowCmrPaymentMethodV2CcBinding.inflate(inflater, parent, false);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        CmrRowDataHolder row = new CmrRowDataHolder("CMR **** 1234", "", "", "$ 10.000", true, "",
                false, "CL", "", 3, false, "", false, 6, "", false);
        assertTrue(binding.setVariable(BR.rowData, row));
        binding.executePendingBindings();

        assertEquals("$ 10.000", binding.price.getText().toString());
        assertEquals(View.VISIBLE, binding.price.getVisibility());
        assertEquals("CMR **** 1234", binding.cardNumberText.getText().toString());
        assertEquals("3 deferred months", binding.deferredMonthsText.getText().toString());
        assertEquals("6 installments", binding.installmentsNumberButtonText.getText().toString());
        assertEquals(View.VISIBLE, binding.installmentsNumberButton.getVisibility());
        assertEquals(View.GONE, binding.editPaymentMethod.getVisibility());
    }
}
