/*
 * Concrete binding for cart_product_service_item_cc that shows the service's label in
 * serviceTitle. setService, or setVariable with BR.service, stores the ExtraWarranty and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags
 * under the lock, then writes the label when either bit is set.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.cart.model.ExtraWarranty;
import com.welderel.uidesignsystem.components.FACheckBox;

public class CartProductServiceItemCcBindingImpl extends CartProductServiceItemCcBinding
     {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the checkbox is found by id; slot 0 is the root and slot 1 is serviceTitle, which
    // mapBindings fills from its binding tag because it carries an expression.
    sViewsWithIds.put(R.id.checkbox_service, 2);
  }

  /**
   * Bit 0x1 means the service changed and 0x2 means a full invalidation; the all-ones start value
   * is replaced in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CartProductServiceItemCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CartProductServiceItemCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FACheckBox) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Both tagged views have their binding tags cleared after mapping; setRootTag then stores this
    // binding on the root.
    this.containerReceiverOptions.setTag(null);
    this.serviceTitle.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (BR.service == variableId) {
            setService((ExtraWarranty) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setService(@Nullable ExtraWarranty Service) {
    // The field is written before the flag is set, so the rebind the flag triggers reads the new
    // value.
    this.mService = Service;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of BR.service first; requestRebind then schedules
    // executeBindings rather than running it now.
    notifyPropertyChanged(BR.service);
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
        // Takes a snapshot of the flags and resets them under the lock, so a setService arriving
        // during a rebind sets a fresh bit and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ExtraWarranty service = mService;
    String serviceTitleGetLabel = null;

    // Example: after setService(w) the flags are 0x1, 0x1 & 0x3 is nonzero and the title becomes
    // w.getLabel(); after setService(null) the label stays null and null is passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
                if (service != null) {
                    serviceTitleGetLabel = service.getLabel();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.serviceTitle, serviceTitleGetLabel);
    }
  }
}
