/*
 * Concrete binding for the login row. mapBindings fills nine slots: 0 to 2 are the root and the
 * two text views that take bound values, and 3 to 8 come from sViewsWithIds. Two dirty bits drive
 * executeBindings. 0x1, set by setEmailAddress, rewrites tvEmailAddress. 0x2, set by
 * invalidateAll, rewrites that text and also fills tvLoginAccountBenefits with HTML text built
 * from R.string.login_user_text. No field is observed, so onFieldChange always returns false.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class RowOrderConfirmationUserLoginCcBindingImpl extends RowOrderConfirmationUserLoginCcBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSessionEmail, 3);
        sViewsWithIds.put(R.id.tvPassword, 4);
        sViewsWithIds.put(R.id.tlPassword, 5);
        sViewsWithIds.put(R.id.etPasswordCiam, 6);
        sViewsWithIds.put(R.id.tvRestorePassword, 7);
        sViewsWithIds.put(R.id.buttonLogin, 8);
    }

    public RowOrderConfirmationUserLoginCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 2 for the views with bound values, and 3 to 8 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowOrderConfirmationUserLoginCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (com.welderel.uidesignsystem.components.FAButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[2]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[1]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[4]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[7]
            , (com.welderel.uidesignsystem.components.TextViewLatoRegular) bindings[3]
            );
        // Clears the binding tags left by inflation on the three views that take bound values.
        this.clregistration.setTag(null);
        this.tvEmailAddress.setTag(null);
        this.tvLoginAccountBenefits.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the benefits text is drawn once even before any email is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.emailAddress == variableId) {
            setEmailAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailAddress(String EmailAddress) {
        this.mEmailAddress = EmailAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emailAddress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailAddress = mEmailAddress;
        // Mask 0x3 matches an email change or a full invalidate. With flags 0x1 only the email
        // view updates; with 0x2 both views update. A null address goes straight to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEmailAddress.setText(emailAddress);
        }
        // The benefits text depends on no variable, so only invalidateAll redraws it. Because
        // String.format is called with no arguments, a %% in the resource becomes a single %
        // before setHtmlText receives it.
        if ((dirtyFlags & 0x2L) != 0) {
                com.welderel.checkout.base.utils.BindingUtilsCC.setHtmlText(this.tvLoginAccountBenefits, java.lang.String.format(this.tvLoginAccountBenefits.getResources().getString(R.string.login_user_text)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAddress
        flag 1 (0x2L): null
    flag mapping end*/
}
