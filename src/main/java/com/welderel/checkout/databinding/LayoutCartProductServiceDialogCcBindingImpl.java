/*
 * Implements the service dialog binding. One boolean, isMultipleServices, drives the dialog icon,
 * the title text and which description block is visible, and a nested binding for the included
 * warranties layout is kept in step. The dirty bits are 0x1 for a change reported by the nested
 * binding, 0x2 for the boolean and 0x4 for invalidateAll. Setters and the change callback set
 * these bits under the lock, and executeBindings takes and clears them. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the nested binding, and each pass ends by
 * running the nested binding's own bindings.
 */
package com.welderel.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

public class LayoutCartProductServiceDialogCcBindingImpl extends LayoutCartProductServiceDialogCcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses twelve slots. Slot 3, the inner constraint layout, includes
        // view_warranties_description_container_cc, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, new String[]{"view_warranties_description_container_cc"}, new int[]{5}, new int[]{R.layout.view_warranties_description_container_cc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.services_description_layout, 4);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.btn_accept, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    private long mDirtyFlags = -1L;
    public LayoutCartProductServiceDialogCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is imgDialog and slot 2 is txtTitle; both are found by binding tag rather than by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCartProductServiceDialogCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (com.welderel.uidesignsystem.components.FAButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (com.welderel.uidesignsystem.components.TintableImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.welderel.uidesignsystem.components.FARecyclerView) bindings[9]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[7]
                , (com.welderel.checkout.databinding.ViewWarrantiesDescriptionContainerCcBinding) bindings[5]
                );
        this.constraintLayout.setTag(null);
        this.imgDialog.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtTitle.setTag(null);
        // Ties the nested binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.warrantiesDescriptionLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask, so a full invalidate rebinds the icon, the
                // title and both visibilities on the next pass.
                mDirtyFlags = 0x4L;
        }
        warrantiesDescriptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work while the nested binding has
        // changes it has not yet applied.
        if (warrantiesDescriptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.isMultipleServices == variableId) {
                // Unboxes the value, so a null throws NullPointerException and a non-Boolean
                // throws ClassCastException.
                setIsMultipleServices((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsMultipleServices(boolean IsMultipleServices) {
        this.mIsMultipleServices = IsMultipleServices;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMultipleServices);
        super.requestRebind();
    }

    @Override
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        warrantiesDescriptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWarrantiesDescriptionLayout((com.welderel.checkout.databinding.ViewWarrantiesDescriptionContainerCcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWarrantiesDescriptionLayout(com.welderel.checkout.databinding.ViewWarrantiesDescriptionContainerCcBinding WarrantiesDescriptionLayout, int fieldId) {
        // Only a whole-object change sets bit 0x1. Because 0x1 is outside the 0x6 mask, the pass
        // that follows leaves this layout's own views alone and only runs the nested binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during the
            // pass cannot lose its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultipleServices = mIsMultipleServices;

        int servicesDescriptionVisibility = 0;
        int warrantiesDescriptionVisibility = 0;
        android.graphics.drawable.Drawable imgDialogDrawable = null;
        java.lang.String txtTitleText = null;

        // Example: after setIsMultipleServices(true) the flags hold 0x2, so the pass picks
        // ic_cart_services and the select_additional_service title, shows
        // servicesDescriptionLayout and hides the warranties root. With false it picks
        // ic_pdp_warranty and added_extra_warranty and swaps the two visibilities.
        if ((dirtyFlags & 0x6L) != 0) {



            if((dirtyFlags & 0x6L) != 0) {
                if(isMultipleServices) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // several services show the services description, a single warranty shows the warranty description
            servicesDescriptionVisibility = ((isMultipleServices) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            warrantiesDescriptionVisibility = ((isMultipleServices) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                imgDialogDrawable = ((isMultipleServices) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgDialog.getContext(), R.drawable.ic_cart_services)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgDialog.getContext(), R.drawable.ic_pdp_warranty)));

                txtTitleText = ((isMultipleServices) ? (txtTitle.getResources().getString(R.string.select_additional_service)) : (txtTitle.getResources().getString(R.string.added_extra_warranty)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgDialog, imgDialogDrawable);
            this.servicesDescriptionLayout.setVisibility(servicesDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, txtTitleText);
            // The include has no separate view field, so its visibility is set on the nested
            // binding's root.
            this.warrantiesDescriptionLayout.getRoot().setVisibility(warrantiesDescriptionVisibility);
        }
        // This call sits outside the mask test, so the nested binding's pending changes are
        // applied on every pass of this binding.
        executeBindingsOn(warrantiesDescriptionLayout);
    }
}
