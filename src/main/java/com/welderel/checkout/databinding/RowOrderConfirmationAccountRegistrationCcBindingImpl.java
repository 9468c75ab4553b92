/*
 * Concrete binding for the account-registration row. Nineteen views are located by id through a
 * static id-to-index table, with the root at index 0, and all are handed to the superclass. The
 * two variable setters only store their values. executeBindings clears the pending mask without
 * writing to any view, so this binding supplies view references but never updates them from its
 * variables.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView;
import com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel;
import com.welderel.uidesignsystem.components.FAEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState;

public class RowOrderConfirmationAccountRegistrationCcBindingImpl extends RowOrderConfirmationAccountRegistrationCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_welderel_acc, 1);
        sViewsWithIds.put(R.id.textView_track_purchase, 2);
        sViewsWithIds.put(R.id.textView_recieve_notification, 3);
        sViewsWithIds.put(R.id.textView_print_ticket, 4);
        sViewsWithIds.put(R.id.tv_password, 5);
        sViewsWithIds.put(R.id.tl_password, 6);
        sViewsWithIds.put(R.id.etPasswordCiam, 7);
        sViewsWithIds.put(R.id.password_validation, 8);
        sViewsWithIds.put(R.id.txt_one_number, 9);
        sViewsWithIds.put(R.id.txt_one_uppercase, 10);
        sViewsWithIds.put(R.id.txt_one_lowercase, 11);
        sViewsWithIds.put(R.id.txt_min_8_char, 12);
        sViewsWithIds.put(R.id.txt_no_space, 13);
        sViewsWithIds.put(R.id.guideline18, 14);
        sViewsWithIds.put(R.id.guideline20, 15);
        sViewsWithIds.put(R.id.guideline21, 16);
        sViewsWithIds.put(R.id.consentViewOC, 17);
        sViewsWithIds.put(R.id.btn_create, 18);
        sViewsWithIds.put(R.id.guideline_divider, 19);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 20-slot array from the root, using the id table above.
     */
    public RowOrderConfirmationAccountRegistrationCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices must line up with the superclass parameter order. For example, slot 18
     * (btn_create) is passed first as btnCreate, and slot 0, the root, second as clregistration.
     */
    private RowOrderConfirmationAccountRegistrationCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (ConsentView) bindings[17]
            , (FAEditText) bindings[7]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (Guideline) bindings[16]
            , (Guideline) bindings[19]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
        );
        // Only the root's binding tag is cleared, because the other views were found by id rather
        // than by tag.
        this.clregistration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only value invalidateAll stores, and hasPendingBindings reports true
                // until the next executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        if (BR.orderConfirmViewModel == variableId) {
            setOrderConfirmViewModel((com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel) variable);
        }
        else if (BR.registerUser == variableId) {
            setRegisterUser((core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without marking anything dirty or requesting a rebind, so this call does
     * not refresh any view; setRegisterUser below behaves the same.
     */
    @Override
    public void setOrderConfirmViewModel(@Nullable OrderConfirmationViewModel OrderConfirmViewModel) {
        this.mOrderConfirmViewModel = OrderConfirmViewModel;
    }
    @Override
    public void setRegisterUser(@Nullable FAOrderConformationViewRegistrationViewState RegisterUser) {
        this.mRegisterUser = RegisterUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
