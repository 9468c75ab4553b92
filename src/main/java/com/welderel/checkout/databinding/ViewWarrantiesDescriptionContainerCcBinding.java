/*
 * Binding for the warranties description block that finds its learn-more text view with
 * findViewById, not through a mapped binding array. It declares no variables: setVariable rejects
 * every id, executeBindings does nothing and no pending binding is ever reported.
 */
package com.welderel.checkout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;

/**
 * The binding of view_warranties_description_container_cc, the warranties' description with its
 * learn-more link, included in the services dialog. It binds no variables.
 */
public class ViewWarrantiesDescriptionContainerCcBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtLearnMoreBenefits;

    public ViewWarrantiesDescriptionContainerCcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The lookup searches the whole tree under root, so the learn-more view can sit at any
        // depth of the layout.
        this.txtLearnMoreBenefits = root.findViewById(R.id.txt_learn_more_benefits);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
